/*
 * Robolectric tests drive the app's lily trading screens against the in-process API server from
 * TestServer, and check both what the screens show and what the server's store holds afterwards.
 * Each test logs a user in with `as`, opens screens through `tradingHall`, `detail` or `next`,
 * taps views, and polls with `await` or `TestServer.waitFor` while the main looper runs until
 * replies arrive. The server starts once per class, so trades, balances and machines carry over
 * from test to test, and tests read a baseline (lily, trade or machine count) before acting and
 * assert on the change. `setup` records every screen in `opened`, and `closeScreens` destroys them
 * after each test. Rows are found by laying lists out on a tall area and joining their TextView
 * texts, one row per line.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.VerifiedActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TardingFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingHallActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingHallAffirmActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingHallFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingHallListActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingLilyFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingOrderComplainActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.bill.TradingOrderDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.c2c.LilyFixedActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.RealNameApi;
import apiserver.Store;
import apiserver.TradeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The C2C lily trades between two users (李黛 13800138000, who holds lily, and 王芳
 * 13900139000, whose listings the seed holds) and buying lily machines.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingJobsTest {

    /**
     * Seed user with id 10001, who holds lily; `as` logs in with this user's own password.
     */
    private static final String LI = "13800138000";
    /**
     * Seed user with id 10002; `as` gives this phone a different password from every other phone.
     */
    private static final String WANG = "13900139000";

    /**
     * Runs once for the class; the record is added after `start` because `start` replaces the
     * server and its seed data.
     */
    @BeforeClass
    public static void s() {
        TestServer.start();
        // 王芳 has passed the real-name check too (the seed has only 李黛's record).
        RealNameApi.Record record = new RealNameApi.Record();
        record.userId = "10002";
        record.userRealName = "王芳";
        record.userWechat = "wangfang_wx";
        // Without this record user 10002 would be sent to the real-name check, as user 13700137000
        // is in the test below.
        TestServer.get().part(RealNameApi.class).records.add(record);
    }

    @Test
    public void browseTheHallsBuyAndSellListings() {
        // The session is the token that `as` stores; every following call and screen acts as this
        // user.
        as(LI);
        Activity hall = tradingHall();
        RecyclerView halls = fragment(hall, TradingHallFragment.class).getView().findViewById(R.id.recyclerView);
        // Called only to lay the list out; an unlaid RecyclerView has no children, so `getChildAt`
        // would return null.
        rowCount(halls);
        tap(halls.getChildAt(1));
        // Row index 1 is the second hall, the one whose listings the assertions below expect.
        Activity level = next(TradingHallListActivity.class);
        // Tab fragments are taken in the order the fragment manager holds them: index 0 is read as
        // the buying list, index 1 as the selling list.
        List<Fragment> tabs = ((FragmentActivity) level).getSupportFragmentManager().getFragments();
        RecyclerView buying = tabs.get(0).getView().findViewById(R.id.recyclerView);
        RecyclerView selling = tabs.get(1).getView().findViewById(R.id.recyclerView);
        await(level, () -> hasRow(level, "ID:DC***02 出售150.0BH，单价2.55元，总价382.50元"));
        assertEquals(1, rowCount(selling));
        assertEquals(0, rowCount(buying));
    }

    @Test
    public void withoutARealNameTheHallSendsToTheRealNameCheck() {
        // The store outlives a single test, so the user is added only when an earlier run in this
        // class has not added it already.
        Store.User user = TestServer.get().store().userByPhone("13700137000");
        if (user == null) {
            user = TestServer.get().store().addUser("13700137000", "123456");
            // The user gets a pay password but no real-name record, which is the case this test
            // needs.
            user.payPassword = "123456";
        }
        as("13700137000");
        Activity hall = tradingHall();
        RecyclerView halls = fragment(hall, TradingHallFragment.class).getView().findViewById(R.id.recyclerView);
        rowCount(halls);
        tap(halls.getChildAt(0));
        Activity level = next(TradingHallListActivity.class);
        await(level, () -> hasRow(level, "ID:DC***02 求购50.0BH"));
        // The screen checks the real-name state from a reply it shows nowhere, so the test waits a
        // fixed time before tapping.
        settle();
        tap(rowOf(level, "求购50.0BH"));
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        // The refusal starts the real-name screen instead of the trade screen.
        assertEquals(VerifiedActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void publishASellOrderWithTheSecondaryPassword() {
        as(LI);
        double lily = user("10001").userStockNum;
        int trades = trade().trades.size();
        Activity hall = tradingHall();
        // Tab index 1 brings up the publishing form (TardingFragment).
        tap(((TabLayout) hall.findViewById(R.id.tab_trading)).getTabAt(1).view);
        View form = fragment(hall, TardingFragment.class).getView();
        settle();
        tap(form.findViewById(R.id.tv_sell));
        type(form, R.id.et_num, "10");
        type(form, R.id.et_price, "2.5");
        // The total is the amount times the unit price: 10 × 2.5 gives 25.00, formatted with two
        // decimals.
        assertEquals("总价：25.00 元", ((TextView) form.findViewById(R.id.tv_total)).getText().toString());
        type(form, R.id.et_pay_pwd, "654321");
        tap(form.findViewById(R.id.btn_publish));
        await(hall, () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new listing is appended, so it sits at the index the list size had before
        // publishing.
        TradingOrderBean listing = trade().trades.get(trades);
        assertEquals(2, listing.getStockTradeType());
        assertEquals("10001", listing.getStockTradeSellerId());
        assertEquals(TradeApi.LISTED, listing.getStockTradeOrderStatus());
        // Publishing 10 takes 10.5 from the seller: the amount plus a 5% fee of 0.5, the same rate
        // the 1000 → 1050 message in the last test shows.
        assertEquals(lily - 10.5, user("10001").userStockNum, 1e-9);
    }

    @Test
    public void publishingIsRefusedWithAWrongPasswordOrWithoutTheLily() {
        as(LI);
        double lily = user("10001").userStockNum;
        int trades = trade().trades.size();
        Activity hall = tradingHall();
        View form = fragment(hall, TardingFragment.class).getView();
        settle();
        tap(form.findViewById(R.id.tv_sell));
        type(form, R.id.et_num, "10");
        type(form, R.id.et_price, "2.5");
        // No password is typed yet, so the form refuses locally and no request is sent.
        tap(form.findViewById(R.id.btn_publish));
        assertEquals("请输入二级密码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_pay_pwd, "000000");
        tap(form.findViewById(R.id.btn_publish));
        // Waits until the server's refusal has closed the loading dialog, so the next attempt does
        // not overlap it.
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // With the right password the amount is now more than the seller holds.
        type(form, R.id.et_num, "100000");
        type(form, R.id.et_pay_pwd, "654321");
        tap(form.findViewById(R.id.btn_publish));
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Neither server refusal showed a toast of its own, so the latest toast is still the one
        // from the first tap.
        assertEquals("请输入二级密码", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt added a listing or moved the seller's lily.
        assertEquals(trades, trade().trades.size());
        assertEquals(lily, user("10001").userStockNum, 1e-9);
    }

    @Test
    public void takeASellListingFromTheHall() {
        as(LI);
        Activity hall = tradingHall();
        RecyclerView halls = fragment(hall, TradingHallFragment.class).getView().findViewById(R.id.recyclerView);
        rowCount(halls);
        tap(halls.getChildAt(0));
        Activity level = next(TradingHallListActivity.class);
        // Tab index 1 on the level screen holds the sell listings.
        tap(((TabLayout) level.findViewById(R.id.tab_order)).getTabAt(1).view);
        await(level, () -> hasRow(level, "出售20.0BH"));
        settle();
        tap(rowOf(level, "出售20.0BH"));
        Activity affirm = next(TradingHallAffirmActivity.class);
        // The confirm screen shows the listing's total with two decimals.
        assertTrue(texts(affirm).contains("总价：52.00 元"));
        type(affirm, R.id.et_pay_pwd, "654321");
        tap(affirm.findViewById(R.id.btn_confirm));
        await(affirm, () -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent detail = started();
        assertEquals(TradingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The listing taken is the seed's second trade, so the trade screen opens with its id.
        assertEquals("st-2", detail.getStringExtra("tradeId"));
        TradingOrderBean taken = trade().trades.get(1);
        assertEquals(TradeApi.TAKEN, taken.getStockTradeOrderStatus());
        assertEquals("10001", taken.getStockTradeBuyerId());
    }

    @Test
    public void theBuyerPaysAndTheSellerConfirmsInMyTrades() {
        // LI lists 10 lily and WANG has already taken it, so the trade waits for payment.
        String id = listedAndTaken(LI, WANG, "2.5");
        double buyerLily = user("10002").userStockNum;
        as(WANG);
        Activity buyer = detail(id);
        await(buyer, () -> text(buyer, R.id.tv_status).equals("状态：待付款"));
        // The buyer sees the seller's payment account, taken from the seller's real-name record.
        assertTrue(text(buyer, R.id.tv_pay_account).contains("lidai_wx"));
        tap(buyer.findViewById(R.id.btn_pay));
        enterPassword("112233");
        await(buyer, () -> text(buyer, R.id.tv_status).equals("状态：已付款，待确认收款"));
        // Once paid, the pay button is hidden, so it cannot be sent twice.
        assertEquals(View.GONE, buyer.findViewById(R.id.btn_pay).getVisibility());

        as(LI);
        Activity hall = tradingHall();
        // Tab index 2 lists the user's own trades; the seller's row reads as a sale of the trade's
        // amount.
        tap(((TabLayout) hall.findViewById(R.id.tab_trading)).getTabAt(2).view);
        TradingOrderBean t = trade(id);
        String row = "卖出" + t.getStockTradeNum() + "BH";
        // The row must hold both the trade's sequence and its amount, so an older sale of the same
        // size does not match.
        await(hall, () -> hasRow(hall, t.getStockTradeSequence(), row));
        tap(rowOf(hall, t.getStockTradeSequence()));
        Activity seller = next(TradingOrderDetailActivity.class);
        await(seller, () -> seller.findViewById(R.id.btn_finish).getVisibility() == View.VISIBLE);
        tap(seller.findViewById(R.id.btn_finish));
        enterPassword("654321");
        await(seller, () -> text(seller, R.id.tv_status).equals("状态：已完成"));
        // The buyer receives the full 10 listed; the 0.5 fee was taken from the seller when the
        // listing was published.
        assertEquals(buyerLily + 10, user("10002").userStockNum, 1e-9);
    }

    @Test
    public void thePublisherRevokesAListingAndGetsTheLilyBack() {
        as(LI);
        double lily = user("10001").userStockNum;
        // The listing is made directly through the app's service rather than the form, which
        // returns the new trade's id.
        String id = api().trading("TRADE_TYPE_SELLER", "10", "2.5", "654321").blockingFirst().getData();
        Activity mine = detail(id);
        await(mine, () -> mine.findViewById(R.id.btn_revoke).getVisibility() == View.VISIBLE);
        tap(mine.findViewById(R.id.btn_revoke));
        // The list is copied so that confirming, which may close the dialog, does not change the
        // list while it is being read.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            click(d.getWindow().getDecorView(), "确定");
        }
        await(mine, () -> text(mine, R.id.tv_status).equals("状态：已撤销"));
        // After revoking, the balance equals the one before publishing, so both the 10 and the 0.5
        // fee come back.
        assertEquals(lily, user("10001").userStockNum, 1e-9);
    }

    @Test
    public void appealATakenTrade() {
        String id = listedAndTaken(LI, WANG, "2.5");
        as(WANG);
        Activity buyer = detail(id);
        await(buyer, () -> buyer.findViewById(R.id.btn_complain).getVisibility() == View.VISIBLE);
        tap(buyer.findViewById(R.id.btn_complain));
        Activity complain = next(TradingOrderComplainActivity.class);
        // An empty reason is refused on the screen before any request.
        tap(complain.findViewById(R.id.btn_submit));
        assertEquals("请填写申诉原因", ShadowToast.getTextOfLatestToast());
        type(complain, R.id.et_content, "已付款，卖家不确认");
        tap(complain.findViewById(R.id.btn_submit));
        await(complain, () -> "申诉已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(TradeApi.APPEALING, trade(id).getStockTradeOrderStatus());
        // The newest appeal is the last one in the list and holds the typed reason.
        assertEquals("已付款，卖家不确认", trade().appeals.get(trade().appeals.size() - 1).applyContent);
    }

    @Test
    public void buyALilyMachineAndSeeItInMyMachines() {
        as(LI);
        double lily = user("10001").userStockNum;
        int machines = trade().machines.size();
        Activity hall = tradingHall();
        // Tab index 3 shows the machine kinds for sale.
        tap(((TabLayout) hall.findViewById(R.id.tab_trading)).getTabAt(3).view);
        View page = fragment(hall, TradingLilyFragment.class).getView();
        RecyclerView kinds = page.findViewById(R.id.recyclerView);
        await(hall, () -> hasRow(hall, "小型盘古晶体（运行"));
        settle();
        // The first kind costs 10 lily, as the balance check below shows.
        tap(kinds.getChildAt(0).findViewById(R.id.btn));
        enterPassword("654321");
        await(hall, () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(machines + 1, trade().machines.size());
        assertEquals(lily - 10, user("10001").userStockNum, 1e-9);
        // The new machine is appended, so it sits at the old count's index; its sequence is then
        // looked for on the machines screen.
        String sequence = trade().machines.get(machines).machineSequence;
        tap(page.findViewById(R.id.tv_my_machine));
        Activity fixed = next(LilyFixedActivity.class);
        await(fixed, () -> hasRow(fixed, sequence, "小型盘古晶体"));
        // The fixed screen is on top now, so the kinds list is laid out again before its third row
        // is read.
        rowCount(kinds);
        tap(kinds.getChildAt(2).findViewById(R.id.btn));
        enterPassword("654321");
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Buying the third kind is refused, so the machine count stays one above the baseline.
        assertEquals(machines + 1, trade().machines.size());
    }

    @Test
    public void tradesMoveOnlyInTurnAndThePriceTrendFollowsTheFinishedOnes() {
        String id = listedAndTaken(LI, WANG, "3.1");
        as(WANG);
        // Each call is made as the wrong party or in the wrong state, and the server's message
        // says which rule refused it.
        assertEquals("只有卖家可以确认收款", api().oprTradingOrderToFinish(id, "112233").blockingFirst().getMsg());
        assertEquals("二级密码错误", api().oprTradingOrderToPay(id, "000000").blockingFirst().getMsg());
        assertEquals("该订单已被交易", api().tradingAffirm(id, "112233").blockingFirst().getMsg());
        as(LI);
        assertEquals("买家尚未付款", api().oprTradingOrderToFinish(id, "654321").blockingFirst().getMsg());
        assertEquals("只有买家可以确认付款", api().oprTradingOrderToPay(id, "654321").blockingFirst().getMsg());
        assertEquals("该订单不能撤销", api().CheXiao(id).blockingFirst().getMsg());
        String own = api().trading("TRADE_TYPE_BUYER", "5", "3.8", "654321").blockingFirst().getData();
        assertEquals("不能交易自己发布的订单", api().tradingAffirm(own, "654321").blockingFirst().getMsg());
        String big = api().trading("TRADE_TYPE_BUYER", "1000", "1", "654321").blockingFirst().getData();
        as(WANG);
        // Buying a listing of 1000 at a 5% fee needs 1050 lily, which user 10002 does not hold.
        assertEquals("百合不足（需 1050.0，含手续费 50.0）", api().tradingAffirm(big, "112233").blockingFirst().getMsg());
        // Only now, in turn, the buyer pays and then the seller finishes, each with the code
        // "200".
        assertEquals("200", api().oprTradingOrderToPay(id, "112233").blockingFirst().getCode());
        as(LI);
        assertEquals("200", api().oprTradingOrderToFinish(id, "654321").blockingFirst().getCode());
        assertEquals(TradeApi.FINISHED, trade(id).getStockTradeOrderStatus());

        Activity hall = tradingHall();
        View chart = fragment(hall, TardingFragment.class).getView().findViewById(R.id.chart);
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
        // The chart is drawn off screen until one of its labels is today's date in MM-dd form.
        await(hall, () -> drawnTexts(chart).contains(today));
        // Today's point is the average price of today's finished trades; the value is drawn before its day.
        double sum = 0;
        int n = 0;
        for (TradingOrderBean t : trade().trades) {
            // Each finished trade counts if its finish time starts with today's ISO date, so
            // trades from earlier tests in the class count too.
            if (t.getStockTradeOrderStatus() == TradeApi.FINISHED && t.getFinishTime().startsWith(LocalDate.now().toString())) {
                sum += t.getStockTradePrice();
                n++;
            }
        }
        List<String> drawn = drawnTexts(chart);
        // The average is rounded to four decimals; for example, 2.5 and 3.1 give 2.8. It is the
        // text drawn just before today's label.
        assertEquals(String.valueOf(Math.round(sum / n * 10000) / 10000.0), drawn.get(drawn.indexOf(today) - 1));
        // Today's label is the last text drawn, so today is the trend's newest point.
        assertEquals(today, drawn.get(drawn.size() - 1));
    }

    // ---- helpers

    /** 李黛 publishes a sell listing of 10 lily (by the app's own service) and 王芳 takes it. */
    private static String listedAndTaken(String seller, String buyer, String price) {
        as(seller);
        // The listing is published with the seller's secondary password, so `seller` must be LI.
        String id = api().trading("TRADE_TYPE_SELLER", "10", price, "654321").blockingFirst().getData();
        as(buyer);
        // The buyer's password matches WANG only, so `buyer` must be WANG.
        assertEquals("200", api().tradingAffirm(id, "112233").blockingFirst().getCode());
        return id;
    }

    private static void as(String phone) {
        // Any phone other than the two constants gets the password of the user that the real-name
        // test adds.
        TestServer.loginAs(phone, LI.equals(phone) ? "123456" : WANG.equals(phone) ? "abc12345" : "123456");
    }

    /** The trading screen as the mine tab opens it. */
    private static Activity tradingHall() {
        // The main screen is opened the way the app starts, so the hall comes up as a user would
        // reach it.
        MainsActivity main = setup(Robolectric.buildActivity(MainsActivity.class));
        tap(main.findViewById(R.id.tab_mine));
        // The mine tab's content appears only after a looper turn, so the entry is looked up again
        // until it exists.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_trading_hall) != null);
        tap(main.findViewById(R.id.tv_trading_hall));
        return next(TradingHallActivity.class);
    }

    /** A trade's screen, with the extra its callers give. */
    private static Activity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradingOrderDetailActivity.class);
        // Built directly with the id extra, without going through the hall.
        return setup(Robolectric.buildActivity(TradingOrderDetailActivity.class, intent.putExtra("tradeId", id)));
    }

    /** Lets the replies in flight arrive (the real-name state the screens check has no sign on screen). */
    private static void settle() {
        // The deadline is taken once, and the looper keeps running until it passes.
        long end = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Opens the screen the last tap started, which must be the expected one. */
    private static Activity next(Class<? extends Activity> expected) {
        Intent intent = started();
        // A different screen means the tap went elsewhere, and the test fails here.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return setup(Robolectric.buildActivity(expected, intent));
    }

    private static Intent started() {
        // Running the looper first lets a start that a click posted actually happen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types the secondary password into the dialog that asks for it and confirms. */
    private static void enterPassword(String password) {
        // A one-slot array lets the lambda hand out the dialog; when several show the field, the
        // last one found is used.
        Dialog[] found = new Dialog[1];
        TestServer.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow().findViewById(R.id.et_pwd) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        ((TextView) found[0].getWindow().findViewById(R.id.et_pwd)).setText(password);
        tap(found[0].getWindow().findViewById(R.id.btn_save));
    }

    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        T found = fragment(((FragmentActivity) a).getSupportFragmentManager(), type);
        // A fragment whose view is not created yet is treated as not shown.
        assertTrue(type.getSimpleName() + " is not shown", found != null && found.getView() != null);
        return found;
    }

    /**
     * Searches depth first, including each fragment's child fragments, and returns the first
     * instance of the type.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static CommonService api() {
        // The same Retrofit service the app uses, so it sends the token that `as` stored.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(CommonService.class);
    }

    private static TradeApi trade() {
        return TestServer.get().part(TradeApi.class);
    }

    /**
     * Returns null when no trade has the id.
     */
    private static TradingOrderBean trade(String id) {
        for (TradingOrderBean t : trade().trades) {
            if (t.getStockTradeId().equals(id)) {
                return t;
            }
        }
        return null;
    }

    private static Store.User user(String id) {
        return TestServer.get().store().userById(id);
    }

    /**
     * Static, so controllers from a test stay listed until `closeScreens` clears them.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private static <T extends Activity> T setup(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /** Closes the screens, so that no reply of this test reaches them in the next one. */
    @After
    public void closeScreens() {
        // Runs messages posted for up to five seconds ahead, so pending replies land before the
        // screens are destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (ActivityController<?> c : new ArrayList<>(opened)) {
            try {
                // A screen that finished itself throws here, and the loop goes on to the rest.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already closed by the screen itself
            }
        }
        opened.clear();
    }

    /** Waits for the condition; on a time-out the failure shows the screen's texts. */
    private static void await(Activity a, Callable<Boolean> condition) {
        try {
            // The failure carries what the screen showed and the latest toast, in place of the
            // bare time-out.
            TestServer.waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; the screen shows: " + texts(a) + "; toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps the view once the clicks before it are done (ButterKnife drops a click in the same turn). */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        // Fails when the view has no click listener, so a tap on the wrong view is caught.
        assertTrue(v.performClick());
    }

    /**
     * Walks the whole tree and taps every TextView whose text equals the string exactly, which may
     * be more than one.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            tap(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    /** The texts the view draws (the chart's labels and values). */
    private static List<String> drawnTexts(View view) {
        List<String> drawn = new ArrayList<>();
        // The size is fixed at 720 by 400 so the chart lays out without a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 400);
        // Only this drawText overload is recorded; text drawn through the other overloads is not
        // captured.
        view.draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    /** The rows a list shows once laid out (on a tall screen, so that all of them are made). */
    private static int rowCount(RecyclerView list) {
        // A height of 20000 pixels makes the list bind every row instead of only those that fit a
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        // A single child holding the empty-state image is counted as no rows.
        boolean empty = list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.iv_empty) != null;
        // A hidden list also counts as zero rows.
        return list.getVisibility() != View.VISIBLE || empty ? 0 : list.getChildCount();
    }

    /** The list row on the screen that shows the text. */
    private static View rowOf(Activity a, String part) {
        // When several rows match, `find` keeps overwriting the slot, so the last one in tree
        // order wins.
        View[] row = new View[1];
        find(a.getWindow().getDecorView(), part, row);
        assertTrue("no row shows " + part, row[0] != null);
        return row[0];
    }

    private static void find(View v, String part, View[] row) {
        // Nested lists are laid out before their rows are searched.
        if (v instanceof RecyclerView) {
            rowCount((RecyclerView) v);
        }
        // A row is a direct child of a RecyclerView; its texts are matched as a whole and the
        // search does not go deeper into it.
        if (v.getParent() instanceof RecyclerView && v.isShown()) {
            StringBuilder s = new StringBuilder();
            collect(v, s);
            if (s.toString().contains(part)) {
                row[0] = v;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), part, row);
            }
        }
    }

    /** Whether a list row (or a line) on the screen holds all the texts. */
    private static boolean hasRow(Activity a, String... parts) {
        // All parts must be on the same line; texts outside any row run together on one line until
        // the next row ends.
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

    /** Every text on the screen and its dialogs, one list row a line. */
    private static String texts(Activity a) {
        StringBuilder s = new StringBuilder();
        collect(a.getWindow().getDecorView(), s);
        // Showing dialogs come after the screen, so a dialog's texts can match too.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), s);
            }
        }
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        // GONE views are skipped, while INVISIBLE ones are still read.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        if (v instanceof RecyclerView) {
            // Lays out a list before its children are read, so its rows exist.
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
        // Each row ends its line, which `hasRow` relies on to keep rows apart.
        if (v.getParent() instanceof RecyclerView) {
            s.append('\n');
        }
    }
}
