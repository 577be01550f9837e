/*
 * Replacement of the shop's API server for local runs and tests: returns of mall goods.
 *   GET  order-return-reason/listOrderReturn  returnPosition (MALL_TYPE / CIRCLE_TYPE) -> the
 *        reasons of the seed's "reasons" for that position
 *   POST order-return-mall/not-anonym/addOrderReturnApply  orderId, goodsId, orderReturnReason,
 *        orderReturnDescribe, orderVoucherPicture (comma-separated image URLs): a return of one goods
 *        line of the user's paid order; a reason is required, and a line is returned once. The order
 *        moves to MALL_RETURN_ORDER (the after-sales list) and the line shows its return state.
 *   GET  order-return-mall/not-anonym/selectOrderReturnProgress  orderSn -> OrderReturnProgressDetail
 *        of the order's latest return
 * A return goes MALL_RETURN_APPLY -> MALL_RETURN_AGREE -> MALL_RETURN_FINISH; the shop decides in
 * its own back office (outside the app), for which advance(orderSn) stands in.
 * Seed: /apiserver/aftersales.json ("reasons": position -> list of reasons).
 */
package apiserver;

import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.model.entity.OrderReturnProgressDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSalesApi {

    public static final String APPLY = "MALL_RETURN_APPLY";
    public static final String AGREE = "MALL_RETURN_AGREE";
    public static final String FINISH = "MALL_RETURN_FINISH";
    /** A goods line with no return (the state OrderHMItemAdapter hides). */
    public static final String NOT_RETURNED = "MALL_NOT_RETURN_ORDER";

    /** One return application. */
    public static class Return {
        public String userId;
        public String orderId;
        public String orderSn;
        public String goodsId;
        public String orderReturnReason;
        public String orderReturnDescribe;
        public String orderVoucherPicture;
        public String orderReturnStatus;
        public String orderReturnCreatetime;
        public String orderReturnProcesstime;
    }

    public Map<String, List<String>> reasons = new HashMap<>();
    public List<Return> returns = new ArrayList<>();

    private transient ApiServer server;

    static void register(ApiServer server) {
        AfterSalesApi api = server.addPart(Store.load("/apiserver/aftersales.json", AfterSalesApi.class));
        api.server = server;

        server.route("order-return-reason/listOrderReturn", req -> {
            List<String> list = api.reasons.get(req.param("returnPosition"));
            return list == null ? new ArrayList<String>() : list;
        });

        server.route("order-return-mall/not-anonym/addOrderReturnApply", req -> {
            OrderHMDetail order = server.part(OrderStateApi.class).userOrder(req);
            String reason = req.param("orderReturnReason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new ApiServer.Fail("请选择退货原因");
            }
            String status = order.getOrderStatus();
            if (OrderStateApi.STAY_PAYMENT.equals(status) || OrderStateApi.CANCELLED.equals(status)) {
                throw new ApiServer.Fail("该订单不能申请退货");
            }
            OrderHMDetail.DetailsBean line = null;
            for (OrderHMDetail.DetailsBean d : order.getDetails()) {
                if (d.getOrderDetailsGoodId() != null && d.getOrderDetailsGoodId().equals(req.param("goodsId"))) {
                    line = d;
                }
            }
            if (line == null) {
                throw new ApiServer.Fail("订单中没有该商品");
            }
            if (line.getOrderDetailsGoodReturnStatus() != null && !NOT_RETURNED.equals(line.getOrderDetailsGoodReturnStatus())) {
                throw new ApiServer.Fail("该商品已申请过退货");
            }
            Return r = new Return();
            r.userId = req.user.userId;
            r.orderId = order.getOrderId();
            r.orderSn = order.getOrderSn();
            r.goodsId = line.getOrderDetailsGoodId();
            r.orderReturnReason = reason;
            r.orderReturnDescribe = req.param("orderReturnDescribe");
            r.orderVoucherPicture = req.param("orderVoucherPicture");
            r.orderReturnStatus = APPLY;
            r.orderReturnCreatetime = OrderStateApi.now();
            api.returns.add(r);
            setLine(line, APPLY);
            OrderStateApi.setStatus(order, OrderStateApi.RETURN);
            return ApiServer.reply(ApiServer.OK, "退货申请已提交", null);
        });

        server.route("order-return-mall/not-anonym/selectOrderReturnProgress", req -> {
            Return r = api.latest(req.param("orderSn"));
            if (r == null || !r.userId.equals(req.user.userId)) {
                throw new ApiServer.Fail("该订单没有退货记录");
            }
            return ApiServer.entity(OrderReturnProgressDetail.class,
                    "orderSn", r.orderSn,
                    "orderReturnCreatetime", r.orderReturnCreatetime,
                    "orderReturnStatus", r.orderReturnStatus,
                    "orderReturnProcesstime", r.orderReturnProcesstime);
        });
    }

    /**
     * Stands in for the shop handling the order's latest return: the shop agrees, then refunds;
     * the goods line shows the new state.
     */
    public void advance(String orderSn) throws ApiServer.Fail {
        synchronized (server.store()) {
            Return r = latest(orderSn);
            if (r == null || FINISH.equals(r.orderReturnStatus)) {
                throw new ApiServer.Fail("没有待处理的退货");
            }
            r.orderReturnStatus = APPLY.equals(r.orderReturnStatus) ? AGREE : FINISH;
            r.orderReturnProcesstime = OrderStateApi.now();
            OrderHMDetail order = server.part(OrderStateApi.class).orderBySn(orderSn);
            if (order != null) {
                for (OrderHMDetail.DetailsBean d : order.getDetails()) {
                    if (r.goodsId.equals(d.getOrderDetailsGoodId())) {
                        setLine(d, r.orderReturnStatus);
                    }
                }
            }
        }
    }

    private Return latest(String orderSn) {
        Return found = null;
        for (Return r : returns) {
            if (r.orderSn.equals(orderSn)) {
                found = r;
            }
        }
        return found;
    }

    private static void setLine(OrderHMDetail.DetailsBean line, String status) {
        line.setOrderDetailsGoodReturnStatus(status);
        line.setOrderDetailsGoodReturnStatusCn(APPLY.equals(status) ? "退货审核中"
                : AGREE.equals(status) ? "商家已同意退货" : "退款完成");
    }
}
