/*
 * Replacement of the shop's API server for local runs and tests: the local merchants of the
 * "商家" tab ("circle" merchants and goods) and the local-merchant orders with their voucher codes.
 * Merchants and their categories come from business.json; so do the merchants' goods, comments and
 * licences, which register() adds to MallApi's lists (circle goods are tdmGoodPosition 2 there), so
 * that the product page, SKU, comment, licence and favourite paths of MallApi serve them as well
 * (this group registers after MallApi). Orders are kept in memory.
 *   GET  goods-category/get-circle-categories   level -> the merchant categories of that level
 *   GET  merchant-circle/get-location           tmcLat, tmcLng, distance (km, default 50), tmcType
 *        (category id, "" = all), merchantName, order/orderBy (false = best rated first),
 *        distanceSort (true = nearest first), pageIndex, pageSize -> StoreListDetail list within
 *        the distance; without a sort key in the seed's (platform) order
 *   GET  merchant-circle/get-location-goods     the same point, activityType -> the nearest
 *        merchants that sell goods of that activity type, each with those goods (hot carousel)
 *   GET  merchant-circle/get/{id}               -> ShopDetailData (evaluateCount = its comments)
 *   GET  goods/get-merchant-circle-goods        merchant, goodName -> ShopProduceData list
 *   POST merchant/merchant-all/decodeQrcode     merchantIdEncode: a merchant's QR text (qrText) or
 *        just its code -> ShopDetailData of that merchant
 *   POST order-circle/not-anonym/cricleOrder    goodsId, goodsSkuId, goodsNum, orderIntegralSum
 *        (nectar deducted, at most the merchant's tmcHoneyProportion % of the amount) for a goods
 *        order; merchantId, orderIntegralSum for paying a typed amount, which the app sends only
 *        as its nectar share, so amount = orderIntegralSum * 100 / tmcHoneyProportion (an amount
 *        of zero is refused). The nectar leaves the user's balance now and comes back on cancel.
 *        -> SubmitOrderDetail (unpaid, payable until endDateTime, 15 minutes)
 *   GET  order-circle/not-anonym/listOrders     orderCircleStatus ("" = all), pageIndex, pageSize
 *        -> the user's OrderCircleDetail list, newest first
 *   GET  order-circle/not-anonym/get-order      orderId -> OrderCirclesDetail
 *   POST order-circle/not-anonym/cancel         orderId: an unpaid order -> CIRCLE_CANCLE_ORDER
 *   POST order-circle/not-anonym/consumerCompleted orderId: an unused voucher -> CIRCLE_STAY_EVALUATE
 * Order states: CIRCLE_STAY_PAYMENT -> (paid) CIRCLE_STAY_USED with an 8-digit voucher code, or
 * CIRCLE_STAY_EVALUATE for a typed amount (nothing to redeem) -> CIRCLE_HAVE_EVALUATED; or
 * CIRCLE_CANCLE_ORDER. Payment is an outside service that answers unpaid: nothing here marks an
 * order paid (only a test, standing in for the payment's notice, does); a review of the order
 * calls evaluated(order). Other groups reach the orders through server.part(BusinessApi.class):
 * order(idOrSn) and evaluated(order), for the pay/... and order-evaluate/not-anonym/saveOrderEvaluate paths.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCircleDetail;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCirclesDetail;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopProduceData;
import com.lansato.daicangCityUser.mvp.model.entity.StoreCategoryDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusinessApi {

    public static final String STAY_PAYMENT = "CIRCLE_STAY_PAYMENT";
    public static final String STAY_USED = "CIRCLE_STAY_USED";
    public static final String STAY_EVALUATE = "CIRCLE_STAY_EVALUATE";
    public static final String HAVE_EVALUATED = "CIRCLE_HAVE_EVALUATED";
    public static final String CANCELLED = "CIRCLE_CANCLE_ORDER";

    /** A merchant category; the field names after level are those of StoreCategoryDetail. */
    public static class Category {
        public int level;
        public int caId;
        public String caName;
        public String caPhoto;
    }

    /** A local merchant; caId is its category, the other names are those of ShopDetailData. */
    public static class Merchant {
        public String tmcMerchantId;
        public int caId;
        public String tmcName;
        public double tmcGrade;
        public double tmcLat;
        public double tmcLng;
        public String tmcAddress;
        public double tmcAvgPrice;
        /** Share (%) of an amount that may be paid with nectar. */
        public int tmcHoneyProportion;
        /** Nectar given back, in tenths of the amount paid in money. */
        public int tmcServiceCharge;
        public String tmcImageShow;
        public String tmcImgLogo;
        public String tmcPhone;
        public String tmcNotice;
        public String tmcBusinessBegin;
        public String tmcBusinessEnd;
        public String tmcBusinessWeek;
        public int tmcStatus;
        public String tmcQualiId;
        /** The licence image (SimplyData.meqImaQualification). */
        public String meqImaQualification;
    }

    /** A local-merchant order with its one line; the names are those of OrderCircleDetail. */
    public static class CircleOrder {
        public String orderCircleId;
        public String orderId;
        public String orderCircleSn;
        public String orderSn;
        public String userId;
        public String orderCircleUsername;
        public String orderCircleMobile;
        public String merchantId;
        public String merchantName;
        public String merchantLogo;
        /** Amount before the nectar deduction, the nectar deducted, the money to pay. */
        public double orderCirclePrice;
        public double orderCircleIntegralSum;
        public double orderCircleActualPrice;
        public String orderCircleStatus;
        public String orderCircleStatusCn;
        public String orderCirclePosition;
        public String orderCirclePositionCn;
        public String orderCirclePostscript;
        public String orderCircleAddtime;
        /** Until payment the payment deadline, then the voucher's validity. */
        public String expTime;
        public String orderCircleConsumerCode;
        public int goodsNum;
        public String orderDetailsId;
        public String orderDetailsMerchantId;
        public String orderDetailsGoodId;
        public String orderDetailsGoodName;
        public String orderDetailsGoodPicture;
        public double orderDetailsGoodPrice;
        public double orderDetailsGoodFinalprice;
        public int orderDetailsGoodBuyNum;
        public int orderDetailsGoodSku;
        public String orderDetailsGoodSkuValue;
        public double orderDetailsGoodIntegralSum;
        public String orderDetailsCreateTime;
        /** Nectar the user gets back once the order is paid. */
        public double returnNectar;
    }

    public List<Category> categories = new ArrayList<>();
    public List<Merchant> merchants = new ArrayList<>();
    /** The merchants' goods (tdmGoodPosition 2), comments and licences, handed to MallApi. */
    public List<MallApi.Good> goods = new ArrayList<>();
    public List<ShopCommentData> comments = new ArrayList<>();
    public transient List<CircleOrder> orders = new ArrayList<>();

    private static final Gson GSON = new Gson();
    private static final double DEFAULT_RADIUS_KM = 50;
    private transient Store store;
    private transient MallApi mall;

    static void register(ApiServer server) {
        BusinessApi api = server.addPart(Store.load("/apiserver/business.json", BusinessApi.class));
        api.store = server.store();
        api.mall = server.part(MallApi.class);
        for (MallApi.Good g : api.goods) {
            Merchant m = api.findMerchant(g.tdmMerchantId);
            g.tdmGoodPosition = MallApi.CIRCLE;
            g.merchantName = m.tmcName;
            g.merchantLogo = m.tmcImgLogo;
            g.merchantPhone = m.tmcPhone;
            g.tmcHoneyProportion = m.tmcHoneyProportion;
            g.tdmGoodNectar = m.tmcHoneyProportion;
            g.tmcServiceCharge = m.tmcServiceCharge;
            g.serviceCharge = m.tmcServiceCharge;
            api.mall.goods.add(g);
        }
        api.mall.comments.addAll(api.comments);
        for (Merchant m : api.merchants) {
            api.mall.licences.put(m.tmcMerchantId, m.meqImaQualification);
        }

        server.route("goods-category/get-circle-categories", req -> {
            List<StoreCategoryDetail> list = new ArrayList<>();
            for (Category c : api.categories) {
                if (req.param("level") == null || String.valueOf(c.level).equals(req.param("level"))) {
                    list.add(GSON.fromJson(GSON.toJsonTree(c), StoreCategoryDetail.class));
                }
            }
            return list;
        });

        server.route("merchant-circle/get-location", req -> api.nearby(req));
        server.route("merchant-circle/get-location-goods", req -> api.nearbyWithActivity(req));

        server.route("merchant-circle/get/{id}", req -> api.shopDetail(api.merchant(req.param("id"))));

        server.route("goods/get-merchant-circle-goods", req -> {
            Merchant m = api.merchant(req.param("merchant"));
            String name = req.param("goodName");
            List<ShopProduceData> list = new ArrayList<>();
            for (MallApi.Good g : api.goodsOf(m, null)) {
                if (isEmpty(name) || g.tdmGoodName.contains(name)) {
                    JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
                    o.remove("sku");
                    o.addProperty("tdmGoodPicture", g.tdmGoodPicture.isEmpty() ? null : g.tdmGoodPicture.get(0));
                    o.addProperty("tdmGoodCategoryCn", api.categoryName(g.tdmGoodCategory));
                    list.add(GSON.fromJson(o, ShopProduceData.class));
                }
            }
            return list;
        });

        server.route("merchant/merchant-all/decodeQrcode", req -> {
            String text = req.param("merchantIdEncode");
            String code = text == null ? "" : text.trim();
            int at = code.lastIndexOf("merchantIdEncode=");
            if (at >= 0) {
                code = code.substring(at + "merchantIdEncode=".length());
            }
            String id;
            try {
                id = new String(Base64.getUrlDecoder().decode(code), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                id = null;
            }
            Merchant m = id == null ? null : api.findMerchant(id);
            if (m == null) {
                throw new ApiServer.Fail("无法识别的商家二维码");
            }
            return api.shopDetail(m);
        });

        server.route("order-circle/not-anonym/cricleOrder", req -> api.createOrder(req));

        server.route("order-circle/not-anonym/listOrders", req -> {
            String status = req.param("orderCircleStatus");
            List<CircleOrder> mine = new ArrayList<>();
            for (CircleOrder o : api.orders) {
                if (o.userId.equals(req.user.userId) && (isEmpty(status) || status.equals(o.orderCircleStatus))) {
                    mine.add(o);
                }
            }
            Collections.reverse(mine);
            List<OrderCircleDetail> list = new ArrayList<>();
            for (CircleOrder o : page(mine, req)) {
                list.add(GSON.fromJson(GSON.toJsonTree(o), OrderCircleDetail.class));
            }
            return list;
        });

        server.route("order-circle/not-anonym/get-order", req -> {
            CircleOrder o = api.ownOrder(req);
            JsonObject detail = GSON.toJsonTree(o).getAsJsonObject();
            JsonArray lines = new JsonArray();
            lines.add(GSON.toJsonTree(o));
            detail.add("details", lines);
            return GSON.fromJson(detail, OrderCirclesDetail.class);
        });

        server.route("order-circle/not-anonym/cancel", req -> {
            CircleOrder o = api.ownOrder(req);
            if (!STAY_PAYMENT.equals(o.orderCircleStatus)) {
                throw new ApiServer.Fail("该订单不能取消");
            }
            Store.User user = req.user;
            WalletApi.nectar(api.store, user, o.orderCircleIntegralSum, "商家订单退回花蜜");
            setStatus(o, CANCELLED);
            return "订单已取消";
        });

        server.route("order-circle/not-anonym/consumerCompleted", req -> {
            CircleOrder o = api.ownOrder(req);
            if (!STAY_USED.equals(o.orderCircleStatus)) {
                throw new ApiServer.Fail("该订单没有待消费的券码");
            }
            setStatus(o, STAY_EVALUATE);
            return "已确认消费";
        });
    }

    // ---- for the other endpoint groups (pay/..., reviews) and the tests ----

    /** A circle order by its id or its number (the pay screens get either), or null. */
    public CircleOrder order(String idOrSn) {
        for (CircleOrder o : orders) {
            if (o.orderCircleId.equals(idOrSn) || o.orderCircleSn.equals(idOrSn)) {
                return o;
            }
        }
        return null;
    }

    /** Marks a consumed order reviewed. */
    public void evaluated(CircleOrder o) throws ApiServer.Fail {
        if (!STAY_EVALUATE.equals(o.orderCircleStatus)) {
            throw new ApiServer.Fail("该订单不能评价");
        }
        setStatus(o, HAVE_EVALUATED);
    }

    /** The text of the merchant's QR code, as a scan hands it to decodeQrcode. */
    public static String qrText(String merchantId) {
        return "https://pay.daicang.example/merchant?merchantIdEncode="
                + Base64.getUrlEncoder().withoutPadding().encodeToString(merchantId.getBytes(StandardCharsets.UTF_8));
    }

    // ---- merchants ----

    private List<StoreListDetail> nearby(ApiServer.Request req) {
        double lat = number(req.param("tmcLat"), 0);
        double lng = number(req.param("tmcLng"), 0);
        double radius = number(req.param("distance"), DEFAULT_RADIUS_KM);
        String type = req.param("tmcType");
        String name = req.param("merchantName");
        List<Merchant> found = new ArrayList<>();
        for (Merchant m : merchants) {
            if (distanceKm(lat, lng, m) <= radius
                    && (isEmpty(type) || type.equals(String.valueOf(m.caId)))
                    && (isEmpty(name) || m.tmcName.contains(name))) {
                found.add(m);
            }
        }
        if ("true".equals(req.param("distanceSort"))) {
            found.sort(Comparator.comparingDouble(m -> distanceKm(lat, lng, m)));
        } else if ("false".equals(req.param("orderBy"))) {
            found.sort((a, b) -> Double.compare(b.tmcGrade, a.tmcGrade));
        }
        List<StoreListDetail> list = new ArrayList<>();
        for (Merchant m : page(found, req)) {
            list.add(storeListDetail(m, lat, lng, goodsOf(m, null)));
        }
        return list;
    }

    private List<StoreListDetail> nearbyWithActivity(ApiServer.Request req) {
        double lat = number(req.param("tmcLat"), 0);
        double lng = number(req.param("tmcLng"), 0);
        double radius = number(req.param("distance"), DEFAULT_RADIUS_KM);
        String activity = req.param("activityType");
        List<Merchant> found = new ArrayList<>();
        for (Merchant m : merchants) {
            if (distanceKm(lat, lng, m) <= radius && !goodsOf(m, activity).isEmpty()) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingDouble(m -> distanceKm(lat, lng, m)));
        List<StoreListDetail> list = new ArrayList<>();
        for (Merchant m : page(found, req)) {
            list.add(storeListDetail(m, lat, lng, goodsOf(m, activity)));
        }
        return list;
    }

    /** The merchant's goods (of the activity type, when one is given) among MallApi's circle goods. */
    private List<MallApi.Good> goodsOf(Merchant m, String activityType) {
        List<MallApi.Good> list = new ArrayList<>();
        for (MallApi.Good g : mall.goods) {
            if (g.tdmGoodPosition == MallApi.CIRCLE && m.tmcMerchantId.equals(g.tdmMerchantId)
                    && (isEmpty(activityType) || activityType.equals(g.tdmActivityType))) {
                list.add(g);
            }
        }
        return list;
    }

    private StoreListDetail storeListDetail(Merchant m, double lat, double lng, List<MallApi.Good> goodsList) {
        JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
        o.addProperty("tmcType", categoryName(m.caId));
        o.addProperty("distance", distanceText(distanceKm(lat, lng, m)));
        JsonArray list = new JsonArray();
        for (MallApi.Good g : goodsList) {
            JsonObject item = new JsonObject();
            item.addProperty("tdmGoodId", g.tdmGoodId);
            item.addProperty("tdmGoodName", g.tdmGoodName);
            item.addProperty("tdmGoodPrice", plain(g.tdmGoodPrice));
            item.addProperty("tdmGoodFinalPrice", plain(g.tdmGoodFinalprice));
            item.addProperty("tdmActivityType", g.tdmActivityType);
            item.addProperty("tdmActivityTypeCn", g.tdmActivityTypeCn);
            item.addProperty("tdmGoodPicture", g.tdmGoodPicture.isEmpty() ? null : g.tdmGoodPicture.get(0));
            list.add(item);
        }
        o.add("goodsList", list);
        return GSON.fromJson(o, StoreListDetail.class);
    }

    private ShopDetailData shopDetail(Merchant m) {
        JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
        int comments = 0;
        for (ShopCommentData c : mall.comments) {
            if (m.tmcMerchantId.equals(c.getOrderEvaluateMerchantId())) {
                comments++;
            }
        }
        o.addProperty("evaluateCount", comments);
        return GSON.fromJson(o, ShopDetailData.class);
    }

    private String categoryName(int caId) {
        for (Category c : categories) {
            if (c.caId == caId) {
                return c.caName;
            }
        }
        return "";
    }

    private Merchant findMerchant(String id) {
        for (Merchant m : merchants) {
            if (m.tmcMerchantId.equals(id)) {
                return m;
            }
        }
        return null;
    }

    private Merchant merchant(String id) throws ApiServer.Fail {
        Merchant m = findMerchant(id);
        if (m == null) {
            throw new ApiServer.Fail("商家不存在");
        }
        return m;
    }

    private MallApi.Good findGoods(String id) {
        MallApi.Good g = id == null ? null : mall.goods(id);
        return g != null && g.tdmGoodPosition == MallApi.CIRCLE ? g : null;
    }

    /** Great-circle distance in km from the point to the merchant. */
    static double distanceKm(double lat, double lng, Merchant m) {
        double p1 = Math.toRadians(lat);
        double p2 = Math.toRadians(m.tmcLat);
        double dp = p2 - p1;
        double dl = Math.toRadians(m.tmcLng - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.US, "%.1fkm", km);
    }

    // ---- orders ----

    private SubmitOrderDetail createOrder(ApiServer.Request req) throws ApiServer.Fail {
        Store.User user = req.user;
        BigDecimal integral = decimal(req.param("orderIntegralSum"));
        if (integral.signum() < 0) {
            throw new ApiServer.Fail("花蜜抵扣不能为负");
        }
        CircleOrder o = new CircleOrder();
        Merchant m;
        BigDecimal amount;
        if (!isEmpty(req.param("goodsId"))) {
            MallApi.Good g = findGoods(req.param("goodsId"));
            if (g == null) {
                throw new ApiServer.Fail("商品不存在");
            }
            m = findMerchant(g.tdmMerchantId);
            int num = (int) number(req.param("goodsNum"), 0);
            if (num < 1) {
                throw new ApiServer.Fail("商品数量不能小于1");
            }
            BigDecimal price = BigDecimal.valueOf(g.tdmGoodFinalprice);
            int skuId = (int) number(req.param("goodsSkuId"), 0);
            if (skuId != 0) {
                SKUDetail.SkuListBean sku = sku(g, skuId);
                if (sku == null) {
                    throw new ApiServer.Fail("商品规格不存在");
                }
                price = BigDecimal.valueOf(sku.getGoodsPrice());
            }
            amount = price.multiply(BigDecimal.valueOf(num));
            o.orderDetailsGoodId = g.tdmGoodId;
            o.orderDetailsGoodName = g.tdmGoodName;
            o.orderDetailsGoodPicture = g.tdmGoodPicture.isEmpty() ? null : g.tdmGoodPicture.get(0);
            o.orderDetailsGoodPrice = g.tdmGoodPrice;
            o.orderDetailsGoodFinalprice = g.tdmGoodFinalprice;
            o.orderDetailsGoodBuyNum = num;
            o.orderDetailsGoodSku = skuId;
            o.orderDetailsGoodSkuValue = req.param("goodsSkuValue");
        } else {
            m = merchant(req.param("merchantId"));
            if (m.tmcHoneyProportion <= 0) {
                throw new ApiServer.Fail("该商家暂不支持到店付款");
            }
            // The typed amount reaches the server only as its nectar share.
            amount = integral.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(m.tmcHoneyProportion), 2, BigDecimal.ROUND_HALF_UP);
            o.orderDetailsGoodName = "到店付款";
            o.orderDetailsGoodPicture = m.tmcImgLogo;
            o.orderDetailsGoodPrice = amount.doubleValue();
            o.orderDetailsGoodFinalprice = amount.doubleValue();
            o.orderDetailsGoodBuyNum = 1;
        }
        if (amount.signum() <= 0) {
            throw new ApiServer.Fail("付款金额必须大于0");
        }
        BigDecimal maxIntegral = amount.multiply(BigDecimal.valueOf(m.tmcHoneyProportion)).divide(BigDecimal.valueOf(100));
        if (integral.compareTo(maxIntegral) > 0) {
            throw new ApiServer.Fail("花蜜抵扣超过本店可抵扣的" + m.tmcHoneyProportion + "%");
        }
        if (integral.compareTo(BigDecimal.valueOf(user.userNectarNum)) > 0) {
            throw new ApiServer.Fail("花蜜余额不足");
        }
        BigDecimal pay = amount.subtract(integral).setScale(2, BigDecimal.ROUND_HALF_UP);
        WalletApi.nectar(store, user, -integral.doubleValue(), "商家订单花蜜抵扣");

        long now = System.currentTimeMillis();
        int n = orders.size() + 1;
        o.orderCircleId = "co-" + n;
        o.orderId = o.orderCircleId;
        o.orderCircleSn = "CO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(now)) + String.format(Locale.US, "%04d", n);
        o.orderSn = o.orderCircleSn;
        o.userId = user.userId;
        o.orderCircleUsername = user.username;
        o.orderCircleMobile = user.userPhone;
        o.merchantId = m.tmcMerchantId;
        o.merchantName = m.tmcName;
        o.merchantLogo = m.tmcImgLogo;
        o.orderCirclePrice = amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        o.orderCircleIntegralSum = integral.doubleValue();
        o.orderCircleActualPrice = pay.doubleValue();
        // The review screen sends this as orderEvaluateType; ReviewApi takes a type containing
        // "CIRCLE" for a local-merchant order.
        o.orderCirclePosition = "CIRCLE_TYPE";
        o.orderCirclePositionCn = "本地商家";
        o.orderCirclePostscript = req.param("orderPostscript");
        o.orderCircleAddtime = time(now);
        o.expTime = time(now + 15 * 60 * 1000);
        o.goodsNum = o.orderDetailsGoodBuyNum;
        o.orderDetailsId = o.orderCircleId + "-1";
        o.orderDetailsMerchantId = m.tmcMerchantId;
        o.orderDetailsGoodIntegralSum = o.orderCircleIntegralSum;
        o.orderDetailsCreateTime = o.orderCircleAddtime;
        o.returnNectar = money(pay.multiply(BigDecimal.valueOf(m.tmcServiceCharge)).divide(BigDecimal.TEN), 2);
        setStatus(o, STAY_PAYMENT);
        orders.add(o);
        return ApiServer.entity(SubmitOrderDetail.class,
                "orderId", o.orderCircleId, "payMoney", o.orderCircleActualPrice, "endDateTime", o.expTime);
    }

    private static SKUDetail.SkuListBean sku(MallApi.Good g, int skuId) {
        if (g.sku == null) {
            return null;
        }
        List<SKUDetail.SkuListBean> all = new ArrayList<>();
        if (g.sku.getDefultSku() != null) {
            all.addAll(g.sku.getDefultSku());
        }
        if (g.sku.getSkuList() != null) {
            all.addAll(g.sku.getSkuList());
        }
        for (SKUDetail.SkuListBean s : all) {
            if (s.getId() == skuId) {
                return s;
            }
        }
        return null;
    }

    private CircleOrder ownOrder(ApiServer.Request req) throws ApiServer.Fail {
        CircleOrder o = order(req.param("orderId"));
        if (o == null || !o.userId.equals(req.user.userId)) {
            throw new ApiServer.Fail("订单不存在");
        }
        return o;
    }

    private static void setStatus(CircleOrder o, String status) {
        o.orderCircleStatus = status;
        switch (status) {
            case STAY_PAYMENT:
                o.orderCircleStatusCn = "待付款";
                break;
            case STAY_USED:
                o.orderCircleStatusCn = "待消费";
                break;
            case STAY_EVALUATE:
                o.orderCircleStatusCn = "待评价";
                break;
            case HAVE_EVALUATED:
                o.orderCircleStatusCn = "已评价";
                break;
            default:
                o.orderCircleStatusCn = "已取消";
        }
    }

    // ---- helpers ----

    private static <T> List<T> page(List<T> all, ApiServer.Request req) {
        int index = Math.max(1, (int) number(req.param("pageIndex"), 1));
        int size = Math.max(1, (int) number(req.param("pageSize"), 10));
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static double number(String s, double fallback) {
        try {
            return isEmpty(s) ? fallback : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static BigDecimal decimal(String s) throws ApiServer.Fail {
        try {
            return isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("金额格式错误");
        }
    }

    private static double money(BigDecimal value, int scale) {
        return value.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
