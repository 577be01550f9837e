/*
 * Replacement of the shop's API server for local runs and tests: the mall orders after checkout:
 * the user's orders by state, one order's detail, cancel, confirm receipt, delay receipt,
 * and the parcel tracking stand-in. The orders are the OrderHMDetail objects that OrderApi keeps
 * (checkout); this class only reads them and moves their state.
 *   GET  order-mall/not-anonym/listOrders    orderStatus ("" = all), pageIndex (from 1), pageSize
 *        -> List<OrderHMDetail> of the logged-in user, newest first
 *   GET  order-mall/not-anonym/selectOrder   orderId -> OrderDetail (the goods lines as "orders")
 *   POST order-mall/not-anonym/cancel        orderId: an unpaid order -> MALL_CANCLE_ORDER, and
 *        OrderApi.release gives back the nectar and stock it took
 *   POST order-mall/not-anonym/theGoodsFinish orderId: a shipped order -> MALL_STAY_EVALUATE
 *   POST order-mall/not-anonym/setDelayOrder orderId: a shipped order's receipt is delayed, once
 *   GET  ali/selectWuLiu                     wuliuSn, wuLiuName -> WuLiuData whose msg is the
 *        tracking JSON that WuLiuActivity parses (WuLiuDetail; "ok" when the parcel is known)
 * The parcel tracking service is outside, and the shop ships from its own back office: ship(...)
 * stands in for the shop sending a paid order, and keeps the parcel's tracking record.
 * Seed: /apiserver/orderstate.json ("couriers": name, phone and logo of each courier).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lansato.daicangCityUser.mvp.model.entity.OrderDetail;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.model.entity.WuLiuData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderStateApi {

    public static final String STAY_PAYMENT = "MALL_STAY_PAYMENT";
    public static final String STAY_DELIVER = "MALL_STAY_DELIVER_GOODS";
    public static final String STAY_RECEIVE = "MALL_STAY_DELIVERY_GOODS";
    public static final String STAY_EVALUATE = "MALL_STAY_EVALUATE";
    public static final String HAVE_EVALUATE = "MALL_HAVE_EVALUATE";
    public static final String CANCELLED = "MALL_CANCLE_ORDER";
    public static final String RETURN = "MALL_RETURN_ORDER";

    /** A courier as the tracking reply names it. */
    public static class Courier {
        public String expName;
        public String expPhone;
        public String logo;
    }

    /** One line of a parcel's tracking record (WuLiuDetail.ResultBean.ListBean's names). */
    public static class Track {
        public String time;
        public String status;
    }

    public List<Courier> couriers = new ArrayList<>();
    /** Waybill number -> tracking lines, newest first. */
    public Map<String, List<Track>> parcels = new HashMap<>();
    /** Orders whose receipt was delayed (once each). */
    public Set<String> delayed = new HashSet<>();

    private transient ApiServer server;
    private static final Gson GSON = new Gson();

    /** Registers this area's endpoints: these, and those of AfterSalesApi and ReviewApi. */
    static void register(ApiServer server) {
        AfterSalesApi.register(server);
        ReviewApi.register(server);
        OrderStateApi api = server.addPart(Store.load("/apiserver/orderstate.json", OrderStateApi.class));
        api.server = server;

        server.route("order-mall/not-anonym/listOrders", req -> {
            String status = req.param("orderStatus");
            List<OrderHMDetail> mine = new ArrayList<>();
            for (OrderHMDetail o : api.orders()) {
                if (req.user.userId.equals(o.getUserId())
                        && (status == null || status.isEmpty() || status.equals(o.getOrderStatus()))) {
                    mine.add(0, o);
                }
            }
            return page(mine, req.param("pageIndex"), req.param("pageSize"));
        });

        server.route("order-mall/not-anonym/selectOrder", req -> {
            OrderHMDetail o = api.userOrder(req);
            JsonObject detail = GSON.toJsonTree(o).getAsJsonObject();
            detail.add("orders", detail.remove("details"));
            int goodsNum = 0;
            for (OrderHMDetail.DetailsBean d : o.getDetails()) {
                goodsNum += d.getOrderDetailsGoodBuyNum();
            }
            detail.addProperty("goodsNum", goodsNum);
            return GSON.fromJson(detail, OrderDetail.class);
        });

        server.route("order-mall/not-anonym/cancel", req -> {
            OrderHMDetail o = api.userOrder(req);
            if (!STAY_PAYMENT.equals(o.getOrderStatus())) {
                throw new ApiServer.Fail("只有待付款的订单可以取消");
            }
            setStatus(o, CANCELLED);
            server.part(OrderApi.class).release(o);
            return ApiServer.reply(ApiServer.OK, "订单已取消", null);
        });

        server.route("order-mall/not-anonym/theGoodsFinish", req -> {
            OrderHMDetail o = api.userOrder(req);
            if (!STAY_RECEIVE.equals(o.getOrderStatus())) {
                throw new ApiServer.Fail("只有待收货的订单可以确认收货");
            }
            setStatus(o, STAY_EVALUATE);
            return ApiServer.reply(ApiServer.OK, "收货成功", null);
        });

        server.route("order-mall/not-anonym/setDelayOrder", req -> {
            OrderHMDetail o = api.userOrder(req);
            if (!STAY_RECEIVE.equals(o.getOrderStatus())) {
                throw new ApiServer.Fail("只有待收货的订单可以延迟收货");
            }
            if (!api.delayed.add(o.getOrderId())) {
                throw new ApiServer.Fail("每个订单只能延迟收货一次");
            }
            return ApiServer.reply(ApiServer.OK, "延迟收货成功", null);
        });

        server.routeWithLogin("ali/selectWuLiu", req -> {
            String sn = req.param("wuliuSn");
            List<Track> tracks = sn == null ? null : api.parcels.get(sn);
            OrderHMDetail order = null;
            for (OrderHMDetail o : api.orders()) {
                if (sn != null && sn.equals(o.getOrderShippingId()) && req.user.userId.equals(o.getUserId())) {
                    order = o;
                }
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            if (order == null || tracks == null) {
                reply.put("status", "205");
                reply.put("msg", "没有物流信息");
            } else {
                Courier courier = api.courier(order.getOrderShippingName());
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("number", sn);
                result.put("expName", order.getOrderShippingName());
                result.put("expPhone", courier == null ? "" : courier.expPhone);
                result.put("logo", courier == null ? "" : courier.logo);
                result.put("list", tracks);
                reply.put("status", "0");
                reply.put("msg", "ok");
                reply.put("result", result);
            }
            return ApiServer.entity(WuLiuData.class, "msg", GSON.toJson(reply));
        });
    }

    /**
     * Stands in for the shop sending a paid order (the shop's back office is outside the app): the
     * order gets the courier and waybill number and waits for receipt, and the parcel gets its
     * first tracking lines.
     */
    public void ship(String orderId, String courierName, String waybill) throws ApiServer.Fail {
        synchronized (server.store()) {
            OrderHMDetail o = order(orderId);
            if (o == null || !STAY_DELIVER.equals(o.getOrderStatus())) {
                throw new ApiServer.Fail("只有待发货的订单可以发货");
            }
            o.setOrderShippingName(courierName);
            o.setOrderShippingId(waybill);
            setStatus(o, STAY_RECEIVE);
            List<Track> tracks = new ArrayList<>();
            tracks.add(track("【运输中】快件已发往" + nonNull(o.getOrderCity()) + "转运中心"));
            tracks.add(track("【已揽收】" + courierName + "已揽收，运单号" + waybill));
            parcels.put(waybill, tracks);
        }
    }

    /** The orders that OrderApi (checkout) keeps, oldest first. */
    List<OrderHMDetail> orders() {
        return server.part(OrderApi.class).orders;
    }

    OrderHMDetail order(String orderId) {
        for (OrderHMDetail o : orders()) {
            if (o.getOrderId() != null && o.getOrderId().equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    OrderHMDetail orderBySn(String orderSn) {
        for (OrderHMDetail o : orders()) {
            if (o.getOrderSn() != null && o.getOrderSn().equals(orderSn)) {
                return o;
            }
        }
        return null;
    }

    /** The logged-in user's order named by the orderId parameter, or Fail. */
    OrderHMDetail userOrder(ApiServer.Request req) throws ApiServer.Fail {
        OrderHMDetail o = order(req.param("orderId"));
        if (o == null || !req.user.userId.equals(o.getUserId())) {
            throw new ApiServer.Fail("订单不存在");
        }
        return o;
    }

    private Courier courier(String name) {
        for (Courier c : couriers) {
            if (c.expName.equals(name)) {
                return c;
            }
        }
        return null;
    }

    static void setStatus(OrderHMDetail o, String status) {
        o.setOrderStatus(status);
        o.setOrderStatusCn(statusCn(status));
    }

    static String statusCn(String status) {
        switch (status) {
            case STAY_PAYMENT:
                return "待付款";
            case STAY_DELIVER:
                return "待发货";
            case STAY_RECEIVE:
                return "待收货";
            case STAY_EVALUATE:
                return "待评价";
            case HAVE_EVALUATE:
                return "已评价";
            case CANCELLED:
                return "已取消";
            case RETURN:
                return "退货/售后";
            default:
                return status;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Track track(String status) {
        Track t = new Track();
        t.time = now();
        t.status = status;
        return t;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** One page (pageIndex from 1) of the list; a missing or bad number means page 1 of 10. */
    static <T> List<T> page(List<T> all, String pageIndex, String pageSize) {
        int index = parse(pageIndex, 1);
        int size = parse(pageSize, 10);
        int from = Math.max(0, (index - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int parse(String s, int fallback) {
        try {
            int n = Integer.parseInt(s);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
