/*
 * Replacement of the shop's API server for local runs and tests: the account endpoints of
 * CommonService that need no login.
 *   POST login/auth                   username (the phone), password, type -> LoginData
 *   GET  sms/send-code                phone, smsMsgType -> a 6-digit code, kept for
 *                                     ApiServer.lastSmsCode (no SMS is sent)
 *   POST user-sign/saveUserSign       phone, pwd, iCode (the names ForgectPwdActivity uses for the
 *                                     same form) -> registers the phone
 *   POST user-sign/forget-the-password phone, pwd, iCode (ForgectPwdActivity) -> new password
 * Third-party sign-in (WeChat and Alipay themselves are outside services: the Alipay AuthTask
 * stand-in refuses, so only the server side is here). The links of WeChat unionids and Alipay user
 * ids to accounts are this group's data, server.part(AccountApi.class).
 *   GET  wx-oauth2/ver-login           unionid -> ThirdLoginData: isLogin and the tokens when the
 *                                      WeChat account is bound to an account, else isLogin false
 *   GET  ali/ver-login                 aliUserId -> the same for an Alipay account
 *   GET  ali/aliOAuth2                 -> the auth info string for the Alipay AuthTask (a stand-in)
 *   POST user-sign/set-user-thirdparty-account phone, iCode, type ("1" WeChat, "2" Alipay),
 *                                      thirdParty (the unionid / Alipay user id) -> binds it to the
 *                                      registered phone's account
 * The user agreement page (LoginActivity's link; WebActivity sends it to this server):
 *   GET  dist/index/                   -> an HTML page
 */
package apiserver;

import com.lansato.daicangCityUser.mvp.model.entity.LoginData;
import com.lansato.daicangCityUser.mvp.model.entity.ThirdLoginData;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountApi {

    /** WeChat unionid -> userId, and Alipay user id -> userId, of bound accounts. */
    public final Map<String, String> wxUsers = new HashMap<>();
    public final Map<String, String> aliUsers = new HashMap<>();

    static void register(ApiServer server) {
        Store store = server.store();
        AccountApi links = server.addPart(new AccountApi());

        server.route("login/auth", req -> {
            Store.User user = store.userByPhone(req.param("username"));
            if (user == null || !user.password.equals(req.param("password"))) {
                throw new ApiServer.Fail("账号或密码错误");
            }
            return ApiServer.entity(LoginData.class,
                    "token", store.newToken(store.tokens, user),
                    "refreshToken", store.newToken(store.refreshTokens, user));
        });

        server.route("sms/send-code", req -> {
            String phone = req.param("phone");
            if (isEmpty(phone)) {
                throw new ApiServer.Fail("手机号不能为空");
            }
            String code = store.newSmsCode(phone);
            System.out.println("SMS code for " + phone + " (" + req.param("smsMsgType") + "): " + code);
            return ApiServer.reply(ApiServer.OK, "发送成功", null);
        });

        server.route("user-sign/saveUserSign", req -> {
            String phone = req.param("phone");
            String pwd = req.param("pwd");
            if (isEmpty(phone) || isEmpty(pwd)) {
                throw new ApiServer.Fail("手机号和密码不能为空");
            }
            if (store.userByPhone(phone) != null) {
                throw new ApiServer.Fail("该手机号已注册");
            }
            if (!store.useSmsCode(phone, req.param("iCode"))) {
                throw new ApiServer.Fail("验证码错误");
            }
            store.addUser(phone, pwd);
            return ApiServer.reply(ApiServer.OK, "注册成功", null);
        });

        server.route("user-sign/forget-the-password", req -> {
            String phone = req.param("phone");
            String pwd = req.param("pwd");
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                throw new ApiServer.Fail("该手机号未注册");
            }
            if (isEmpty(pwd)) {
                throw new ApiServer.Fail("新密码不能为空");
            }
            if (!store.useSmsCode(phone, req.param("iCode"))) {
                throw new ApiServer.Fail("验证码错误");
            }
            user.password = pwd;
            return ApiServer.reply(ApiServer.OK, "密码修改成功", null);
        });

        server.route("wx-oauth2/ver-login", req -> thirdLogin(store, links.wxUsers.get(req.param("unionid"))));

        server.route("ali/ver-login", req -> thirdLogin(store, links.aliUsers.get(req.param("aliUserId"))));

        server.route("ali/aliOAuth2", req -> "apiname=com.alipay.account.auth&app_id=LOCAL_STAND_IN"
                + "&auth_type=AUTHACCOUNT&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id="
                + System.currentTimeMillis());

        server.route("user-sign/set-user-thirdparty-account", req -> {
            String phone = req.param("phone");
            String type = req.param("type");
            String thirdParty = req.param("thirdParty");
            if (isEmpty(phone)) {
                throw new ApiServer.Fail("手机号不能为空");
            }
            if (isEmpty(thirdParty) || !("1".equals(type) || "2".equals(type))) {
                throw new ApiServer.Fail("第三方账号有误");
            }
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                throw new ApiServer.Fail("该手机号未注册，请先注册");
            }
            if (!store.useSmsCode(phone, req.param("iCode"))) {
                throw new ApiServer.Fail("验证码错误");
            }
            ("1".equals(type) ? links.wxUsers : links.aliUsers).put(thirdParty, user.userId);
            return ApiServer.reply(ApiServer.OK, "绑定成功", null);
        });

        ApiServer.Handler agreement = req -> new ApiServer.Page("text/html; charset=utf-8",
                ("<html><head><meta charset=\"utf-8\"><title>黛仓之城用户协议</title></head><body>"
                        + "<h3>黛仓之城用户协议</h3>"
                        + "<p>欢迎使用黛仓之城。注册、登录即表示您同意本协议：请妥善保管账号和密码，"
                        + "遵守法律法规和平台规则，不发布违法或侵权内容。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
        server.route("dist/index/", agreement);
        server.route("dist/index", agreement);
    }

    /** ThirdLoginData for a bound account (a new login) or none (isLogin false). */
    private static ThirdLoginData thirdLogin(Store store, String userId) {
        Store.User user = userId == null ? null : store.userById(userId);
        if (user == null) {
            return ApiServer.entity(ThirdLoginData.class, "isLogin", false);
        }
        Map<String, String> login = new LinkedHashMap<>();
        login.put("token", store.newToken(store.tokens, user));
        login.put("refreshToken", store.newToken(store.refreshTokens, user));
        return ApiServer.entity(ThirdLoginData.class, "isLogin", true, "login", login);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
