/*
 * Robolectric tests drive the account screens reached from the main screen's mine tab against
 * TestServer, which is started once per class, and check both what the screens show (texts,
 * toasts, popups, started intents) and what the server's store holds afterwards. Each test logs in
 * through TestServer.loginAs before building any screen. Started activities are not run on their
 * own: next() takes the intent the app asked to start, follow() or launch() builds that screen,
 * and results go back by hand through receiveResult. Server replies arrive asynchronously, so
 * checks poll through TestServer.waitFor. Native graphics mode lets the promote test read the
 * pixel colours of real bitmaps.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.app.utils.ImgCodeUtils;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.lansato.daicangCityUser.mvp.ui.activity.JueWeiMessageActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.AccountSafeActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.ClearNumberActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.ConsumerPhoneActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.EditLoginPwdActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.EditNikenameActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.FeedbackActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.MessageCenterActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.MessageCenterDetailActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.MyTeamActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.MyTeamFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.PromoteActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.SignInActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.SystemSettingsActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.ThirdPartyBindActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.UserMessageActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import apiserver.ApiServer;
import apiserver.Store;
import apiserver.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's account screens, from the mine tab against the server replacement. The
 * promote poster's colours are read: native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineAccountJobsTest {

    /**
     * Starts the server once for the class; every test then reads and changes the same store
     * through TestServer.get().
     */
    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    /** ButterKnife's click guard is static: a click at the very end of an earlier test leaves it shut. */
    @Before
    public void openButterKnifeClicks() {
        // Runs before each test so that a test's first click is not dropped by the debounce flag
        // an earlier test left off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void editTheProfileAvatarAndNickname() throws Exception {
        // Logging in with this phone makes user 10001 the account whose store record is checked
        // below.
        login("13800138000", "123456");
        MainsActivity main = mineTab();
        // Clicking the head starts the profile screen; follow checks that the started intent names
        // that class and then builds it.
        click(main, R.id.iv_head);
        UserMessageActivity profile = follow(UserMessageActivity.class);
        assertEquals("黛仓小李", text(profile, R.id.tv_nickname));

        // The avatar: the picker's result is uploaded, then saved as the head.
        click(profile, R.id.ll_user_head);
        settle(); // the picker ignores an open within 800 ms of the last one, as a double tap
        clickInDialog("从相册选取图片");
        // The picker's intent is taken from the queue so the result below can be delivered against
        // that same request.
        Intent picker = next();
        LocalMedia media = new LocalMedia();
        media.setCompressPath(pngFile().getPath());
        // A RESULT_OK reply whose one-item media list points at the temp file; the screen uploads
        // the file and then saves the returned path as the head.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitForToast("头像修改成功");
        // The store's userHead now holds the uploaded image's path, so the save reached the
        // server.
        assertTrue(user("10001").userHead.contains("oss/image/"));

        // The nickname: an empty one is refused on the screen, a new one is saved and shown.
        click(profile, R.id.ll_nickname);
        Intent edit = next();
        // The edit screen is built from the intent the profile started, so its extras carry the
        // current nickname into et_nickname.
        EditNikenameActivity nick = launch(EditNikenameActivity.class, edit);
        assertEquals("黛仓小李", text(nick, R.id.et_nickname));
        type(nick, R.id.et_nickname, "");
        click(nick, R.id.btn_save);
        // The empty check runs on the screen itself, so the toast is already there after the
        // click's looper idle and nothing needs waiting for.
        assertEquals("修改的昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.et_nickname, "小李子");
        click(nick, R.id.btn_save);
        // Saving a valid nickname goes to the server; the screen finishes only after the reply, so
        // this polls until it does.
        TestServer.waitFor(nick::isFinishing);
        assertEquals("小李子", user("10001").username);
        // Result code 2 is what the edit screen sets on success; the profile is handed that code
        // and intent by hand and refreshes tv_nickname from it.
        assertEquals(2, shadowOf(nick).getResultCode());
        shadowOf(profile).receiveResult(edit, 2, shadowOf(nick).getResultIntent());
        assertEquals("小李子", text(profile, R.id.tv_nickname));
    }

    @Test
    public void theMineTabAndItsScreensReachEveryAccountScreen() {
        login("13800138000", "123456");
        MainsActivity main = mineTab();
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], for
        // example index 5, tv_promote, starts PromoteActivity. A new row needs its screen in the
        // same slot.
        int[] rows = {R.id.tv_settings, R.id.tv_account_safe, R.id.tv_message, R.id.tv_feedback,
                R.id.tv_consumer_phone, R.id.tv_promote, R.id.tv_team, R.id.tv_sign_in, R.id.tv_grade};
        Class<?>[] screens = {SystemSettingsActivity.class, AccountSafeActivity.class, MessageCenterActivity.class,
                FeedbackActivity.class, ConsumerPhoneActivity.class, PromoteActivity.class, MyTeamActivity.class,
                SignInActivity.class, JueWeiMessageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // next() removes each intent from the queue, so the following pass sees only the
            // intent its own click started.
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // The rank explanation is a picture.
        click(main, R.id.tv_grade);
        // The rank screen is clicked again and built here, and its picture view must hold a
        // drawable.
        assertNotNull(((ImageView) follow(JueWeiMessageActivity.class).findViewById(R.id.photoViewShow)).getDrawable());

        // The settings screen is built directly, without going through the mine tab, and its
        // account-safety row leads on.
        click(launch(SystemSettingsActivity.class, null), R.id.ll_account_safe);
        AccountSafeActivity safe = follow(AccountSafeActivity.class);
        click(safe, R.id.ll_login_pwd);
        // The same password screen serves both passwords: the type extra is 1 for the login
        // password and 0 for the pay password; the default -1 makes a missing extra fail.
        assertEquals(1, next().getIntExtra("type", -1));
        click(safe, R.id.ll_pay_pwd);
        assertEquals(0, next().getIntExtra("type", -1));
        click(safe, R.id.ll_third_party);
        assertEquals(ThirdPartyBindActivity.class.getName(), next().getComponent().getClassName());
        click(safe, R.id.ll_clear_number);
        assertEquals(ClearNumberActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void settingsCheckForAnUpdateAndDownloadIt() {
        login("13800138000", "123456");
        SystemSettingsActivity settings = launch(SystemSettingsActivity.class, null);
        assertEquals("V1.0", text(settings, R.id.tv_version));
        click(settings, R.id.ll_check_update);
        // The store's version starts out no newer than the installed V1.0, so the check only
        // reports that nothing is new.
        waitForToast("当前已是最新版本");

        // The store's version is saved so that the finally block can put it back for the tests
        // that follow on the same server.
        VersionData installed = TestServer.get().store().appVersion;
        try {
            // The installed 1.0 written with its parts, or with a suffix, is no newer either.
            for (String same : new String[] {"1.0", "1.0-beta"}) {
                // ApiServer.entity builds a VersionData with only versionCode set; both of these
                // spellings of the installed version must still be judged not newer.
                TestServer.get().store().appVersion = ApiServer.entity(VersionData.class, "versionCode", same);
                // The toast is reset so that waitForToast waits for a new toast instead of
                // matching the earlier one that has the same text.
                ShadowToast.reset();
                click(settings, R.id.ll_check_update);
                waitForToast("当前已是最新版本");
            }
            // Version code 2 is newer, so the check shows the update popup with its button;
            // versionSize 1 keeps the download small.
            TestServer.get().store().appVersion = ApiServer.entity(VersionData.class, "versionCode", "2",
                    "versionName", "2.0", "versionDescription", "新的签到页", "versionSize", 1);
            click(settings, R.id.ll_check_update);
            clickInDialog("立即更新");
            waitForToast("下载成功！");
            // After the download the app starts an ACTION_VIEW intent with the package-archive
            // type, which hands the file to the installer.
            Intent install = next();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            TestServer.get().store().appVersion = installed;
        }
    }

    @Test
    public void clearTheCacheAndLogOut() {
        login("13800138000", "123456");
        SystemSettingsActivity settings = launch(SystemSettingsActivity.class, null);
        click(settings, R.id.ll_clear_cache);
        // Clearing the cache is local, so its toast is shown at once.
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.btn_logout);
        clickInDialog("确定");
        // Logging out, once confirmed, stores an empty token and sends the user to the login
        // screen.
        assertEquals("", SharedPreferencesUtil.getData("token", ""));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The mine tab is closed again: choosing it opens the login screen.
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        drain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // With no login the pager stays on its first page instead of moving to the mine tab.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void resetTheLoginPasswordBySms() {
        // This login makes user 10002 the account whose password is checked.
        login("13900139000", "abc12345");
        // Type 1 opens the login-password mode; et_phone is filled from the "phone" value that
        // login() stored.
        EditLoginPwdActivity reset = launch(EditLoginPwdActivity.class, new Intent().putExtra("type", 1));
        assertEquals("13900139000", text(reset, R.id.et_phone));
        type(reset, R.id.et_old_account, "abc12345");
        type(reset, R.id.et_new_account, "new-pass1");
        type(reset, R.id.et_confrim_account, "new-pass2");
        click(reset, R.id.btn_save);
        // The two new passwords are compared on the screen before anything is sent.
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_confrim_account, "new-pass1");
        click(reset, R.id.btn_save);
        // Once both new passwords match, the next check to fail is the empty SMS code.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        click(reset, R.id.btn_get_yzm);
        waitForToast("验证码发送成功");
        // TestServer keeps the last code it sent to each phone, so the test can type the real
        // code.
        type(reset, R.id.et_yzm, TestServer.get().lastSmsCode("13900139000"));
        type(reset, R.id.et_old_account, "wrong-old");
        click(reset, R.id.btn_save);
        // A wrong old password is refused by the server while the screen shows nothing, so the
        // test waits a second and then checks that the screen stays open and the stored password
        // is unchanged.
        settle();
        assertFalse(reset.isFinishing());
        assertEquals("abc12345", user("10002").password);

        type(reset, R.id.et_old_account, "abc12345");
        click(reset, R.id.btn_save);
        waitForToast("修改成功");
        assertTrue(reset.isFinishing());
        // Only a correct old password, the matching new ones and the SMS code together change the
        // stored password.
        assertEquals("new-pass1", user("10002").password);
    }

    @Test
    public void resetTheSecondaryPasswordBySms() {
        login("13800138000", "123456");
        EditLoginPwdActivity reset = launch(EditLoginPwdActivity.class, new Intent().putExtra("type", 0));
        // Type 0 is the pay-password mode, which shows the ID-number field that the login mode
        // does not need.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.et_ID).getVisibility());
        click(reset, R.id.btn_get_yzm);
        waitForToast("验证码发送成功");
        type(reset, R.id.et_yzm, TestServer.get().lastSmsCode("13800138000"));
        type(reset, R.id.et_new_account, "778899");
        type(reset, R.id.et_confrim_account, "778899");
        click(reset, R.id.btn_save);
        // With the code and both passwords filled, the empty ID number is what stops the save.
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_ID, "110101199003071234");
        click(reset, R.id.btn_save);
        waitForToast("修改成功");
        // The pay password is saved on user 10001's record.
        assertEquals("778899", user("10001").payPassword);
    }

    @Test
    public void unlinkAlipayAndTryToLinkWithoutTheApps() {
        login("13800138000", "123456");
        ThirdPartyBindActivity bind = launch(ThirdPartyBindActivity.class, null);
        // The bind statuses load asynchronously; user 10001 starts with the second service bound
        // and the first one unbound.
        TestServer.waitFor(() -> "已绑定".equals(text(bind, R.id.tv_alipay_status)));
        assertEquals("未绑定", text(bind, R.id.tv_wechat_status));

        click(bind, R.id.ll_alipay);
        clickInDialog("确定");
        waitForToast("解绑成功");
        TestServer.waitFor(() -> "未绑定".equals(text(bind, R.id.tv_alipay_status)));
        // The user's thirdParty map no longer holds key "2", the entry that the unlink removed.
        assertFalse(TestServer.get().part(UserApi.class).thirdParty.get("10001").containsKey("2"));

        // Linking needs the WeChat app or Alipay's sign-in, outside services that refuse here.
        click(bind, R.id.ll_wechat);
        // No chat app is installed under Robolectric, so the screen refuses at once with a toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.ll_alipay);
        // The payment service's sign-in cannot complete here and reports a cancel, so the status
        // stays unbound.
        waitForToast("授权取消");
        assertEquals("未绑定", text(bind, R.id.tv_alipay_status));
    }

    @Test
    public void closeTheAccountWithTheImageCode() {
        login("13800138000", "123456");
        AccountSafeActivity safe = launch(AccountSafeActivity.class, null);
        click(safe, R.id.ll_clear_number);
        ClearNumberActivity close = follow(ClearNumberActivity.class);
        click(close, R.id.btn_clear);
        // The fields are checked in order, and the empty phone is the first to fail.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(close, R.id.et_phone, "13800138000");
        type(close, R.id.et_pwd, "123456");
        // ImgCodeUtils holds the current image code as a singleton; appending a character makes
        // the typed code wrong for sure.
        type(close, R.id.et_yzm, ImgCodeUtils.getInstance().getCode() + "x");
        click(close, R.id.btn_clear);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        type(close, R.id.et_yzm, ImgCodeUtils.getInstance().getCode());
        click(close, R.id.btn_clear);
        // The correct code brings up a confirm popup, and only confirming sends the close request.
        clickInDialog("确定");
        // On success the result panel is shown, the form panel is hidden and the screen sets
        // result code 2.
        TestServer.waitFor(() -> close.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, close.findViewById(R.id.ll_shen_qing).getVisibility());
        assertEquals(2, shadowOf(close).getResultCode());
    }

    @Test
    public void readMyMessages() {
        login("13800138000", "123456");
        MessageCenterActivity center = launch(MessageCenterActivity.class, null);
        RecyclerView list = center.findViewById(R.id.recyclerView);
        // The server holds two messages for this user; the adapter fills in only after the reply
        // arrives.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("您的订单已发货，请注意查收。", text(row(list, 0), R.id.tv_message));
        // row() lays the list out so that row 1 has a view to click, which opens that message's
        // detail screen.
        row(list, 1).performClick();
        MessageCenterDetailActivity detail = follow(MessageCenterDetailActivity.class);
        assertEquals("欢迎加入黛仓之城！完成实名认证后即可参与百合交易。", text(detail, R.id.tv_message_content));
        assertEquals("2021-03-01 09:00:00", text(detail, R.id.tv_message_time));
    }

    @Test
    public void sendFeedback() {
        login("13800138000", "123456");
        FeedbackActivity feedback = launch(FeedbackActivity.class, null);
        type(feedback, R.id.et_phone, "13800138000");
        click(feedback, R.id.btn_up_load);
        // The problem text is checked before the problem type or anything else.
        assertEquals("请输入要反馈的问题", ShadowToast.getTextOfLatestToast());
        // Choosing row 1 of the problem-type list is sent as EXPERIENCE_SUGGEST, as the assertions
        // below show.
        row(feedback.findViewById(R.id.recyclerView), 1).performClick();
        type(feedback, R.id.et_problem, "签到页加载慢");
        click(feedback, R.id.btn_up_load);
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // Reads the first feedback stored on the server and checks what the app sent in it.
        UserApi.Feedback sent = TestServer.get().part(UserApi.class).feedback.get(0);
        assertEquals("签到页加载慢", sent.userProblem);
        assertEquals("EXPERIENCE_SUGGEST", sent.userCommitProblemtype);
        assertEquals("Android", sent.userType);
    }

    @Test
    public void callCustomerService() {
        login("13800138000", "123456");
        ConsumerPhoneActivity phones = launch(ConsumerPhoneActivity.class, null);
        RecyclerView list = phones.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("商家入驻:400-800-5678", text(row(list, 1), R.id.tv_consumer_phone));
        // Row 0's dial button starts ACTION_DIAL with a tel: URI holding row 0's number, so
        // nothing is called without the user.
        row(list, 0).findViewById(R.id.tv_dial).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void promoteTheAppWithAPoster() throws Exception {
        // A merchant is offered the sixth, merchant-only poster.
        TestServer.loginAs("13900139000", "abc12345");
        // The merchant account's mine tab leads to a promote screen that has six posters.
        click(mineTab(), R.id.tv_promote);
        RecyclerView shop = follow(PromoteActivity.class).findViewById(R.id.recyclerView);
        assertEquals(6, shop.getAdapter().getItemCount());

        // The ordinary account logs in over the merchant's token, and its promote screen lists
        // five.
        login("13800138000", "123456");
        click(mineTab(), R.id.tv_promote);
        PromoteActivity user = follow(PromoteActivity.class);
        RecyclerView posters = user.findViewById(R.id.recyclerView);
        assertEquals(5, posters.getAdapter().getItemCount());
        // The poster shown is the server's one for the user and the chosen type.
        ImageView poster = user.findViewById(R.id.iv_promote);
        // middle(int) fetches each poster straight from the server and reads its centre colour; an
        // equal colour in the view proves the view shows the server's poster of that type. Indexes
        // 0 and 2 are the first and third.
        int first = middle(0);
        int third = middle(2);
        // middle(ImageView) is -1 until the view holds a bitmap as wide as itself, so this wait
        // also covers the image still loading.
        TestServer.waitFor(() -> middle(poster) == first);
        row(posters, 2).performClick();
        // The chosen small poster is dimmed to exactly 0.5 alpha, hence the zero delta.
        assertEquals(0.5f, row(posters, 2).findViewById(R.id.iv_promote_small).getAlpha(), 0f);
        TestServer.waitFor(() -> middle(poster) == third);
        // The login token goes in a header, not in the poster's URL.
        Method shareUrl = PromoteActivity.class.getDeclaredMethod("getShareUrl", int.class);
        shareUrl.setAccessible(true);
        // The URL built for type 2 must not contain the stored token.
        assertFalse(((String) shareUrl.invoke(user, 2)).contains((String) SharedPreferencesUtil.getData("token", "")));

        click(user, R.id.tv_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Sharing goes to the WeChat SDK, which finds no WeChat app here.
        click(user, R.id.tv_share);
        clickInDialog("微信好友");
        // After the share choice, every popup that was shown has closed again.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void seeMyTeam() {
        login("13800138000", "123456");
        MyTeamActivity team = launch(MyTeamActivity.class, null);
        List<String> direct = new ArrayList<>();
        List<String> indirect = new ArrayList<>();
        // names() refills both lists on each poll and returns their sizes; the test waits until
        // tab "1" shows two people and tab "2" shows one.
        TestServer.waitFor(() -> names(team, "1", direct) == 2 && names(team, "2", indirect) == 1);
        assertEquals(Arrays.asList("小张(ID:DC20001)", "阿梅(ID:DC20002)"), direct);
        assertEquals(Arrays.asList("老周(ID:DC20003)"), indirect);
    }

    @Test
    public void signInToday() {
        login("13800138000", "123456");
        // The nectar balance is read before signing in so that the reward can be checked as a
        // difference.
        double nectar = user("10001").userNectarNum;
        SignInActivity signIn = launch(SignInActivity.class, null);
        // Both texts come from the server reply, so the screen is polled until they show the
        // unsigned state with zero days.
        TestServer.waitFor(() -> "立即签到".equals(text(signIn, R.id.btn_sign_in))
                && "已连续签到0天".equals(text(signIn, R.id.tv_sign_days)));
        click(signIn, R.id.btn_sign_in);
        TestServer.waitFor(() -> "今日已签到".equals(text(signIn, R.id.btn_sign_in))
                && "已连续签到1天".equals(text(signIn, R.id.tv_sign_days)));
        // Once signed in, the button is disabled so the user cannot sign in twice in a day.
        assertFalse(signIn.findViewById(R.id.btn_sign_in).isEnabled());
        assertNotNull(dialogWith("+1.0花蜜"));
        // The stored balance rises by exactly the reward; 0.001 absorbs rounding in the double.
        assertEquals(nectar + 1, user("10001").userNectarNum, 0.001);
    }

    // ---- helpers ----

    /** Logs in as the login screen does: the token, and the phone it keeps. */
    private static void login(String phone, String password) {
        // loginAs gets the token; the phone is stored as well because screens such as the password
        // reset fill it in from there.
        TestServer.loginAs(phone, password);
        SharedPreferencesUtil.putData("phone", phone);
    }

    /** The main screen on the mine tab, with the account loaded. */
    private static MainsActivity mineTab() {
        // setup() runs the create, start and resume steps; choosing the mine tab loads the
        // account, and a non-empty tv_name marks that it has loaded.
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        TestServer.waitFor(() -> !text(main, R.id.tv_name).isEmpty());
        // Drops the intents the main screen started on its own, so that a test's next() sees only
        // what its own click started.
        drain();
        return main;
    }

    private static Store.User user(String id) {
        return TestServer.get().store().userById(id);
    }

    /** Lets replies arrive (for a refusal the screen shows nothing of its own). */
    private static void settle() {
        // Polls through TestServer.waitFor until a second of wall time has passed, which gives the
        // server's reply time to be handled.
        long end = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The list's row at the position, laid out as on a screen. */
    private static View row(RecyclerView list, int position) {
        // Scrolls to the row, then measures and lays out at an exact 1080×1920 so that
        // RecyclerView binds that position; without a layout, findViewHolderForAdapterPosition
        // finds no holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The colour in the middle of the picture the view shows, cropped to its size, or -1. */
    private static int middle(ImageView view) {
        // -1 while the view shows no bitmap or has not been laid out yet.
        if (!(view.getDrawable() instanceof BitmapDrawable) || view.getWidth() == 0) {
            return -1;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // A bitmap whose width differs from the view's has not yet been cropped to the view, so it
        // also gives -1. The mask drops alpha so the result compares with the server image: opaque
        // 0xFFFF0000 becomes 0xFF0000.
        return shown.getWidth() != view.getWidth() ? -1
                : shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) & 0xFFFFFF;
    }

    /** The colour in the middle of the server's poster of the type for the logged-in user. */
    private static int middle(int imgType) throws Exception {
        // Requests the poster endpoint with the chosen imgType and sends the token as a Bearer
        // Authorization header, as the app does.
        URLConnection request = new URL(TestServer.get().baseUrl()
                + "user-sign/not-anonym/UserShareCode?imgType=" + imgType).openConnection();
        request.setRequestProperty("Authorization", "Bearer " + SharedPreferencesUtil.getData("token", ""));
        // ImageIO decodes the reply; getRGB returns ARGB, so the same mask leaves only the colour.
        BufferedImage poster = ImageIO.read(request.getInputStream());
        return poster.getRGB(poster.getWidth() / 2, poster.getHeight() / 2) & 0xFFFFFF;
    }

    /** The names shown in the team tab of the type, into names; returns how many. */
    private static int names(MyTeamActivity team, String type, List<String> names) {
        // Cleared first so that repeated polls from waitFor do not pile up names.
        names.clear();
        for (Fragment f : team.getSupportFragmentManager().getFragments()) {
            // Only team fragments whose "type" argument matches and whose view already exists are
            // read; fragments without a view are skipped.
            if (f instanceof MyTeamFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    names.add(((TextView) row(list, i).findViewById(R.id.tv_user_name)).getText().toString());
                }
            }
        }
        return names.size();
    }

    private static File pngFile() throws Exception {
        // A temp file holding a small fixed byte array, given a .png name, serves as the picked
        // image.
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        }
        return file;
    }

    private static Intent next() {
        // Pops the oldest intent the app asked to start; null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drops what was started so far. */
    private static void drain() {
        // Keeps popping until next() returns null.
        while (next() != null) {
            // nothing
        }
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The intent may be null, for screens started without extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the last click started, opened as the system would. */
    private static <T extends Activity> T follow(Class<T> type) {
        // Fails with a message when the last click started nothing, rather than with a null
        // pointer.
        Intent intent = next();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the queued main-looper work lets the click's effects land and re-enables
        // ButterKnife's click guard.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Searches from the content view, so the same lookup also works on a list row through the
        // View overload.
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) {
        // The toast may follow a server reply, so its text is polled for instead of being read
        // once.
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the view showing the text in a shown popup. */
    private static void clickInDialog(String text) {
        // The popup may open after a reply, so this waits until a view with the text appears,
        // clicks it, and then idles the looper.
        TestServer.waitFor(() -> dialogWith(text) != null);
        dialogWith(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing the text in the newest shown popup that has one. */
    private static View dialogWith(String text) {
        // Walks the shown dialogs from newest to oldest and skips the closed ones, so an older
        // popup with the same text is not picked.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            View view = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // Depth-first search through the view tree; the first TextView whose text matches exactly
        // is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
