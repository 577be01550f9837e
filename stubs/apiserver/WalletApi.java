/*
 * Replacement of the shop's API server for local runs and tests: the wallet endpoints of
 * CommonService: the stock bills (lily 百合, nectar 花蜜 "HM", pollen 花粉 "HF"), the
 * profit (收益) account with its profit shares and qinghe rewards, and withdrawals. The logs are
 * the public fields below, loaded from /apiserver/wallet.json; the balances of lily, nectar and
 * pollen are the Store users' own (userStockNum, userNectarNum, userPollenNum). Reach this with
 * server.part(WalletApi.class): addStock changes a balance and logs why, addProfit does the same
 * for the profit balance, so every figure follows from what was done. The lily collected and the
 * qinghe claimed on the mine tab (MineApi.collects / claims) count as lily and profit entries;
 * the groups that reach only the Store change nectar through WalletApi.nectar (orders, sign-in).
 * Registers TradeApi (the C2C trades and the lily machines) too.
 * Paged lists take pageIndex (from 1) and pageSize (10 when absent), newest first; a month filter
 * ("yyyy-MM", empty for all time) keeps the entries of that month. Logged in:
 *   GET  modular/stock-log/UserStockNum          -> CountBean, num = the lily held
 *   GET  modular/stock-log/listUserStockNew      createTime (month), stockLogGainOrPay ("GAIN" /
 *        "PAY" / empty) -> NewBillLilyBean: a page of the lily logs (the amounts unsigned), the
 *        month's gains and payments, and the number of pages (myTeamListPage)
 *   GET  token-check-log/UserTokenCheckNum       -> CountBean, num = the nectar held
 *   GET  token-check-log/not-anonym/selectUserCheckLog, .../selectUserCheckLogNew  addtime (month),
 *        checkHforhmType ("HM" nectar, "HF" pollen), checkPayType ("GAIN" / "PAY" / empty) ->
 *        NewBillmallBean (its nectar* totals hold the chosen stock's)
 *   GET  profit/findUserProfit                   -> the profit balance, e.g. "40.50"
 *   GET  profit/listUserProfitAccount            profitTime (month) -> BillProfitBean page, count
 *   GET  profit-consume-to-account/listUserProfit addtime (month), profitConsumeType (empty for
 *        all) -> ProfitListData page
 *   GET  user-award/selectUserAwardList          addtime (month) -> QingheListData page
 *   GET  profit/listUserProfitToCash             profitToCashStatus ("APPLY", "APPLY_SUCCESS",
 *        "APPLY_FAILED", empty for all) -> BillWithdrawBean page, count
 *   POST profit/profit-application               applyMoney, payPass -> a withdrawal under review
 *        to the bank card of the real-name record; the amount leaves the profit balance at once.
 *        Refused: a wrong secondary password, no real-name record or bank card, an amount that is
 *        not above 0 or is above the balance.
 */
package apiserver;

import com.lansato.daicangCityUser.mvp.model.entity.BillLilyBean;
import com.lansato.daicangCityUser.mvp.model.entity.BillMallBean;
import com.lansato.daicangCityUser.mvp.model.entity.BillProfitBean;
import com.lansato.daicangCityUser.mvp.model.entity.BillWithdrawBean;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillLilyBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.lansato.daicangCityUser.mvp.model.entity.ProfitListData;
import com.lansato.daicangCityUser.mvp.model.entity.QingheListData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public class WalletApi {

    public static final String LILY = "LILY";
    public static final String NECTAR = "HM";
    public static final String POLLEN = "HF";

    /** One change of a user's lily, nectar or pollen: num is signed. */
    public static class StockLog {
        public String userId;
        /** LILY, HM (nectar) or HF (pollen). */
        public String stock;
        public double num;
        public String message;
        public String time;
    }

    /** One change of a user's profit balance (BillProfitBean's names): the amount is signed. */
    public static class ProfitLog {
        public String userId;
        public String cn;
        public double profitToAccountNum;
        public String profitTime;
    }

    /** One withdrawal (BillWithdrawBean's names). */
    public static class Withdrawal {
        public String id;
        public String userId;
        public double profitToCashMoney;
        /** APPLY (under review), APPLY_SUCCESS (paid out) or APPLY_FAILED. */
        public String profitToCashAuditStatus;
        public String profitToCashFailMsg;
        public String profitToCashApplyTime;
        /** The bank card it is paid to. */
        public String userCreditCard;
    }

    public List<StockLog> stockLogs = new ArrayList<>();
    public List<ProfitLog> profitLogs = new ArrayList<>();
    /** Profit shares (their profitConsumeUserId is the user's); each is in profitLogs too. */
    public List<ProfitListData> profitShares = new ArrayList<>();
    /** Qinghe rewards claimed before the mine tab's claims (MineApi.claims); in profitLogs too. */
    public List<QingheListData> awards = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();

    private transient ApiServer server;
    /** Each server's wallet, by its Store. */
    private static final Map<Store, WalletApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(ApiServer server) {
        WalletApi wallet = server.addPart(Store.load("/apiserver/wallet.json", WalletApi.class));
        wallet.server = server;
        BY_STORE.put(server.store(), wallet);
        TradeApi.register(server);

        server.routeWithLogin("modular/stock-log/UserStockNum", req ->
                ApiServer.entity(CountBean.class, "num", round(req.user.userStockNum)));

        server.routeWithLogin("modular/stock-log/listUserStockNew", req -> {
            server.part(TradeApi.class).settle(req.user);
            return wallet.stockBill(req, LILY, req.param("createTime"), req.param("stockLogGainOrPay"),
                    log -> ApiServer.entity(BillLilyBean.class,
                            "stockLogMessage", log.message, "createTime", log.time, "stockLogNum", Math.abs(log.num)),
                    NewBillLilyBean.class, "lilyIncome", "lilyExpenditure");
        });

        server.routeWithLogin("token-check-log/UserTokenCheckNum", req ->
                ApiServer.entity(CountBean.class, "num", round(req.user.userNectarNum)));

        ApiServer.Handler nectarOrPollen = req -> {
            String stock = POLLEN.equals(req.param("checkHforhmType")) ? POLLEN : NECTAR;
            return wallet.stockBill(req, stock, req.param("addtime"), req.param("checkPayType"),
                    log -> ApiServer.entity(BillMallBean.class,
                            "checkReapRemark", log.message, "checkAddTime", log.time, "checkPicerSum", Math.abs(log.num)),
                    NewBillmallBean.class, "nectarIncome", "nectarExpenditure");
        };
        server.route("token-check-log/not-anonym/selectUserCheckLog", nectarOrPollen);
        server.route("token-check-log/not-anonym/selectUserCheckLogNew", nectarOrPollen);

        server.routeWithLogin("profit/findUserProfit", req -> money(wallet.profit(req.user.userId)));

        server.routeWithLogin("profit/listUserProfitAccount", req -> {
            List<ProfitLog> logs = new ArrayList<>();
            for (ProfitLog log : wallet.profitLogs(req.user.userId)) {
                if (inMonth(log.profitTime, req.param("profitTime"))) {
                    logs.add(log);
                }
            }
            return page(req, logs, log -> ApiServer.entity(BillProfitBean.class,
                    "cn", log.cn, "profitTime", log.profitTime, "profitToAccountNum", log.profitToAccountNum));
        });

        server.routeWithLogin("profit-consume-to-account/listUserProfit", req -> {
            String type = req.param("profitConsumeType");
            List<ProfitListData> shares = new ArrayList<>();
            for (ProfitListData share : wallet.profitShares) {
                if (req.user.userId.equals(share.getProfitConsumeUserId())
                        && inMonth(share.getProfitConsumeTime(), req.param("addtime"))
                        && (isEmpty(type) || type.equals(String.valueOf(share.getProfitConsumeType())))) {
                    shares.add(share);
                }
            }
            newestFirst(shares, ProfitListData::getProfitConsumeTime);
            return page(req, shares, share -> share);
        });

        server.routeWithLogin("user-award/selectUserAwardList", req -> {
            List<QingheListData> list = new ArrayList<>();
            for (QingheListData award : wallet.awards(req.user.userId)) {
                if (inMonth(award.getAwardGetTime(), req.param("addtime"))) {
                    list.add(award);
                }
            }
            return page(req, list, award -> award);
        });

        server.routeWithLogin("profit/listUserProfitToCash", req -> {
            String status = req.param("profitToCashStatus");
            List<Withdrawal> list = new ArrayList<>();
            for (Withdrawal w : wallet.withdrawals) {
                if (w.userId.equals(req.user.userId) && (isEmpty(status) || status.equals(w.profitToCashAuditStatus))) {
                    list.add(w);
                }
            }
            newestFirst(list, w -> w.profitToCashApplyTime);
            return page(req, list, w -> ApiServer.entity(BillWithdrawBean.class,
                    "profitToCashAuditStatus", w.profitToCashAuditStatus,
                    "profitToCashAuditStatusCn", statusName(w.profitToCashAuditStatus),
                    "profitToCashApplyTime", w.profitToCashApplyTime,
                    "profitToCashMoney", w.profitToCashMoney,
                    "profitToCashFailMsg", w.profitToCashFailMsg));
        });

        server.routeWithLogin("profit/profit-application", req -> {
            checkPayPass(req.user, req.param("payPass"));
            RealNameApi.Record record = server.part(RealNameApi.class).record(req.user.userId);
            if (record == null) {
                throw new ApiServer.Fail("请先完成实名认证");
            }
            if (isEmpty(record.userCreditCard)) {
                throw new ApiServer.Fail("请先绑定银行卡");
            }
            double amount = number(req.param("applyMoney"), "提现金额");
            if (amount > wallet.profit(req.user.userId) + 1e-9) {
                throw new ApiServer.Fail("提现金额超过可提现收益");
            }
            Withdrawal w = new Withdrawal();
            w.id = "w-" + (wallet.withdrawals.size() + 1);
            w.userId = req.user.userId;
            w.profitToCashMoney = round(amount);
            w.profitToCashAuditStatus = "APPLY";
            w.profitToCashApplyTime = now();
            w.userCreditCard = record.userCreditCard;
            wallet.withdrawals.add(w);
            wallet.addProfit(req.user.userId, -amount, "提现");
            return ApiServer.reply(ApiServer.OK, "提现申请已提交", w.id);
        });
    }

    /**
     * For the groups that reach only the Store (orders, sign-in): changes the user's nectar by num
     * and logs why, for the nectar bill.
     */
    public static void nectar(Store store, Store.User user, double num, String message) {
        BY_STORE.get(store).addStock(user, NECTAR, num, message);
    }

    /** Changes the user's lily, nectar (HM) or pollen (HF) by num and logs the message; 0 is no change. */
    public void addStock(Store.User user, String stock, double num, String message) {
        if (num == 0) {
            return;
        }
        if (LILY.equals(stock)) {
            user.userStockNum = round(user.userStockNum + num);
        } else if (NECTAR.equals(stock)) {
            user.userNectarNum = round(user.userNectarNum + num);
        } else {
            user.userPollenNum = round(user.userPollenNum + num);
        }
        StockLog log = new StockLog();
        log.userId = user.userId;
        log.stock = stock;
        log.num = round(num);
        log.message = message;
        log.time = now();
        stockLogs.add(log);
    }

    /** Changes the user's profit balance by amount and logs it under the label cn. */
    public void addProfit(String userId, double amount, String cn) {
        ProfitLog log = new ProfitLog();
        log.userId = userId;
        log.cn = cn;
        log.profitToAccountNum = round(amount);
        log.profitTime = now();
        profitLogs.add(log);
    }

    /** The profit balance: the sum of the user's profit account. */
    public double profit(String userId) {
        double sum = 0;
        for (ProfitLog log : profitLogs(userId)) {
            sum += log.profitToAccountNum;
        }
        return round(sum);
    }

    /** The user's profit account with the mine tab's qinghe claims, newest first. */
    private List<ProfitLog> profitLogs(String userId) {
        List<ProfitLog> logs = new ArrayList<>();
        for (ProfitLog log : profitLogs) {
            if (log.userId.equals(userId)) {
                logs.add(log);
            }
        }
        MineApi mine = server.part(MineApi.class);
        if (mine != null) {
            for (MineApi.Entry claim : mine.claims) {
                if (claim.userId.equals(userId)) {
                    ProfitLog log = new ProfitLog();
                    log.userId = userId;
                    log.cn = "晴禾奖励";
                    log.profitToAccountNum = claim.amount;
                    log.profitTime = claim.time;
                    logs.add(log);
                }
            }
        }
        newestFirst(logs, log -> log.profitTime);
        return logs;
    }

    /** The user's qinghe rewards (the seed's and the mine tab's claims), newest first. */
    private List<QingheListData> awards(String userId) {
        List<QingheListData> list = new ArrayList<>();
        for (QingheListData award : awards) {
            if (userId.equals(award.getUserId())) {
                list.add(award);
            }
        }
        MineApi mine = server.part(MineApi.class);
        if (mine != null) {
            for (MineApi.Entry claim : mine.claims) {
                if (claim.userId.equals(userId)) {
                    QingheListData award = new QingheListData();
                    award.setId(awards.size() + list.size() + 1);
                    award.setUserId(userId);
                    award.setAwardMoneySum(claim.amount);
                    award.setAwardUserMoney(claim.amount);
                    award.setAwardSum(1);
                    award.setAwardStatus(1);
                    award.setAwardTime(claim.time);
                    award.setAwardGetTime(claim.time);
                    list.add(award);
                }
            }
        }
        newestFirst(list, QingheListData::getAwardGetTime);
        return list;
    }

    /** The user's logs of one stock (lily with the mine tab's collections), newest first. */
    private List<StockLog> stockLogs(String userId, String stock) {
        List<StockLog> logs = new ArrayList<>();
        for (StockLog log : stockLogs) {
            if (log.userId.equals(userId) && log.stock.equals(stock)) {
                logs.add(log);
            }
        }
        MineApi mine = server.part(MineApi.class);
        if (LILY.equals(stock) && mine != null) {
            for (MineApi.Entry collect : mine.collects) {
                if (collect.userId.equals(userId)) {
                    StockLog log = new StockLog();
                    log.userId = userId;
                    log.stock = LILY;
                    log.num = collect.amount;
                    log.message = "每日百合领取";
                    log.time = collect.time;
                    logs.add(log);
                }
            }
        }
        newestFirst(logs, log -> log.time);
        return logs;
    }

    /**
     * A stock bill: the month's gains and payments, a page of the month's gains or payments (or
     * both) and the number of pages, in the reply type's own names.
     */
    private <T> T stockBill(ApiServer.Request req, String stock, String month, String gainOrPay,
                            Function<StockLog, Object> row, Class<T> type, String incomeName, String expenditureName) {
        double income = 0;
        double expenditure = 0;
        List<StockLog> chosen = new ArrayList<>();
        for (StockLog log : stockLogs(req.user.userId, stock)) {
            if (!inMonth(log.time, month)) {
                continue;
            }
            if (log.num >= 0) {
                income += log.num;
            } else {
                expenditure -= log.num;
            }
            if (isEmpty(gainOrPay) || ("GAIN".equals(gainOrPay) == (log.num >= 0))) {
                chosen.add(log);
            }
        }
        int size = pageSize(req);
        List<Object> rows = new ArrayList<>();
        for (StockLog log : slice(chosen, req)) {
            rows.add(row.apply(log));
        }
        return ApiServer.entity(type,
                "myTeamListPage", (chosen.size() + size - 1) / size,
                incomeName, round(income),
                expenditureName, round(expenditure),
                "myTeamList", rows);
    }

    private static String statusName(String status) {
        if ("APPLY_SUCCESS".equals(status)) {
            return "已到账";
        }
        if ("APPLY_FAILED".equals(status)) {
            return "已驳回";
        }
        return "审核中";
    }

    /** Refuses a missing or wrong secondary password. */
    static void checkPayPass(Store.User user, String payPass) throws ApiServer.Fail {
        if (isEmpty(user.payPassword)) {
            throw new ApiServer.Fail("请先设置二级密码");
        }
        if (!user.payPassword.equals(payPass)) {
            throw new ApiServer.Fail("二级密码错误");
        }
    }

    /** A number above 0 from a form field, or a refusal naming the field. */
    static double number(String value, String what) throws ApiServer.Fail {
        double n;
        try {
            n = Double.parseDouble(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            throw new ApiServer.Fail("请输入正确的" + what);
        }
        if (!(n > 0) || Double.isInfinite(n)) {
            throw new ApiServer.Fail(what + "必须大于0");
        }
        return n;
    }

    static int pageSize(ApiServer.Request req) {
        try {
            int size = Integer.parseInt(req.param("pageSize"));
            return size > 0 ? size : 10;
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    /** Sorts by the time, newest first; of the same time, the one added last comes first. */
    static <T> void newestFirst(List<T> list, Function<T, String> time) {
        Collections.reverse(list);
        list.sort(Comparator.comparing(time).reversed());
    }

    /** Page pageIndex (from 1) of pageSize items. */
    static <T> List<T> slice(List<T> all, ApiServer.Request req) {
        int index;
        try {
            index = Math.max(1, Integer.parseInt(req.param("pageIndex")));
        } catch (NumberFormatException e) {
            index = 1;
        }
        int size = pageSize(req);
        int from = (int) Math.min((long) (index - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** A page of the items, each made into its reply form, with the total as count. */
    static <T> ApiServer.Reply page(ApiServer.Request req, List<T> all, Function<T, Object> item) {
        List<Object> items = new ArrayList<>();
        for (T t : slice(all, req)) {
            items.add(item.apply(t));
        }
        ApiServer.Reply reply = ApiServer.reply(ApiServer.OK, "成功", items);
        reply.count = all.size();
        return reply;
    }

    /** Whether the time ("yyyy-MM-dd HH:mm:ss") is in the month ("yyyy-MM"); no month is all time. */
    static boolean inMonth(String time, String month) {
        return isEmpty(month) || (time != null && time.startsWith(month.trim()));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static double round(double value) {
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    static String money(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
