/*
 * Robolectric tests of buying now and redeeming with nectar through the order form, of the unpaid
 * outcomes of payment, and of address management from the Mine tab, all against TestServer. They
 * reuse CartJobsTest's static helpers. Screens opened for a result are built by hand from the
 * captured Intent, and their result is handed back with receiveResult. The order form is always
 * driven the same way: wait for the delivery ways, tap pay, choose a way, tap pay again. Orders,
 * addresses and nectar balances are then checked on the server.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.PayResultActivity;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.lansato.daicangCityUser.mvp.ui.home.SubmitOrdersActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.AddAddressActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.AddressListActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderHMActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import apiserver.OrderApi;

import static com.lansato.daicangCityUser.CartJobsTest.choose;
import static com.lansato.daicangCityUser.CartJobsTest.find;
import static com.lansato.daicangCityUser.CartJobsTest.row;
import static com.lansato.daicangCityUser.CartJobsTest.next;
import static com.lansato.daicangCityUser.CartJobsTest.popup;
import static com.lansato.daicangCityUser.CartJobsTest.product;
import static com.lansato.daicangCityUser.CartJobsTest.service;
import static com.lansato.daicangCityUser.CartJobsTest.tap;
import static com.lansato.daicangCityUser.CartJobsTest.text;
import static com.lansato.daicangCityUser.CartJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy now, redeem with nectar, pick the address, pay (unpaid), manage the addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CheckoutJobsTest {

    private static final String SHANGHAI = "上海市\t上海市\t嘉定区\t安亭镇墨玉南路 1018 号";

    @BeforeClass
    public static void s() {
        // Static because @BeforeClass needs it; the server then serves every test of the class.
        TestServer.start();
    }

    @Before
    public void login() {
        // Runs before each test; the missing-address test logs in as another account afterwards.
        TestServer.loginAs("13800138000", "123456");
    }

    @Test
    public void buysNowWithAnAddressPickedFromTheListAndPaysCourierFreight() {
        ProduceDetailsActivity page = product("g1006");
        View pop = popup(page, R.id.tv_buy);
        // The buy-now sheet hides the add-to-cart button.
        assertEquals(View.GONE, pop.findViewById(R.id.tv_add_shop_cart).getVisibility());
        // Increments the quantity from 1 to 2 before buying.
        tap(pop.findViewById(R.id.iv_zj));
        tap(pop.findViewById(R.id.tv_buy));
        SubmitOrdersActivity submit = next(page, SubmitOrdersActivity.class);
        TestServer.waitFor(() -> !text(submit, R.id.tv_user_name).isEmpty());
        // 2 × 25.00 = 50.00, less 10.00 of nectar, shows 40.00; the freight is added only once a
        // delivery way is chosen.
        assertEquals("共2件,合计金额：￥40.00", text(submit, R.id.tv_sum_money));

        // Tapping the address area starts the address list for a result.
        tap(submit.findViewById(R.id.constraintLayout6));
        ShadowActivity.IntentForResult pick = forResult(submit);
        assertEquals(1, pick.requestCode);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        // Tapping a row picks it: the list sets result code 2 and finishes.
        tap(row(list.findViewById(R.id.recyclerView), SHANGHAI));
        assertEquals(2, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
        // Robolectric does not deliver results between screens, so the picked address is handed to
        // the form by hand.
        shadowOf(submit).receiveResult(pick.intent, 2, shadowOf(list).getResultIntent());
        assertEquals(SHANGHAI, text(submit, R.id.tv_address_name));

        ConfirmPayActivity pay = submit(submit, "快递", ConfirmPayActivity.class);
        OrderHMDetail order = order(pay.getIntent().getStringExtra("orderId"));
        assertEquals("安亭镇墨玉南路 1018 号", order.getOrderAddress());
        assertEquals(2, order.getDetails().get(0).getOrderDetailsGoodBuyNum());
        // Courier delivery costs 8, which brings 40.00 to the 48.00 asserted next.
        assertEquals(8, order.getOrderShippingFee());
        // 2 x 25, less 20 % in nectar, plus the courier's 8.
        assertEquals(48.0, order.getOrderActualPrice(), 0.001);
        assertEquals("￥48.0", text(pay, R.id.tv_pay_money));
    }

    @Test
    public void redeemingWithNectarEndsInTheOrdersWithoutPayment() {
        double nectar = CartJobsTest.user().userNectarNum;
        ProduceDetailsActivity page = product("g1005");
        View pop = popup(page, R.id.tv_buy);
        // For a redeemable product the buy button reads 立即兑换.
        assertEquals("立即兑换", text(pop, R.id.tv_buy));
        tap(pop.findViewById(R.id.tv_buy));
        SubmitOrdersActivity submit = next(page, SubmitOrdersActivity.class);
        TestServer.waitFor(() -> !text(submit, R.id.tv_user_name).isEmpty());
        // A redemption with self-pickup goes straight to the orders list instead of the payment
        // screen.
        OrderHMActivity orders = submit(submit, "上门自取", OrderHMActivity.class);
        // The orders list is opened at position 2.
        assertEquals(2, orders.getIntent().getIntExtra("position", 0));

        OrderApi api = TestServer.get().part(OrderApi.class);
        // The last order in the server's list is the one just made.
        OrderHMDetail order = api.orders.get(api.orders.size() - 1);
        assertEquals("g1005", order.getDetails().get(0).getOrderDetailsGoodId());
        // The redemption needs no payment step, so the order is already waiting for delivery.
        assertEquals(OrderApi.STAY_DELIVER, order.getOrderStatus());
        // The redemption takes 300 nectar from the balance.
        assertEquals(nectar - 300, CartJobsTest.user().userNectarNum, 0.001);
    }

    @Test
    public void anOrderNeedsAnAddressAndARedemptionEnoughNectar() {
        TestServer.loginAs("13900139000", "abc12345");
        ProduceDetailsActivity page = product("g1005");
        tap(popup(page, R.id.tv_buy).findViewById(R.id.tv_buy));
        SubmitOrdersActivity submit = next(page, SubmitOrdersActivity.class);
        // The form shows a no-address placeholder in the name field once its address reply
        // arrives.
        TestServer.waitFor(() -> text(submit, R.id.tv_user_name).contains("暂无可用收货地址"));
        tap(submit.findViewById(R.id.tv_pay));
        assertEquals("请创建收货地址", toast());

        // An address made meanwhile shows once the user comes back from the address list.
        Map<String, Object> map = CartJobsTest.params("username", "王姐", "userPhone", "13900139000", "userProvince", "江苏省",
                "userCity", "苏州市", "userCounty", "太仓市", "userAddress", "南园路 1 号", "userAddressType", true);
        assertEquals("200", service().addAddress(map).blockingFirst().getCode());
        tap(submit.findViewById(R.id.constraintLayout6));
        ShadowActivity.IntentForResult pick = forResult(submit);
        // A cancelled result with no data picks nothing; the name polled for next therefore comes
        // from the form loading addresses again.
        shadowOf(submit).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        TestServer.waitFor(() -> "王姐".equals(text(submit, R.id.tv_user_name)));

        // 150 nectar cannot pay for a 300 nectar redemption.
        tap(submit.findViewById(R.id.tv_pay));
        choose("快递");
        tap(submit.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> "花蜜不足".equals(toast()));
        // A refused order starts no screen, and the balance stays at 150.
        assertNull(shadowOf(submit).getNextStartedActivity());
        assertEquals(150, TestServer.get().store().userById("10002").userNectarNum, 0.001);
    }

    @Test
    public void payingEndsUnpaidWithWeChatMissingAndAlipayCancelled() throws Exception {
        // The order is made through the API, so this test starts directly on the payment screen.
        OrderHMDetail order = newOrder();
        ConfirmPayActivity pay = confirmPay(order.getOrderId());
        // The deadline text is built from the endTime extra, which confirmPay sets from the order.
        assertEquals("请在" + order.getExpTime() + "前完成支付", text(pay, R.id.tv_end_time));
        tap(pay.findViewById(R.id.tv_pay));
        // With the default method, paying ends on this toast because WeChat is not installed.
        TestServer.waitFor(() -> "未安装微信，无法使用微信支付，订单未支付".equals(toast()));

        // Switching to Alipay leads to the result screen reporting a cancelled payment.
        tap(pay.findViewById(R.id.checkbox_zfb));
        tap(pay.findViewById(R.id.tv_pay));
        PayResultActivity result = next(pay, PayResultActivity.class);
        assertEquals("支付未完成", text(result, R.id.tv_pay_result));
        assertEquals("支付已取消，订单未支付", text(result, R.id.tv_pay_desc));
        // The order is still waiting for payment on the server.
        assertEquals(OrderApi.STAY_PAYMENT, order(order.getOrderId()).getOrderStatus());
        tap(result.findViewById(R.id.btn_look_order));
        // The look-order button opens the orders list at position 1.
        assertEquals(1, next(result, OrderHMActivity.class).getIntent().getIntExtra("position", 0));

        // Once paid (only a test stands in for the payment's notice), paying again, here by the
        // order number as the orders list passes it, is refused.
        TestServer.markPaid(order);
        // This time the payment screen is opened with the order number instead of its id.
        ConfirmPayActivity again = confirmPay(order.getOrderSn());
        tap(again.findViewById(R.id.checkbox_zfb));
        tap(again.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> "该订单不是待付款订单".equals(toast()));
        // The refusal starts no screen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theMineTabManagesAddressesAddEditDefaultDelete() {
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class, new Intent()).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        // The Mine tab's content is built after the tab switch, so the address button is polled
        // for.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_address) != null);
        tap(main.findViewById(R.id.tv_address));
        AddressListActivity list = next(main, AddressListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waits for the seeded address row.
        row(rv, SHANGHAI);

        tap(list.findViewById(R.id.btn_add_address));
        ShadowActivity.IntentForResult add = forResult(list);
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add.intent).setup().get();
        // Each refused save checks one rule in turn: receiver name, an 11-digit phone number, an
        // area, a street.
        save(form, "收货人姓名");
        type(form, R.id.et_input_receiver_name, "周一");
        type(form, R.id.et_input_phone_number, "1380013");
        // A 7-digit number is refused.
        save(form, "请输入11位手机号");
        type(form, R.id.et_input_phone_number, "13700137000");
        save(form, "请选择地址");
        tap(form.findViewById(R.id.tv_area));
        // Accepting the area dialog without changing it gives 北京市 北京市 东城区.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("北京市\t北京市\t东城区", text(form, R.id.tv_area));
        save(form, "详细地址（街道、门牌号）");
        type(form, R.id.et_jiedao, "东四十条 9 号");
        // The switch makes the new address the default.
        tap(form.findViewById(R.id.switch_btn));
        tap(form.findViewById(R.id.btn_save));
        TestServer.waitFor(form::isFinishing);
        // The form's own result code is handed back to the list, which reloads.
        shadowOf(list).receiveResult(add.intent, shadowOf(form).getResultCode(), null);
        String beijing = "北京市\t北京市\t东城区\t东四十条 9 号";
        row(rv, beijing);
        OrderApi.Address added = address("东四十条 9 号");
        assertTrue(added.userAddressType);
        // Making the new address the default turns off the former default.
        assertFalse(address("城厢镇上海东路 88 号 3 幢 502 室").userAddressType);

        tap(row(rv, beijing).findViewById(R.id.tv_edit));
        ShadowActivity.IntentForResult edit = forResult(list);
        AddAddressActivity editForm = Robolectric.buildActivity(AddAddressActivity.class, edit.intent).setup().get();
        assertEquals("周一", text(editForm, R.id.et_input_receiver_name));
        type(editForm, R.id.et_jiedao, "东四十条 10 号");
        tap(editForm.findViewById(R.id.btn_save));
        TestServer.waitFor(editForm::isFinishing);
        // added is the server's own record, so this shows the edit changed that record instead of
        // adding a new one.
        assertEquals("东四十条 10 号", added.userAddress);
        shadowOf(list).receiveResult(edit.intent, shadowOf(editForm).getResultCode(), null);
        String edited = "北京市\t北京市\t东城区\t东四十条 10 号";
        row(rv, edited);

        // The Shanghai row's switch, once confirmed, makes it the default again.
        tap(row(rv, SHANGHAI).findViewById(R.id.switch1));
        choose("确定");
        TestServer.waitFor(() -> address("安亭镇墨玉南路 1018 号").userAddressType);
        // The Beijing address loses the default.
        assertFalse(added.userAddressType);
        // The list reloads with the new default first.
        TestServer.waitFor(() -> rv.getChildAt(0) != null && find(rv.getChildAt(0), SHANGHAI) != null);

        tap(row(rv, edited).findViewById(R.id.tv_del));
        choose("确定");
        // Deleting needs confirmation; the toast arrives with the server reply.
        TestServer.waitFor(() -> "删除成功".equals(toast()));
        assertNull(address("东四十条 10 号"));
        assertNull(find(rv, edited));
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers ----

    /** Submits the order form with that delivery way, picked when the form asks for it. */
    private static <T extends Activity> T submit(Activity form, String way, Class<T> next) {
        // The shop's delivery ways come in a reply of their own that shows nothing until now.
        TestServer.waitFor(() -> {
            // getDeclaredField looks only at the form's own class, so peiSongWay must be declared
            // there and not inherited.
            Field ways = form.getClass().getDeclaredField("peiSongWay");
            ways.setAccessible(true);
            return ways.get(form) != null;
        });
        // The first tap asks for a delivery way, choose picks it, and the second tap submits.
        tap(form.findViewById(R.id.tv_pay));
        choose(way);
        tap(form.findViewById(R.id.tv_pay));
        // next fails unless the started screen is of the expected class.
        return next(form, next);
    }

    /** The screen started for a result (taken off the started list too). */
    private static ShadowActivity.IntentForResult forResult(Activity from) {
        // A start for a result is also recorded as a plain start; draining it here keeps a later
        // next on the same screen from picking it up.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    private static OrderHMDetail order(String id) {
        return TestServer.get().part(OrderApi.class).order(id);
    }

    /** A new unpaid order of one 玫瑰保湿面霜, made through buy now. */
    private static OrderHMDetail newOrder() {
        // Buys one unit of g1001 for address "1" with no nectar (orderIntegralSum 0) and delivery
        // way THE_DOOR_TYPE, skipping the form.
        Map<String, Object> map = CartJobsTest.params("goodsId", "g1001", "goodsSkuId", 100101, "goodsNum", 1,
                "userAddressId", "1", "receiveWay", "THE_DOOR_TYPE", "orderIntegralSum", 0, "orderPostscript", "");
        // blockingFirst waits for the reply; the returned id is used to fetch the server's record.
        return order(service().submitOrder(map).blockingFirst().getData().getOrderId());
    }

    /** The payment screen as the order forms and the orders list open it. */
    private static ConfirmPayActivity confirmPay(String orderIdOrSn) {
        // The same key is passed on in the orderId extra, so the screen is tested with either an
        // id or an order number.
        OrderHMDetail o = order(orderIdOrSn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPayActivity.class)
                .putExtra("payMoney", o.getOrderActualPrice()).putExtra("orderId", orderIdOrSn)
                .putExtra("endTime", o.getExpTime()).putExtra("goodsType", "MALL_TYPE");
        // The payMoney and endTime extras are taken from the server's order.
        return Robolectric.buildActivity(ConfirmPayActivity.class, intent).setup().get();
    }

    private static OrderApi.Address address(String street) {
        // Looks only at user 10001's addresses and matches the street exactly; it returns null
        // once the address is deleted.
        for (OrderApi.Address a : TestServer.get().part(OrderApi.class).addresses) {
            if (a.userId.equals("10001") && a.userAddress.equals(street)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Sets the text directly, so no key events or input filters are involved.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Saves the address form, which refuses with that message. */
    private static void save(AddAddressActivity form, String message) {
        // The refusal toast is set synchronously by the tap, and the form stays open.
        tap(form.findViewById(R.id.btn_save));
        assertEquals(message, toast());
        assertFalse(form.isFinishing());
    }
}
