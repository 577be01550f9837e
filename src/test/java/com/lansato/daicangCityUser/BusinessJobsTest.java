package com.lansato.daicangCityUser;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MarkerOptions;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MoreCommentActivity;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessFragment;
import com.lansato.daicangCityUser.mvp.ui.business.CustomPayActivity;
import com.lansato.daicangCityUser.mvp.ui.business.ProduceDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.business.ShopListActivity;
import com.lansato.daicangCityUser.mvp.ui.business.ShopProduceFragment;
import com.lansato.daicangCityUser.mvp.ui.business.StoreZiZhiActivity;
import com.lansato.daicangCityUser.mvp.ui.business.SubmitOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.BusinessApi;
import butterknife.internal.DebouncingOnClickListener;
import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9, local merchants: the business tab, a category, a merchant, buying from and paying it. */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {

    private static final String PHONE = "13800138000";

    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    // ---- helpers ----

    /** Lets the app locate the device at the point (the seed's merchants are in Jiaozuo). */
    private static void locateAt(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * The "商家" tab of the main screen (opened as the splash screen opens it), once its list is in:
     * the tab's own view.
     */
    private static View businessTab() {
        locateAt(35.215, 113.286);
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainsActivity.class).putExtra("splashData", ""))
                .setup().get();
        tap(main.findViewById(R.id.tab_business));
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BusinessFragment) {
                tab = f.getView();
            }
        }
        RecyclerView list = tab.findViewById(R.id.rv_store_list);
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).size() > 0);
        return tab;
    }

    /** Lays the list out tall enough for every row to be bound. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 40000);
    }

    /** The given text of each row of the list (its header left out). */
    private static List<String> rows(RecyclerView list, int textId) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(textId);
            if (t != null && list.getChildViewHolder(row).getItemViewType() == 0 && t.getText().length() > 0) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    /** The row of the list whose given text is the text. */
    private static View row(RecyclerView list, int textId, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list, textId));
    }

    /**
     * A tap. ButterKnife's click listeners ignore a tap until the main looper has run since the
     * last one (a paused looper here, reset between tests), so each tap is let through.
     */
    private static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Clicks the view under root that shows the text. */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        tap(v);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The next Activity the app started, which must be of the type. */
    private static Intent started(Class<? extends Activity> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static BusinessApi business() {
        return TestServer.get().part(BusinessApi.class);
    }

    private static Store.User user() {
        return TestServer.get().store().userByPhone(PHONE);
    }

    /** A merchant's page with its products tab loaded. */
    private static BusinessDetailActivity merchant(String id) {
        BusinessDetailActivity detail = open(BusinessDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessDetailActivity.class).putExtra("id", id));
        TestServer.waitFor(() -> products(detail) != null && products(detail).getAdapter() != null);
        return detail;
    }

    /** The products list of the merchant page's first tab. */
    private static RecyclerView products(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopProduceFragment && f.getArguments() != null && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    // ---- jobs ----

    /** Job 41: the business tab finds the merchants around the located device; rows, banner and carousel open them. */
    @Test
    public void findMerchantsNearMe() {
        View tab = businessTab();
        RecyclerView list = tab.findViewById(R.id.rv_store_list);
        List<String> names = rows(list, R.id.tv_store_name);
        assertTrue(names.containsAll(Arrays.asList("老焦作烩面馆", "山阳鲜果园", "云台农家菜", "悦享KTV", "丽人美发沙龙")));
        assertFalse("a merchant in Zhengzhou, 60 km away", names.contains("二七烤鸭店"));
        assertEquals("本店可用花蜜抵扣20%", ((TextView) row(list, R.id.tv_store_name, "山阳鲜果园").findViewById(R.id.tv_dikou)).getText().toString());
        // The map marks each merchant.
        List<String> marked = new ArrayList<>();
        for (MarkerOptions marker : ((MapView) tab.findViewById(R.id.mapView)).getMap().getMarkers()) {
            marked.add(marker.getTitle());
        }
        assertTrue(marked.containsAll(names));

        tap(row(list, R.id.tv_store_name, "山阳鲜果园"));
        assertEquals("cm-002", started(BusinessDetailActivity.class).getStringExtra("id"));

        // The banner's first advert (jump type 3) opens its merchant.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        TestServer.waitFor(() -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0));
        assertEquals("cm-001", started(BusinessDetailActivity.class).getStringExtra("id"));

        // The hot carousel holds the nearest merchants with HOT_CITY goods; a tap opens the merchant.
        View card = tab.findViewById(R.id.cardView2);
        TestServer.waitFor(() -> card.getVisibility() == View.VISIBLE);
        RecyclerView carousel = (RecyclerView) ((ViewGroup) tab.findViewById(R.id.viewpager2)).getChildAt(0);
        // It turns every 4 s, so the page shown is read first.
        String shown = rows(carousel, R.id.tv_shop_avatar).get(0);
        tap(row(carousel, R.id.tv_shop_avatar, shown));
        String id = started(BusinessDetailActivity.class).getStringExtra("id");
        assertTrue(business().merchants.stream().anyMatch(m -> m.tmcMerchantId.equals(id) && m.tmcName.equals(shown)));
    }

    /** Job 41's rules: sorting by distance and by rating, the category filter and the name search. */
    @Test
    public void sortFilterAndSearchMerchants() {
        View tab = businessTab();
        RecyclerView list = tab.findViewById(R.id.rv_store_list);
        int all = rows(list, R.id.tv_store_name).size();

        tap(tab.findViewById(R.id.btn_search));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) tab.findViewById(R.id.et_search)).setText("鲜果");
        tap(tab.findViewById(R.id.btn_search));
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).size() == 1);
        assertEquals(Arrays.asList("山阳鲜果园"), rows(list, R.id.tv_store_name));

        tap(tab.findViewById(R.id.tv_nearest));
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).size() == all);
        List<String> far = rows(list, R.id.tv_far);
        assertEquals("老焦作烩面馆", rows(list, R.id.tv_store_name).get(0));
        for (int i = 1; i < far.size(); i++) {
            assertTrue(far + " nearest first", metres(far.get(i - 1)) <= metres(far.get(i)));
        }

        tap(tab.findViewById(R.id.tv_good));
        TestServer.waitFor(() -> "丽人美发沙龙".equals(rows(list, R.id.tv_store_name).get(0)));
        List<String> scores = rows(list, R.id.tv_score);
        for (int i = 1; i < scores.size(); i++) {
            assertTrue(scores + " best rated first", scores.get(i - 1).compareTo(scores.get(i)) >= 0);
        }

        tap(tab.findViewById(R.id.tv_category));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "美食");
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).size() < all);
        assertEquals(Arrays.asList("老焦作烩面馆", "云台农家菜"), rows(list, R.id.tv_store_name));
        assertEquals("美食", ((TextView) tab.findViewById(R.id.tv_category)).getText().toString());
    }

    private static double metres(String distance) {
        return distance.endsWith("km") ? Double.parseDouble(distance.replace("km", "")) * 1000
                : Double.parseDouble(distance.replace("m", ""));
    }

    /** Job 41: the city picker shows the hot cities; a pick names the city, cancelling says so. */
    @Test
    public void chooseCity() {
        View tab = businessTab();
        tap(tab.findViewById(R.id.tv_address_name));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        clickText(picker.getWindow().getDecorView(), "郑州");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals("郑州", text(tab, R.id.tv_address_name));

        tap(tab.findViewById(R.id.iv_select_address1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals("取消选择", ShadowToast.getTextOfLatestToast());
    }

    /** Job 42: a category of the business tab lists its merchants around the same point. */
    @Test
    public void browseMerchantCategory() {
        View tab = businessTab();
        RecyclerView categories = tab.findViewById(R.id.rv_store_category);
        TestServer.waitFor(() -> categories.getAdapter() != null);
        tap(row(categories, R.id.tv_store_name, "美食"));
        Intent intent = started(ShopListActivity.class);
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(35.215, intent.getDoubleExtra("lat", 0), 1e-9);

        ShopListActivity shops = open(ShopListActivity.class, intent);
        RecyclerView list = shops.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).size() > 0);
        assertEquals(Arrays.asList("老焦作烩面馆", "云台农家菜"), rows(list, R.id.tv_store_name));
        assertEquals("美食", shops.getTitle().toString());

        ((TextView) shops.findViewById(R.id.et_search)).setText("云台");
        tap(shops.findViewById(R.id.btn_search));
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).size() == 1);
        tap(row(list, R.id.tv_store_name, "云台农家菜"));
        assertEquals("cm-003", started(BusinessDetailActivity.class).getStringExtra("id"));
    }

    /** Job 43: a merchant's page: its data, comments, products, licence, call and navigation. */
    @Test
    public void viewMerchant() {
        BusinessDetailActivity detail = merchant("cm-001");
        assertEquals("老焦作烩面馆", text(detail, R.id.tv_shop_avatar));
        assertEquals("营业中\t09:00-21:30", text(detail, R.id.tv_business_hour));
        assertEquals("焦作市解放区民主路18号", text(detail, R.id.tv_location));
        TestServer.waitFor(() -> text(detail, R.id.tv_user_comment).startsWith("用户评论("));
        int comments = Integer.parseInt(text(detail, R.id.tv_user_comment).replaceAll("\\D", ""));
        assertTrue(text(detail, R.id.tv_score).startsWith("4.6分\t(" + comments + "人评)"));
        assertEquals(Arrays.asList("招牌烩面双人套餐", "羊肉烩面代金券"), rows(products(detail), R.id.tv_produce_name));

        tap(detail.findViewById(R.id.tv_allow));
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("img/circle/cm-001-licence.png", started(StoreZiZhiActivity.class).getStringExtra("imageUrl"));

        tap(detail.findViewById(R.id.iv_phone));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0391-3921001", call.getDataString());

        // No map app on this device: it offers to download one.
        tap(detail.findViewById(R.id.tv_location));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "检测到您没有安装地图，是否去下载？"));

        tap(detail.findViewById(R.id.tv_more_comment));
        Intent more = started(MoreCommentActivity.class);
        assertEquals("cm-001", more.getStringExtra("merchantId"));
        assertEquals("CIRCLE_TYPE", more.getStringExtra("type"));
        MoreCommentActivity page = open(MoreCommentActivity.class, more);
        RecyclerView all = page.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> rows(all, R.id.tv_content).size() == 3);
        assertTrue(rows(all, R.id.tv_content).contains("代金券用起来方便，就是中午人多要排队。"));
        assertEquals(3, comments);
    }

    /** Job 44: buy a merchant's voucher; the order waits unpaid, its nectar share is taken. */
    @Test
    public void buyVoucher() {
        BusinessDetailActivity detail = merchant("cm-001");
        // Buying needs a login.
        tap(row(products(detail), R.id.tv_produce_name, "羊肉烩面代金券").findViewById(R.id.tv_buy));
        started(LoginActivity.class);
        TestServer.loginAs(PHONE, "123456");
        tap(row(products(detail), R.id.tv_produce_name, "羊肉烩面代金券").findViewById(R.id.tv_buy));
        Intent intent = started(ProduceDetailActivity.class);
        assertEquals("cg-1002", intent.getStringExtra("id"));

        ProduceDetailActivity goods = open(ProduceDetailActivity.class, intent);
        TestServer.waitFor(() -> "￥25.0".equals(text(goods, R.id.tv_produce_price)) && text(goods, R.id.tv_produce_name).length() > 0);
        assertEquals("羊肉烩面代金券", text(goods, R.id.tv_produce_name));
        tap(goods.findViewById(R.id.tv_buy));

        SubmitOrderActivity form = open(SubmitOrderActivity.class, started(SubmitOrderActivity.class));
        tap(form.findViewById(R.id.iv_js));
        assertEquals("商品数量不能小于1", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.iv_zj));
        assertEquals("￥50.00", text(form, R.id.tv_subtotal));
        assertEquals("5.00", text(form, R.id.et_type_num));
        assertEquals("实付金额:￥45.00", text(form, R.id.tv_sum_money));
        assertEquals("您本次消费将获得22.50粒花蜜", text(form, R.id.tv_huami_num));

        double nectar = user().userNectarNum;
        int orders = business().orders.size();
        tap(form.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = started(ConfirmPayActivity.class);
        assertEquals(45.0, pay.getDoubleExtra("payMoney", 0), 1e-9);
        assertEquals("CIRCLE_TYPE", pay.getStringExtra("goodsType"));
        assertEquals(orders + 1, business().orders.size());
        BusinessApi.CircleOrder order = business().order(pay.getStringExtra("orderId"));
        assertEquals(BusinessApi.STAY_PAYMENT, order.orderCircleStatus);
        assertEquals(2, order.orderDetailsGoodBuyNum);
        assertEquals(nectar - 5, user().userNectarNum, 1e-9);

        // WeChat is not on this device: the order stays unpaid.
        ConfirmPayActivity confirm = open(ConfirmPayActivity.class, pay);
        tap(confirm.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("订单未支付"));
        assertEquals(BusinessApi.STAY_PAYMENT, order.orderCircleStatus);
    }

    /** Job 45: pay a merchant a typed amount with nectar deduction; Alipay's stand-in leaves it unpaid. */
    @Test
    public void payMerchantTypedAmount() {
        TestServer.loginAs(PHONE, "123456");
        BusinessDetailActivity detail = merchant("cm-002");
        tap(products(detail).getChildAt(0).findViewById(R.id.tv_buy));
        Intent intent = started(CustomPayActivity.class);
        assertEquals("山阳鲜果园", ((ShopDetailData) intent.getParcelableExtra("storeData")).getTmcName());

        CustomPayActivity pay = open(CustomPayActivity.class, intent);
        assertEquals("正在向 山阳鲜果园 付款", text(pay, R.id.tv_name));
        ((TextView) pay.findViewById(R.id.et_input_money)).setText("100");
        assertEquals("20.00粒", text(pay, R.id.tv_type_pay_num));
        assertEquals("￥80.00", text(pay, R.id.tv_real_money));
        assertEquals("32.00粒", text(pay, R.id.tv_type_get_num));

        // WeChat (the default) is not on this device: the order is made and waits unpaid.
        double nectar = user().userNectarNum;
        int orders = business().orders.size();
        tap(pay.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> business().orders.size() == orders + 1);
        assertEquals(BusinessApi.STAY_PAYMENT, business().orders.get(orders).orderCircleStatus);
        assertFalse(pay.isFinishing());

        tap(pay.findViewById(R.id.checkbox_zfb));
        tap(pay.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
        BusinessApi.CircleOrder order = business().orders.get(orders + 1);
        assertEquals("cm-002", order.merchantId);
        assertEquals(100.0, order.orderCirclePrice, 1e-9);
        assertEquals(20.0, order.orderCircleIntegralSum, 1e-9);
        assertEquals(80.0, order.orderCircleActualPrice, 1e-9);
        assertEquals(BusinessApi.STAY_PAYMENT, order.orderCircleStatus);
        assertEquals(nectar - 40, user().userNectarNum, 1e-9);
    }

    /** Job 45's rules: no amount, an amount of zero and more nectar than the balance are refused. */
    @Test
    public void typedAmountRefusals() {
        TestServer.loginAs("13900139000", "abc12345");
        BusinessDetailActivity detail = merchant("cm-002");
        tap(products(detail).getChildAt(0).findViewById(R.id.tv_buy));
        CustomPayActivity pay = open(CustomPayActivity.class, started(CustomPayActivity.class));
        int orders = business().orders.size();

        tap(pay.findViewById(R.id.tv_pay));
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());

        ((TextView) pay.findViewById(R.id.et_input_money)).setText("0");
        int toasts = ShadowToast.shownToastCount();
        tap(pay.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(orders, business().orders.size());

        // 20% of 1000 is 200 nectar; this user holds 150.
        ((TextView) pay.findViewById(R.id.et_input_money)).setText("1000");
        int toasts2 = ShadowToast.shownToastCount();
        tap(pay.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts2);
        assertEquals(orders, business().orders.size());
        assertFalse(pay.isFinishing());
    }
}
