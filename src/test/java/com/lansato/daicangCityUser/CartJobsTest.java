/*
 * Robolectric tests that drive the real product page, cart and order-form screens against the
 * local TestServer, and check the widgets and the server's own records. TestServer starts once for
 * the class, and each test then logs in before it runs. Actions that go through the app's Retrofit
 * client (seeding or clearing the cart) are mixed with taps on built Activities. Results that
 * arrive asynchronously are polled with TestServer.waitFor. The static helpers below (tap, find,
 * row, next, popup, choose, text, toast, params, service) are also imported by CheckoutJobsTest.
 * Every tap idles the main looper so the next click on a ButterKnife-bound view is not swallowed.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.lansato.daicangCityUser.mvp.ui.home.ShoppingCarActivity;
import com.lansato.daicangCityUser.mvp.ui.home.SubmitOrderCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import apiserver.CartApi;
import apiserver.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add to the cart from the product page, view and edit the cart, check the cart out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CartJobsTest {

    @BeforeClass
    public static void s() {
        // Static because @BeforeClass needs it; the server then serves every test of the class.
        TestServer.start();
    }

    @Before
    public void login() {
        // Runs before each test, so each test starts logged in even if an earlier one switched
        // accounts.
        TestServer.loginAs("13800138000", "123456");
    }

    @Test
    public void addsAPickedSkuAndQuantityToTheCartFromTheProductPage() {
        ProduceDetailsActivity page = product("g1003");
        // popup keeps tapping the page's add-to-cart button until the sheet with tv_buy_num is
        // showing, so the page's details and SKUs have loaded by the time it returns.
        View pop = popup(page, R.id.tv_add_shop_cart);
        // With no SKU chosen yet, adding is refused with a toast that is set synchronously, so a
        // plain assert works here.
        tap(pop.findViewById(R.id.tv_add_shop_cart));
        assertEquals("请选择商品属性", toast());
        tap(pop.findViewById(R.id.iv_js));
        assertEquals("商品数量不能小于1", toast());

        // The SKU chips arrive in their own reply, so the test waits until 豆沙 is shown.
        TestServer.waitFor(() -> find(pop, "豆沙") != null);
        tap(find(pop, "豆沙"));
        // Choosing the SKU shows that SKU's stock.
        assertEquals("库存：30", text(pop, R.id.tv_num));
        tap(pop.findViewById(R.id.iv_zj));
        // One increment takes the quantity from 1 to 2, and the price shows the total, here 2 ×
        // 129.00 = 258.00.
        assertEquals("￥258.00", text(pop, R.id.tv_price));
        tap(pop.findViewById(R.id.tv_add_shop_cart));
        // Adding goes through the server, so the success toast is polled for rather than read at
        // once.
        TestServer.waitFor(() -> "加入购物车成功".equals(toast()));
        // The chosen 豆沙 SKU is stored as sku 100302 with the quantity from the sheet.
        CartApi.Line line = line("g1003", 100302);
        assertEquals(2, line.orderCatGoodsNum);
        assertEquals("豆沙", line.orderCatSkuValue);
    }

    @Test
    public void theHomeTabOpensTheCartWhereLinesAreSelectedCountedChangedAndDeleted() {
        // A known cart: 2 肉松饼 of one shop, then 12 口红 (枫叶, all the stock) and 1 洁面乳 of another.
        for (CartApi.Line l : TestServer.get().part(CartApi.class).lines(user())) {
            // Each line left from earlier tests is deleted through the app's own service;
            // blockingFirst waits for the reply, so the cart is empty before seeding.
            service().delShoppingCar(String.valueOf(l.orderCatId)).blockingFirst();
        }
        // The lines are seeded through the API, not the UI, so the cart screen starts from a known
        // state.
        addToCart("g1006", 100601, 2);
        addToCart("g1003", 100303, 12);
        addToCart("g1002", 100201, 1);
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class, new Intent()).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_home);
        // The home tab's content is built after the tab switch, so the cart button may not exist
        // yet.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_shop_cart) != null);
        tap(main.findViewById(R.id.tv_shop_cart));
        // next waits for the Intent that MainsActivity started, checks its class and builds that
        // screen from it.
        ShoppingCarActivity cart = next(main, ShoppingCarActivity.class);
        View list = cart.findViewById(R.id.expandableListView);
        View biscuits = row(list, "手工肉松饼 500g");
        View lipstick = row(list, "丝绒哑光口红");

        // Paying with nothing selected is refused with an immediate toast.
        tap(cart.findViewById(R.id.btn_pay));
        assertEquals("请选择需要购买的商品", toast());
        // Selecting the biscuit shop totals its 2 lines at 25.00 each: 2 × 25.00 = 50.00.
        tap(biscuits.findViewById(R.id.iv_group_select));
        assertEquals("共2件,合计金额：￥50.00", text(cart, R.id.tv_total_money));
        // A second shop cannot be selected while one is already being checked out.
        tap(lipstick.findViewById(R.id.iv_group_select));
        assertEquals("已经有一个店铺正在的结算", toast());

        tap(row(list, "手工肉松饼 500g").findViewById(R.id.iv_zj));
        assertEquals("共3件,合计金额：￥75.00", text(cart, R.id.tv_total_money));
        TestServer.waitFor(() -> line("g1006", 100601).orderCatGoodsNum == 3);
        // Changing or deleting a line of the other shop leaves the selected shop's totals as they were.
        tap(row(list, "丝绒哑光口红").findViewById(R.id.iv_js));
        assertEquals("共3件,合计金额：￥75.00", text(cart, R.id.tv_total_money));
        // The lipstick decrement reaches the server, 12 to 11, even though the totals did not
        // move.
        TestServer.waitFor(() -> line("g1003", 100303).orderCatGoodsNum == 11);
        tap(row(list, "丝绒哑光口红").findViewById(R.id.iv_zj));
        assertEquals("共3件,合计金额：￥75.00", text(cart, R.id.tv_total_money));
        TestServer.waitFor(() -> line("g1003", 100303).orderCatGoodsNum == 12);
        // Deleting a line asks for confirmation in a dialog, answered by choose.
        tap(row(list, "氨基酸洁面乳 120ml").findViewById(R.id.tv_del));
        choose("确定");
        assertEquals("共3件,合计金额：￥75.00", text(cart, R.id.tv_total_money));
        TestServer.waitFor(() -> find(list, "氨基酸洁面乳 120ml") == null);

        // The stock of 枫叶 is 12: the server refuses a 13th and the cart shows its count again.
        tap(row(list, "丝绒哑光口红").findViewById(R.id.iv_zj));
        // The refusal comes from the server reply, so the toast is polled for.
        TestServer.waitFor(() -> "库存不足".equals(toast()));
        TestServer.waitFor(() -> "12".equals(text(row(list, "丝绒哑光口红"), R.id.tv_num)));
        assertEquals(12, line("g1003", 100303).orderCatGoodsNum);

        // Deleting the only line of the last shop.
        tap(row(list, "丝绒哑光口红").findViewById(R.id.tv_del));
        choose("确定");
        // The server record disappears first, then the list drops the row once it reloads.
        TestServer.waitFor(() -> line("g1003", 100303) == null);
        TestServer.waitFor(() -> find(list, "丝绒哑光口红") == null);
        // The biscuit shop's selector is tapped again, and the total reads its 3 lines at 25.00 =
        // 75.00.
        tap(row(list, "手工肉松饼 500g").findViewById(R.id.iv_group_select));
        assertEquals("共3件,合计金额：￥75.00", text(cart, R.id.tv_total_money));

        // The toolbar action, once confirmed, clears the whole cart on the server.
        tap(cart.findViewById(R.id.toolbar_set));
        choose("确定");
        TestServer.waitFor(() -> TestServer.get().part(CartApi.class).lines(user()).isEmpty());
        TestServer.waitFor(() -> cart.findViewById(R.id.fl_no_data).getVisibility() == View.VISIBLE);
        // The emptied cart keeps no selection, so paying opens no order form.
        tap(cart.findViewById(R.id.btn_pay));
        // getNextStartedActivity returns null when nothing was started, so the tap opened no
        // screen.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void checksOutTheSelectedCartLinesAndReachesPayment() {
        // Only this tea line is added; lines from earlier tests may still be in the cart, and the
        // row is picked by its title.
        addToCart("g1004", 100401, 1);
        double nectar = user().userNectarNum;
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class, new Intent()).setup().get();
        View list = cart.findViewById(R.id.expandableListView);
        tap(row(list, "明前碧螺春 250g").findViewById(R.id.iv_group_select));
        tap(cart.findViewById(R.id.btn_pay));
        SubmitOrderCarActivity submit = next(cart, SubmitOrderCarActivity.class);
        TestServer.waitFor(() -> !text(submit, R.id.tv_user_name).isEmpty());
        // One item at 158.00 gives the subtotal before any nectar is used.
        assertEquals("共1件,小计：158.00", text(submit, R.id.tv_xiaoji));
        // Of the most allowed 31.60 nectar, 10 typed in is what the order takes.
        ((TextView) submit.findViewById(R.id.et_huami_num)).setText("10");
        // Typing 10 nectar takes 10 off the subtotal: 158.00 − 10 = 148.00.
        assertEquals("共1件,合计金额：148.00", text(submit, R.id.tv_sum_money));

        // The delivery way is asked for first; this shop offers both (they come in a reply of their own).
        TestServer.waitFor(() -> {
            // peiSongWay is private, so it is read by reflection; a non-null value means the
            // delivery-way reply has reached the form.
            Field ways = SubmitOrderCarActivity.class.getDeclaredField("peiSongWay");
            ways.setAccessible(true);
            return ways.get(submit) != null;
        });
        tap(submit.findViewById(R.id.tv_pay));
        View ways = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(ways, "上门自取") != null);
        tap(find(ways, "快递"));
        tap(submit.findViewById(R.id.tv_pay));
        ConfirmPayActivity pay = next(submit, ConfirmPayActivity.class);
        assertEquals("提交订单成功", toast());

        // The orderId extra handed to the payment screen is used to fetch the order from the
        // server.
        OrderHMDetail order = TestServer.get().part(OrderApi.class).order(pay.getIntent().getStringExtra("orderId"));
        assertEquals(OrderApi.STAY_PAYMENT, order.getOrderStatus());
        assertEquals("g1004", order.getDetails().get(0).getOrderDetailsGoodId());
        assertEquals(148.0, order.getOrderActualPrice(), 0.001);
        // The 10 nectar typed on the form is taken off the user's balance on the server.
        assertEquals(nectar - 10, user().userNectarNum, 0.001);
        // The payment screen shows the amount with one decimal (148.0), unlike the form's 148.00.
        assertEquals("￥148.0", text(pay, R.id.tv_pay_money));
        // The checked-out line is no longer in the cart.
        assertNull(line("g1004", 100401));
    }

    /** Lets ButterKnife's click guard re-arm (through the main looper) before the next test. */
    @After
    public void settle() {
        // Idling the main looper runs any posted work still pending from the last tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers ----

    /** Clicks, then runs the main looper (ButterKnife ignores a second click until it has run). */
    static void tap(View view) {
        // performClick runs the listener synchronously; the idle that follows runs whatever it
        // posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The Retrofit CommonService comes from the app's own AppComponent repository manager, so test
     * calls go through the app's configured client.
     */
    static CommonService service() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(CommonService.class);
    }

    static apiserver.Store.User user() {
        // User 10001 is the store record these tests compare against; it is read afresh on each
        // call, so before and after values show a change.
        return TestServer.get().store().userById("10001");
    }

    static void addToCart(String goodsId, int skuId, int num) {
        // The reply code must be "200", so a refused add fails here instead of at a later cart
        // assertion.
        assertEquals("200", service().addShoppingCar(params("goodsId", goodsId, "skuId", skuId, "num", num)).blockingFirst().getCode());
    }

    /**
     * Takes alternating names and values, e.g. ("goodsId", "g1006", "skuId", 100601) gives
     * {goodsId=g1006, skuId=100601}. An odd count throws ArrayIndexOutOfBoundsException, a name
     * that is not a String throws ClassCastException, and a repeated name keeps its last value.
     */
    static Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Scans the logged-in user's cart on the server for a goods and SKU pair. It returns null when
     * there is none, which the tests use to check a deletion.
     */
    static CartApi.Line line(String goodsId, int skuId) {
        for (CartApi.Line l : TestServer.get().part(CartApi.class).lines(user())) {
            if (l.orderCatGoods.equals(goodsId) && l.orderCatSku == skuId) {
                return l;
            }
        }
        return null;
    }

    /** The product page of those goods, as the lists open it. */
    static ProduceDetailsActivity product(String goodsId) {
        // The goods id goes in the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProduceDetailsActivity.class).putExtra("id", goodsId);
        return Robolectric.buildActivity(ProduceDetailsActivity.class, intent).setup().get();
    }

    /** Clicks the page's button until the cart / buy sheet opens (it waits for the details and SKUs). */
    static View popup(ProduceDetailsActivity page, int button) {
        // A one-element array lets the lambda hand the found sheet out, since a lambda cannot
        // assign a local variable.
        View[] sheet = new View[1];
        TestServer.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The sheet is told apart from other dialogs by its quantity field tv_buy_num.
                if (d.isShowing() && d.findViewById(R.id.tv_buy_num) != null) {
                    sheet[0] = d.getWindow().getDecorView();
                    return true;
                }
            }
            // Every poll that finds no sheet taps once more, so the loop ends on the first poll
            // that sees the sheet showing.
            tap(page.findViewById(button));
            return false;
        });
        return sheet[0];
    }

    /** Builds the Activity that the screen starts next (once it has), as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // peek leaves the Intent in place; the get on the next line consumes it, so a later call
        // sees the following start.
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // If a different screen was started, the test fails here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The row of the list (a ListView or RecyclerView) that shows that text, once shown. */
    static View row(View list, String text) {
        TestServer.waitFor(() -> find(list, text) != null);
        View v = find(list, text);
        // The matching TextView is inside list, so climbing parents always reaches list's direct
        // child, which is the row.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the entry with that text in the popup shown last. */
    static void choose(String text) {
        // Polls for both the dialog and its entry, since the dialog's contents may fill in after
        // it opens.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    static String toast() {
        // Returns the latest toast of the whole test, so callers either poll for an exact text or
        // read it right after a synchronous tap.
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first shown TextView with exactly that text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only an exact text match counts; the search is depth-first and returns the first match.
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
