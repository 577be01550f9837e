/*
 * Robolectric tests that drive the login, registration, password-reset, user-agreement and
 * third-party sign-in screens against the shared TestServer. Each test builds real Activities,
 * fills fields with type, taps with click, and then waits through TestServer.waitFor for a toast,
 * a started Activity or a change in the server's store. Started Activities come off one
 * application-wide queue, which nextStarted, nextStartedWhen, assertStarted and follow all
 * consume, so each expected screen must be taken in the order it was opened. Several tests rely on
 * the store already holding phone 13800138000 with password 123456.
 */
package com.lansato.daicangCityUser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.mvp.ui.activity.ForgectPwdActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.RegisterActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.SplashActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.WebActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.ThridPartLoginActivity;
import com.lansato.daicangCityUser.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import apiserver.AccountApi;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Starts the shared server once, before any test of the class runs; the tests below reach it
     * through TestServer.get().
     */
    @BeforeClass
    public static void s() {
        TestServer.start();
    }

    /**
     * ButterKnife takes a tap only after the main looper ran since the last one; a test that ended
     * right after a tap leaves it waiting for good (the looper is reset between tests).
     */
    @Before
    public void tapsAreTaken() throws Exception {
        // The field is static, so setBoolean takes a null target; if the field's name changed,
        // getDeclaredField would throw and every test would fail in setup.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void logInWithPhoneAndPasswordOpensTheMainScreen() {
        // setup() takes the Activity through create, start and resume, so the screen is fully
        // shown before anything is typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        // The login reply comes back asynchronously, so the test polls for the toast instead of
        // reading it right after the tap.
        waitForToast("登录成功");
        assertFalse(((String) SharedPreferencesUtil.getData("token", "")).isEmpty());
        assertFalse(((String) SharedPreferencesUtil.getData("refreshToken", "")).isEmpty());
        // This consumes the started Intent; a later assertStarted looks only at Activities opened
        // after this one.
        assertStarted(MainsActivity.class);
    }

    @Test
    public void loginRefusesMissingInputTheUntickedAgreementAndAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // These three checks read the toast right after the tap with no wait, so they pass only
        // because the screen validates locally. The order is phone, then password, then the
        // agreement tick.
        loginWith(login, "", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        loginWith(login, "13800138000", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        loginWith(login, "13800138000", "123456");
        assertEquals("需要同意黛仓用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The box is ticked again at this point, so the wrong password is the only fault left and
        // the request reaches the server.
        loginWith(login, "13800138000", "wrong");
        waitForToast("账号或密码错误");
        // After a refused login no token has been stored.
        assertEquals("", SharedPreferencesUtil.getData("token", ""));
        // No screen was started, so nextStarted gives null.
        assertNull(nextStarted());
    }

    @Test
    public void theLoginGateOpensLoginWithoutATokenAndLoginForwardsWithOne() {
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        assertStarted(LoginActivity.class);
        assertTrue(((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() != 3);
        assertEquals(R.id.tab_home, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());

        // With a token already stored, LoginActivity forwards to the main screen during setup and
        // finishes itself.
        SharedPreferencesUtil.putData("token", "stored-token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertStarted(MainsActivity.class);
        assertTrue(login.isFinishing());
    }

    /** A new user from the launcher: the mine tab asks to log in, registers, logs in, reaches the mine tab. */
    @Test
    public void aNewUserRegistersLogsInAndReachesTheMineTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The countdown starts when the splash advert has arrived.
        TestServer.waitFor(() -> splash.findViewById(R.id.tv_jump).getVisibility() == View.VISIBLE);
        // Six seconds of virtual looper time let the countdown run out, so the splash screen moves
        // on to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainsActivity main = (MainsActivity) follow(MainsActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        // The mine tab is gated, so the tap leads to login, as in the previous test.
        LoginActivity login = (LoginActivity) follow(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = (RegisterActivity) follow(RegisterActivity.class);

        type(register, R.id.et_phone, "13700137000");
        click(register, R.id.btn_get_yzm);
        waitForToast("验证码发送成功");
        // The code is read from the server's record of the last SMS sent to this phone.
        type(register, R.id.et_yzm, TestServer.get().lastSmsCode("13700137000"));
        type(register, R.id.et_pwd, "pw7000");
        type(register, R.id.et_pwd_confirm, "pw7000");
        click(register, R.id.btn_register);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // Registration is confirmed in the server's store, not only by the toast.
        assertNotNull(TestServer.get().store().userByPhone("13700137000"));

        // The LoginActivity built before registering is still open behind the finished register
        // screen, so it is used again here.
        loginWith(login, "13700137000", "pw7000");
        waitForToast("登录成功");
        main = (MainsActivity) follow(MainsActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_mine);
        // Now that a token is held, the mine tab really shows page 3 of the pager.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void registerRefusesMissingInputMismatchedPasswordsAWrongCodeAndATakenPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Registration checks its fields in the order phone, code, password, then matching
        // passwords. Each message appears synchronously, which is why no wait is used.
        click(register, R.id.btn_get_yzm);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "13600136000");
        click(register, R.id.btn_register);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_yzm, "000000");
        click(register, R.id.btn_register);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_pwd, "pw1");
        type(register, R.id.et_pwd_confirm, "pw2");
        click(register, R.id.btn_register);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_pwd_confirm, "pw1");
        click(register, R.id.btn_get_yzm);
        waitForToast("验证码发送成功");
        // wrong gives a code that is sure to differ from the one just sent.
        type(register, R.id.et_yzm, wrong(TestServer.get().lastSmsCode("13600136000")));
        click(register, R.id.btn_register);
        waitForToast("验证码错误");
        assertNull(TestServer.get().store().userByPhone("13600136000"));

        // 13800138000 is already registered in the store, so even with a correct code the server
        // refuses it and the screen stays open.
        type(register, R.id.et_phone, "13800138000");
        click(register, R.id.btn_get_yzm);
        waitForToast("验证码发送成功");
        type(register, R.id.et_yzm, TestServer.get().lastSmsCode("13800138000"));
        click(register, R.id.btn_register);
        waitForToast("该手机号已注册");
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordBySmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        ForgectPwdActivity forget = (ForgectPwdActivity) follow(ForgectPwdActivity.class);
        // The reset screen shows its title in the support action bar.
        assertEquals("忘记密码", forget.getSupportActionBar().getTitle().toString());
        type(forget, R.id.et_phone, "13900139000");
        click(forget, R.id.btn_get_yzm);
        waitForToast("验证码发送成功");
        type(forget, R.id.et_yzm, TestServer.get().lastSmsCode("13900139000"));
        type(forget, R.id.et_pwd, "new9000");
        type(forget, R.id.et_pwd_pay, "new9000");
        click(forget, R.id.btn_register);
        waitForToast("密码找回成功,请重新登陆");
        // After a successful reset the screen opens login and finishes itself.
        assertStarted(LoginActivity.class);
        assertTrue(forget.isFinishing());

        // A password other than the new one is refused, and then the new one logs in.
        loginWith(login, "13900139000", "abc12345");
        waitForToast("账号或密码错误");
        loginWith(login, "13900139000", "new9000");
        waitForToast("登录成功");
    }

    @Test
    public void resetRefusesMissingInputMismatchedPasswordsAndAWrongCode() {
        ForgectPwdActivity forget = Robolectric.buildActivity(ForgectPwdActivity.class).setup().get();
        // Unlike registration, the reset screen checks phone, new password and matching passwords
        // before it checks the code.
        click(forget, R.id.btn_register);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone, "13800138000");
        click(forget, R.id.btn_register);
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_pwd, "n1");
        type(forget, R.id.et_pwd_pay, "n2");
        click(forget, R.id.btn_register);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_pwd_pay, "n1");
        click(forget, R.id.btn_register);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // The code goes to the phone typed earlier, 13800138000.
        click(forget, R.id.btn_get_yzm);
        waitForToast("验证码发送成功");
        type(forget, R.id.et_yzm, wrong(TestServer.get().lastSmsCode("13800138000")));
        click(forget, R.id.btn_register);
        // On this screen the wrong-code message is looked for as text in the window's views, found
        // by walking the tree with shows, rather than in the latest toast.
        TestServer.waitFor(() -> shows(forget.getWindow().getDecorView(), "验证码错误"));
        // The refused reset leaves the stored password at its old value.
        assertEquals("123456", TestServer.get().store().userByPhone("13800138000").password);
        assertFalse(forget.isFinishing());
    }

    @Test
    public void readTheUserAgreementFromThisMachine() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView pact = login.findViewById(R.id.tv_pact_read);
        Spanned text = (Spanned) pact.getText();
        // Clicking the first clickable span of the agreement text starts WebActivity.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(pact);
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        // The WebActivity is built from the captured Intent, so the title and address it was sent
        // reach the screen.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("黛仓之城用户协议", web.getTitle().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The agreement page is served by the TestServer at its base URL.
        assertEquals(TestServer.get().baseUrl() + "dist/index/", url);
        // The page is fetched over HTTP with a separate OkHttp client, so the check covers what
        // the server actually serves, not only the address.
        okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertTrue(page.body().string().contains("黛仓之城用户协议"));
    }

    @Test
    public void weChatSignInNeedsTheWeChatAppAndAlipaySignInIsCancelled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_wx);
        // When the WeChat app is not present, the tap only shows a toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled answer delivered to WXEntryActivity makes it finish, show the cancel toast
        // and store no openId.
        assertTrue(TestServer.answerFromWeChat(WXEntryActivity.class, cancelled).isFinishing());
        assertEquals("微信授权已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtil.getData("openId", ""));
        click(login, R.id.tv_zfb);
        // The Alipay sign-in ends with its own cancel toast and no token.
        waitForToast("授权取消");
        assertEquals("", SharedPreferencesUtil.getData("token", ""));
    }

    /** WeChat's sign-in answer for an account not bound yet leads to binding a phone, then to the main screen. */
    @Test
    public void bindAThirdPartyAccountToAPhoneAndLogIn() {
        // The login screen is paused while WXEntryActivity takes WeChat's answer; LoginActivity
        // acts on that answer when it is resumed.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup().pause();
        SendAuth.Resp allowed = new SendAuth.Resp();
        allowed.code = "wx-union-1";
        assertTrue(TestServer.answerFromWeChat(WXEntryActivity.class, allowed).isFinishing());
        login.resume();
        // The resume makes login open the binding screen, carrying the WeChat code as thirdId and
        // type "1".
        Intent intent = nextStartedWhen(ThridPartLoginActivity.class);
        // The screen is paused again so that the resume further down, after binding, triggers a
        // second sign-in attempt.
        login.pause();
        assertEquals("wx-union-1", intent.getStringExtra("thirdId"));
        assertEquals("1", intent.getStringExtra("type"));
        ThridPartLoginActivity bind = Robolectric.buildActivity(ThridPartLoginActivity.class, intent).setup().get();

        // The binding screen checks the phone first, then the code; both messages are shown
        // synchronously.
        click(bind, R.id.btn_bind);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_phone, "13800138000");
        click(bind, R.id.btn_bind);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.btn_get_yzm);
        waitForToast("验证码发送成功");
        String code = TestServer.get().lastSmsCode("13800138000");
        type(bind, R.id.et_yzm, wrong(code));
        click(bind, R.id.btn_bind);
        waitForToast("验证码错误");
        type(bind, R.id.et_yzm, code);
        click(bind, R.id.btn_bind);
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        // The server's AccountApi now maps the WeChat id to user id "10001".
        assertEquals("10001", TestServer.get().part(AccountApi.class).wxUsers.get("wx-union-1"));

        // With the account bound, resuming login signs in, stores a token and opens the main
        // screen.
        login.resume();
        waitForToast("登录成功");
        assertFalse(((String) SharedPreferencesUtil.getData("token", "")).isEmpty());
        assertStarted(MainsActivity.class);
    }

    /**
     * Empty strings clear a field, so this also tests missing input; each call replaces both
     * fields before the tap.
     */
    private static void loginWith(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs only the main-looper work that is already due; delayed messages and replies
        // still on network threads are left for waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText replaces the whole content, and nothing is idled afterwards.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Gives a six-digit code that differs from the given one: "000000" for any code except
     * "000000", which gets "111111".
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /**
     * Only the latest toast is compared, so the expected text must differ from the toast already
     * showing, or the wait passes at once; an earlier toast overwritten by a later one is missed.
     */
    private static void waitForToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Searches the tree depth-first for a TextView whose whole text equals the given text; partial
     * matches do not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent nextStarted() {
        // Each call takes the next Intent off the application's queue of started Activities and
        // gives null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started Activity of the type (skipping others) and gives its Intent. */
    private static Intent nextStartedWhen(Class<? extends Activity> type) {
        // The result goes through a one-element array because the lambda cannot assign a local
        // variable. Intents of other types are taken off the queue and dropped.
        Intent[] found = new Intent[1];
        TestServer.waitFor(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void assertStarted(Class<? extends Activity> type) {
        assertNotNull(nextStartedWhen(type));
    }

    /** Creates the next started Activity of the type, as the system would. */
    private static Activity follow(Class<? extends Activity> type) {
        // The Activity is built from the Intent that was actually started, so its extras are the
        // ones the previous screen sent.
        return Robolectric.buildActivity(type, nextStartedWhen(type)).setup().get();
    }
}
