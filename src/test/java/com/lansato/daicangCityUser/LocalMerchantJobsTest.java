/*
 * Drives the app's local-merchant screens end to end under Robolectric against the shared
 * TestServer, asserting both what the screens show and what the server's BusinessApi store
 * records. Each test builds real activities and taps views through tap(). It follows navigation by
 * popping started intents off the application's queue with started(), so intents must be taken in
 * the order they were launched. Lists are read only after TestServer.waitFor sees their rows, and
 * items() lays them out tall so every row is bound. Orders are placed either through the screens
 * or directly through the app's CommonService in order(), and payment results are injected with
 * TestServer.markPaid and answerFromWeChat.
 */
package com.lansato.daicangCityUser;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MarkerOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.mvp.model.api.CommonService;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MoreCommentActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.PayResultActivity;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessFragment;
import com.lansato.daicangCityUser.mvp.ui.business.CustomPayActivity;
import com.lansato.daicangCityUser.mvp.ui.business.ProduceDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.business.ShopListActivity;
import com.lansato.daicangCityUser.mvp.ui.business.ShopProduceFragment;
import com.lansato.daicangCityUser.mvp.ui.business.StoreZiZhiActivity;
import com.lansato.daicangCityUser.mvp.ui.business.SubmitOrderActivity;
import com.lansato.daicangCityUser.mvp.ui.home.MainsFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.MineFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.SubmitReviewActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.CircleOrderDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCircleActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCirclesFragment;
import com.lansato.daicangCityUser.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import apiserver.BusinessApi;
import apiserver.Store;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Local merchants: the business tab, a category, a merchant, buying from and paying it,
 * scanning its QR code, my local orders and vouchers. A scanned QR picture is read: native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalMerchantJobsTest {

    /**
     * Account most tests log in as; user() looks it up in the server store so its nectar balance
     * can be read before and after a purchase.
     */
    private static final String PHONE = "13800138000";

    /**
     * Runs once before any test in the class, so all tests share one running server; order counts
     * are therefore taken as deltas (orders + 1) and list sizes checked with >=, which hold even
     * when other tests have left orders behind.
     */
    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    // ---- helpers ----

    private static MainsActivity mains() {
        // Builds MainsActivity and runs it to the resumed state with a splashData extra; every
        // test that needs the bottom tabs starts from here.
        return Robolectric.buildActivity(MainsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainsActivity.class).putExtra("splashData", "")).setup().get();
    }

    /**
     * Returns the root view of the first fragment of the given type that has a view. A
     * ShopProduceFragment without arguments is skipped, while any other type matches whatever its
     * arguments. Null when nothing matches, which products() passes on so merchant() keeps
     * waiting.
     */
    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && (f.getArguments() != null || type != ShopProduceFragment.class)) {
                return f.getView();
            }
        }
        return null;
    }

    /** The "商家" tab, with the device located in Jiaozuo (where the seed's merchants are), once its list is in. */
    private static View businessTab() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission and a fresh GPS fix are set before MainsActivity is built, so the fix is
        // already there when the tab looks for a location. browseMerchantCategory reads the
        // latitude 35.215 back from the ShopListActivity intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.215);
        fix.setLongitude(113.286);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainsActivity main = mains();
        tap(main.findViewById(R.id.tab_business));
        View tab = fragmentView(main, BusinessFragment.class);
        // The tab is returned only once at least one merchant row is bound.
        TestServer.waitFor(() -> rows(tab.findViewById(R.id.rv_store_list), R.id.tv_store_name).size() > 0);
        return tab;
    }

    /** The item rows (no header) of the list, laid out tall enough for all to be bound. */
    private static List<View> items(RecyclerView list) {
        // Measuring exactly 1080 by 40000 pixels and laying out at that size lets the RecyclerView
        // create and bind children for the rows these tests read, not just one screen's worth, so
        // getChildCount sees them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        List<View> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // View type 0 marks an item row; headers and other types are dropped, so index 0 of
            // the result is the first real item.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 0) {
                items.add(list.getChildAt(i));
            }
        }
        return items;
    }

    private static View header(RecyclerView list) {
        // Lays the list out first so child 0 exists. In the product list that first child is the
        // header, whose tv_buy opens the typed-amount pay screen.
        items(list);
        return list.getChildAt(0);
    }

    /**
     * Collects the given TextView's text from each item row in display order, for comparison with
     * expected names, scores or distances.
     */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View item : items(list)) {
            texts.add(text(item, textId));
        }
        return texts;
    }

    /**
     * First item row whose text under textId equals text; it throws an AssertionError naming the
     * text instead of returning null, so a missing row fails at the lookup.
     */
    private static View row(RecyclerView list, int textId, String text) {
        for (View item : items(list)) {
            if (text.equals(text(item, textId))) {
                return item;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(View root, int id) {
        // Casts without a check, so id must name a TextView inside root; a missing view gives a
        // NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A tap; ButterKnife ignores taps until the (paused) main looper runs, so each one is let through. */
    private static void tap(View view) {
        // The static flag is set again just before every click, so two taps in a row both reach
        // their listeners without the main looper running between them.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first search that returns the first TextView whose text equals text exactly, or
        // null. contentEquals compares CharSequence content, so styled text also matches. Used for
        // dialog buttons and messages that the test reaches by text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition stops the descent at views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tapInDialog(String text) {
        // Looks only in the most recently shown dialog; if the text is absent, tap gets null and
        // throws.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static Intent started(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the application's queue, so each call
        // checks the next launch in order. An intent left unconsumed would be taken by the next
        // started() call instead.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void waitForStart() {
        // Peeking leaves the intent queued for the started() call that follows; used where the
        // launch comes only after a server reply.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Passing an intent taken from started() continues the app's own navigation into a real,
        // resumed activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static BusinessApi business() {
        // The server's merchant and order records, read directly for assertions.
        return TestServer.get().part(BusinessApi.class);
    }

    private static Store.User user() {
        return TestServer.get().store().userByPhone(PHONE);
    }

    private static BusinessDetailActivity merchant(String id) {
        BusinessDetailActivity detail = open(BusinessDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessDetailActivity.class).putExtra("id", id));
        // products() is called twice because the first check can find no ShopProduceFragment view
        // yet; the page counts as ready only when the list also has an adapter.
        TestServer.waitFor(() -> products(detail) != null && products(detail).getAdapter() != null);
        return detail;
    }

    private static RecyclerView products(FragmentActivity merchantPage) {
        View tab = fragmentView(merchantPage, ShopProduceFragment.class);
        return tab == null ? null : tab.findViewById(R.id.recyclerView);
    }

    /** One voucher of cg-1002 (25 yuan, 10% payable with nectar), ordered as the buy screens order it. */
    private static BusinessApi.CircleOrder order(boolean paid) throws Exception {
        // The form fields the buy screens send. orderIntegralSum 2.5 is the nectar spent, 10% of
        // the 25-yuan voucher, so the order costs 25 − 2.5 = 22.5, the total checked in
        // myOrdersAndVouchers and useVoucherFromOrderDetail.
        Map<String, Object> form = new HashMap<>();
        form.put("orderIntegralSum", 2.5);
        form.put("goodsId", "cg-1002");
        form.put("goodsSkuId", 9002);
        form.put("goodsNum", 1);
        // Goes through the app's Retrofit CommonService from its app component and blocks for the
        // first reply to read the new order id.
        String id = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(CommonService.class).submitCircleOrder(form).blockingFirst().getData().getOrderId();
        // A paid order is marked paid in the store first. Either way the record is fetched again
        // by id, and the tests later assert status changes on this same object.
        if (paid) {
            TestServer.markPaid(business().order(id));
        }
        return business().order(id);
    }

    private static OrderCircleActivity myLocalOrders() {
        MainsActivity main = mains();
        // Goes to the mine tab and then its local-orders entry; the intent must carry position 0
        // before OrderCircleActivity is built from it.
        tap(main.findViewById(R.id.tab_mine));
        tap(fragmentView(main, MineFragment.class).findViewById(R.id.tv_order_circle));
        Intent intent = started(OrderCircleActivity.class);
        assertEquals(0, intent.getIntExtra("position", -1));
        return open(OrderCircleActivity.class, intent);
    }

    /** status "" = all */
    private static RecyclerView ordersTab(FragmentActivity activity, String status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each orders tab is an OrderCirclesFragment whose orderCircleStatus argument names
            // its filter. The first match gives its RecyclerView, and an unknown status fails with
            // an AssertionError.
            if (f instanceof OrderCirclesFragment && status.equals(f.getArguments().getString("orderCircleStatus"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    // ---- the business tab, a category, a merchant ----

    /** The tab finds the merchants around the device; a row, the banner and the hot carousel open them. */
    @Test
    public void findMerchantsNearMe() {
        View tab = businessTab();
        RecyclerView list = tab.findViewById(R.id.rv_store_list);
        List<String> names = rows(list, R.id.tv_store_name);
        assertTrue(names.containsAll(Arrays.asList("老焦作烩面馆", "山阳鲜果园", "云台农家菜", "悦享KTV", "丽人美发沙龙")));
        assertFalse("in Zhengzhou, 60 km away", names.contains("二七烤鸭店"));
        List<String> marked = new ArrayList<>();
        // Every listed merchant must also be a marker title on the map, though the map may hold
        // more markers than the list.
        for (MarkerOptions marker : ((MapView) tab.findViewById(R.id.mapView)).getMap().getMarkers()) {
            marked.add(marker.getTitle());
        }
        assertTrue(marked.containsAll(names));

        tap(row(list, R.id.tv_store_name, "山阳鲜果园"));
        assertEquals("cm-002", started(BusinessDetailActivity.class).getStringExtra("id"));

        // The banner view wraps a ViewPager as its first child, whose pages are awaited before
        // tapping.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        TestServer.waitFor(() -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0)); // advert of jump type 3: a merchant
        assertEquals("cm-001", started(BusinessDetailActivity.class).getStringExtra("id"));

        // The hot carousel becomes visible only once its data is in. Its ViewPager2 keeps pages in
        // an inner RecyclerView, which is its first child.
        TestServer.waitFor(() -> tab.findViewById(R.id.cardView2).getVisibility() == View.VISIBLE);
        RecyclerView carousel = (RecyclerView) ((ViewGroup) tab.findViewById(R.id.viewpager2)).getChildAt(0);
        String shown = rows(carousel, R.id.tv_shop_avatar).get(0); // it turns every 4 s
        tap(row(carousel, R.id.tv_shop_avatar, shown));
        // Which shop is shown depends on timing, so the check finds the merchant by the started id
        // and requires its name to match the one tapped.
        String id = started(BusinessDetailActivity.class).getStringExtra("id");
        assertTrue(business().merchants.stream().anyMatch(m -> m.tmcMerchantId.equals(id) && m.tmcName.equals(shown)));
    }

    /** Rules: name search, nearest first, best rated first, one category. */
    @Test
    public void sortFilterAndSearchMerchants() {
        View tab = businessTab();
        RecyclerView list = tab.findViewById(R.id.rv_store_list);
        // Size of the unfiltered list, used later to tell when the nearest sort has brought every
        // merchant back.
        int all = rows(list, R.id.tv_store_name).size();

        tap(tab.findViewById(R.id.btn_search));
        // Searching with an empty box only shows a toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) tab.findViewById(R.id.et_search)).setText("鲜果");
        tap(tab.findViewById(R.id.btn_search));
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).equals(Arrays.asList("山阳鲜果园")));

        tap(tab.findViewById(R.id.tv_nearest));
        // After a search, nearest reloads the full list, which the waitFor detects as the count
        // returning to all.
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).size() == all);
        assertEquals("老焦作烩面馆", rows(list, R.id.tv_store_name).get(0));
        // Distances are compared in metres, so "800m" followed by "1.2km" counts as ascending (800
        // <= 1200).
        List<String> far = rows(list, R.id.tv_far);
        for (int i = 1; i < far.size(); i++) {
            assertTrue(far.toString(), metres(far.get(i - 1)) <= metres(far.get(i)));
        }

        tap(tab.findViewById(R.id.tv_good));
        // Best rated puts the top three scores in descending order.
        TestServer.waitFor(() -> rows(list, R.id.tv_score).subList(0, 3).equals(Arrays.asList("4.9分", "4.8分", "4.7分")));

        tap(tab.findViewById(R.id.tv_category));
        tapInDialog("美食");
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).equals(Arrays.asList("老焦作烩面馆", "云台农家菜")));
        // The chosen category becomes the label of the category button.
        assertEquals("美食", text(tab, R.id.tv_category));
    }

    private static double metres(String distance) {
        // The km test must come first because "km" also ends in m. "1.5km" gives 1.5 × 1000 =
        // 1500.0 and "350m" gives 350.0; text in neither form throws NumberFormatException.
        return distance.endsWith("km") ? Double.parseDouble(distance.replace("km", "")) * 1000
                : Double.parseDouble(distance.replace("m", ""));
    }

    /** The city picker; a pick names the city, cancelling says so. */
    @Test
    public void chooseCity() {
        View tab = businessTab();
        tap(tab.findViewById(R.id.tv_address_name));
        // Idling the paused main looper lets the picker that the tap opens appear before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        tapInDialog("郑州");
        // A second idle lets the dismissal and label update run before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals("郑州", text(tab, R.id.tv_address_name));

        // A second entry point to the same picker, where cancelling only shows a toast.
        tap(tab.findViewById(R.id.iv_select_address1));
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog("取消");
        assertEquals("取消选择", ShadowToast.getTextOfLatestToast());
    }

    /** A category of the tab lists its merchants around the same point. */
    @Test
    public void browseMerchantCategory() {
        View tab = businessTab();
        RecyclerView categories = tab.findViewById(R.id.rv_store_category);
        // The category list gets its adapter only after its data arrives.
        TestServer.waitFor(() -> categories.getAdapter() != null);
        tap(row(categories, R.id.tv_store_name, "美食"));
        Intent intent = started(ShopListActivity.class);
        // The extra must carry the latitude of the fix set in businessTab.
        assertEquals(35.215, intent.getDoubleExtra("lat", 0), 1e-9);

        ShopListActivity shops = open(ShopListActivity.class, intent);
        RecyclerView list = shops.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> rows(list, R.id.tv_store_name).equals(Arrays.asList("老焦作烩面馆", "云台农家菜")));
        // The list screen takes the category name as its title.
        assertEquals("美食", shops.getTitle().toString());
        tap(row(list, R.id.tv_store_name, "云台农家菜"));
        assertEquals("cm-003", started(BusinessDetailActivity.class).getStringExtra("id"));
    }

    /** A merchant: its data, products, licence, call, navigation and comments. */
    @Test
    public void viewMerchant() {
        BusinessDetailActivity detail = merchant("cm-001");
        assertEquals("老焦作烩面馆", text(detail, R.id.tv_shop_avatar));
        // The comment count arrives after the page opens, so it is awaited before the score is
        // read; startsWith allows further text after the rating count.
        TestServer.waitFor(() -> text(detail, R.id.tv_user_comment).equals("用户评论(3)"));
        assertTrue(text(detail, R.id.tv_score).startsWith("4.6分\t(3人评)"));
        // The product tab lists exactly these two products, in this order.
        assertEquals(Arrays.asList("招牌烩面双人套餐", "羊肉烩面代金券"), rows(products(detail), R.id.tv_produce_name));

        tap(detail.findViewById(R.id.tv_allow));
        // The licence screen starts only after a reply, hence waitForStart before started().
        waitForStart();
        assertEquals("img/circle/cm-001-licence.png", started(StoreZiZhiActivity.class).getStringExtra("imageUrl"));
        tap(detail.findViewById(R.id.iv_phone));
        // The dial intent is popped directly, and only its data URI is checked.
        assertEquals("tel:0391-3921001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        tap(detail.findViewById(R.id.tv_location)); // no map app here: it offers to get one
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "检测到您没有安装地图，是否去下载？"));

        tap(detail.findViewById(R.id.tv_more_comment));
        // The comment screen is built from the intent the tap started, and its list should fill
        // with the merchant's three comments.
        MoreCommentActivity comments = open(MoreCommentActivity.class, started(MoreCommentActivity.class));
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> rows(list, R.id.tv_content).size() == 3);
        assertTrue(rows(list, R.id.tv_content).contains("代金券用起来方便，就是中午人多要排队。"));
    }

    // ---- buying from and paying a merchant ----

    /** Buy two vouchers; the order waits unpaid with its nectar share taken. */
    @Test
    public void buyVoucher() {
        BusinessDetailActivity detail = merchant("cm-001");
        // A buy tap while logged out starts LoginActivity instead; after loginAs the same tap
        // reaches the product screen.
        tap(row(products(detail), R.id.tv_produce_name, "羊肉烩面代金券").findViewById(R.id.tv_buy));
        started(LoginActivity.class);
        TestServer.loginAs(PHONE, "123456");
        tap(row(products(detail), R.id.tv_produce_name, "羊肉烩面代金券").findViewById(R.id.tv_buy));
        ProduceDetailActivity goods = open(ProduceDetailActivity.class, started(ProduceDetailActivity.class));
        // The product page fills in asynchronously, so the price is awaited.
        TestServer.waitFor(() -> "￥25.0".equals(text(goods, R.id.tv_produce_price)));
        assertEquals("羊肉烩面代金券", text(goods, R.id.tv_produce_name));
        tap(goods.findViewById(R.id.tv_buy));

        SubmitOrderActivity form = open(SubmitOrderActivity.class, started(SubmitOrderActivity.class));
        // iv_js at quantity 1 is refused with a toast; iv_zj then brings the quantity to 2.
        tap(form.findViewById(R.id.iv_js));
        assertEquals("商品数量不能小于1", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.iv_zj));
        // Two 25-yuan vouchers: subtotal 50.00, the nectar box is prefilled with the 10% maximum
        // 5.00, so 50 − 5 = 45.00 is due; the 22.50 nectar earned is half of that 45.00.
        assertEquals("￥50.00", text(form, R.id.tv_subtotal));
        assertEquals("5.00", text(form, R.id.et_type_num));
        assertEquals("实付金额:￥45.00", text(form, R.id.tv_sum_money));
        assertEquals("您本次消费将获得22.50粒花蜜", text(form, R.id.tv_huami_num));
        // The nectar typed in, not the most allowed, is what the order takes.
        ((TextView) form.findViewById(R.id.et_type_num)).setText("2");
        // With 2 typed, 50 − 2 = 48.00 is due.
        assertEquals("实付金额:￥48.00", text(form, R.id.tv_sum_money));

        // Balance taken before placing the order, so the check can show that exactly the typed 2
        // is deducted when the order is placed, before any payment.
        double nectar = user().userNectarNum;
        tap(form.findViewById(R.id.tv_pay));
        waitForStart();
        Intent pay = started(ConfirmPayActivity.class);
        assertEquals(48.0, pay.getDoubleExtra("payMoney", 0), 1e-9);
        BusinessApi.CircleOrder order = business().order(pay.getStringExtra("orderId"));
        assertEquals(BusinessApi.STAY_PAYMENT, order.orderCircleStatus);
        assertEquals(nectar - 2, user().userNectarNum, 1e-9);

        ConfirmPayActivity confirm = open(ConfirmPayActivity.class, pay);
        tap(confirm.findViewById(R.id.tv_pay)); // WeChat is not on this device
        // String.valueOf turns a missing toast into the text "null", so the wait does not throw
        // before a toast appears.
        TestServer.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("订单未支付"));
        // The failed attempt leaves the order unpaid.
        assertEquals(BusinessApi.STAY_PAYMENT, order.orderCircleStatus);

        // The payment's notice and WeChat's answer, with the amount the app sent, are stood in for.
        TestServer.markPaid(order);
        PayResp paid = new PayResp();
        // extData carries the amount as the text of the double, here "48.0", which the result
        // screen shows after the currency sign.
        paid.extData = String.valueOf(pay.getDoubleExtra("payMoney", 0));
        TestServer.answerFromWeChat(WXPayEntryActivity.class, paid);
        // The answer closes the confirm screen and starts the result screen.
        assertTrue(confirm.isFinishing());
        PayResultActivity result = open(PayResultActivity.class, started(PayResultActivity.class));
        assertEquals("支付成功", text(result, R.id.tv_pay_result));
        assertEquals("￥" + paid.extData, text(result, R.id.tv_pay_money));
        tap(result.findViewById(R.id.btn_look_order));
        RecyclerView all = ordersTab(open(OrderCircleActivity.class, started(OrderCircleActivity.class)), "");
        // The newest order now shows the state of a paid, unused voucher.
        TestServer.waitFor(() -> items(all).size() >= 1 && "待消费".equals(text(items(all).get(0), R.id.tv_order_type)));
    }

    /** Pay a merchant a typed amount less its nectar share; WeChat and Alipay leave it unpaid here. */
    @Test
    public void payMerchantTypedAmount() {
        TestServer.loginAs(PHONE, "123456");
        BusinessDetailActivity detail = merchant("cm-002");
        tap(header(products(detail)).findViewById(R.id.tv_buy)); // "买单"
        Intent payScreen = started(CustomPayActivity.class);
        CustomPayActivity pay = open(CustomPayActivity.class, payScreen);
        assertEquals("正在向 山阳鲜果园 付款", text(pay, R.id.tv_name));
        ((TextView) pay.findViewById(R.id.et_input_money)).setText("100");
        // With 100 typed: 20.00 nectar (20%), 100 − 20 = 80.00 to pay, and 32.00 nectar earned
        // (40% of 80).
        assertEquals("20.00粒", text(pay, R.id.tv_type_pay_num));
        assertEquals("￥80.00", text(pay, R.id.tv_real_money));
        assertEquals("32.00粒", text(pay, R.id.tv_type_get_num));

        // Balance and order count before either attempt, since each attempt places its own order.
        double nectar = user().userNectarNum;
        int orders = business().orders.size();
        tap(pay.findViewById(R.id.tv_pay)); // WeChat, the default, is not on this device
        TestServer.waitFor(() -> business().orders.size() == orders + 1
                && "提交订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // Ticking checkbox_zfb switches the method; that attempt places a second order, gets a
        // cancel toast and closes the screen.
        tap(pay.findViewById(R.id.checkbox_zfb));
        tap(pay.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
        // The first new order sits at index orders and this second one at orders + 1. Each took 20
        // nectar, so the balance falls by 40.
        BusinessApi.CircleOrder order = business().orders.get(orders + 1);
        assertEquals("cm-002", order.merchantId);
        assertEquals(100.0, order.orderCirclePrice, 1e-9);
        assertEquals(80.0, order.orderCircleActualPrice, 1e-9);
        assertEquals(BusinessApi.STAY_PAYMENT, order.orderCircleStatus);
        assertEquals(nectar - 40, user().userNectarNum, 1e-9);

        // Paid with WeChat: the payment's notice and WeChat's answer are stood in for.
        CustomPayActivity again = open(CustomPayActivity.class, payScreen);
        ((TextView) again.findViewById(R.id.et_input_money)).setText("100");
        // The same intent opens a fresh screen; its order, the third, at orders + 2, is the one
        // marked paid.
        tap(again.findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> "提交订单成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.markPaid(business().orders.get(orders + 2));
        TestServer.answerFromWeChat(WXPayEntryActivity.class, new PayResp());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        // After success the screen finishes and opens the orders screen at position 3.
        assertEquals(3, started(OrderCircleActivity.class).getIntExtra("position", -1));
    }

    /** Rules: no amount, an amount of zero, and more nectar than the user holds are refused. */
    @Test
    public void typedAmountRefusals() {
        TestServer.loginAs("13900139000", "abc12345"); // holds 150 nectar
        BusinessDetailActivity detail = merchant("cm-002");
        tap(header(products(detail)).findViewById(R.id.tv_buy));
        CustomPayActivity pay = open(CustomPayActivity.class, started(CustomPayActivity.class));
        int orders = business().orders.size();
        // With no amount typed the refusal is immediate.
        tap(pay.findViewById(R.id.tv_pay));
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());
        for (String amount : new String[]{"0", "1000"}) { // 20% of 1000 is 200 nectar
            ((TextView) pay.findViewById(R.id.et_input_money)).setText(amount);
            // Each refusal is detected by a new toast appearing, not by its text; the order count
            // must stay unchanged.
            int toasts = ShadowToast.shownToastCount();
            tap(pay.findViewById(R.id.tv_pay));
            TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(orders, business().orders.size());
        }
    }

    /** A scanned merchant QR code opens that merchant's pay screen; an unknown code is refused. */
    @Test
    public void scanMerchantQrCode() throws Exception {
        TestServer.loginAs(PHONE, "123456");
        MainsActivity main = mains();
        View home = fragmentView(main, MainsFragment.class);
        // The scan button launches a picture picker for a result, which scanned() answers.
        tap(home.findViewById(R.id.tv_scan));
        scanned(main, BusinessApi.qrText("cm-002"));
        waitForStart();
        // The pay screen receives the merchant as a ShopDetailData parcelable, whose id must match
        // the one encoded in the QR text.
        assertEquals("cm-002", ((ShopDetailData) started(CustomPayActivity.class).getParcelableExtra("storeData")).getTmcMerchantId());

        tap(home.findViewById(R.id.tv_scan));
        scanned(main, "https://example.com/not-a-merchant");
        // An unrecognised code shows its message in the main window and launches nothing.
        TestServer.waitFor(() -> find(main.getWindow().getDecorView(), "无法识别的商家二维码") != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Answers the scan's picture picker (the camera is a device) with a picture of the text's QR code. */
    private static void scanned(Activity activity, String text) throws Exception {
        // The activity's for-result record supplies the request intent that receiveResult must be
        // given.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The same launch is also queued at the application level; popping it here keeps it from
        // later started() calls and from the assertNull peek in scanMerchantQrCode.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // A 300 by 300 module matrix; set modules are painted black (0) and the rest white
        // (0xFFFFFF), giving an RGB picture for the app to decode.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The PNG goes to a temporary file that is deleted when the JVM exits; Uri.fromFile gives
        // the file URI passed back as the picked picture.
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // Delivers RESULT_OK with the picture's URI as data, matched to the original request
        // intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    // ---- my local orders and vouchers ----

    /**
     * My local orders from the mine tab: an unused voucher shows its code, an unpaid order
     * goes to pay or is cancelled (its nectar comes back); the unpaid tab holds only unpaid orders.
     */
    @Test
    public void myOrdersAndVouchers() throws Exception {
        TestServer.loginAs(PHONE, "123456");
        // Both orders are placed first. The balance read after them already has 2.5 nectar taken
        // for each, so cancelling one must return exactly 2.5.
        BusinessApi.CircleOrder paid = order(true);
        BusinessApi.CircleOrder unpaid = order(false);
        double nectar = user().userNectarNum;
        OrderCircleActivity orders = myLocalOrders();
        RecyclerView all = ordersTab(orders, "");
        RecyclerView toPay = ordersTab(orders, BusinessApi.STAY_PAYMENT);
        // Waits for at least two rows in the all tab and one in the unpaid tab; earlier tests may
        // have left more.
        TestServer.waitFor(() -> items(all).size() >= 2 && items(toPay).size() >= 1);
        // Every row of the unpaid tab must show the unpaid state.
        for (String state : rows(toPay, R.id.tv_order_type)) {
            assertEquals("待付款", state);
        }
        View unpaidRow = items(all).get(0); // newest first
        assertEquals("待付款", text(unpaidRow, R.id.tv_order_type));
        // 25 − 2.5 nectar = 22.5.
        assertEquals("合计：￥22.5", text(unpaidRow, R.id.tv_total_money));
        View paidRow = items(all).get(1);
        assertEquals("待消费", text(paidRow, R.id.tv_order_type));
        // A paid order offers no cancel button.
        assertEquals(View.GONE, paidRow.findViewById(R.id.btn_cancel).getVisibility());

        tap(paidRow.findViewById(R.id.btn_confirm)); // 查看券码
        View pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The popup shows the consumer code the server recorded, plus a QR image that must be set.
        assertEquals(paid.orderCircleConsumerCode, text(pop, R.id.tv_num));
        assertNotNull(((ImageView) pop.findViewById(R.id.iv_erweima)).getDrawable());

        tap(unpaidRow.findViewById(R.id.btn_confirm)); // 支付
        Intent pay = started(ConfirmPayActivity.class);
        // The order's serial number travels as orderId, with 22.5 as the amount.
        assertEquals(unpaid.orderCircleSn, pay.getStringExtra("orderId"));
        assertEquals(22.5, pay.getDoubleExtra("payMoney", 0), 1e-9);
        // The pay tap also stores PAYTYPE 6 in shared preferences, read back here with a default
        // of 0.
        assertEquals(6, SharedPreferencesUtil.getData("PAYTYPE", 0));

        // Cancelling asks for confirmation. The store record then turns CANCELLED and the top row
        // is relabelled.
        tap(unpaidRow.findViewById(R.id.btn_cancel));
        tapInDialog("确定");
        TestServer.waitFor(() -> "取消".equals(text(items(all).get(0), R.id.tv_order_type)));
        assertEquals(BusinessApi.CANCELLED, unpaid.orderCircleStatus);
        assertEquals(nectar + 2.5, user().userNectarNum, 1e-9);
        // The paid order is untouched by the cancel.
        assertEquals(BusinessApi.STAY_USED, paid.orderCircleStatus);
    }

    /** An order's detail; the voucher is used at the merchant, then the order asks for a review. */
    @Test
    public void useVoucherFromOrderDetail() throws Exception {
        TestServer.loginAs(PHONE, "123456");
        BusinessApi.CircleOrder paid = order(true);
        RecyclerView all = ordersTab(myLocalOrders(), "");
        TestServer.waitFor(() -> items(all).size() >= 1);
        // Tapping the row's include16 area opens the order detail.
        tap(items(all).get(0).findViewById(R.id.include16));
        CircleOrderDetailActivity detail = open(CircleOrderDetailActivity.class, started(CircleOrderDetailActivity.class));
        TestServer.waitFor(() -> "待消费".equals(text(detail, R.id.tv_order_status)));
        // The detail shows the same consumer code and the 22.5 actually paid.
        assertEquals("券码：" + paid.orderCircleConsumerCode, text(detail, R.id.tv_consumer_code));
        assertEquals("实付金额：￥22.5", text(detail, R.id.tv_actual_price));

        // Marking the voucher used needs confirmation, after which the status moves to
        // STAY_EVALUATE.
        tap(detail.findViewById(R.id.btn_used));
        tapInDialog("确定");
        TestServer.waitFor(() -> "待评价".equals(text(detail, R.id.tv_order_status)));
        assertEquals(BusinessApi.STAY_EVALUATE, paid.orderCircleStatus);

        // A freshly opened list is needed; its top row's confirm button now reads as a review
        // action.
        RecyclerView again = ordersTab(myLocalOrders(), "");
        TestServer.waitFor(() -> items(again).size() >= 1 && "评价晒单".equals(text(items(again).get(0), R.id.btn_confirm)));
        tap(items(again).get(0).findViewById(R.id.btn_confirm));
        // The review screen is given the order's serial number as orderSn.
        assertEquals(paid.orderCircleSn, started(SubmitReviewActivity.class).getStringExtra("orderSn"));
    }
}
