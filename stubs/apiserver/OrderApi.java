/*
 * Replacement of the shop's API server for local runs and tests: checkout of mall goods:
 * the users' delivery addresses, a shop's delivery modes, creating orders (buy now, redeem with
 * nectar, check out the cart) and the payment stand-ins.
 *   GET  user-address/not-anonym/selectUserSignAddressList pageIndex, pageSize -> List<AddressList>
 *        of the user, the default address first, then the newest first
 *   POST user-address/not-anonym/addUserAddress         username, userPhone (11 digits),
 *        userProvince, userCity, userCounty, userAddress, userAddressType (true: the default) ->
 *        "添加成功"; a user's first address is the default
 *   POST user-address/not-anonym/updateUserSignAddress   userAddressId and the same fields
 *   POST user-address/not-anonym/deleteUserSignAddress   userAddressId
 *   POST user-address/not-anonym/setToDefaultUserSignAddress userAddressId -> the only default
 *   GET  merchant-mall/getMerchantDistributionModelByGoodId goodsId or merchantId -> SimplyData with
 *        the shop's tmmDistributionModel (MallApi.Shop), which the app reads as: "" or "0" courier
 *        only, "1" pick-up only, anything else both
 *   POST order-mall/not-anonym/goodsOrder  goodsId, goodsSkuId, goodsNum, userAddressId,
 *        receiveWay (COURIER_TYPE or THE_DOOR_TYPE), orderIntegralSum (nectar offered),
 *        orderPostscript -> SubmitOrderDetail (orderId, payMoney, endDateTime)
 *   POST order-mall/not-anonym/cartOrder   orderCartId (cart line ids joined with ","; unknown
 *        tokens skipped), userAddressId, receiveWay, orderIntegralSum, orderPostscript -> the same;
 *        the lines (one shop's) leave the cart
 *   POST pay/not-anonym/ali-pay, pay/not-anonym/wx-pay  order (order id or number), goodsType
 *        (MALL_TYPE, or CIRCLE_TYPE for BusinessApi's orders) -> for an unpaid, unexpired order of
 *        the user: the Alipay order string, or the WeChat Pay parameters as JSON (WXPayData names).
 *        Payment is an outside service: nothing here marks an order paid (only a test, standing
 *        in for the payment's notice, does).
 * Order rules: the amount is the SKU price times the quantity (at least 1, at most the SKU's
 * stock); nectar pays at most tdmGoodNectar % of each line and at most the user's balance (1
 * nectar = 1 yuan); NECTAR_FOR goods are paid wholly in nectar (the balance must cover it) with no
 * freight; courier delivery adds the highest tdmFreight among the goods. An order that leaves
 * nothing to pay waits for delivery (MALL_STAY_DELIVER_GOODS), any other waits for payment
 * (MALL_STAY_PAYMENT) for 30 minutes. The nectar leaves the balance and the stock is taken when
 * the order is made; release(order) gives both back (for cancelling).
 * The orders are kept as the app's OrderHMDetail objects in `orders` (oldest first), for
 * OrderStateApi. Seed: /apiserver/order.json ("addresses": userId and the AddressList names;
 * "lastAddressId", "lastOrderId").
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderApi {

    public static final String STAY_PAYMENT = "MALL_STAY_PAYMENT";
    public static final String STAY_DELIVER = "MALL_STAY_DELIVER_GOODS";
    public static final String COURIER = "COURIER_TYPE";
    public static final String DOOR = "THE_DOOR_TYPE";
    private static final long PAY_MINUTES = 30;

    /** A delivery address of a user; the names after userId are those of AddressList. */
    public static class Address {
        public String userId;
        public String userAddressId;
        public String username;
        public String userPhone;
        public String userProvince;
        public String userCity;
        public String userCounty;
        public String userAddress;
        public boolean userAddressType;
    }

    /** One goods line of an order being made. */
    private static class Item {
        MallApi.Good good;
        SKUDetail.SkuListBean sku;
        int num;
        BigDecimal amount;
        BigDecimal maxNectar;
    }

    public List<Address> addresses = new ArrayList<>();
    public int lastAddressId;
    public List<OrderHMDetail> orders = new ArrayList<>();
    public int lastOrderId;

    private transient ApiServer server;
    private static final Gson GSON = new Gson();

    /** Registers this area's endpoints: these, and those of CartApi. */
    static void register(ApiServer server) {
        CartApi.register(server);
        OrderApi api = server.addPart(Store.load("/apiserver/order.json", OrderApi.class));
        api.server = server;

        server.route("user-address/not-anonym/selectUserSignAddressList", req -> {
            List<Address> mine = api.addressesOf(req.user);
            mine.sort(Comparator.comparing((Address a) -> !a.userAddressType)
                    .thenComparing(a -> -number(a.userAddressId, 0)));
            List<AddressList> page = new ArrayList<>();
            int size = Math.max(1, number(req.param("pageSize"), 10));
            int from = (Math.max(1, number(req.param("pageIndex"), 1)) - 1) * size;
            for (int i = from; i < mine.size() && i < from + size; i++) {
                page.add(GSON.fromJson(GSON.toJsonTree(mine.get(i)), AddressList.class));
            }
            return page;
        });

        server.route("user-address/not-anonym/addUserAddress", req -> {
            Address a = new Address();
            a.userId = req.user.userId;
            fill(a, req);
            a.userAddressId = String.valueOf(++api.lastAddressId);
            boolean first = api.addressesOf(req.user).isEmpty();
            api.addresses.add(a);
            if (a.userAddressType || first) {
                api.makeDefault(a);
            }
            return "添加成功";
        });

        server.route("user-address/not-anonym/updateUserSignAddress", req -> {
            Address a = api.address(req.user, req.param("userAddressId"));
            fill(a, req);
            if (a.userAddressType) {
                api.makeDefault(a);
            }
            return "修改成功";
        });

        server.route("user-address/not-anonym/deleteUserSignAddress", req -> {
            api.addresses.remove(api.address(req.user, req.param("userAddressId")));
            return "删除成功";
        });

        server.route("user-address/not-anonym/setToDefaultUserSignAddress", req -> {
            api.makeDefault(api.address(req.user, req.param("userAddressId")));
            return "设置成功";
        });

        server.route("merchant-mall/getMerchantDistributionModelByGoodId", req -> {
            MallApi mall = server.part(MallApi.class);
            String merchantId = req.param("merchantId");
            if (merchantId == null || merchantId.isEmpty()) {
                MallApi.Good g = mall.goods(nonNull(req.param("goodsId")));
                merchantId = g == null ? "" : g.tdmMerchantId;
            }
            MallApi.Shop shop = mall.shop(merchantId);
            if (shop == null) {
                throw new ApiServer.Fail("店铺不存在");
            }
            return ApiServer.entity(SimplyData.class, "tmmDistributionModel", shop.tmmDistributionModel);
        });

        server.route("order-mall/not-anonym/goodsOrder", req -> {
            MallApi.Good g = server.part(MallApi.class).goods(nonNull(req.param("goodsId")));
            if (g == null || g.tdmGoodPosition != MallApi.MALL) {
                throw new ApiServer.Fail("商品不存在");
            }
            Item item = item(g, number(req.param("goodsSkuId"), 0), number(req.param("goodsNum"), 0));
            return api.create(req, Collections.singletonList(item), "NECTAR_FOR".equals(g.tdmActivityType));
        });

        server.route("order-mall/not-anonym/cartOrder", req -> {
            CartApi cart = server.part(CartApi.class);
            List<CartApi.Line> lines = cart.lines(req.user, req.param("orderCartId"));
            if (lines.isEmpty()) {
                throw new ApiServer.Fail("请选择要结算的商品");
            }
            List<Item> items = new ArrayList<>();
            for (CartApi.Line line : lines) {
                MallApi.Good g = server.part(MallApi.class).goods(line.orderCatGoods);
                if (g == null) {
                    throw new ApiServer.Fail("商品不存在");
                }
                if (!items.isEmpty() && !items.get(0).good.tdmMerchantId.equals(g.tdmMerchantId)) {
                    throw new ApiServer.Fail("一次只能结算一个店铺的商品");
                }
                items.add(item(g, line.orderCatSku, line.orderCatGoodsNum));
            }
            SubmitOrderDetail detail = api.create(req, items, false);
            cart.lines.removeAll(lines);
            return detail;
        });

        server.route("pay/not-anonym/ali-pay", req -> {
            Object[] order = api.payable(req);
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order[0]
                    + "&total_amount=" + order[1];
        });

        server.route("pay/not-anonym/wx-pay", req -> {
            Object[] order = api.payable(req);
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("appid", "wx-stand-in");
            params.put("partnerid", "stand-in");
            params.put("prepayid", "wx" + order[0]);
            params.put("package", "Sign=WXPay");
            params.put("noncestr", String.valueOf(order[0]));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("sign", "stand-in");
            return GSON.toJson(params);
        });
    }

    // ---- for the other endpoint groups and the tests ----

    /** A mall order by its id or its number (the pay screen gets either), or null. */
    public OrderHMDetail order(String idOrSn) {
        for (OrderHMDetail o : orders) {
            if (o.getOrderId().equals(idOrSn) || o.getOrderSn().equals(idOrSn)) {
                return o;
            }
        }
        return null;
    }

    /** Gives back what making the order took: the nectar to the user, the stock to the goods. */
    public void release(OrderHMDetail o) {
        Store.User user = server.store().userById(o.getUserId());
        WalletApi.nectar(server.store(), user, o.getOrderIntegralSum(), "商城订单退回花蜜");
        for (OrderHMDetail.DetailsBean d : o.getDetails()) {
            MallApi.Good g = server.part(MallApi.class).goods(d.getOrderDetailsGoodId());
            if (g != null) {
                takeStock(g, d.getOrderDetailsGoodSku(), -d.getOrderDetailsGoodBuyNum());
            }
        }
    }

    /** The SKU of the goods with that id (from skuList, else defultSku), or null. */
    static SKUDetail.SkuListBean sku(MallApi.Good g, int skuId) {
        if (g.sku == null) {
            return null;
        }
        for (List<SKUDetail.SkuListBean> list : Arrays.asList(g.sku.getSkuList(), g.sku.getDefultSku())) {
            if (list == null) {
                continue;
            }
            for (SKUDetail.SkuListBean s : list) {
                if (s.getId() == skuId) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The SKU's spec values as text, e.g. "正红" or "1.8m 粉色" ("" without specs). */
    static String skuValue(MallApi.Good g, SKUDetail.SkuListBean sku) {
        StringBuilder text = new StringBuilder();
        if (sku.getGoodsSpecificationIds() == null || g.sku.getSkus() == null) {
            return "";
        }
        for (String id : sku.getGoodsSpecificationIds().split("-")) {
            for (SKUDetail.SkusBean spec : g.sku.getSkus()) {
                for (SKUDetail.SkusBean.ValuesBean v : spec.getValues()) {
                    if (String.valueOf(v.getId()).equals(id)) {
                        text.append(text.length() == 0 ? "" : " ").append(v.getValue());
                    }
                }
            }
        }
        return text.toString();
    }

    static double money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static int number(String s) {
        return number(s, 0);
    }

    // ---- order making ----

    private static Item item(MallApi.Good g, int skuId, int num) throws ApiServer.Fail {
        Item item = new Item();
        item.good = g;
        item.sku = sku(g, skuId);
        if (item.sku == null) {
            throw new ApiServer.Fail("请选择商品属性");
        }
        if (num < 1) {
            throw new ApiServer.Fail("商品数量不能少于1");
        }
        if (num > item.sku.getGoodsRepertory()) {
            throw new ApiServer.Fail(g.tdmGoodName + " 库存不足");
        }
        item.num = num;
        item.amount = BigDecimal.valueOf(item.sku.getGoodsPrice()).multiply(BigDecimal.valueOf(num));
        item.maxNectar = item.amount.multiply(BigDecimal.valueOf(g.tdmGoodNectar)).divide(BigDecimal.valueOf(100));
        return item;
    }

    private SubmitOrderDetail create(ApiServer.Request req, List<Item> items, boolean nectarFor) throws ApiServer.Fail {
        Store.User user = req.user;
        Address address = addressOrNull(user, req.param("userAddressId"));
        if (address == null) {
            throw new ApiServer.Fail("请选择收货地址");
        }
        String way = req.param("receiveWay");
        MallApi.Good first = items.get(0).good;
        MallApi.Shop shop = server.part(MallApi.class).shop(first.tdmMerchantId);
        if (!allowed(shop == null ? null : shop.tmmDistributionModel, way)) {
            throw new ApiServer.Fail("该店铺不支持此配送方式");
        }
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal maxNectar = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        for (Item item : items) {
            amount = amount.add(item.amount);
            maxNectar = maxNectar.add(item.maxNectar);
            if (COURIER.equals(way) && !nectarFor) {
                freight = freight.max(decimal(item.good.tdmFreight));
            }
        }
        BigDecimal balance = BigDecimal.valueOf(user.userNectarNum);
        BigDecimal nectar;
        if (nectarFor) {
            nectar = amount;
            if (balance.compareTo(nectar) < 0) {
                throw new ApiServer.Fail("花蜜不足");
            }
        } else {
            nectar = decimal(req.param("orderIntegralSum")).max(BigDecimal.ZERO).min(maxNectar).min(balance)
                    .setScale(2, RoundingMode.DOWN);
        }
        BigDecimal pay = nectarFor ? BigDecimal.ZERO : amount.subtract(nectar).add(freight);

        long now = System.currentTimeMillis();
        String orderId = String.valueOf(++lastOrderId);
        String orderSn = "MO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + orderId;
        JsonArray details = new JsonArray();
        BigDecimal nectarLeft = nectar;
        for (Item item : items) {
            BigDecimal lineNectar = nectarFor ? item.amount : nectarLeft.min(item.maxNectar);
            nectarLeft = nectarLeft.subtract(lineNectar);
            JsonObject d = new JsonObject();
            d.addProperty("orderDetailsId", orderId + "-" + (details.size() + 1));
            d.addProperty("orderSn", orderSn);
            d.addProperty("orderId", orderId);
            d.addProperty("orderDetailsMerchantId", item.good.tdmMerchantId);
            d.addProperty("orderDetailsGoodId", item.good.tdmGoodId);
            d.addProperty("orderDetailsGoodName", item.good.tdmGoodName);
            d.addProperty("orderDetailsGoodPicture", item.sku.getImage() != null ? item.sku.getImage()
                    : item.good.tdmGoodPicture.isEmpty() ? null : item.good.tdmGoodPicture.get(0));
            d.addProperty("orderDetailsGoodPrice", item.good.tdmGoodPrice);
            d.addProperty("orderDetailsGoodFinalprice", item.sku.getGoodsPrice());
            d.addProperty("orderDetailsGoodIntegralSum", money(lineNectar));
            d.addProperty("orderDetailsGoodSku", item.sku.getId());
            d.addProperty("orderDetailsGoodSkuValue", skuValue(item.good, item.sku));
            d.addProperty("orderDetailsGoodBuyNum", item.num);
            d.addProperty("orderDetailsGoodReturnStatus", "MALL_NOT_RETURN_ORDER");
            d.addProperty("orderDetailsGoodReturnStatusCn", "");
            d.addProperty("orderDetailsCreateTime", time(now));
            details.add(d);
        }
        boolean toPay = pay.signum() > 0;
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("orderSn", orderSn);
        o.addProperty("userId", user.userId);
        o.addProperty("orderStatus", toPay ? STAY_PAYMENT : STAY_DELIVER);
        o.addProperty("orderStatusCn", toPay ? "待付款" : "待发货");
        o.addProperty("orderHforhmType", "MALL_TYPE");
        o.addProperty("merchantId", first.tdmMerchantId);
        o.addProperty("merchantName", shop != null ? shop.tmmName : first.merchantName);
        o.addProperty("merchantLogo", shop != null ? shop.tmmImgLogo : first.merchantLogo);
        o.addProperty("orderPrice", money(amount));
        o.addProperty("orderIntegralSum", money(nectar));
        o.addProperty("orderShippingFee", freight.setScale(0, RoundingMode.HALF_UP).intValue());
        o.addProperty("orderActualPrice", money(pay));
        o.addProperty("orderClaimType", way);
        o.addProperty("orderPostscript", nonNull(req.param("orderPostscript")));
        o.addProperty("orderConsignee", address.username);
        o.addProperty("orderMobile", address.userPhone);
        o.addProperty("orderProvince", address.userProvince);
        o.addProperty("orderCity", address.userCity);
        o.addProperty("orderDistrict", address.userCounty);
        o.addProperty("orderAddress", address.userAddress);
        o.addProperty("orderAddtime", time(now));
        o.addProperty("expTime", toPay ? time(now + PAY_MINUTES * 60 * 1000) : "");
        o.add("details", details);
        OrderHMDetail order = GSON.fromJson(o, OrderHMDetail.class);

        for (Item item : items) {
            takeStock(item.good, item.sku.getId(), item.num);
        }
        WalletApi.nectar(server.store(), user, -nectar.doubleValue(), "商城订单花蜜抵扣");
        orders.add(order);
        return ApiServer.entity(SubmitOrderDetail.class,
                "orderId", orderId, "payMoney", money(pay), "endDateTime", order.getExpTime());
    }

    /**
     * The user's unpaid, unexpired order named by "order" (id or number) of "goodsType", as
     * {order number, amount to pay}, or Fail.
     */
    private Object[] payable(ApiServer.Request req) throws ApiServer.Fail {
        String idOrSn = nonNull(req.param("order"));
        if ("CIRCLE_TYPE".equals(req.param("goodsType"))) {
            BusinessApi business = server.part(BusinessApi.class);
            BusinessApi.CircleOrder o = business == null ? null : business.order(idOrSn);
            if (o == null || !req.user.userId.equals(o.userId)) {
                throw new ApiServer.Fail("订单不存在");
            }
            if (!BusinessApi.STAY_PAYMENT.equals(o.orderCircleStatus)) {
                throw new ApiServer.Fail("该订单不是待付款订单");
            }
            checkNotExpired(o.expTime);
            return new Object[]{o.orderCircleSn, o.orderCircleActualPrice};
        }
        OrderHMDetail o = order(idOrSn);
        if (o == null || !req.user.userId.equals(o.getUserId())) {
            throw new ApiServer.Fail("订单不存在");
        }
        if (!STAY_PAYMENT.equals(o.getOrderStatus())) {
            throw new ApiServer.Fail("该订单不是待付款订单");
        }
        checkNotExpired(o.getExpTime());
        return new Object[]{o.getOrderSn(), o.getOrderActualPrice()};
    }

    private static void checkNotExpired(String expTime) throws ApiServer.Fail {
        try {
            if (expTime != null && !expTime.isEmpty()
                    && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(expTime).getTime() < System.currentTimeMillis()) {
                throw new ApiServer.Fail("订单已超过支付时间");
            }
        } catch (ParseException e) {
            // a deadline in another form is not checked
        }
    }

    /** Whether the delivery way is one the shop offers, read as the app's order forms read it. */
    private static boolean allowed(String model, String way) {
        if (!COURIER.equals(way) && !DOOR.equals(way)) {
            return false;
        }
        if (model == null || model.isEmpty() || model.equals("0")) {
            return COURIER.equals(way);
        }
        if (model.equals("1")) {
            return DOOR.equals(way);
        }
        return true;
    }

    /** Takes num from the SKU's stock and the goods' stock (a negative num gives back). */
    private static void takeStock(MallApi.Good g, int skuId, int num) {
        JsonObject tree = GSON.toJsonTree(g.sku).getAsJsonObject();
        for (String list : new String[]{"defultSku", "skuList"}) {
            if (!tree.has(list) || !tree.get(list).isJsonArray()) {
                continue;
            }
            for (JsonElement e : tree.getAsJsonArray(list)) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("id").getAsInt() == skuId) {
                    s.addProperty("goodsRepertory", s.get("goodsRepertory").getAsInt() - num);
                }
            }
        }
        g.sku = GSON.fromJson(tree, SKUDetail.class);
        g.tdmRepertory -= num;
    }

    // ---- addresses ----

    private List<Address> addressesOf(Store.User user) {
        List<Address> mine = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId.equals(user.userId)) {
                mine.add(a);
            }
        }
        return mine;
    }

    private Address addressOrNull(Store.User user, String id) {
        for (Address a : addressesOf(user)) {
            if (a.userAddressId.equals(id)) {
                return a;
            }
        }
        return null;
    }

    private Address address(Store.User user, String id) throws ApiServer.Fail {
        Address a = addressOrNull(user, id);
        if (a == null) {
            throw new ApiServer.Fail("地址不存在");
        }
        return a;
    }

    private void makeDefault(Address chosen) {
        for (Address a : addresses) {
            if (a.userId.equals(chosen.userId)) {
                a.userAddressType = a == chosen;
            }
        }
    }

    /** Copies the address form into the address, or Fail naming the first missing field. */
    private static void fill(Address a, ApiServer.Request req) throws ApiServer.Fail {
        String[][] fields = {{"username", "请输入收货人姓名"}, {"userPhone", "请输入11位手机号"},
                {"userProvince", "请选择地址"}, {"userCity", "请选择地址"}, {"userCounty", "请选择地址"},
                {"userAddress", "请输入详细地址"}};
        for (String[] f : fields) {
            if (nonNull(req.param(f[0])).trim().isEmpty()) {
                throw new ApiServer.Fail(f[1]);
            }
        }
        if (!req.param("userPhone").trim().matches("\\d{11}")) {
            throw new ApiServer.Fail("请输入11位手机号");
        }
        a.username = req.param("username").trim();
        a.userPhone = req.param("userPhone").trim();
        a.userProvince = req.param("userProvince");
        a.userCity = req.param("userCity");
        a.userCounty = req.param("userCounty");
        a.userAddress = req.param("userAddress").trim();
        a.userAddressType = "true".equals(req.param("userAddressType"));
    }

    // ---- small helpers ----

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(nonNull(s).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
