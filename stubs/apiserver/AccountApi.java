/*
 * Replacement of the shop's API server for local runs and tests: the account endpoints of
 * CommonService that need no login.
 *   POST login/auth                   username (the phone), password, type -> LoginData
 *   GET  sms/send-code                phone, smsMsgType -> a 6-digit code, kept for
 *                                     ApiServer.lastSmsCode (no SMS is sent)
 *   POST user-sign/saveUserSign       phone, pwd, iCode (the names ForgectPwdActivity uses for the
 *                                     same form) -> registers the phone
 *   POST user-sign/forget-the-password phone, pwd, iCode (ForgectPwdActivity) -> new password
 */
package apiserver;

import com.lansato.daicangCityUser.mvp.model.entity.LoginData;

public class AccountApi {

    static void register(ApiServer server) {
        Store store = server.store();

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
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
