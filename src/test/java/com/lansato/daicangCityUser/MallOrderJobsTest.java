/*
 * Robolectric tests follow mall orders through their states as the 13800138000 user, logged in
 * before each test. Orders are made through checkout on the app's own Retrofit CommonService and
 * then read back from the server, and shipped() additionally marks them paid and sent with a
 * waybill. OrderHMActivity shows one tab per status, opened by position: 0 for all, 1 unpaid, 2 to
 * deliver, 3 to receive and 4 to review. row() finds a tab's fragment by its "orderCircleStatus"
 * argument, waits for enough items, scrolls and returns the row view. Tests check row 0 after
 * making their own order, because lists show the newest order first.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.PayResultActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.WuLiuActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderHMActivity;
import com.lansato.daicangCityUser.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.OrderApi;
import apiserver.OrderStateApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Following mall orders by state, paying, cancelling, receipt, detail, parcel. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderJobsTest {

    /**
     * Starts the server the app's requests go to, once before any test of this class runs.
     */
    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    @Before
    public void login() {
        // Orders are made and read as this user, so checkout and order lists need the login.
        TestServer.loginAs("13800138000", "123456");
    }

    @Test
    public void theMineTabOpensTheUnpaidOrdersAndPaysOne() {
        OrderHMDetail order = order();
        // fromMineTab only checks and returns the intent; the unpaid-orders screen is built from
        // it on the next line.
        Intent next = fromMineTab(R.id.tv_order_pay, OrderHMActivity.class);
        OrderHMActivity orders = Robolectric.buildActivity(OrderHMActivity.class, next).setup().get();
        // Row 0 of the unpaid tab is the order just made, since lists put the newest order first.
        View row = row(orders, "MALL_STAY_PAYMENT", 0);
        assertEquals("待付款", text(row, R.id.tv_order_type));
        assertTrue(find(row, "手工肉松饼 500g") != null);
        row.findViewById(R.id.btn_confirm).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(ConfirmPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen's "orderId" extra carries the order's sn, not its order id.
        assertEquals(order.getOrderSn(), pay.getStringExtra("orderId"));
        assertEquals("MALL_TYPE", pay.getStringExtra("goodsType"));
        assertEquals(order.getOrderActualPrice(), pay.getDoubleExtra("payMoney", 0), 0.001);

        // WeChat Pay (by default): the payment's notice and WeChat's answer, with the amount the
        // app sent in extData, are stood in for.
        ConfirmPayActivity confirm = Robolectric.buildActivity(ConfirmPayActivity.class, pay).setup().get();
        // The server marks the order paid before the payment answer arrives, so the order lists
        // read afterwards already see it as paid.
        TestServer.markPaid(order);
        PayResp paid = new PayResp();
        // The amount goes back as text, and the result page shows "￥" followed by that same value.
        paid.extData = String.valueOf(order.getOrderActualPrice());
        WXPayEntryActivity answer = TestServer.answerFromWeChat(WXPayEntryActivity.class, paid);
        // The answer finishes both the answer screen and the pay screen.
        assertTrue(answer.isFinishing() && confirm.isFinishing());
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class,
                shadowOf(answer).getNextStartedActivity()).setup().get();
        assertEquals("支付成功", text(result, R.id.tv_pay_result));
        assertEquals("￥" + order.getOrderActualPrice(), text(result, R.id.tv_pay_money));
        // tap is used because the result page's button ignores a click until the looper has run.
        tap(result.findViewById(R.id.btn_look_order));
        Intent delivering = shadowOf(result).getNextStartedActivity();
        // Position 2 is the to-deliver tab, where a freshly paid order now sits.
        assertEquals(2, delivering.getIntExtra("position", 0));
        View shipping = row(Robolectric.buildActivity(OrderHMActivity.class, delivering).setup().get(), OrderApi.STAY_DELIVER, 0);
        assertEquals("待发货", text(shipping, R.id.tv_order_type));
    }

    @Test
    public void cancellingAnUnpaidOrderAsksFirstThenMovesItOut() {
        // This order uses goods g1004, sku 100401, so its row can be told apart by the goods name
        // checked below.
        OrderHMDetail order = order("g1004", "100401");
        OrderHMActivity orders = orders(1);
        View row = row(orders, "MALL_STAY_PAYMENT", 0);
        row.findViewById(R.id.btn_cancel).performClick();
        // Dismissing the confirmation with "取消" must leave the order unpaid on the server.
        click(ShadowDialog.getLatestDialog(), "取消");
        assertEquals(OrderStateApi.STAY_PAYMENT, server(order).getOrderStatus());

        row.findViewById(R.id.btn_cancel).performClick();
        click(ShadowDialog.getLatestDialog(), "确定");
        // Only "确定" cancels; the toast marks the server's answer and the server then holds the
        // order as CANCELLED.
        TestServer.waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderStateApi.CANCELLED, server(order).getOrderStatus());
        // The tab reloads without it.
        RecyclerView list = list(orders, "MALL_STAY_PAYMENT");
        // The unpaid tab reloads, and the goods' row disappears once the order is gone from it.
        TestServer.waitFor(() -> find(list, "明前碧螺春 250g") == null);
    }

    @Test
    public void confirmingReceiptOpensTheToReviewTab() {
        OrderHMDetail order = shipped("SF1001");
        OrderHMActivity orders = orders(3);
        // On a to-receive row btn_confirm confirms receipt.
        row(orders, "MALL_STAY_DELIVERY_GOODS", 0).findViewById(R.id.btn_confirm).performClick();
        TestServer.waitFor(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderStateApi.STAY_EVALUATE, server(order).getOrderStatus());
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderHMActivity.class.getName(), next.getComponent().getClassName());
        // After receipt the app opens the orders screen on position 4, the to-review tab, and
        // closes the current one.
        assertEquals(4, next.getIntExtra("position", 0));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void receiptCanBeDelayedOnce() {
        OrderHMDetail order = shipped("SF1002");
        OrderHMActivity orders = orders(3);
        View row = row(orders, "MALL_STAY_DELIVERY_GOODS", 0);
        // tv_del on a to-receive row delays receipt; the server records the order id in its
        // delayed set.
        row.findViewById(R.id.tv_del).performClick();
        TestServer.waitFor(() -> "延迟收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestServer.get().part(OrderStateApi.class).delayed.contains(order.getOrderId()));

        row.findViewById(R.id.tv_del).performClick();
        // A second delay is refused with a message on screen, and the order stays STAY_RECEIVE.
        TestServer.waitFor(() -> find(orders.getWindow().getDecorView(), "每个订单只能延迟收货一次") != null);
        assertEquals(OrderStateApi.STAY_RECEIVE, server(order).getOrderStatus());
    }

    @Test
    public void anOrdersGoodsOpenItsDetail() {
        OrderHMDetail order = shipped("SF1003");
        OrderHMActivity orders = orders(0);
        // Tab 0 has status "" and lists all orders, so row 0 is the order just shipped.
        View row = row(orders, "", 0);
        RecyclerView goods = row.findViewById(R.id.recyclerView);
        // The order's goods sit in a nested list, filled after the row is bound.
        TestServer.waitFor(() -> goods.getChildCount() > 0);
        goods.getChildAt(0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        // The detail loads in the background; the order number text marks when it has arrived.
        TestServer.waitFor(() -> text(detail, R.id.tv_order_num).equals("订单编号：" + order.getOrderSn()));
        assertEquals("订单状态：待收货", text(detail, R.id.tv_order_status));
        assertEquals("江苏省苏州市太仓市城厢镇上海东路 88 号 3 幢 502 室", text(detail, R.id.tv_address_name));
        assertNotNull(find(detail.getWindow().getDecorView(), "手工肉松饼 500g"));
        assertTrue(text(detail, R.id.tv_total).endsWith("支付金额：￥" + order.getOrderActualPrice()));
    }

    @Test
    public void aShippedOrdersParcelIsTracked() {
        shipped("SF1004");
        OrderHMActivity orders = orders(3);
        View row = row(orders, "MALL_STAY_DELIVERY_GOODS", 0);
        // On a to-receive row btn_cancel reads "查看物流" and opens parcel tracking.
        assertEquals("查看物流", text(row, R.id.btn_cancel));
        row.findViewById(R.id.btn_cancel).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(WuLiuActivity.class.getName(), next.getComponent().getClassName());

        WuLiuActivity parcel = Robolectric.buildActivity(WuLiuActivity.class, next).setup().get();
        TestServer.waitFor(() -> text(parcel, R.id.tv_wuliu_num).equals("SF1004"));
        assertEquals("顺丰速运", text(parcel, R.id.tv_compony));
        assertEquals("95338", text(parcel, R.id.tv_wuliu_phone));
        assertTrue(text(parcel, R.id.tv_status).contains("转运中心"));
        assertNotNull(find(parcel.getWindow().getDecorView(), "【已揽收】顺丰速运已揽收，运单号SF1004"));

        // A parcel with no tracking entries yet still shows its waybill.
        TestServer.get().part(OrderStateApi.class).parcels.get("SF1004").clear();
        // The same intent builds a second tracking screen, which loads again and still shows the
        // waybill.
        WuLiuActivity untracked = Robolectric.buildActivity(WuLiuActivity.class, next).setup().get();
        TestServer.waitFor(() -> text(untracked, R.id.tv_wuliu_num).equals("SF1004"));
    }

    @Test
    public void eachStateShowsItsOwnActions() throws Exception {
        // Five orders, oldest first: unpaid, paid, shipped SF1005, shipped SF1006 then received,
        // and finally one cancelled.
        order();
        OrderHMDetail paid = order();
        TestServer.markPaid(paid);
        shipped("SF1005");
        service().isGetOrder(shipped("SF1006").getOrderId()).blockingFirst();
        service().cancleOrder(order().getOrderId()).blockingFirst();
        OrderHMActivity orders = orders(0);
        // Newest first.
        assertEquals("取消订单 []", state(row(orders, "", 0)));
        assertEquals("待评价 [评价]", state(row(orders, "", 1)));
        assertEquals("待收货 [确认收货, 查看物流, 申请退货, 延迟收货]", state(row(orders, "", 2)));
        assertEquals("待发货 []", state(row(orders, "", 3)));
        assertEquals("待付款 [支付, 取消订单]", state(row(orders, "", 4)));

        // A paid order can no longer be cancelled.
        assertEquals("只有待付款的订单可以取消", service().cancleOrder(paid.getOrderId()).blockingFirst().getMsg());
        assertEquals(OrderStateApi.STAY_DELIVER, server(paid).getOrderStatus());
    }

    // ---- helpers ----

    static CommonService service() {
        // The service comes from the app's repository manager, so requests use the app's own
        // Retrofit setup; callers block with blockingFirst.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(CommonService.class);
    }

    /** Taps a row of the main screen's mine tab and gives the screen it starts. */
    static Intent fromMineTab(int id, Class<?> expected) {
        // The mine tab's views are created only after the tab is selected, hence the wait on the
        // id before tapping.
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class, new Intent()).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        TestServer.waitFor(() -> main.findViewById(id) != null);
        tap(main.findViewById(id));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A new unpaid order of one 手工肉松饼 (or other goods), made through checkout, as the server keeps it. */
    static OrderHMDetail order() {
        return order("g1006", "100601");
    }

    static OrderHMDetail order(String goodsId, String skuId) {
        // Checkout fields for one item, address 1, courier delivery, no points and no postscript.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("goodsSkuId", skuId);
        params.put("goodsNum", "1");
        params.put("userAddressId", "1");
        params.put("receiveWay", "COURIER_TYPE");
        params.put("orderIntegralSum", "0");
        params.put("orderPostscript", "");
        // submitOrder returns the new order id, and the order is then read back from the server by
        // that id.
        String id = service().submitOrder(params).blockingFirst().getData().getOrderId();
        return TestServer.get().part(OrderApi.class).order(id);
    }

    /** A new order, paid and sent by the shop with that waybill (the outside services' stand-ins). */
    static OrderHMDetail shipped(String waybill) {
        // Any exception from the steps below is rethrown unchecked, so callers need no throws
        // clause.
        try {
            OrderHMDetail o = order();
            TestServer.markPaid(o);
            // Shipping with the company name and waybill moves the order to the to-receive state.
            TestServer.get().part(OrderStateApi.class).ship(o.getOrderId(), "顺丰速运", waybill);
            return o;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static OrderHMDetail server(OrderHMDetail o) {
        // Reads the order again by id, so status checks see the server's current record.
        return TestServer.get().part(OrderApi.class).order(o.getOrderId());
    }

    static OrderHMActivity orders(int tab) {
        // The "position" extra picks which status tab the orders screen opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderHMActivity.class).putExtra("position", tab);
        return Robolectric.buildActivity(OrderHMActivity.class, intent).setup().get();
    }

    /** The list of the tab with that status. */
    static RecyclerView list(OrderHMActivity activity, String status) {
        // The tab's fragment and its view are created after the screen opens, so both are waited
        // for.
        TestServer.waitFor(() -> fragment(activity, status) != null && fragment(activity, status).getView() != null);
        return fragment(activity, status).getView().findViewById(R.id.recyclerView);
    }

    private static Fragment fragment(OrderHMActivity activity, String status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped; the all-orders tab matches an empty status.
            if (f.getArguments() != null && status.equals(f.getArguments().getString("orderCircleStatus"))) {
                return f;
            }
        }
        return null;
    }

    /** The row at that position of the tab's list, once it is shown. */
    static View row(OrderHMActivity activity, String status, int position) {
        RecyclerView list = list(activity, status);
        // Waits for more than position items, e.g. at least 5 for position 4, then scrolls so that
        // row gets a view holder.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An order row's state label and its visible action labels, from the right. */
    static String state(View row) {
        List<String> labels = new ArrayList<>();
        // Each of these four ids must exist in the row; a missing one makes findViewById return
        // null and the check fail with an exception.
        for (int id : new int[]{R.id.btn_confirm, R.id.btn_cancel, R.id.btn_other, R.id.tv_del}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                labels.add(text(row, id));
            }
        }
        return text(row, R.id.tv_order_type) + " " + labels;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a ButterKnife-bound view: its listener ignores a click until the looper has run since the last one. */
    static void tap(View view) {
        // The looper runs before the click, so work the click posts waits for a later idle or
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static void click(Dialog dialog, String text) {
        // Only visible views inside the dialog's window are searched; no match gives a null and
        // the click fails.
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    /** The first shown TextView with exactly that text, or null. */
    static View find(View view, String text) {
        // A hidden view is skipped together with everything under it, and texts are compared
        // untrimmed.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
