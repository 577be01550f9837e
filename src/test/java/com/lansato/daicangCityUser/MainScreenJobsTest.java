/*
 * Robolectric tests drive the launcher and main screen against a local test server started once
 * per class, and read what the app shows by walking visible view trees into text. Each test builds
 * an activity, then calls until, which alternates short real sleeps with advancing the main
 * looper's clock so that server replies and delayed posts both get their turn. Some tests swap a
 * field of the server's store to force a case, and put the seed value back afterwards so later
 * tests see the original data. The static helpers at the end are also imported by
 * MainTabsJobsTest.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;
import com.lansato.daicangCityUser.mvp.model.entity.SplashData;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.SplashActivity;
import com.lansato.daicangCityUser.mvp.ui.home.HomeOtherFragment;
import com.lansato.daicangCityUser.mvp.ui.home.MainsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import apiserver.HomeApi;
import apiserver.MallApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the main screen, the home tab and its category tabs, the app update. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * Runs once before any test in the class; tests that change the store put the original value
     * back so the others still see the seed data.
     */
    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    @Test
    public void theLauncherOpensTheMainScreenWithTheSplashAdvert() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        TextView skip = splash.findViewById(R.id.tv_jump);
        // Waits for the skip control to show, then checks that the splash has not yet moved on by
        // itself.
        until(() -> skip.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the main looper's clock by four seconds lets the splash screen's delayed
        // switch run without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainsActivity.class.getName(), next.getComponent().getClassName());
        // The string extra handed on must contain the first stored advert's image value, so the
        // advert reaches the main screen.
        SplashData advert = TestServer.get().store().splash.get(0);
        assertTrue(next.getStringExtra("splashData").contains(advert.getSlideshowAdvertisingImgs()));
        assertTrue(splash.isFinishing());

        // Building the main screen from the intent the splash produced checks that its extra is
        // accepted; both bottom tab labels appearing means the screen laid out.
        Activity main = Robolectric.buildActivity(MainsActivity.class, next).setup().get();
        until(() -> screen(main).contains("首页") && screen(main).contains("我的"));
    }

    @Test
    public void theSkipButtonAndAMissingAdvertGoStraightToTheMainScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        TextView skip = splash.findViewById(R.id.tv_jump);
        until(() -> skip.getVisibility() == View.VISIBLE);
        // The click starts the main screen at once, before any looper time has been advanced.
        skip.performClick();
        assertEquals(MainsActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // With an empty advert list the splash must finish by itself and pass no advert extra; the
        // finally block swaps the list back even if an assertion fails.
        List<SplashData> adverts = TestServer.get().store().splash;
        TestServer.get().store().splash = new ArrayList<>();
        try {
            Activity bare = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
            until(bare::isFinishing);
            Intent next = shadowOf(bare).getNextStartedActivity();
            assertEquals(MainsActivity.class.getName(), next.getComponent().getClassName());
            assertNull(next.getStringExtra("splashData"));
        } finally {
            TestServer.get().store().splash = adverts;
        }
    }

    @Test
    public void theHomePageShowsTheServersGoodsAndCategories() {
        Activity main = launchMain();
        // The expected names are the goods marked as new arrivals in the mall position, plus every
        // category name.
        MallApi mall = TestServer.get().part(MallApi.class);
        List<String> shown = new ArrayList<>();
        for (MallApi.Good g : mall.goods) {
            if ("NEW_ARRIVAL".equals(g.tdmActivityType) && g.tdmGoodPosition == MallApi.MALL) {
                shown.add(g.tdmGoodName);
            }
        }
        for (ProduceDetailList c : mall.categories) {
            shown.add(c.getCaName());
        }
        // The goods, categories and notice come in several replies: wait until all of them show.
        until(() -> shown.stream().allMatch(screen(main)::contains) && screen(main).contains("平台春节期间发货安排。"));
    }

    @Test
    public void aCategoryTabShowsThatCategorysGoods() {
        FragmentActivity main = launchMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // All four category tabs must exist before the tab at index 2 can be selected.
        until(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(2).select();
        ViewPager pages = main.findViewById(R.id.vp_home);
        // The page is found by the category id in its arguments rather than by position, and the
        // sold-count label shows that its goods list has filled.
        until(() -> pages.getCurrentItem() == 2 && categoryPage(main, 2) != null
                && screenOf(categoryPage(main, 2).getView()).contains("已售:"));
        String page = screenOf(categoryPage(main, 2).getView());
        // One good must show and two others must not, which shows the page is filtered to that
        // category.
        assertTrue(page.contains("明前碧螺春 250g"));
        assertFalse(page.contains("玫瑰保湿面霜 50g"));
        assertFalse(page.contains("陶瓷养生炖锅"));
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndItsDownloadReportsProgressAndSuccess() {
        VersionData seed = TestServer.get().store().appVersion;
        // A version record whose code differs from the seed "1" is put in place before launch so
        // the update popup appears.
        TestServer.get().store().appVersion = ApiServer.entity(VersionData.class, "versionCode", "1.1",
                "versionName", "1.1", "versionDescription", "修复若干问题", "versionSize", 13);
        Activity main = launchMain();
        until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_updata) != null);
        // The seed version is restored as soon as the popup appears, since the check has already
        // been answered.
        TestServer.get().store().appVersion = seed;
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("版本号1.1\n修复若干问题",
                ((TextView) popup.findViewById(R.id.tv_version_name)).getText().toString());

        // Tapping the update button makes a progress dialog the latest shown dialog.
        popup.findViewById(R.id.tv_updata).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        until(() -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Progress counts whole megabytes: the served size is divided by 1024 * 1024 with integer
        // division, so a 3,500,000-byte file would end at 3.
        assertEquals(HomeApi.APK_SIZE / (1024 * 1024), progress.getProgress());
        assertFalse(progress.isShowing());
        assertFalse(popup.isShowing());
        // After success an install intent with the package-archive MIME type is started, and the
        // file in the external cache must have exactly the served size.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(HomeApi.APK_SIZE, new File(main.getExternalCacheDir(), "dczc/dczc.apk").length());
    }

    @Test
    public void theSameVersionOffersNoUpdate() {
        // Guards that the store still holds the seed version, which the update test restores.
        assertEquals("1", TestServer.get().store().appVersion.getVersionCode());
        Activity main = launchMain();
        until(() -> screen(main).contains("立即购买"));
        // Twenty more idle steps, about 0.4 s of real time and 1 s of looper time, give a late
        // version reply the chance to raise a dialog before asserting that none exists.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backClosesTheMainScreenOnlyWhenPressedTwiceWithinTwoSeconds() throws InterruptedException {
        Activity main = launchMain();
        // The first press only shows the exit warning toast.
        main.onBackPressed();
        assertEquals("再点击一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100); // the screen reads the wall clock
        // More than two seconds have passed, so this press counts as a first press again and only
        // warns; the immediate third press then closes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---- helpers shared with MainTabsJobsTest ----

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** The main screen as SplashActivity opens it without an advert (MainsActivity.start). */
    static MainsActivity launchMain() {
        // Putting a null String still records the key, so the intent carries the extra with no
        // value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainsActivity.class);
        intent.putExtra("splashData", (String) null);
        return Robolectric.buildActivity(MainsActivity.class, intent).setup().get();
    }

    /**
     * Searches the home fragment's child fragments for the page whose argument bundle holds the
     * given category id; pages without a created view are skipped, and null means none is ready
     * yet, so callers keep waiting.
     */
    private static Fragment categoryPage(FragmentActivity main, int caId) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainsFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof HomeOtherFragment && page.getView() != null
                            && ((HomeOneData.CategoryBean) page.getArguments().getParcelable("categoryBean")).getCaId() == caId) {
                        return page;
                    }
                }
            }
        }
        return null;
    }

    /** Lets replies arrive and the main looper run, its clock moving a little each time. */
    static void idle() {
        // Sleeping 20 ms of real time lets work on other threads progress, then main-looper tasks
        // due within the next 50 ms of its clock run.
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Polls up to 400 times with an idle step in between, about 8 s of real time and 20 s of
     * looper time, and fails with an AssertionError if the condition never holds; an exception
     * from the condition is wrapped in IllegalStateException instead of counting as false.
     */
    static void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 400; i++) {
                if (condition.call()) {
                    return;
                }
                idle();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The texts of the visible views of the Activity's window, one a line. */
    static String screen(Activity activity) {
        return screenOf(activity.getWindow().getDecorView());
    }

    static String screenOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden and gone parts
        // add no text; a TextView's text comes before any children's, giving depth-first order.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
