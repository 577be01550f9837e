/*
 * Replacement of the shop's API server for local runs and tests: the C2C lily trades
 * (tradestock/...) and the lily machines (machine/...) of CommonService. The
 * data are the public fields below, loaded from /apiserver/trade.json; registered by WalletApi,
 * whose addStock moves the lily (and logs it for the lily bill). Reach it with
 * server.part(TradeApi.class).
 *
 * A trade is a TradingOrderBean. stockTradeType 1 is a buy listing (its publisher is the buyer),
 * 2 a sell listing. stockTradeOrderStatus: 0 listed, 1 taken (the buyer is to pay the seller
 * outside the app), 2 paid (the seller is to confirm the money came), 3 finished, 4 revoked,
 * 5 under appeal. The seller pays a fee of taxRate of the amount in lily (stockTradeTaxNum); the
 * seller's amount and fee leave the seller's lily when the seller commits (publishing a sell
 * listing, or taking a buy listing) and come back when the trade is revoked. The buyer gets the
 * amount when the seller confirms. Listing levels by amount: "1" below 100, "2" 100 to 999,
 * "3" 1000 and more. Publishing, taking and buying a machine need a real-name record
 * (RealNameApi); every step with a payPass checks the secondary password. All need a login:
 *   GET  tradestock/not-anonym/publishList  tradeType ("TRADE_TYPE_BUYER" / "TRADE_TYPE_SELLER"),
 *        level, pageIndex, pageSize -> the listed trades (names and accounts masked), count
 *   POST tradestock/not-anonym/toPublish    tradeType, tradeNum, tradePrice, payPass -> a listing
 *        (refused: not enough lily for a sell listing)
 *   POST tradestock/not-anonym/toOrder      tradeId, payPass -> takes a listing (not one's own;
 *        taking a buy listing needs the lily)
 *   POST tradestock/not-anonym/toPay        tradeId, payPass -> the buyer has paid (1 -> 2)
 *   POST tradestock/not-anonym/toFinish     tradeId, payPass -> the seller confirms (2 -> 3)
 *   POST tradestock/not-anonym/revokeOrder  orderId -> the publisher revokes a listing (0 -> 4);
 *        the buyer revokes a taken trade (1): a sell listing goes back to the hall, a buy listing
 *        is revoked (4)
 *   POST tradestock/not-anonym/toApply      sequenceId (the trade's id or number), applyContent,
 *        image1, image2 -> an appeal by a party of a trade in state 1 or 2 (-> 5)
 *   GET  tradestock/not-anonym/getSelfList  orderStatus (empty for all), pageIndex, pageSize ->
 *        my trades (userId = me), count
 *   GET  tradestock/not-anonym/getOne       tradeId -> the trade (a party's, or a listing)
 *   GET  tradestock/not-anonym/getLineChart -> TradingRecordBean per day of the last 7 days with
 *        trades: the average price of the day's finished trades (the seed's priceHistory holds
 *        the days before)
 *
 * A lily machine has a kind (kinds: "small", "middle", "large"), costs lily, and runs days days,
 * paying daily lily each day into the owner's lily (logged, and listed as income). An owner runs
 * at most max machines of a kind at once (RUNNING); more are queued (WAITING) and start, in the
 * order bought, when one stops (DESTROY). The days are paid when the owner's machines are next
 * read (settle); daysAhead moves today forward (for tests).
 *   GET  machine/not-anonym/getAllMachineCount -> TradingLilyBean: per kind max, running, waiting
 *        and left (free places)
 *   POST machine/not-anonym/buyMachine       machineType (a kind), payPass
 *   POST machine/not-anonym/cancelWaitingMachine  machineId, payPass -> a queued machine is
 *        removed and its cost given back
 *   GET  machine/not-anonym/getMachineTotalMessage -> CountBean: calculate (the running machines'
 *        hashrate), todayBenefit, totalBenefit
 *   GET  machine/not-anonym/getMyMachineCount -> CountBean: running, waiting, destroy
 *   GET  machine/not-anonym/getMyMachineList  machineRunningType, pageIndex, pageSize ->
 *        LilyFixedBean page (newest first), count
 *   GET  machine/not-anonym/getMachineBenefitListByUser  pageIndex, pageSize -> LilyIncomeBean
 *        page (newest first), count
 */
package apiserver;

import com.google.gson.Gson;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.LilyFixedBean;
import com.lansato.daicangCityUser.mvp.model.entity.LilyIncomeBean;
import com.lansato.daicangCityUser.mvp.model.entity.TradingHallBean;
import com.lansato.daicangCityUser.mvp.model.entity.TradingLilyBean;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.lansato.daicangCityUser.mvp.model.entity.TradingRecordBean;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TradeApi {

    public static final int LISTED = 0;
    public static final int TAKEN = 1;
    public static final int PAID = 2;
    public static final int FINISHED = 3;
    public static final int REVOKED = 4;
    public static final int APPEALING = 5;

    /** A kind of lily machine. */
    public static class Kind {
        public String code;
        public String name;
        public double cost;
        public double hashrate;
        public double daily;
        public int days;
        public int max;
    }

    /** A machine bought (LilyFixedBean's names, with its kind's code and the last day paid). */
    public static class Machine {
        public String machinePurchaseId;
        public String machinePurchaseUserId;
        public String code;
        public String machineType;
        public String machineSequence;
        /** RUNNING, WAITING or DESTROY. */
        public String machineRunningType;
        public String machinePurchaseCost;
        public String buyTime;
        public String runningTime;
        public int leftRunningDay;
        /** The last day (yyyy-MM-dd) paid; a running machine without one starts paying tomorrow. */
        public String settledDay;
    }

    /** One day's income of a machine (LilyIncomeBean's names). */
    public static class Income {
        public String userId;
        public String machinePurchaseId;
        public double machineBenefitValue;
        public String machineBenefitTime;
    }

    /** An appeal of a trade. */
    public static class Appeal {
        public String stockTradeId;
        public String userId;
        public String applyContent;
        public String image1;
        public String image2;
        public String time;
        /** The state the trade was in. */
        public int fromStatus;
    }

    /** A day's average price before the trades held here. */
    public static class PricePoint {
        public String day;
        public double price;
    }

    public double taxRate = 0.05;
    public List<TradingOrderBean> trades = new ArrayList<>();
    public List<Appeal> appeals = new ArrayList<>();
    public List<PricePoint> priceHistory = new ArrayList<>();
    public List<Kind> kinds = new ArrayList<>();
    public List<Machine> machines = new ArrayList<>();
    public List<Income> incomes = new ArrayList<>();
    /** Days added to today's date (for tests: a machine pays when a day has passed). */
    public int daysAhead;

    private transient ApiServer server;
    private static final Gson GSON = new Gson();

    static void register(ApiServer server) {
        TradeApi trade = server.addPart(Store.load("/apiserver/trade.json", TradeApi.class));
        trade.server = server;
        Store store = server.store();

        server.route("tradestock/not-anonym/publishList", req -> {
            int type = "TRADE_TYPE_SELLER".equals(req.param("tradeType")) ? 2 : 1;
            String level = req.param("level");
            List<TradingOrderBean> list = new ArrayList<>();
            for (TradingOrderBean t : trade.trades) {
                if (t.getStockTradeOrderStatus() == LISTED && t.getStockTradeType() == type
                        && (WalletApi.isEmpty(level) || level.equals(level(t.getStockTradeNum())))) {
                    list.add(t);
                }
            }
            WalletApi.newestFirst(list, TradingOrderBean::getPublishTime);
            return WalletApi.page(req, list, TradeApi::hallBean);
        });

        server.route("tradestock/not-anonym/toPublish", req -> {
            Store.User user = req.user;
            WalletApi.checkPayPass(user, req.param("payPass"));
            RealNameApi.Record record = trade.realName(user);
            int type;
            if ("TRADE_TYPE_BUYER".equals(req.param("tradeType"))) {
                type = 1;
            } else if ("TRADE_TYPE_SELLER".equals(req.param("tradeType"))) {
                type = 2;
            } else {
                throw new ApiServer.Fail("交易类型有误");
            }
            double num = WalletApi.round(WalletApi.number(req.param("tradeNum"), "数量"));
            double price = WalletApi.round(WalletApi.number(req.param("tradePrice"), "单价"));
            double tax = WalletApi.round(num * trade.taxRate);
            TradingOrderBean t = new TradingOrderBean();
            t.setStockTradeId("st-" + (trade.trades.size() + 1));
            t.setStockTradeSequence("C2C" + WalletApi.now().replaceAll("[^0-9]", "") + String.format("%04d", trade.trades.size() + 1));
            t.setStockTradeType(type);
            t.setStockTradeNum(num);
            t.setStockTradePrice(price);
            t.setStockTradeTaxNum(tax);
            t.setStockTradeOrderStatus(LISTED);
            t.setPublishTime(WalletApi.now());
            if (type == 2) {
                if (user.userStockNum + 1e-9 < num + tax) {
                    throw new ApiServer.Fail("百合不足（需 " + WalletApi.round(num + tax) + "，含手续费 " + tax + "）");
                }
                trade.wallet().addStock(user, WalletApi.LILY, -(num + tax), "C2C挂单卖出（含手续费 " + tax + "）");
                trade.setSeller(t, user, record);
            } else {
                trade.setBuyer(t, user, record);
                trade.setAccounts(t, record);
            }
            trade.trades.add(t);
            return ApiServer.reply(ApiServer.OK, "发布成功", t.getStockTradeId());
        });

        server.route("tradestock/not-anonym/toOrder", req -> {
            Store.User user = req.user;
            TradingOrderBean t = trade.trade(req.param("tradeId"));
            WalletApi.checkPayPass(user, req.param("payPass"));
            RealNameApi.Record record = trade.realName(user);
            if (t.getStockTradeOrderStatus() != LISTED) {
                throw new ApiServer.Fail("该订单已被交易");
            }
            if (user.userId.equals(t.getStockTradeBuyerId()) || user.userId.equals(t.getStockTradeSellerId())) {
                throw new ApiServer.Fail("不能交易自己发布的订单");
            }
            if (t.getStockTradeType() == 1) {
                double need = t.getStockTradeNum() + t.getStockTradeTaxNum();
                if (user.userStockNum + 1e-9 < need) {
                    throw new ApiServer.Fail("百合不足（需 " + WalletApi.round(need) + "，含手续费 " + t.getStockTradeTaxNum() + "）");
                }
                trade.wallet().addStock(user, WalletApi.LILY, -need, "C2C交易卖出（含手续费 " + t.getStockTradeTaxNum() + "）");
                trade.setSeller(t, user, record);
            } else {
                trade.setBuyer(t, user, record);
            }
            t.setStockTradeOrderStatus(TAKEN);
            t.setOrderTime(WalletApi.now());
            return ApiServer.reply(ApiServer.OK, "下单成功", t.getStockTradeId());
        });

        server.route("tradestock/not-anonym/toPay", req -> {
            TradingOrderBean t = trade.trade(req.param("tradeId"));
            if (!req.user.userId.equals(t.getStockTradeBuyerId())) {
                throw new ApiServer.Fail("只有买家可以确认付款");
            }
            WalletApi.checkPayPass(req.user, req.param("payPass"));
            if (t.getStockTradeOrderStatus() != TAKEN) {
                throw new ApiServer.Fail("订单状态不允许付款");
            }
            t.setStockTradeOrderStatus(PAID);
            t.setPayTime(WalletApi.now());
            return ApiServer.reply(ApiServer.OK, "已确认付款", null);
        });

        server.route("tradestock/not-anonym/toFinish", req -> {
            TradingOrderBean t = trade.trade(req.param("tradeId"));
            if (!req.user.userId.equals(t.getStockTradeSellerId())) {
                throw new ApiServer.Fail("只有卖家可以确认收款");
            }
            WalletApi.checkPayPass(req.user, req.param("payPass"));
            if (t.getStockTradeOrderStatus() != PAID) {
                throw new ApiServer.Fail("买家尚未付款");
            }
            Store.User buyer = store.userById(t.getStockTradeBuyerId());
            trade.wallet().addStock(buyer, WalletApi.LILY, t.getStockTradeNum(), "C2C交易买入");
            t.setStockTradeOrderStatus(FINISHED);
            t.setFinishTime(WalletApi.now());
            return ApiServer.reply(ApiServer.OK, "交易完成", null);
        });

        server.route("tradestock/not-anonym/revokeOrder", req -> {
            TradingOrderBean t = trade.trade(req.param("orderId"));
            String me = req.user.userId;
            String publisher = t.getStockTradeType() == 1 ? t.getStockTradeBuyerId() : t.getStockTradeSellerId();
            if (t.getStockTradeOrderStatus() == LISTED && me.equals(publisher)) {
                if (t.getStockTradeType() == 2) {
                    trade.giveBackToSeller(t, "C2C撤单退回");
                }
                t.setStockTradeOrderStatus(REVOKED);
            } else if (t.getStockTradeOrderStatus() == TAKEN && me.equals(t.getStockTradeBuyerId())) {
                if (t.getStockTradeType() == 2) {
                    t.setStockTradeBuyerId(null);
                    t.setStockTradeBuyerName(null);
                    t.setStockTradeBuyerPhone(null);
                    t.setBuyerVirtualName(null);
                    t.setOrderTime(null);
                    t.setStockTradeOrderStatus(LISTED);
                } else {
                    trade.giveBackToSeller(t, "C2C订单撤销退回");
                    t.setStockTradeOrderStatus(REVOKED);
                }
            } else {
                throw new ApiServer.Fail("该订单不能撤销");
            }
            return ApiServer.reply(ApiServer.OK, "撤销成功", null);
        });

        server.route("tradestock/not-anonym/toApply", req -> {
            String id = req.param("sequenceId");
            TradingOrderBean t = null;
            for (TradingOrderBean x : trade.trades) {
                if (x.getStockTradeId().equals(id) || x.getStockTradeSequence().equals(id)) {
                    t = x;
                }
            }
            if (t == null) {
                throw new ApiServer.Fail("订单不存在");
            }
            String me = req.user.userId;
            if (!me.equals(t.getStockTradeBuyerId()) && !me.equals(t.getStockTradeSellerId())) {
                throw new ApiServer.Fail("只有交易双方可以申诉");
            }
            if (t.getStockTradeOrderStatus() != TAKEN && t.getStockTradeOrderStatus() != PAID) {
                throw new ApiServer.Fail("该订单不能申诉");
            }
            if (WalletApi.isEmpty(req.param("applyContent"))) {
                throw new ApiServer.Fail("请填写申诉原因");
            }
            Appeal a = new Appeal();
            a.stockTradeId = t.getStockTradeId();
            a.userId = me;
            a.applyContent = req.param("applyContent");
            a.image1 = req.param("image1");
            a.image2 = req.param("image2");
            a.time = WalletApi.now();
            a.fromStatus = t.getStockTradeOrderStatus();
            trade.appeals.add(a);
            t.setStockTradeOrderStatus(APPEALING);
            return ApiServer.reply(ApiServer.OK, "申诉已提交", null);
        });

        server.route("tradestock/not-anonym/getSelfList", req -> {
            String me = req.user.userId;
            String status = req.param("orderStatus");
            List<TradingOrderBean> list = new ArrayList<>();
            for (TradingOrderBean t : trade.trades) {
                if ((me.equals(t.getStockTradeBuyerId()) || me.equals(t.getStockTradeSellerId()))
                        && (WalletApi.isEmpty(status) || status.trim().equals(String.valueOf(t.getStockTradeOrderStatus())))) {
                    list.add(t);
                }
            }
            WalletApi.newestFirst(list, TradingOrderBean::getPublishTime);
            return WalletApi.page(req, list, t -> trade.seenBy(t, me));
        });

        server.route("tradestock/not-anonym/getOne", req -> {
            TradingOrderBean t = trade.trade(req.param("tradeId"));
            String me = req.user.userId;
            if (me.equals(t.getStockTradeBuyerId()) || me.equals(t.getStockTradeSellerId())) {
                return trade.seenBy(t, me);
            }
            if (t.getStockTradeOrderStatus() == LISTED) {
                TradingOrderBean listing = GSON.fromJson(GSON.toJson(hallBean(t)), TradingOrderBean.class);
                listing.setUserId(me);
                return listing;
            }
            throw new ApiServer.Fail("无权查看该订单");
        });

        server.route("tradestock/not-anonym/getLineChart", req -> {
            Map<String, double[]> days = new TreeMap<>();
            for (PricePoint p : trade.priceHistory) {
                days.put(p.day, new double[]{p.price, 1});
            }
            Map<String, double[]> traded = new TreeMap<>();
            for (TradingOrderBean t : trade.trades) {
                if (t.getStockTradeOrderStatus() == FINISHED && t.getFinishTime() != null) {
                    double[] sum = traded.computeIfAbsent(t.getFinishTime().substring(0, 10), d -> new double[2]);
                    sum[0] += t.getStockTradePrice();
                    sum[1] += 1;
                }
            }
            days.putAll(traded);
            List<String> keys = new ArrayList<>(days.keySet());
            List<TradingRecordBean> points = new ArrayList<>();
            for (String day : keys.subList(Math.max(0, keys.size() - 7), keys.size())) {
                double[] sum = days.get(day);
                points.add(ApiServer.entity(TradingRecordBean.class,
                        "date", day.substring(5), "price", WalletApi.round(sum[0] / sum[1])));
            }
            return points;
        });

        server.route("machine/not-anonym/getAllMachineCount", req -> {
            trade.settle(req.user);
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Kind k : trade.kinds) {
                int running = trade.count(req.user.userId, k.code, "RUNNING");
                fields.put(k.code + "_max", k.max);
                fields.put(k.code + "_running", running);
                fields.put(k.code + "_waiting", trade.count(req.user.userId, k.code, "WAITING"));
                fields.put(k.code + "_left", Math.max(0, k.max - running));
            }
            return GSON.fromJson(GSON.toJsonTree(fields), TradingLilyBean.class);
        });

        server.route("machine/not-anonym/buyMachine", req -> {
            Store.User user = req.user;
            Kind kind = trade.kind(req.param("machineType"));
            WalletApi.checkPayPass(user, req.param("payPass"));
            trade.realName(user);
            trade.settle(user);
            if (user.userStockNum + 1e-9 < kind.cost) {
                throw new ApiServer.Fail("百合不足（需 " + kind.cost + "）");
            }
            trade.wallet().addStock(user, WalletApi.LILY, -kind.cost, "购买" + kind.name);
            Machine m = new Machine();
            m.machinePurchaseId = "m-" + (trade.machines.size() + 1);
            m.machinePurchaseUserId = user.userId;
            m.code = kind.code;
            m.machineType = kind.name;
            m.machineSequence = "PG" + WalletApi.now().replaceAll("[^0-9]", "") + String.format("%04d", trade.machines.size() + 1);
            m.machinePurchaseCost = BigDecimal.valueOf(kind.cost).stripTrailingZeros().toPlainString();
            m.buyTime = WalletApi.now();
            m.leftRunningDay = kind.days;
            boolean runs = trade.count(user.userId, kind.code, "RUNNING") < kind.max;
            if (runs) {
                m.machineRunningType = "RUNNING";
                m.runningTime = m.buyTime;
                m.settledDay = trade.today().toString();
            } else {
                m.machineRunningType = "WAITING";
            }
            trade.machines.add(m);
            return ApiServer.reply(ApiServer.OK, runs ? "购买成功，已开始运行" : "购买成功，已加入排队", m.machinePurchaseId);
        });

        server.route("machine/not-anonym/cancelWaitingMachine", req -> {
            Machine m = null;
            for (Machine x : trade.machines) {
                if (x.machinePurchaseId.equals(req.param("machineId")) && x.machinePurchaseUserId.equals(req.user.userId)) {
                    m = x;
                }
            }
            if (m == null) {
                throw new ApiServer.Fail("矿机不存在");
            }
            WalletApi.checkPayPass(req.user, req.param("payPass"));
            trade.settle(req.user);
            if (!"WAITING".equals(m.machineRunningType)) {
                throw new ApiServer.Fail("只能取消排队中的矿机");
            }
            trade.machines.remove(m);
            trade.wallet().addStock(req.user, WalletApi.LILY, Double.parseDouble(m.machinePurchaseCost), "取消排队退回" + m.machineType);
            return ApiServer.reply(ApiServer.OK, "撤回成功", null);
        });

        server.route("machine/not-anonym/getMachineTotalMessage", req -> {
            trade.settle(req.user);
            double hashrate = 0;
            for (Machine m : trade.machines) {
                if (m.machinePurchaseUserId.equals(req.user.userId) && "RUNNING".equals(m.machineRunningType)) {
                    hashrate += trade.kind(m.code).hashrate;
                }
            }
            double today = 0;
            double total = 0;
            for (Income i : trade.incomes) {
                if (i.userId.equals(req.user.userId)) {
                    total += i.machineBenefitValue;
                    if (i.machineBenefitTime.startsWith(trade.today().toString())) {
                        today += i.machineBenefitValue;
                    }
                }
            }
            return ApiServer.entity(CountBean.class, "calculate", WalletApi.round(hashrate),
                    "todayBenefit", WalletApi.round(today), "totalBenefit", WalletApi.round(total));
        });

        server.route("machine/not-anonym/getMyMachineCount", req -> {
            trade.settle(req.user);
            String me = req.user.userId;
            return ApiServer.entity(CountBean.class, "running", trade.count(me, null, "RUNNING"),
                    "waiting", trade.count(me, null, "WAITING"), "destroy", trade.count(me, null, "DESTROY"));
        });

        server.route("machine/not-anonym/getMyMachineList", req -> {
            trade.settle(req.user);
            String state = req.param("machineRunningType");
            List<Machine> list = new ArrayList<>();
            for (Machine m : trade.machines) {
                if (m.machinePurchaseUserId.equals(req.user.userId)
                        && (WalletApi.isEmpty(state) || state.equals(m.machineRunningType))) {
                    list.add(m);
                }
            }
            WalletApi.newestFirst(list, m -> m.buyTime);
            return WalletApi.page(req, list, trade::fixedBean);
        });

        server.route("machine/not-anonym/getMachineBenefitListByUser", req -> {
            trade.settle(req.user);
            List<Income> list = new ArrayList<>();
            for (Income i : trade.incomes) {
                if (i.userId.equals(req.user.userId)) {
                    list.add(i);
                }
            }
            WalletApi.newestFirst(list, i -> i.machineBenefitTime);
            return WalletApi.page(req, list, i -> ApiServer.entity(LilyIncomeBean.class,
                    "machineBenefitValue", i.machineBenefitValue, "machineBenefitTime", i.machineBenefitTime));
        });
    }

    /**
     * Pays the user's running machines for every day up to today; a machine whose days are over
     * stops, and the first queued machine of its kind starts in its place that day.
     */
    public void settle(Store.User user) {
        LocalDate today = today();
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Machine m : new ArrayList<>(machines)) {
                if (!m.machinePurchaseUserId.equals(user.userId) || !"RUNNING".equals(m.machineRunningType)) {
                    continue;
                }
                if (m.settledDay == null) {
                    m.settledDay = today.toString();
                }
                Kind kind = kindOrNull(m.code);
                LocalDate day = LocalDate.parse(m.settledDay);
                while (day.isBefore(today) && m.leftRunningDay > 0) {
                    day = day.plusDays(1);
                    m.leftRunningDay--;
                    m.settledDay = day.toString();
                    Income income = new Income();
                    income.userId = user.userId;
                    income.machinePurchaseId = m.machinePurchaseId;
                    income.machineBenefitValue = kind == null ? 0 : kind.daily;
                    income.machineBenefitTime = day + " 00:00:00";
                    incomes.add(income);
                    wallet().addStock(user, WalletApi.LILY, income.machineBenefitValue, "百合定投收益");
                }
                if (m.leftRunningDay <= 0) {
                    m.machineRunningType = "DESTROY";
                    Machine next = null;
                    for (Machine w : machines) {
                        if (w.machinePurchaseUserId.equals(user.userId) && w.code.equals(m.code)
                                && "WAITING".equals(w.machineRunningType)
                                && (next == null || w.buyTime.compareTo(next.buyTime) < 0)) {
                            next = w;
                        }
                    }
                    if (next != null) {
                        next.machineRunningType = "RUNNING";
                        next.runningTime = m.settledDay + " 00:00:00";
                        next.settledDay = m.settledDay;
                        changed = true;
                    }
                }
            }
        }
    }

    LocalDate today() {
        return LocalDate.now().plusDays(daysAhead);
    }

    private WalletApi wallet() {
        return server.part(WalletApi.class);
    }

    /** The user's real-name record, or a refusal when there is none. */
    private RealNameApi.Record realName(Store.User user) throws ApiServer.Fail {
        RealNameApi realName = server.part(RealNameApi.class);
        RealNameApi.Record record = realName == null ? null : realName.record(user.userId);
        if (record == null) {
            throw new ApiServer.Fail("请先完成实名认证");
        }
        return record;
    }

    private TradingOrderBean trade(String id) throws ApiServer.Fail {
        for (TradingOrderBean t : trades) {
            if (t.getStockTradeId().equals(id)) {
                return t;
            }
        }
        throw new ApiServer.Fail("订单不存在");
    }

    private Kind kind(String code) throws ApiServer.Fail {
        Kind kind = kindOrNull(code);
        if (kind == null) {
            throw new ApiServer.Fail("矿机类型有误");
        }
        return kind;
    }

    private Kind kindOrNull(String code) {
        for (Kind k : kinds) {
            if (k.code.equals(code)) {
                return k;
            }
        }
        return null;
    }

    /** How many of the user's machines of a kind (null: any) are in the state. */
    private int count(String userId, String code, String state) {
        int n = 0;
        for (Machine m : machines) {
            if (m.machinePurchaseUserId.equals(userId) && state.equals(m.machineRunningType)
                    && (code == null || code.equals(m.code))) {
                n++;
            }
        }
        return n;
    }

    private LilyFixedBean fixedBean(Machine m) {
        Kind kind = kindOrNull(m.code);
        LilyFixedBean bean = GSON.fromJson(GSON.toJson(m), LilyFixedBean.class);
        bean.setMachinePurchaseAllReward(m.code + "->" + (kind == null ? 0 : kind.hashrate));
        bean.setMachinePurchaseOnedayReward(m.code + "->" + (kind == null ? 0 : kind.daily));
        return bean;
    }

    /** Gives the seller's amount and fee back. */
    private void giveBackToSeller(TradingOrderBean t, String message) {
        Store.User seller = server.store().userById(t.getStockTradeSellerId());
        wallet().addStock(seller, WalletApi.LILY, t.getStockTradeNum() + t.getStockTradeTaxNum(), message);
    }

    private void setSeller(TradingOrderBean t, Store.User user, RealNameApi.Record record) {
        t.setStockTradeSellerId(user.userId);
        t.setStockTradeSellerName(record.userRealName);
        t.setStockTradeSellerPhone(user.userPhone);
        t.setSellerVirtualName(mask(user.userNumber));
        setAccounts(t, record);
    }

    private void setBuyer(TradingOrderBean t, Store.User user, RealNameApi.Record record) {
        t.setStockTradeBuyerId(user.userId);
        t.setStockTradeBuyerName(record.userRealName);
        t.setStockTradeBuyerPhone(user.userPhone);
        t.setBuyerVirtualName(mask(user.userNumber));
    }

    /** The payout accounts shown on the trade: the seller's (a buy listing's buyer's until taken). */
    private void setAccounts(TradingOrderBean t, RealNameApi.Record record) {
        t.setStockTradeBankId(record.userCreditCard);
        t.setStockTradeBankName(record.userBankDep);
        t.setStockTradeAlipayId(record.userAlipy);
        t.setStockTradeWeixinId(record.userWechat);
    }

    /** A copy of the trade with userId set to the viewer. */
    private TradingOrderBean seenBy(TradingOrderBean t, String userId) {
        TradingOrderBean copy = GSON.fromJson(GSON.toJson(t), TradingOrderBean.class);
        copy.setUserId(userId);
        return copy;
    }

    /** A listing as the hall shows it: no real names or phones, the accounts masked. */
    private static TradingHallBean hallBean(TradingOrderBean t) {
        TradingHallBean bean = GSON.fromJson(GSON.toJson(t), TradingHallBean.class);
        bean.setStockTradeBuyerName(null);
        bean.setStockTradeBuyerPhone(null);
        bean.setStockTradeSellerName(null);
        bean.setStockTradeSellerPhone(null);
        bean.setStockTradeBankId(mask(t.getStockTradeBankId()));
        bean.setStockTradeAlipayId(mask(t.getStockTradeAlipayId()));
        bean.setStockTradeWeixinId(mask(t.getStockTradeWeixinId()));
        bean.setStockTradeBankAddress(null);
        return bean;
    }

    /** "DC10002" -> "DC***02"; empty stays empty. */
    private static String mask(String s) {
        if (WalletApi.isEmpty(s)) {
            return s;
        }
        return s.length() <= 4 ? "***" : s.substring(0, 2) + "***" + s.substring(s.length() - 2);
    }

    private static String level(double num) {
        return num < 100 ? "1" : num < 1000 ? "2" : "3";
    }
}
