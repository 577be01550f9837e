/*
 * Robolectric tests drive the mall's browsing screens against a local server started once per
 * class, resetting login, search history, pending started intents and the test user's favourites
 * before each test. Screens are built with open(), which also records the screen for failure
 * messages. A move to another screen is checked by next(), which takes the intent the previous
 * screen started and builds the target activity from that same intent, so its extras arrive as the
 * app sent them. waitFor polls a condition until data loaded in the background shows up. rows,
 * texts and find walk the laid-out views to read what is shown.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MoreCommentActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.PhotoActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.WebHtmlActivity;
import com.lansato.daicangCityUser.mvp.ui.business.ProduceDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.business.StoreZiZhiActivity;
import com.lansato.daicangCityUser.mvp.ui.home.CategoriesActivity;
import com.lansato.daicangCityUser.mvp.ui.home.HotSearchActivity;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceActListActivity;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceDetailsActivity;
import com.lansato.daicangCityUser.mvp.ui.home.ProduceListActivity;
import com.lansato.daicangCityUser.mvp.ui.home.SearchResultActivity;
import com.lansato.daicangCityUser.mvp.ui.home.StoreDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.MyCollectionActivity;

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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import apiserver.MallApi;
import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mall browsing: search, categories, activity lists, the product page with its photos,
 * rich text and comments, favourites, shops and their licences, the campaign pages. The screen is
 * tall, so that every row of the short seed lists is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MallBrowsingJobsTest {

    /**
     * Starts the server the screens load their data from, once before any test of this class runs.
     */
    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    @Before
    public void freshState() {
        // Each test starts logged out and with no stored search history, so history and favourite
        // checks see only what the test itself does.
        SharedPreferencesUtil.remove("token");
        SharedPreferencesUtil.remove("search_history");
        // Clearing the application's record of started activities keeps an intent left over from
        // an earlier test from being read as this test's navigation.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Empties the favourites list the server returns for the 13800138000 user, so lists
        // compared exactly start from nothing.
        favourites().clear();
    }

    @Test
    public void searchesFromTheHomeTabAndOpensAFoundProduct() {
        MainsActivity main = home();
        click(main.findViewById(R.id.tv_search));
        HotSearchActivity hot = next(main, HotSearchActivity.class);
        // search_last1 is filled after the page opens, so the test waits for the "碧螺春" text before
        // typing.
        waitFor(() -> find(hot.findViewById(R.id.search_last1), "碧螺春") != null);

        ((EditText) hot.findViewById(R.id.et_search)).setText(" 面霜 ");
        // The key typed above has blanks on both sides; the single match expected next shows the
        // blanks do not stop the search.
        click(hot.findViewById(R.id.btn_search));
        SearchResultActivity result = next(hot, SearchResultActivity.class);
        waitFor(() -> rows(result.findViewById(R.id.recyclerView), R.id.tv_commodity_name).size() == 1);
        assertEquals("玫瑰保湿面霜 50g", rows(result.findViewById(R.id.recyclerView), R.id.tv_commodity_name).get(0));

        // Row 0 exists as a view only because the tall screen lays out the whole short list.
        click(row(result.findViewById(R.id.recyclerView), 0));
        Intent product = shadowOf(result).getNextStartedActivity();
        assertEquals(ProduceDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The product page receives the goods id under the "id" extra, here "g1001".
        assertEquals("g1001", product.getStringExtra("id"));
    }

    @Test
    public void theSearchHistoryKeepsTheNewestFirstOnceEachAndCanBeCleared() {
        HotSearchActivity hot = open(HotSearchActivity.class, new Intent());
        EditText input = hot.findViewById(R.id.et_search);
        View history = hot.findViewById(R.id.search_last);
        // A key of blanks only must start nothing and must not make the hidden history list
        // appear.
        input.setText("   ");
        click(hot.findViewById(R.id.btn_search));
        assertNull(shadowOf(hot).getNextStartedActivity());
        assertEquals(View.GONE, history.getVisibility());

        // Trace: after "口红" and "面霜" the history reads [面霜, 口红]; the second "口红" moves it to the
        // front and drops its older copy, giving [口红, 面霜].
        for (String key : new String[]{"口红", "面霜", "口红"}) {
            input.setText(key);
            click(hot.findViewById(R.id.btn_search));
        }
        assertEquals(Arrays.asList("口红", "面霜"), texts(history));
        // Tapping a history entry moves it to the front and starts a search whose "key" extra is
        // that entry.
        click(find(history, "面霜"));
        assertEquals(Arrays.asList("面霜", "口红"), texts(history));
        assertEquals("面霜", shadowOf(hot).getNextStartedActivity().getStringExtra("key"));

        click(hot.findViewById(R.id.tv_clear));
        // Clearing asks for confirmation in a dialog, and the dialog's "确定" button is found
        // through its own window.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(View.GONE, history.getVisibility());
        // After clearing, the stored history is the empty string, not a missing value.
        assertEquals("", SharedPreferencesUtil.getData("search_history", ""));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyViewAndABlankOneIsIgnored() {
        SearchResultActivity result = open(SearchResultActivity.class, new Intent().putExtra("key", "面霜"));
        // The result list's container is shown once the first search, for "面霜", has loaded.
        waitFor(() -> result.findViewById(R.id.smartRefreshLayout).getVisibility() == View.VISIBLE);
        ((EditText) result.findViewById(R.id.et_search)).setText("无此商品");
        click(result.findViewById(R.id.btn_search));
        waitFor(() -> result.findViewById(R.id.fl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(rows(result.findViewById(R.id.recyclerView), R.id.tv_commodity_name).isEmpty());
        // The stored history starts with the new key followed by a comma, so entries are kept
        // comma-separated with the newest first.
        assertTrue(((String) SharedPreferencesUtil.getData("search_history", "")).startsWith("无此商品,"));

        // A blank search on the results page is ignored, as on the search page.
        ((EditText) result.findViewById(R.id.et_search)).setText("  ");
        click(result.findViewById(R.id.btn_search));
        // The history is unchanged after the blank search, so nothing was added for it.
        assertTrue(((String) SharedPreferencesUtil.getData("search_history", "")).startsWith("无此商品,"));
    }

    @Test
    public void browsesACategoryFromTheHomeTabToItsGoods() {
        MainsActivity main = home();
        click(main.findViewById(R.id.tv_category));
        CategoriesActivity categories = next(main, CategoriesActivity.class);
        // Categories load in the background; the test waits for one child name, then checks that
        // another group is also shown.
        waitFor(() -> find(root(categories), "彩妆") != null);
        assertNotNull(find(root(categories), "食品茶饮"));

        click(find(root(categories), "彩妆"));
        ProduceListActivity list = next(categories, ProduceListActivity.class);
        // The product list is a ViewPager of pages, so the list checked is the one on the page now
        // shown.
        RecyclerView goods = currentPage(list);
        // Equality with a one-item list means no goods from other categories are shown.
        waitFor(() -> rows(goods, R.id.tv_good_name).equals(Arrays.asList("丝绒哑光口红")));

        click(row(goods, 0));
        Intent product = shadowOf(list).getNextStartedActivity();
        assertEquals("g1003", product.getStringExtra("id"));
    }

    @Test
    public void theSortBarOrdersTheCategoryBySalesAndScoreBothWays() {
        // The "面部护理" category holds exactly the two goods whose order is compared below.
        ProduceListActivity list = categoryList("面部护理");
        RecyclerView goods = currentPage(list);
        waitFor(() -> rows(goods, R.id.tv_good_name).size() == 2);

        // Each sort is tried both ways: iv_sales reverses the sales order that tv_sales set, and a
        // second tap on tv_score reverses the first score order.
        click(list.findViewById(R.id.tv_sales));
        waitForRows(goods, "氨基酸洁面乳 120ml", "玫瑰保湿面霜 50g");
        click(list.findViewById(R.id.iv_sales));
        waitForRows(goods, "玫瑰保湿面霜 50g", "氨基酸洁面乳 120ml");
        click(list.findViewById(R.id.tv_score));
        waitForRows(goods, "玫瑰保湿面霜 50g", "氨基酸洁面乳 120ml");
        click(list.findViewById(R.id.tv_score));
        waitForRows(goods, "氨基酸洁面乳 120ml", "玫瑰保湿面霜 50g");
    }

    @Test
    public void eachActivityListOfTheHomeTabShowsItsBoutiqueGoods() {
        MainsActivity main = home();
        // Each row holds the expected page title first, then the goods names in the order they are
        // listed.
        String[][] lists = {
                {"普通商品", "玫瑰保湿面霜 50g"},
                {"限时抢购", "氨基酸洁面乳 120ml", "手工肉松饼 500g"},
                {"花蜜兑换", "桂花糕礼盒"},
                {"新品首发", "纯棉四件套", "丝绒哑光口红"}};
        // entries is matched to lists by index, so a new list needs its view id at the same
        // position.
        int[] entries = {R.id.tv_act_ordinary, R.id.tv_act_flash_sale, R.id.tv_act_nectar_for, R.id.tv_act_new_arrival};
        for (int i = 0; i < lists.length; i++) {
            click(main.findViewById(entries[i]));
            // main stays open, so each pass starts from the home tab and consumes the intent its
            // own tap started.
            ProduceActListActivity act = next(main, ProduceActListActivity.class);
            assertEquals(lists[i][0], act.getTitle().toString());
            // copyOfRange drops the title; for i = 1 it gives the two flash-sale names in order.
            waitForRows(act.findViewById(R.id.recyclerView), Arrays.copyOfRange(lists[i], 1, lists[i].length));
        }
    }

    @Test
    public void theProductPageShowsTheGoodsPhotosRichTextAndComments() {
        ProduceDetailsActivity page = product("g1001");
        assertEquals("玫瑰保湿面霜 50g", text(page, R.id.tv_produce_name));
        assertEquals("黛仓美妆旗舰店", text(page, R.id.tv_shop_name));
        // The count reads "共有3条评论" while only 2 comment rows are expected on the product page; all
        // 3 appear in the comment list opened below.
        waitFor(() -> "共有3条评论".equals(text(page, R.id.tv_comment_num)));
        waitFor(() -> rows(page.findViewById(R.id.recyclerView), R.id.tv_user_name).size() == 2);
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The rich text reaches the WebView through loadDataWithBaseURL, and its data must equal
        // the goods' details string on the server.
        assertEquals(TestServer.get().part(MallApi.class).goods("g1001").details, shadowOf(web).getLastLoadDataWithBaseURL().data);

        // The banner's first child is its ViewPager, and that pager's first child is the first
        // photo.
        ViewPager photos = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        click(photos.getChildAt(0));
        PhotoActivity photo = next(page, PhotoActivity.class);
        // "1/2" means the photo screen opened on the first of the goods' two photos.
        assertEquals("1/2", text(photo, R.id.tv_index));

        // Tapping the comment count opens the full comment list.
        click(page.findViewById(R.id.tv_comment_num));
        MoreCommentActivity comments = next(page, MoreCommentActivity.class);
        waitFor(() -> rows(comments.findViewById(R.id.recyclerView), R.id.tv_content).size() == 3);
    }

    @Test
    public void allCommentsOfALocalMerchantsGoodsAndOfTheMerchant() {
        // comments() passes an empty string for the id that does not apply; here a goods id of
        // type CIRCLE_TYPE.
        MoreCommentActivity goods = open(MoreCommentActivity.class, comments("", "cg-1001", "CIRCLE_TYPE"));
        waitFor(() -> rows(goods.findViewById(R.id.recyclerView), R.id.tv_content).size() == 2);
        MoreCommentActivity merchant = open(MoreCommentActivity.class, comments("cm-001", "", "CIRCLE_TYPE"));
        waitFor(() -> rows(merchant.findViewById(R.id.recyclerView), R.id.tv_content).size() == 3);
        MoreCommentActivity none = open(MoreCommentActivity.class, comments("", "g1002", "MALL_TYPE"));
        // For goods with no comments the empty view is added to the page, so it can be found only
        // once loading has finished.
        waitFor(() -> none.findViewById(R.id.iv_empty) != null);
    }

    @Test
    public void favouritingAProductNeedsLoginAndTogglesOnBothProductPages() {
        ProduceDetailsActivity page = product("g1004");
        // Logged out, the favourite tap opens the login screen, read from the application's record
        // of started activities.
        click(page.findViewById(R.id.iv_collection));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TestServer.loginAs("13800138000", "123456");
        // After login the same tap adds the goods; tv_collection then removes it again, so both
        // views toggle one state.
        click(page.findViewById(R.id.iv_collection));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("g1004"), favourites());
        click(page.findViewById(R.id.tv_collection));
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites().isEmpty());

        // ProduceDetailActivity is the local-merchant product page; favouriting there adds to the
        // same server list.
        ProduceDetailActivity local = open(ProduceDetailActivity.class, new Intent().putExtra("id", "cg-1001"));
        waitFor(() -> "招牌烩面双人套餐".equals(text(local, R.id.tv_produce_name)));
        click(local.findViewById(R.id.iv_collection));
        waitFor(() -> favourites().contains("cg-1001"));
    }

    @Test
    public void myFavouritesFromTheMineTabAreListedAndRemoved() {
        TestServer.loginAs("13800138000", "123456");
        // Favourites are added in the order g1003, g1001, which is the order the list below shows
        // them.
        favourites().addAll(Arrays.asList("g1003", "g1001"));
        MainsActivity main = open(MainsActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        waitFor(() -> main.findViewById(R.id.tv_collection) != null);
        click(main.findViewById(R.id.tv_collection));
        MyCollectionActivity mine = next(main, MyCollectionActivity.class);
        waitFor(() -> "共2件商品".equals(text(mine, R.id.tv_total)));
        assertEquals(Arrays.asList("丝绒哑光口红", "玫瑰保湿面霜 50g"), rows(mine.findViewById(R.id.recyclerView), R.id.tv_produce_name));
        assertEquals(Arrays.asList("￥129.0", "￥99.0"), rows(mine.findViewById(R.id.recyclerView), R.id.tv_produce_price));

        click(mine.findViewById(R.id.tv_edit));
        // Edit mode shows a select box on each row; row 0 is g1003, so after the delete only g1001
        // is left.
        click(row(mine.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_select));
        click(mine.findViewById(R.id.btn_del_collection));
        // The delete takes effect only after the dialog's "确定" is tapped.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> "共1件商品".equals(text(mine, R.id.tv_total)));
        assertEquals(Arrays.asList("g1001"), favourites());
        assertEquals(Arrays.asList("玫瑰保湿面霜 50g"), rows(mine.findViewById(R.id.recyclerView), R.id.tv_produce_name));
    }

    @Test
    public void theProductPageLeadsToItsShopAndTheShopsLicence() {
        ProduceDetailsActivity page = product("g1004");
        click(page.findViewById(R.id.ll_into_shop));
        StoreDetailActivity shop = next(page, StoreDetailActivity.class);
        waitFor(() -> "太仓好物铺".equals(text(shop, R.id.tv_shop_name)));
        assertEquals("本地发货，次日达", text(shop, R.id.tv_notice));
        // The shop page lists 4 goods; their rows exist only once loaded and laid out.
        waitFor(() -> rows(shop.findViewById(R.id.recyclerView), R.id.tv_commodity_name).size() == 4);

        click(shop.findViewById(R.id.ll_allow));
        // The licence screen is started only after some work finishes; peek leaves the intent in
        // place for next() to take.
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        StoreZiZhiActivity licence = next(shop, StoreZiZhiActivity.class);
        // The licence image arrives as a relative path in the "imageUrl" extra.
        assertEquals("img/licence/s2.png", licence.getIntent().getStringExtra("imageUrl"));
    }

    @Test
    public void theHomePagesCampaignPagesComeFromThisMachineWithTheToken() throws Exception {
        TestServer.loginAs("13800138000", "123456");
        MainsActivity main = home();
        // Home tab views appear after data loads, so tv_home2 is waited for before tapping.
        waitFor(() -> main.findViewById(R.id.tv_home2) != null);
        click(main.findViewById(R.id.tv_home2));
        WebHtmlActivity web = next(main, WebHtmlActivity.class);
        String token = (String) SharedPreferencesUtil.getData("token", "");
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page URL is the server's base URL plus a hash route with the stored login token as
        // "t".
        assertEquals(TestServer.get().baseUrl() + "active/#/nectar?t=" + token, url);
        // java.net.URL does not send the "#/nectar" part, so the server returns the whole page and
        // the check looks for the nectar section inside it.
        try (InputStream in = new URL(url).openStream()) {
            // The "\A" delimiter makes Scanner return the whole stream as one token.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page.contains("<section id=\"/nectar\"><h3>花蜜兑换</h3><ul><li>桂花糕礼盒"));
        }
    }

    // ---- helpers

    private static MainsActivity home() {
        MainsActivity main = open(MainsActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_home);
        waitFor(() -> main.findViewById(R.id.tv_search) != null);
        return main;
    }

    private static ProduceDetailsActivity product(String id) {
        ProduceDetailsActivity page = open(ProduceDetailsActivity.class, new Intent().putExtra("id", id));
        // The product name is empty until the goods have loaded, so a non-empty name marks the
        // page as ready.
        waitFor(() -> !text(page, R.id.tv_produce_name).isEmpty());
        return page;
    }

    private static ProduceListActivity categoryList(String child) {
        CategoriesActivity categories = open(CategoriesActivity.class, new Intent());
        // The child category name is searched across the whole window, since categories load after
        // the screen opens.
        waitFor(() -> find(root(categories), child) != null);
        click(find(root(categories), child));
        return next(categories, ProduceListActivity.class);
    }

    private static Intent comments(String merchantId, String goodsId, String type) {
        // All three extras are always set; the unused id is passed as an empty string.
        return new Intent().putExtra("merchantId", merchantId).putExtra("goodsId", goodsId).putExtra("type", type);
    }

    /** The list of the page that ProduceListActivity shows now. */
    private static RecyclerView currentPage(ProduceListActivity list) {
        // The pager and its pages are created after loading, so both are waited for before the
        // search.
        waitFor(() -> list.findViewById(R.id.viewpager) != null);
        ViewPager pager = list.findViewById(R.id.viewpager);
        waitFor(() -> pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps neighbouring pages laid out as children; the shown one is whose left
            // edge equals the pager's scroll offset, e.g. 0 on the first page. If no page lines
            // up, the test fails with "no page shown".
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static List<String> favourites() {
        // The user is looked up by phone, so the list can be read and changed while the app is
        // logged out.
        Store.User user = TestServer.get().store().userByPhone("13800138000");
        return TestServer.get().part(MallApi.class).favourites(user);
    }

    /**
     * The screen opened last, used only to print its texts when a wait times out.
     */
    private static Activity shown;

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shown = activity;
        return activity;
    }

    /** A click, then the main looper runs (ButterKnife's @OnClick takes one click a frame). */
    private static void click(View view) {
        view.performClick();
        // Without running the looper, a second click on a ButterKnife view would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> condition) {
        try {
            TestServer.waitFor(condition);
        } catch (AssertionError e) {
            // The original timeout message is replaced with the last toast and every text on the
            // last opened screen.
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast()
                    + "; screen: " + (shown == null ? "" : texts(root(shown))));
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent removes it, so a second next() on the same screen needs a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The target is built from the started intent itself, so the extras the app put in reach
        // it.
        return open(type, intent);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        // Fails with an exception if the id is missing or not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForRows(View list, String... names) {
        // Equality with the exact names means an extra, missing or misordered row fails the wait.
        waitFor(() -> rows(list, R.id.tv_good_name).equals(Arrays.asList(names)));
    }

    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Returns null for a position not laid out, which the tall screen avoids for the seed
        // lists.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The text of the view with this id in each row of the list, in order. */
    private static List<String> rows(View list, int id) {
        RecyclerView rv = (RecyclerView) list;
        List<String> texts = new ArrayList<>();
        // Only rows that are laid out and hold a TextView with that id count, so the result can be
        // shorter than the adapter's item count; texts are trimmed.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.getLayoutManager().findViewByPosition(i);
            View v = row == null ? null : row.findViewById(id);
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString().trim());
            }
        }
        return texts;
    }

    /** The texts of the TextViews under root, in order. */
    private static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        // EditTexts and buttons are TextViews, so their texts are included; the walk is
        // depth-first, parent before children, untrimmed.
        if (root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    private static View find(View root, String text) {
        // Texts are compared trimmed, and hidden views are searched too; the first match in
        // depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no TextView under root has that text.
        return null;
    }
}
