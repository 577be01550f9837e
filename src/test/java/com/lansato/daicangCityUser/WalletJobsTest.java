/*
 * Robolectric tests that drive the mine tab's bills, profit withdrawal and lily-machine screens of
 * the app against an in-process TestServer, which holds one shared state for the whole class. Each
 * test resets that state in the @Before method, opens screens, taps views, and then polls with
 * TestServer.waitFor or await until screen texts or server values match. Screens are reached by
 * tapping an entry, taking the Intent it started and building that activity with Robolectric,
 * always through setup so that closeScreens can tear it down afterwards. Screen content is read by
 * walking the view tree into one string, with one line per list row.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.BindBankCardActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillLilyActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillNectarActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillProfitActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillProfitWithdrawActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.BillValueActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.WithdrawActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.c2c.LilyFixedActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.c2c.LilyIncomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import apiserver.RealNameApi;
import apiserver.TradeApi;
import apiserver.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bills, withdrawing profit, and the lily machines, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    @Before
    public void logInWithTheSeedMachineOnly() {
        TestServer.loginAs("13800138000", "123456");
        // The tests share one server: each starts from the seed's one running machine.
        TradeApi trade = TestServer.get().part(TradeApi.class);
        trade.machines.removeIf(m -> !"m-1".equals(m.machinePurchaseId));
        // Income rows added by earlier tests are dropped by this prefix check, so income counts
        // and totals start from the seed's rows only.
        trade.incomes.removeIf(i -> !i.machineBenefitTime.startsWith("2021"));
        trade.machines.get(0).machineRunningType = "RUNNING";
        trade.machines.get(0).leftRunningDay = 195;
        // With the machine settled today, no days are due for payout when a test begins, so the
        // amounts below count only what the test itself causes.
        trade.machines.get(0).settledDay = LocalDate.now().toString();
    }

    @Test
    public void collectedLilyShowsInTheLilyBill() {
        double lily = user().userStockNum;
        MainsActivity main = mineTab();
        tap(main.findViewById(R.id.tv_get_baihe));
        // This compares doubles exactly, so it relies on the server adding exactly 2.5 to the
        // stock the test read before tapping.
        TestServer.waitFor(() -> user().userStockNum == lily + 2.5);
        Activity bill = open(main, R.id.tv_lily_num, BillLilyActivity.class);
        // The row and the held figure come from two replies: wait for both.
        await(bill, () -> hasRow(bill, "每日百合领取", "+2.5000")
                && texts(bill).contains("持有百合：" + AppUtils.formatMoney4("" + (lily + 2.5))));
        tap(bill.findViewById(R.id.tv_tab_two));
        await(bill, () -> hasRow(bill, "购买小型盘古晶体", "-10.0000"));
        // The second tab must not show the collect row, so the tabs split the bill rather than
        // repeat it.
        assertFalse(texts(bill).contains("每日百合领取"));
    }

    @Test
    public void nectarAndPollenBillsListTheirOwnStock() {
        // The sign-in reward is read from the server first, so the expected row text follows
        // whatever amount the seed gives.
        double reward = api().getUserSignIn().blockingFirst().getData().getNectars();
        MainsActivity main = mineTab();
        Activity nectar = open(main, R.id.tv_nectar_num, BillNectarActivity.class);
        await(nectar, () -> hasRow(nectar, "签到奖励", "+" + AppUtils.formatMoney4("" + reward)));
        assertTrue(hasRow(nectar, "商城购物返还花蜜", "+1000.0000"));
        assertFalse(texts(nectar).contains("推广奖励"));
        Activity pollen = open(main, R.id.tv_pollen_num, BillValueActivity.class);
        await(pollen, () -> hasRow(pollen, "推广奖励", "+40.0000"));
        assertFalse(texts(pollen).contains("商城购物返还花蜜"));
    }

    @Test
    public void claimedQingheShowsInTheProfitBill() {
        double profit = wallet().profit("10001");
        MainsActivity main = mineTab();
        await(main, () -> "12.50".equals(text(main, R.id.tv_qinghe_num)));
        tap(main.findViewById(R.id.tv_qinghe_num));
        await(main, () -> texts(main).contains("12.50元"));
        // The list is copied before clicking, because a click can dismiss a dialog and change the
        // list of shown dialogs while it is being walked.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            click(d.getWindow().getDecorView(), "12.50元");
        }
        TestServer.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The header shows two decimals, so for example a profit of 100.0 is expected to turn into
        // "112.50".
        await(main, () -> String.format("%.2f", profit + 12.5).equals(text(main, R.id.tv_profit_num)));
        Activity bill = open(main, R.id.tv_profit_num, BillProfitActivity.class);
        await(bill, () -> hasRow(bill, "晴禾奖励", "12.5000"));
        assertTrue(hasRow(bill, "提现", "-20.0000"));
        tap(bill.findViewById(R.id.tv_tab_three));
        await(bill, () -> hasRow(bill, "庆贺金分润", "12.5000") && hasRow(bill, "庆贺金分润", "20.0000"));
    }

    @Test
    public void withdrawProfitToTheBankCardAndSeeItInTheRecords() {
        double profit = wallet().profit("10001");
        MainsActivity main = mineTab();
        Activity withdraw = open(main, R.id.tv_withdraw, WithdrawActivity.class);
        await(withdraw, () -> text(withdraw, R.id.tv_account).contains("6222"));
        type(withdraw, R.id.et_amount, "25");
        type(withdraw, R.id.et_pay_pwd, "654321");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        TestServer.waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(withdraw.isFinishing());
        // The delta of 1e-9 allows for floating-point rounding; the 25 must come off the user's
        // profit as soon as the request is accepted.
        assertEquals(profit - 25, wallet().profit("10001"), 1e-9);
        Activity records = open(main, R.id.tv_withdraw_record, BillProfitWithdrawActivity.class);
        await(records, () -> hasRow(records, "审核中", "25.0"));
        assertTrue(hasRow(records, "已驳回", "失败原因：银行卡信息有误"));
    }

    @Test
    public void aWithdrawalIsRefusedWithoutTheRightPasswordOrEnoughProfit() {
        double profit = wallet().profit("10001");
        int withdrawals = wallet().withdrawals.size();
        Activity withdraw = start(WithdrawActivity.class);
        tap(withdraw.findViewById(R.id.btn_withdraw));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_amount, "10");
        type(withdraw, R.id.et_pay_pwd, "000000");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        await(withdraw, () -> texts(withdraw).contains("二级密码错误"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the message goes
        // One cent over the current profit, such as "87.51" when the profit is 87.5, is the
        // smallest amount that must be refused.
        type(withdraw, R.id.et_amount, String.format("%.2f", profit + 0.01));
        type(withdraw, R.id.et_pay_pwd, "654321");
        tap(withdraw.findViewById(R.id.btn_withdraw));
        await(withdraw, () -> texts(withdraw).contains("提现金额超过可提现收益"));
        assertFalse(withdraw.isFinishing());
        assertEquals(profit, wallet().profit("10001"), 1e-9);
        // A refused request must leave both the profit and the withdrawal list exactly as they
        // were.
        assertEquals(withdrawals, wallet().withdrawals.size());
    }

    @Test
    public void withoutABankCardWithdrawingOffersToBindOne() {
        // User 10002 gets a real-name record without a card number, so the withdrawal screen shows
        // the unbound state.
        RealNameApi.Record record = new RealNameApi.Record();
        record.userId = "10002";
        TestServer.get().part(RealNameApi.class).records.add(record);
        TestServer.loginAs("13900139000", "abc12345");
        Activity withdraw = start(WithdrawActivity.class);
        await(withdraw, () -> text(withdraw, R.id.tv_account).equals("未绑定银行卡"));
        tap(withdraw.findViewById(R.id.btn_bind_card));
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindBankCardActivity.class.getName(), bind.getComponent().getClassName());
        // The card is set before the result is delivered, so the screen's reload after the result
        // already finds it.
        record.userCreditCard = "6225880212345678";
        // This hands the screen the bind screen's answer with result code 2, as if that screen had
        // finished.
        shadowOf(withdraw).receiveResult(bind, 2, null);
        await(withdraw, () -> text(withdraw, R.id.tv_account).contains("6225"));
        assertEquals(View.GONE, withdraw.findViewById(R.id.btn_bind_card).getVisibility());
    }

    @Test
    public void followMyLilyMachinesAndCancelAQueuedOne() {
        double lily = user().userStockNum;
        // Five purchases of a small machine at 10 each take 50 from the lily stock.
        for (int i = 0; i < 5; i++) {
            api().buyTradingLily("small", "654321").blockingFirst();
        }
        MainsActivity main = mineTab();
        Activity fixed = open(main, R.id.tv_lily_fixed, LilyFixedActivity.class);
        assertEquals("百合定投", text(fixed, R.id.toolbar_title));
        assertNull(((LilyFixedActivity) fixed).getSupportActionBar());
        // The seed machine and the five new ones make six, and the test expects five of them
        // running and one queued.
        await(fixed, () -> texts(fixed).contains("排队中(1)") && texts(fixed).contains("运行中(5)")
                && "5.0".equals(text(fixed, R.id.tv_hashrate)));
        tap(fixed.findViewById(R.id.btn_two));
        RecyclerView waiting = fixed.findViewById(R.id.recly_view_two);
        TestServer.waitFor(() -> rowCount(waiting) == 1);
        tap(waiting.getChildAt(0).findViewById(R.id.btn_recall));
        Dialog dialog = passwordDialog();
        ((TextView) dialog.getWindow().findViewById(R.id.et_pwd)).setText("000000");
        tap(dialog.getWindow().findViewById(R.id.btn_save));
        await(fixed, () -> texts(fixed).contains("二级密码错误"));
        // A wrong password must refund nothing: the stock stays at the 50 taken by the purchases.
        assertEquals(lily - 50, user().userStockNum, 1e-9);
        tap(waiting.getChildAt(0).findViewById(R.id.btn_recall));
        Dialog again = passwordDialog();
        ((TextView) again.getWindow().findViewById(R.id.et_pwd)).setText("654321");
        tap(again.getWindow().findViewById(R.id.btn_save));
        TestServer.waitFor(() -> "撤回成功".equals(ShadowToast.getTextOfLatestToast()));
        await(fixed, () -> rowCount(waiting) == 0 && texts(fixed).contains("排队中(0)"));
        // The successful recall returns the queued machine's 10, so the stock ends at lily - 40.
        assertEquals(lily - 40, user().userStockNum, 1e-9);
    }

    @Test
    public void aMachinePaysDailyStopsAtItsEndAndTheQueueMovesUp() {
        double lily = user().userStockNum;
        for (int i = 0; i < 5; i++) {
            api().buyTradingLily("small", "654321").blockingFirst();
        }
        TradeApi trade = TestServer.get().part(TradeApi.class);
        TradeApi.Machine first = trade.machines.get(0);
        first.leftRunningDay = 2;
        // With two days left and three days unsettled, the next load must pay two days and then
        // stop the machine.
        first.settledDay = LocalDate.now().minusDays(3).toString();
        Activity fixed = start(LilyFixedActivity.class);
        await(fixed, () -> texts(fixed).contains("运行中(5)") && texts(fixed).contains("排队中(0)"));
        assertTrue(texts(fixed).contains("已停止(1)"));
        assertEquals("DESTROY", first.machineRunningType);
        // Index 5 is the sixth machine, the one that was queued; it must now be running in the
        // stopped machine's place.
        assertEquals("RUNNING", trade.machines.get(5).machineRunningType);
        // Two days of the stopped one, and one of the queued one that took its place.
        assertEquals(lily - 50 + 0.18, user().userStockNum, 1e-9);
    }

    @Test
    public void machineIncomeOpensFromTheMachinesAndLoadsPageByPage() throws Exception {
        TradeApi.Machine first = TestServer.get().part(TradeApi.class).machines.get(0);
        // Ten unsettled days produce the income rows that the list pages through below.
        first.settledDay = LocalDate.now().minusDays(10).toString();
        Activity fixed = start(LilyFixedActivity.class);
        await(fixed, () -> texts(fixed).contains("0.9"));
        tap(fixed.findViewById(R.id.lay_income));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LilyIncomeActivity.class.getName(), next.getComponent().getClassName());
        Activity income = setup(Robolectric.buildActivity(LilyIncomeActivity.class, next));
        RecyclerView list = income.findViewById(R.id.recyclerView);
        // The first page shows 10 rows; one pull-up adds 5 more, and after that load-more is off,
        // so a second pull-up does nothing.
        TestServer.waitFor(() -> rowCount(list) == 10);
        assertTrue(texts(income).contains("累计收益：0.9"));
        pullUp(income.findViewById(R.id.smartRefreshLayout));
        TestServer.waitFor(() -> rowCount(list) == 15);
        assertFalse(pullUp(income.findViewById(R.id.smartRefreshLayout)));
    }

    // ---- helpers

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Every screen is built here so that it lands in the opened list that closeScreens destroys;
     * setup() runs create, start and resume before the activity is returned.
     */
    private static <T extends Activity> T setup(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /** Closes the screens, so that no reply of this test reaches them in the next one. */
    @After
    public void closeScreens() {
        // Pending main-looper work, such as delayed messages, runs first, so that none of it fires
        // after the screens are destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (ActivityController<?> c : new ArrayList<>(opened)) {
            try {
                // A screen that has already finished itself can throw here, and that exception is
                // ignored so the remaining screens still close.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed by the screen itself
            }
        }
        // Clearing the list keeps the next test from trying to close this test's controllers
        // again.
        opened.clear();
    }

    /** Waits for the condition; on a time-out the failure shows the screen's texts. */
    private static void await(Activity a, java.util.concurrent.Callable<Boolean> condition) {
        try {
            TestServer.waitFor(condition);
        } catch (AssertionError e) {
            // The time-out is rethrown together with the screen texts, the latest toast and the
            // top activity, so a failure shows what was actually on screen.
            throw new AssertionError("timed out; the screen shows: " + texts(a) + "; toast: "
                    + ShadowToast.getTextOfLatestToast() + "; top: " + com.jess.arms.integration.AppManager.getAppManager().getTopActivity());
        }
    }

    private static MainsActivity mineTab() {
        MainsActivity main = setup(Robolectric.buildActivity(MainsActivity.class));
        tap(main.findViewById(R.id.tab_mine));
        // tv_lily_num is null until the mine tab's layout exists, and the two numbers stay empty
        // until the user data has arrived.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_lily_num) != null
                && !text(main, R.id.tv_lily_num).isEmpty() && !text(main, R.id.tv_profit_num).isEmpty());
        return main;
    }

    /** Taps the mine tab's entry and opens the screen it starts, which must be the expected one. */
    private static Activity open(MainsActivity main, int id, Class<? extends Activity> expected) {
        tap(main.findViewById(id));
        // Robolectric records the started Intent without starting anything, so the activity is
        // built here from that Intent to keep its extras.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return setup(Robolectric.buildActivity(expected, next));
    }

    private static Activity start(Class<? extends Activity> type) {
        return setup(Robolectric.buildActivity(type));
    }

    /**
     * This is the app's own Retrofit CommonService, so calls made from the test go through the
     * same networking stack as the screens do.
     */
    private static com.lansato.daicangCityUser.mvp.model.api.CommonService api() {
        return com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(com.lansato.daicangCityUser.mvp.model.api.CommonService.class);
    }

    private static WalletApi wallet() {
        return TestServer.get().part(WalletApi.class);
    }

    private static apiserver.Store.User user() {
        return TestServer.get().store().userById("10001");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The secondary-password dialog now shown (the loading popups are dialogs too). */
    private static Dialog passwordDialog() {
        Dialog[] found = new Dialog[1];
        TestServer.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow().findViewById(R.id.et_pwd) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The rows a list shows once laid out (on a tall screen, so that all of them are made). */
    private static int rowCount(RecyclerView list) {
        // Measuring to a 720 by 20000 box makes the RecyclerView lay out every row, not only those
        // that would fit on a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        // An adapter with no data still shows a single child holding iv_empty; that case counts as
        // 0 rows.
        boolean empty = list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.iv_empty) != null;
        return list.getVisibility() != View.VISIBLE || empty ? 0 : list.getChildCount();
    }

    /** Whether a list row (or a line) on the screen holds all the texts. */
    private static boolean hasRow(Activity a, String... parts) {
        // Lines are split at the newlines collect adds after each list row, so all the parts must
        // sit in one row; texts before the first row join that first line.
        for (String line : texts(a).split("\n")) {
            boolean all = true;
            for (String part : parts) {
                all &= line.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Every text on the screen and its dialog, one list row a line. */
    private static String texts(Activity a) {
        StringBuilder s = new StringBuilder();
        collect(a.getWindow().getDecorView(), s);
        // ShadowDialog also returns dialogs that were shown and later dismissed, so only those
        // still showing are read.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), s);
            }
        }
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        // Views that are GONE are skipped together with their children, while INVISIBLE views are
        // still read.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        if (v instanceof RecyclerView) {
            // The list is laid out before its children are read, so that its rows exist as child
            // views.
            rowCount((RecyclerView) v);
        }
        if (v instanceof TextView) {
            s.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), s);
            }
        }
        // A newline after each direct child of a RecyclerView ends one row, which is what hasRow
        // splits on.
        if (v.getParent() instanceof RecyclerView) {
            s.append('\n');
        }
    }

    /** Taps the view once the clicks before it are done (ButterKnife drops a click in the same turn). */
    private static void tap(View v) {
        // Queued main-looper work runs first, so the click before this one has been handled before
        // this click arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when the view has no click listener, so tapping a view that
        // does nothing fails the test.
        assertTrue(v.performClick());
    }

    private static void click(View root, String text) {
        // Each TextView whose whole text equals the given one is tapped, and the walk continues,
        // so every match is tapped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            tap(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * The pull-up at the end of a list, which the SmartRefreshLayout stand-in has no gesture for:
     * loads more when the screen left loading more switched on. Returns whether it did.
     */
    private static boolean pullUp(SmartRefreshLayout layout) throws Exception {
        // Both fields are private to SmartRefreshLayout, so they are read through reflection.
        Field enabled = SmartRefreshLayout.class.getDeclaredField("enableLoadMore");
        Field listener = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        enabled.setAccessible(true);
        listener.setAccessible(true);
        // A screen switches load-more off once it has reached the last page, and in that case no
        // listener is called.
        if (!enabled.getBoolean(layout)) {
            return false;
        }
        ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        return true;
    }
}
