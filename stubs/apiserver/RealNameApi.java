/*
 * Replacement of the shop's API server for local runs and tests: real-name verification, payout
 * accounts and the bank card, and plain stand-ins for the card recognition (OCR)
 * services. The records are the public fields below, loaded from /apiserver/realname.json; reach
 * them with server.part(RealNameApi.class) (record(userId) is null for a user not verified).
 * Registered by UserApi.
 *   POST user-real/not-anonym/saveUserReal    userRealName, userIdNumber (18 characters: 17 digits
 *           and a digit or X), usesIdNumberVersa and userIdNumberFront (the two photo URLs),
 *           userPayPass (becomes the secondary password), userCreditCard + userBankDep and/or
 *           userWechat and/or userAlipy (at least one; the bank name when only the card is given),
 *           userBankName -> a verified record
 *   GET  user-real/not-anonym/getUserRealTypeApp -> code "200", msg "已实名认证" and the record when
 *           verified; code "500", msg "未实名认证" otherwise
 *   GET  user-real/get-user-real-bank-card-msg -> the record when it holds a bank card; refused
 *           ("请先完成实名认证" / "未绑定银行卡") otherwise
 *   GET  user-real/getUserRealCredit          -> UserCardData of the record; its fields are empty
 *           when no card is bound (refused when not verified)
 *   POST user-real/not-anonym/update-Real-Credit-Card userCreditCard (12 to 19 digits), userBankDep
 *   POST user-real/not-anonym/update-User-Credit-Card updateType, userIdNumber (must be the
 *           record's) and: type 1 userAlipyy (the current account) + userAlipy; type 2 userWechaty +
 *           userWechat; otherwise userCreditCard + userBankDep
 *   POST ali/ocr                              side, ocrType, the picture as a multipart file ->
 *           ORCData: the seed's bankCardOcr for ocrType BANK_CARD, else idCardOcr (a stand-in: the
 *           picture is not read; refused when none is sent)
 *   POST rest/160601/ocr/ocr_idcard.json, rest/160601/ocr/ocr_bank_card.json (the recognition
 *           market services' paths) -> their own JSON, not the envelope: {"name","num","success"}
 *           and {"bank_name","card_num","success"} from the same seed entries
 */
package apiserver;

import com.google.gson.Gson;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.lansato.daicangCityUser.mvp.model.entity.UserCardData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealNameApi {

    /** A user's real-name record, with the form names of saveUserReal. */
    public static class Record {
        public String userId;
        public String userRealName;
        public String userIdNumber;
        public String userCreditCard;
        public String userBankDep;
        public String userBankName;
        public String userWechat;
        public String userAlipy;
        public String usesIdNumberVersa;
        public String userIdNumberFront;
    }

    public List<Record> records = new ArrayList<>();
    /** What the OCR stand-ins "read" from an identity card and from a bank card. */
    public ORCData idCardOcr;
    public ORCData bankCardOcr;

    public Record record(String userId) {
        for (Record r : records) {
            if (r.userId.equals(userId)) {
                return r;
            }
        }
        return null;
    }

    static void register(ApiServer server) {
        RealNameApi api = server.addPart(Store.load("/apiserver/realname.json", RealNameApi.class));

        server.route("user-real/not-anonym/saveUserReal", req -> {
            if (api.record(req.user.userId) != null) {
                throw new ApiServer.Fail("已完成实名认证");
            }
            Record r = new Record();
            r.userId = req.user.userId;
            r.userRealName = req.param("userRealName");
            r.userIdNumber = req.param("userIdNumber");
            r.usesIdNumberVersa = req.param("usesIdNumberVersa");
            r.userIdNumberFront = req.param("userIdNumberFront");
            r.userCreditCard = req.param("userCreditCard");
            r.userBankDep = req.param("userBankDep");
            r.userBankName = req.param("userBankName");
            r.userWechat = req.param("userWechat");
            r.userAlipy = req.param("userAlipy");
            String payPass = req.param("userPayPass");
            if (isEmpty(r.userRealName)) {
                throw new ApiServer.Fail("用户姓名不能为空");
            }
            if (r.userIdNumber == null || !r.userIdNumber.matches("\\d{17}[\\dXx]")) {
                throw new ApiServer.Fail("身份证号格式不正确");
            }
            for (Record other : api.records) {
                if (other.userIdNumber.equalsIgnoreCase(r.userIdNumber)) {
                    throw new ApiServer.Fail("该身份证号已认证其他账号");
                }
            }
            if (isEmpty(r.usesIdNumberVersa) || isEmpty(r.userIdNumberFront)) {
                throw new ApiServer.Fail("请上传身份证正反面照片");
            }
            if (isEmpty(payPass)) {
                throw new ApiServer.Fail("二级密码不能为空");
            }
            if (isEmpty(r.userCreditCard) && isEmpty(r.userWechat) && isEmpty(r.userAlipy)) {
                throw new ApiServer.Fail("账号信息须选填一个");
            }
            if (!isEmpty(r.userCreditCard)) {
                checkCard(r.userCreditCard);
                if (isEmpty(r.userWechat) && isEmpty(r.userAlipy) && isEmpty(r.userBankDep)) {
                    throw new ApiServer.Fail("开户行不能为空");
                }
            }
            api.records.add(r);
            req.user.payPassword = payPass;
            return ApiServer.reply(ApiServer.OK, "提交成功", null);
        });

        server.route("user-real/not-anonym/getUserRealTypeApp", req -> {
            Record r = api.record(req.user.userId);
            if (r == null) {
                throw new ApiServer.Fail("未实名认证");
            }
            return ApiServer.reply(ApiServer.OK, "已实名认证", r);
        });

        server.routeWithLogin("user-real/get-user-real-bank-card-msg", req -> {
            Record r = api.verified(req);
            if (isEmpty(r.userCreditCard)) {
                throw new ApiServer.Fail("未绑定银行卡");
            }
            return r;
        });

        server.routeWithLogin("user-real/getUserRealCredit", req -> {
            Record r = api.verified(req);
            return ApiServer.entity(UserCardData.class,
                    "userCreditCard", r.userCreditCard, "userBankDep", r.userBankDep);
        });

        server.route("user-real/not-anonym/update-Real-Credit-Card", req -> {
            Record r = api.verified(req);
            String card = req.param("userCreditCard");
            String bank = req.param("userBankDep");
            checkCard(card);
            if (isEmpty(bank)) {
                throw new ApiServer.Fail("开户行不能为空");
            }
            r.userCreditCard = card;
            r.userBankDep = bank;
            return ApiServer.reply(ApiServer.OK, "绑定成功", null);
        });

        server.route("user-real/not-anonym/update-User-Credit-Card", req -> {
            Record r = api.verified(req);
            String idNumber = req.param("userIdNumber");
            if (idNumber == null || !idNumber.trim().equalsIgnoreCase(r.userIdNumber)) {
                throw new ApiServer.Fail("身份证号不正确");
            }
            String type = req.param("updateType");
            if ("1".equals(type)) {
                r.userAlipy = changedAccount(r.userAlipy, req.param("userAlipyy"), req.param("userAlipy"), "支付宝");
            } else if ("2".equals(type)) {
                r.userWechat = changedAccount(r.userWechat, req.param("userWechaty"), req.param("userWechat"), "微信");
            } else {
                String card = req.param("userCreditCard");
                String bank = req.param("userBankDep");
                checkCard(card);
                if (isEmpty(bank)) {
                    throw new ApiServer.Fail("开户行不能为空");
                }
                r.userCreditCard = card;
                r.userBankDep = bank;
            }
            return ApiServer.reply(ApiServer.OK, "修改成功", null);
        });

        server.route("ali/ocr", req -> {
            if (req.files.isEmpty()) {
                throw new ApiServer.Fail("请上传图片");
            }
            return "BANK_CARD".equals(req.param("ocrType")) ? api.bankCardOcr : api.idCardOcr;
        });

        server.route("rest/160601/ocr/ocr_idcard.json", req -> {
            Map<String, Object> read = new LinkedHashMap<>();
            read.put("name", api.idCardOcr.getName());
            read.put("num", api.idCardOcr.getNum());
            read.put("success", true);
            return json(read);
        });

        server.route("rest/160601/ocr/ocr_bank_card.json", req -> {
            Map<String, Object> read = new LinkedHashMap<>();
            read.put("bank_name", api.bankCardOcr.getBank_name());
            read.put("card_num", api.bankCardOcr.getCard_num());
            read.put("success", true);
            return json(read);
        });
    }

    /** The recognition services' own JSON, sent without the envelope. */
    private static ApiServer.Page json(Map<String, Object> fields) {
        return new ApiServer.Page("application/json; charset=utf-8",
                new Gson().toJson(fields).getBytes(StandardCharsets.UTF_8));
    }

    private Record verified(ApiServer.Request req) throws ApiServer.Fail {
        Record r = record(req.user.userId);
        if (r == null) {
            throw new ApiServer.Fail("请先完成实名认证");
        }
        return r;
    }

    /** The new payout account; the current one (when there is one) must be given right. */
    private static String changedAccount(String current, String given, String next, String name) throws ApiServer.Fail {
        if (!isEmpty(current) && !current.equals(given)) {
            throw new ApiServer.Fail("原" + name + "账号不正确");
        }
        if (isEmpty(next)) {
            throw new ApiServer.Fail("新" + name + "账号不能为空");
        }
        return next;
    }

    private static void checkCard(String card) throws ApiServer.Fail {
        if (card == null || !card.matches("\\d{12,19}")) {
            throw new ApiServer.Fail("银行卡号不正确");
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
