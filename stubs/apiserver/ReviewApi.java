/*
 * Replacement of the shop's API server for local runs and tests: the user's reviews.
 *   POST order-evaluate/not-anonym/saveOrderEvaluate  orderEvaluateOrderSn, orderEvaluateGoodId,
 *        orderEvaluateMerchantId (the order's own is kept), orderEvaluateType (the order's type;
 *        containing "CIRCLE" means a local-merchant order), orderEvaluateCowryGrade (1..10, two
 *        points a star),
 *        orderEvaluateContent, orderEvaluateImage (comma-separated image URLs).
 *        A mall order must be the user's and wait for its review (MALL_STAY_EVALUATE); it then moves
 *        to MALL_HAVE_EVALUATE. A local-merchant order (BusinessApi) must be the user's, and
 *        BusinessApi.evaluated checks and moves its state. The review takes the goods' name,
 *        picture and price from the order. Each goods line of an order is reviewed once. The
 *        review also joins MallApi's comments (the goods' and shops' comment lists).
 *   GET  order-evaluate/not-anonym/listUserEvaluate  pageIndex, pageSize -> List<ReviewListDetail>
 *        of the user, newest first; orderEvaluateType is "商城评价" or "商家评价" (the detail screen
 *        tells them apart by "商城")
 *   GET  order-evaluate/getUserEvaluate  orderEvaluateId, evaluateType -> ReviewDetail (reviewer,
 *        goods, review)
 * The star score is also kept as the 5-point serve grade (mall) or circle serve grade (merchant),
 * the grades that the goods' and shops' comment lists show.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ReviewApi {

    public static final String MALL = "商城评价";
    public static final String MERCHANT = "商家评价";

    /** One review; the field names are those of ReviewListDetail, plus the goods' price. */
    public static class Review {
        public String orderEvaluateId;
        public String orderEvaluateUserId;
        public String orderEvaluateGoodId;
        public String orderEvaluateMerchantId;
        public int orderEvaluateLogisticsGrade;
        public int orderEvaluateServeGrade;
        public int orderEvaluateCowryGrade;
        public int orderEvaluateServeCircleGrade;
        public String orderEvaluateTime;
        public String orderEvaluateOrderSn;
        public String orderEvaluateContent;
        public String orderEvaluateImage;
        public String orderEvaluateType;
        public String goodName;
        public String goodPicture;
        public double goodPrice;
    }

    public List<Review> reviews = new ArrayList<>();

    private static final Gson GSON = new Gson();

    static void register(ApiServer server) {
        ReviewApi api = server.addPart(new ReviewApi());
        Store store = server.store();

        server.route("order-evaluate/not-anonym/saveOrderEvaluate", req -> {
            String orderSn = req.param("orderEvaluateOrderSn");
            String goodsId = req.param("orderEvaluateGoodId");
            int grade = grade(req.param("orderEvaluateCowryGrade"));
            if (grade < 1 || grade > 10) {
                throw new ApiServer.Fail("请为商品评分");
            }
            if (orderSn == null || orderSn.isEmpty()) {
                throw new ApiServer.Fail("订单不存在");
            }
            for (Review r : api.reviews) {
                if (r.orderEvaluateOrderSn.equals(orderSn) && Objects.equals(r.orderEvaluateGoodId, goodsId)) {
                    throw new ApiServer.Fail("该商品已评价过");
                }
            }
            String type = req.param("orderEvaluateType");
            boolean merchant = type != null && type.contains("CIRCLE");
            Review r = new Review();
            if (!merchant) {
                OrderHMDetail order = server.part(OrderStateApi.class).orderBySn(orderSn);
                if (order == null || !req.user.userId.equals(order.getUserId())) {
                    throw new ApiServer.Fail("订单不存在");
                }
                if (!OrderStateApi.STAY_EVALUATE.equals(order.getOrderStatus())) {
                    throw new ApiServer.Fail("该订单不能评价");
                }
                OrderHMDetail.DetailsBean line = null;
                for (OrderHMDetail.DetailsBean d : order.getDetails()) {
                    if (d.getOrderDetailsGoodId() != null && d.getOrderDetailsGoodId().equals(goodsId)) {
                        line = d;
                    }
                }
                if (line == null) {
                    throw new ApiServer.Fail("订单中没有该商品");
                }
                r.goodName = line.getOrderDetailsGoodName();
                r.goodPicture = line.getOrderDetailsGoodPicture();
                r.goodPrice = line.getOrderDetailsGoodFinalprice();
                r.orderEvaluateServeGrade = (grade + 1) / 2;
                r.orderEvaluateMerchantId = order.getMerchantId();
                OrderStateApi.setStatus(order, OrderStateApi.HAVE_EVALUATE);
            } else {
                BusinessApi business = server.part(BusinessApi.class);
                BusinessApi.CircleOrder order = business == null ? null : business.order(orderSn);
                if (order == null || !req.user.userId.equals(order.userId)) {
                    throw new ApiServer.Fail("订单不存在");
                }
                business.evaluated(order);
                // A paid amount (no goods) is reviewed as the merchant itself.
                r.goodName = order.orderDetailsGoodName != null ? order.orderDetailsGoodName : order.merchantName;
                r.goodPicture = order.orderDetailsGoodName != null ? order.orderDetailsGoodPicture : order.merchantLogo;
                r.goodPrice = order.orderDetailsGoodName != null ? order.orderDetailsGoodFinalprice : order.orderCirclePrice;
                r.orderEvaluateServeCircleGrade = (grade + 1) / 2;
                r.orderEvaluateMerchantId = order.merchantId;
            }
            r.orderEvaluateId = "r" + (1 + api.reviews.size());
            r.orderEvaluateUserId = req.user.userId;
            r.orderEvaluateGoodId = goodsId;
            r.orderEvaluateCowryGrade = grade;
            r.orderEvaluateTime = OrderStateApi.now();
            r.orderEvaluateOrderSn = orderSn;
            r.orderEvaluateContent = req.param("orderEvaluateContent");
            r.orderEvaluateImage = req.param("orderEvaluateImage");
            r.orderEvaluateType = merchant ? MERCHANT : MALL;
            api.reviews.add(r);
            server.part(MallApi.class).comments.add(comment(r, merchant, req.user));
            return ApiServer.reply(ApiServer.OK, "评价成功", null);
        });

        server.route("order-evaluate/not-anonym/listUserEvaluate", req -> {
            List<ReviewListDetail> mine = new ArrayList<>();
            for (Review r : api.reviews) {
                if (r.orderEvaluateUserId.equals(req.user.userId)) {
                    mine.add(0, GSON.fromJson(GSON.toJsonTree(r), ReviewListDetail.class));
                }
            }
            return OrderStateApi.page(mine, req.param("pageIndex"), req.param("pageSize"));
        });

        server.route("order-evaluate/getUserEvaluate", req -> {
            Review review = null;
            for (Review r : api.reviews) {
                if (r.orderEvaluateId.equals(req.param("orderEvaluateId"))) {
                    review = r;
                }
            }
            if (review == null) {
                throw new ApiServer.Fail("评价不存在");
            }
            Store.User user = store.userById(review.orderEvaluateUserId);
            Map<String, Object> goods = null;
            if (review.goodName != null) {
                goods = new LinkedHashMap<>();
                goods.put("tdmGoodName", review.goodName);
                goods.put("tdmGoodPrice", review.goodPrice);
                goods.put("tdmGoodPicture", review.goodPicture);
            }
            return ApiServer.entity(ReviewDetail.class, "userSign", user, "goods", goods, "evaluate", review);
        });
    }

    /** The review as an entry of the goods' and shops' comment lists (MallApi.comments). */
    private static ShopCommentData comment(Review r, boolean merchant, Store.User user) {
        JsonObject c = GSON.toJsonTree(r).getAsJsonObject();
        c.addProperty("orderEvaluateType", merchant ? 1 : 0);
        c.addProperty("userName", user.username);
        c.addProperty("userHead", user.userHead);
        JsonArray images = new JsonArray();
        if (r.orderEvaluateImage != null) {
            for (String url : r.orderEvaluateImage.split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(url.trim());
                }
            }
        }
        c.add("orderEvaluateImage", images);
        return GSON.fromJson(c, ShopCommentData.class);
    }

    private static int grade(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
