/*
 * Robolectric tests open the main screen, switch its bottom tabs and check the business, forum and
 * mine pages against data read from the test server's parts and store. They reuse the launch, wait
 * and screen-reading helpers of MainScreenJobsTest, so each step that depends on a server reply is
 * followed by until. The mine-tab tests log in through the server first, then compare the shown
 * figures with the same user and account objects, whose values change after the app collects lily
 * or claims a reward.
 */
package com.lansato.daicangCityUser;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import apiserver.ForumApi;
import apiserver.MineApi;
import apiserver.Store;

import static com.lansato.daicangCityUser.MainScreenJobsTest.launchMain;
import static com.lansato.daicangCityUser.MainScreenJobsTest.screen;
import static com.lansato.daicangCityUser.MainScreenJobsTest.screenOf;
import static com.lansato.daicangCityUser.MainScreenJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business, forum and mine tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {
    /**
     * Every mine-tab test logs in with this phone number and looks the user up by it in the store.
     */
    private static final String PHONE = "13800138000";

    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void theBusinessTabListsTheMerchantsNearTheUserAndTheCategories() {
        // The fine-location grant and a fixed last-known GPS fix are set before launch, so the
        // business tab can read a position without a real provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.215);
        here.setLongitude(113.28);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MainsActivity main = launchMain();
        tab(main, R.id.tab_business, 1);
        View page = main.findViewById(R.id.rv_store_list);
        // Waiting for one merchant shows the list reply has arrived; the remaining checks then
        // read a single snapshot of the page.
        until(() -> screenOf(page).contains("老焦作烩面馆"));
        String shown = screenOf(page);
        assertTrue(shown.contains("黛仓茶社"));
        assertFalse("a merchant some 60 km away", shown.contains("二七烤鸭店"));
        assertTrue(shown.contains("美食") && shown.contains("休闲娱乐"));
    }

    @Test
    public void theForumTabListsGrowthDiaryPostsAndArticles() {
        MainsActivity main = launchMain();
        tab(main, R.id.tab_forum, 2);
        ForumApi forum = TestServer.get().part(ForumApi.class);
        // The first forum page is checked for the content of a type 4 post; for type 1, content
        // returns the title instead, which is what the second page is checked for.
        until(() -> screen(main).contains(content(forum, 4)));
        TabLayout tabs = main.findViewById(R.id.tab_layout_forum);
        tabs.getTabAt(1).select();
        ViewPager pages = main.findViewById(R.id.vp_forum);
        until(() -> pages.getCurrentItem() == 1 && screenOf(pages).contains(content(forum, 1)));
    }

    @Test
    public void theMineTabNeedsALoginAndThenShowsTheAccountsFigures() {
        MainsActivity main = launchMain();
        ViewPager pager = main.findViewById(R.id.vp_main);
        // Without a login the mine tab starts the login screen and the pager stays on page 0.
        main.findViewById(R.id.tab_mine).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        // After logging in through the server, the same tab is tapped again and now reaches page
        // 3.
        TestServer.loginAs(PHONE, "123456");
        tab(main, R.id.tab_mine, 3);
        Store.User user = TestServer.get().store().userByPhone(PHONE);
        MineApi.Account account = TestServer.get().part(MineApi.class).account(user.userId);
        // The reward field fills only after the account reply, so waiting on both it and the name
        // avoids reading half-loaded figures.
        until(() -> text(main, R.id.tv_name).equals(user.username)
                && text(main, R.id.tv_qinghe_num).length() > 0);
        assertEquals("编号：" + user.userNumber, text(main, R.id.tv_user_number));
        assertEquals(String.valueOf(user.userStockNum), text(main, R.id.tv_lily_num));
        assertEquals(String.valueOf(user.userPollenNum), text(main, R.id.tv_pollen_num));
        assertEquals(String.valueOf(user.userNectarNum), text(main, R.id.tv_nectar_num));
        // The reward is shown with two decimals, so an award of 12.5 shows as 12.50.
        assertEquals(String.format("%.2f", account.award), text(main, R.id.tv_qinghe_num));
    }

    @Test
    public void collectingTodaysLilyAddsItOnceADay() {
        TestServer.loginAs(PHONE, "123456");
        MainsActivity main = mineTab();
        Store.User user = TestServer.get().store().userByPhone(PHONE);
        MineApi mine = TestServer.get().part(MineApi.class);
        // The count before the click is read from the store's user object, which the later
        // assertions find changed.
        double before = user.userStockNum;

        main.findViewById(R.id.tv_get_baihe).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_show_message) != null);
        assertEquals("恭喜您\n百合领取成功", dialogText(ShadowDialog.getLatestDialog()));
        // One collect adds the account's daily lily amount exactly once, compared within 0.001 for
        // floating point.
        assertEquals(before + mine.account(user.userId).dailyLily, user.userStockNum, 0.001);
        until(() -> text(main, R.id.tv_lily_num).equals(String.valueOf(user.userStockNum)));

        // A second click on the same day shows the already-collected text, leaves the count
        // unchanged and leaves a single collect recorded on the server.
        main.findViewById(R.id.tv_get_baihe).performClick();
        until(() -> screen(main).contains("今日百合已领取"));
        assertEquals(before + mine.account(user.userId).dailyLily, user.userStockNum, 0.001);
        assertEquals(1, mine.collects.size());
    }

    @Test
    public void claimingTheQingheRewardMovesItToTheClaimedTotal() {
        TestServer.loginAs(PHONE, "123456");
        MainsActivity main = mineTab();
        Store.User user = TestServer.get().store().userByPhone(PHONE);
        MineApi.Account account = TestServer.get().part(MineApi.class).account(user.userId);
        // The waiting and claimed amounts are captured before the claim because the account object
        // changes once it succeeds.
        double waiting = account.award;
        double claimed = account.userAwardMoney;
        until(() -> text(main, R.id.tv_qinghe_num).equals(String.format("%.2f", waiting)));

        main.findViewById(R.id.tv_qinghe_num).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(String.format("%.2f", waiting) + "元", dialogText(popup));
        // Tapping the message inside the popup confirms the claim.
        popup.findViewById(R.id.tv_show_message).performClick();
        until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, account.award, 0.001);
        assertEquals(claimed + waiting, account.userAwardMoney, 0.001);
        assertFalse(popup.isShowing());
        until(() -> text(main, R.id.tv_qinghe_num).equals("0.00"));

        // With nothing left to claim, a second tap shows the no-reward text, and no showing dialog
        // may hold the claim message view.
        main.findViewById(R.id.tv_qinghe_num).performClick();
        until(() -> screen(main).contains("暂无可领取的晴禾"));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("no reward offered", d.isShowing() && d.findViewById(R.id.tv_show_message) != null);
        }
    }

    /** Taps a bottom tab and waits for the pager to show its page. */
    private static void tab(MainsActivity main, int item, int page) {
        main.findViewById(item).performClick();
        ViewPager pager = main.findViewById(R.id.vp_main);
        until(() -> pager.getCurrentItem() == page);
    }

    /**
     * Callers must log in first, otherwise the tap opens the login screen and the pager never
     * reaches page 3; waiting for the name means the account figures have started to load.
     */
    private static MainsActivity mineTab() {
        MainsActivity main = launchMain();
        tab(main, R.id.tab_mine, 3);
        until(() -> text(main, R.id.tv_name).length() > 0);
        return main;
    }

    /**
     * Returns the text of the first post of the given type in server order, and throws if there is
     * none, so a changed seed shows up as a clear failure.
     */
    private static String content(ForumApi forum, int type) {
        for (ForumApi.Post p : forum.posts) {
            if (p.circlePublishType == type) {
                return type == 1 ? p.circleTitle : p.circleContent;
            }
        }
        throw new AssertionError("no post of type " + type);
    }

    /**
     * Fails with a null or cast error if the id is not a TextView in the current layout.
     */
    private static String text(MainsActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_show_message)).getText().toString();
    }
}
