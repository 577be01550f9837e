/*
 * Replacement of the shop's API server for local runs and tests: the account screens of the mine
 * tab. The data are the public fields below, loaded from /apiserver/user.json; feedback,
 * links and sign-ins made at run time are kept in the same object (reach it with
 * server.part(UserApi.class)). Registering it also registers RealNameApi.
 *   POST user-sign/not-anonym/updateUserHead  userHead -> the user's UserMessageData
 *   POST user-sign/not-anonym/updateUsername  username (not blank, at most 16 characters)
 *   POST user-sign/not-anonym/modify-pwd      rePass (the current password), pass, code (the SMS
 *                                             code sent to the user's phone) -> new login password
 *   POST user-sign/not-anonym/modify-pay-pwd  payPwd, code, identityCard (the ID number of the
 *                                             user's real-name record) -> new secondary password
 *   GET  platform-call/listPlatformCall       -> the customer-service numbers (List<PlatformCallData>)
 *   GET  modular.msg/center-msg/getList       pageIndex, pageSize -> the user's messages, a page
 *   GET  user-sign/not-anonym/myTeamList      pageIndex, pageSize, type ("1" the members the user
 *                                             recommended, "2" those they recommended, else both)
 *                                             -> MyTeamData
 *   POST user-problem/not-anonym/saveUserProblem userProblem, userPhone, userType,
 *                                             userCommitProblemtype -> kept in feedback
 *   GET  user-sign/not-anonym/get-third-party -> EasyData: easyStr lists the linked types ("1"
 *                                             WeChat, "2" Alipay, e.g. "1,2"), easyBoolean when any
 *   POST user-sign/not-anonym/bind-third-party type, thirdParty (the WeChat openId or Alipay user id)
 *   POST user-sign/not-anonym/unbundle        type
 *   GET  user-check/not-anonym/selectUserCheckByUserId -> SignInData: userCheckDay the days of the
 *                                             current run (today included once signed; a run ends
 *                                             after 7 days or a missed day), isSignIn signed today
 *   POST user-check/not-anonym/setUserCheckByUserId -> signs in today: SignInData with the new run,
 *                                             msg and the nectar earned (signInRewards[day - 1]),
 *                                             added to the user's nectar
 */
package apiserver;

import com.google.gson.Gson;
import com.lansato.daicangCityUser.mvp.model.entity.EasyData;
import com.lansato.daicangCityUser.mvp.model.entity.MessageCenterData;
import com.lansato.daicangCityUser.mvp.model.entity.MyTeamData;
import com.lansato.daicangCityUser.mvp.model.entity.PlatformCallData;
import com.lansato.daicangCityUser.mvp.model.entity.SignInData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserApi {

    /** A message of the message center, for one user. */
    public static class Message {
        public String msgId;
        public String userId;
        public String msgContent;
        public String msgCreateTime;
    }

    /** A team member: who recommended them (referrerId, a userId) and the fields MyTeamListBean reads. */
    public static class TeamMember {
        public String referrerId;
        public String userId;
        public String username;
        public String userNumber;
        public String userHead;
        public String userPhone;
        public String userSignInTime;
        public double userNectarNum;
        public String userGrade;
    }

    /** One sent feedback form. */
    public static class Feedback {
        public String userId;
        public String userProblem;
        public String userPhone;
        public String userType;
        public String userCommitProblemtype;
    }

    /** A user's sign-in run: the last day signed (yyyy-MM-dd) and the run's length then. */
    public static class SignIn {
        public String lastDate;
        public int days;
    }

    private static final int SIGN_IN_WEEK = 7;
    private static final Gson GSON = new Gson();

    public List<PlatformCallData> platformCalls = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<TeamMember> team = new ArrayList<>();
    /** The nectar earned on day 1..7 of a run. */
    public List<Double> signInRewards = new ArrayList<>();
    /** userId -> type ("1" WeChat, "2" Alipay) -> the linked account. */
    public Map<String, Map<String, String>> thirdParty = new HashMap<>();
    /** userId -> sign-in run. */
    public Map<String, SignIn> signIns = new HashMap<>();
    public List<Feedback> feedback = new ArrayList<>();

    static void register(ApiServer server) {
        UserApi api = server.addPart(Store.load("/apiserver/user.json", UserApi.class));
        RealNameApi.register(server);
        Store store = server.store();

        server.route("user-sign/not-anonym/updateUserHead", req -> {
            String head = req.param("userHead");
            if (isEmpty(head)) {
                throw new ApiServer.Fail("头像不能为空");
            }
            req.user.userHead = head;
            return ApiServer.reply(ApiServer.OK, "修改成功", userData(req.user));
        });

        server.route("user-sign/not-anonym/updateUsername", req -> {
            String name = req.param("username") == null ? "" : req.param("username").trim();
            if (name.isEmpty()) {
                throw new ApiServer.Fail("昵称不能为空");
            }
            if (name.length() > 16) {
                throw new ApiServer.Fail("昵称不能超过16个字");
            }
            req.user.username = name;
            return ApiServer.reply(ApiServer.OK, "修改成功", null);
        });

        server.route("user-sign/not-anonym/modify-pwd", req -> {
            String pass = req.param("pass");
            if (isEmpty(pass)) {
                throw new ApiServer.Fail("新密码不能为空");
            }
            if (!req.user.password.equals(req.param("rePass"))) {
                throw new ApiServer.Fail("原密码错误");
            }
            if (!store.useSmsCode(req.user.userPhone, req.param("code"))) {
                throw new ApiServer.Fail("验证码错误");
            }
            req.user.password = pass;
            return ApiServer.reply(ApiServer.OK, "修改成功", null);
        });

        server.route("user-sign/not-anonym/modify-pay-pwd", req -> {
            RealNameApi.Record record = server.part(RealNameApi.class).record(req.user.userId);
            if (record == null) {
                throw new ApiServer.Fail("请先完成实名认证");
            }
            String identityCard = req.param("identityCard");
            if (identityCard == null || !identityCard.trim().equalsIgnoreCase(record.userIdNumber)) {
                throw new ApiServer.Fail("身份证号不正确");
            }
            String payPwd = req.param("payPwd");
            if (isEmpty(payPwd)) {
                throw new ApiServer.Fail("二级密码不能为空");
            }
            if (!store.useSmsCode(req.user.userPhone, req.param("code"))) {
                throw new ApiServer.Fail("验证码错误");
            }
            req.user.payPassword = payPwd;
            return ApiServer.reply(ApiServer.OK, "修改成功", null);
        });

        server.route("platform-call/listPlatformCall", req -> api.platformCalls);

        server.routeWithLogin("modular.msg/center-msg/getList", req -> {
            List<MessageCenterData> mine = new ArrayList<>();
            for (Message m : api.messages) {
                if (req.user.userId.equals(m.userId)) {
                    mine.add(as(m, MessageCenterData.class));
                }
            }
            return page(mine, req);
        });

        server.route("user-sign/not-anonym/myTeamList", req -> {
            String type = req.param("type");
            Set<String> direct = new HashSet<>();
            for (TeamMember m : api.team) {
                if (req.user.userId.equals(m.referrerId)) {
                    direct.add(m.userId);
                }
            }
            List<MyTeamData.MyTeamListBean> members = new ArrayList<>();
            for (TeamMember m : api.team) {
                boolean isDirect = direct.contains(m.userId);
                boolean isIndirect = direct.contains(m.referrerId);
                if ("1".equals(type) ? isDirect : "2".equals(type) ? isIndirect : isDirect || isIndirect) {
                    members.add(as(m, MyTeamData.MyTeamListBean.class));
                }
            }
            return ApiServer.entity(MyTeamData.class, "myTeamList", page(members, req));
        });

        server.route("user-problem/not-anonym/saveUserProblem", req -> {
            if (isEmpty(req.param("userProblem"))) {
                throw new ApiServer.Fail("反馈内容不能为空");
            }
            if (isEmpty(req.param("userPhone"))) {
                throw new ApiServer.Fail("联系手机号不能为空");
            }
            Feedback f = new Feedback();
            f.userId = req.user.userId;
            f.userProblem = req.param("userProblem");
            f.userPhone = req.param("userPhone");
            f.userType = req.param("userType");
            f.userCommitProblemtype = req.param("userCommitProblemtype");
            api.feedback.add(f);
            return ApiServer.reply(ApiServer.OK, "提交成功", null);
        });

        server.route("user-sign/not-anonym/get-third-party", req -> {
            Map<String, String> links = api.thirdParty.get(req.user.userId);
            String types = links == null ? "" : String.join(",", links.keySet());
            return new EasyData(types, !types.isEmpty());
        });

        server.route("user-sign/not-anonym/bind-third-party", req -> {
            String type = req.param("type");
            String account = req.param("thirdParty");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ApiServer.Fail("绑定类型错误");
            }
            if (isEmpty(account)) {
                throw new ApiServer.Fail("授权信息为空");
            }
            for (Map.Entry<String, Map<String, String>> e : api.thirdParty.entrySet()) {
                if (!e.getKey().equals(req.user.userId) && account.equals(e.getValue().get(type))) {
                    throw new ApiServer.Fail("该账号已绑定其他用户");
                }
            }
            Map<String, String> links = api.thirdParty.get(req.user.userId);
            if (links == null) {
                links = new LinkedHashMap<>();
                api.thirdParty.put(req.user.userId, links);
            }
            links.put(type, account);
            return ApiServer.reply(ApiServer.OK, "绑定成功", null);
        });

        server.route("user-sign/not-anonym/unbundle", req -> {
            Map<String, String> links = api.thirdParty.get(req.user.userId);
            if (links == null || links.remove(req.param("type")) == null) {
                throw new ApiServer.Fail("未绑定该账号");
            }
            return ApiServer.reply(ApiServer.OK, "解绑成功", null);
        });

        server.route("user-check/not-anonym/selectUserCheckByUserId",
                req -> api.signInState(req.user.userId, LocalDate.now()));

        server.route("user-check/not-anonym/setUserCheckByUserId", req -> {
            LocalDate today = LocalDate.now();
            SignInData state = api.signInState(req.user.userId, today);
            if (state.isSignIn()) {
                throw new ApiServer.Fail("今日已签到");
            }
            SignIn run = new SignIn();
            run.lastDate = today.toString();
            run.days = state.getUserCheckDay() + 1;
            api.signIns.put(req.user.userId, run);
            double nectars = api.signInRewards.get(run.days - 1);
            WalletApi.nectar(server.store(), req.user, nectars, "签到奖励");
            SignInData done = new SignInData(run.days, true, true);
            done.setMsg("签到成功");
            done.setNectars(nectars);
            return done;
        });
    }

    /** The run as the app reads it on the given day. */
    SignInData signInState(String userId, LocalDate today) {
        SignIn run = signIns.get(userId);
        if (run != null) {
            LocalDate last = LocalDate.parse(run.lastDate);
            if (last.equals(today)) {
                return new SignInData(run.days, true, true);
            }
            if (last.equals(today.minusDays(1)) && run.days < SIGN_IN_WEEK) {
                return new SignInData(run.days, false, true);
            }
        }
        return new SignInData(0, false, true);
    }

    /** The account as UserMessageData (Store.User's field names after password are its names). */
    static UserMessageData userData(Store.User user) {
        return as(user, UserMessageData.class);
    }

    private static <T> T as(Object record, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(record), type);
    }

    /** The page asked for with pageIndex (from 1) and pageSize (default 10). */
    static <T> List<T> page(List<T> all, ApiServer.Request req) {
        int index = number(req.param("pageIndex"), 1);
        int size = number(req.param("pageSize"), 10);
        int from = Math.max(0, (index - 1) * size);
        if (size <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
