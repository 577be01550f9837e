/*
 * Replacement of the shop's API server for local runs and tests: the mine tab's endpoints of
 * CommonService (account overview, today's lily, the qinghe reward), on the Store's users and
 * each user's Account from mine.json (server.part(MineApi.class); a user without a record has a
 * blank one).
 *   GET  user-sign/not-anonym/findUserSign  -> the logged-in user as UserMessageData
 *   POST stock/stock-distribute/not-anonym/collectMyDistributeStock  n -> adds the account's
 *        dailyLily to the user's lily (userStockNum), once a day; answers the amount collected
 *   GET  user-award/selectUserAward         (logged in) -> the qinghe reward waiting, e.g. "12.50"
 *   POST user-award/userAwardMoney          (logged in) awardSum (the whole waiting reward) ->
 *        moves it to the claimed total (UserMessageData.userAwardMoney)
 *   GET  user-sign/not-anonym/UserShareCode  imgType (0-5, the promote screen's posters) -> a
 *        PNG poster for the logged-in user: the type's colour with a QR code of the user's number
 *        (zxing core)
 * collects and claims keep what was done, newest last, for the bills.
 */
package apiserver;

import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

public class MineApi {

    /** A user's figures beyond Store.User; the names after userId are those of UserMessageData. */
    public static class Account {
        public String userId;
        /** Lily (百合) the user may collect each day. */
        public double dailyLily;
        /** The qinghe (晴禾) reward waiting to be claimed. */
        public double award;
        /** The qinghe claimed so far. */
        public double userAwardMoney;
        public double userShareBonus;
        public double userHashrate;
        public double userContribution;
        /** "商家" for a merchant (the promote screen then offers its sixth poster), else "0". */
        public String userIsMerchant = "0";
        public String userPartnership = "0";
        /** The day (yyyy-MM-dd) of the last lily collection. */
        public String lastCollectDay;
    }

    /** One thing done: lily collected or a reward claimed. */
    public static class Entry {
        public String userId;
        public double amount;
        public String time;
    }

    /** The background of each poster type (imgType). */
    private static final int[] POSTER_COLOURS = {0xE8554E, 0xF2A93B, 0x4CAF7A, 0x3D8BD9, 0x8E6CC8, 0x2F3A4A};

    public List<Account> accounts = new ArrayList<>();
    public List<Entry> collects = new ArrayList<>();
    public List<Entry> claims = new ArrayList<>();

    static void register(ApiServer server) {
        MineApi mine = server.addPart(Store.load("/apiserver/mine.json", MineApi.class));

        server.route("user-sign/not-anonym/findUserSign", req -> {
            Store.User u = req.user;
            Account a = mine.account(u.userId);
            return ApiServer.entity(UserMessageData.class,
                    "userNumber", u.userNumber,
                    "username", u.username,
                    "userPhone", u.userPhone,
                    "userHead", u.userHead,
                    "userStockNum", u.userStockNum,
                    "userPollenNum", u.userPollenNum,
                    "userNectarNum", u.userNectarNum,
                    "userShareBonus", a.userShareBonus,
                    "userHashrate", a.userHashrate,
                    "userGrade", u.userGrade,
                    "userContribution", a.userContribution,
                    "userIsMerchant", a.userIsMerchant,
                    "userPartnership", a.userPartnership,
                    "userVip", u.userVip,
                    "userAwardMoney", money(a.userAwardMoney));
        });

        server.route("user-sign/not-anonym/UserShareCode", req ->
                new ApiServer.Page("image/png", poster(req.user.userNumber, req.param("imgType"))));

        server.route("stock/stock-distribute/not-anonym/collectMyDistributeStock", req -> {
            Account a = mine.account(req.user.userId);
            String today = LocalDate.now().toString();
            if (today.equals(a.lastCollectDay)) {
                throw new ApiServer.Fail("今日百合已领取");
            }
            if (a.dailyLily <= 0) {
                throw new ApiServer.Fail("暂无可领取的百合");
            }
            a.lastCollectDay = today;
            req.user.userStockNum += a.dailyLily;
            mine.collects.add(entry(req.user.userId, a.dailyLily));
            return ApiServer.reply(ApiServer.OK, "领取成功", money(a.dailyLily));
        });

        server.routeWithLogin("user-award/selectUserAward", req -> money(mine.account(req.user.userId).award));

        server.routeWithLogin("user-award/userAwardMoney", req -> {
            Account a = mine.account(req.user.userId);
            if (a.award <= 0) {
                throw new ApiServer.Fail("暂无可领取的晴禾");
            }
            double sum;
            try {
                sum = Double.parseDouble(req.param("awardSum"));
            } catch (NullPointerException | NumberFormatException e) {
                throw new ApiServer.Fail("领取金额有误");
            }
            if (Math.abs(sum - a.award) >= 0.005) {
                throw new ApiServer.Fail("领取金额有误");
            }
            a.award = 0;
            a.userAwardMoney += sum;
            mine.claims.add(entry(req.user.userId, sum));
            return ApiServer.reply(ApiServer.OK, "领取成功", money(sum));
        });
    }

    /** A 540x960 PNG in the type's colour, with a QR code of the user's number below its middle. */
    private static byte[] poster(String userNumber, String imgType) throws Exception {
        int type;
        try {
            type = Integer.parseInt(imgType);
        } catch (NumberFormatException e) {
            type = -1;
        }
        if (type < 0 || type >= POSTER_COLOURS.length) {
            throw new ApiServer.Fail("海报类型有误");
        }
        BufferedImage image = new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(POSTER_COLOURS[type]));
        g.fillRect(0, 0, 540, 960);
        g.dispose();
        BitMatrix qr = new QRCodeWriter().encode(userNumber, BarcodeFormat.QR_CODE, 400, 400);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                image.setRGB(70 + x, 520 + y, qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The user's account, made blank when there is none yet. */
    public Account account(String userId) {
        for (Account a : accounts) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        Account a = new Account();
        a.userId = userId;
        accounts.add(a);
        return a;
    }

    private static Entry entry(String userId, double amount) {
        Entry e = new Entry();
        e.userId = userId;
        e.amount = amount;
        e.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        return e;
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
