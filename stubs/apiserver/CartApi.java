/*
 * Replacement of the shop's API server for local runs and tests: the shopping cart of each user.
 * A cart line names mall goods and one of their SKUs; its price, name and shop are read
 * from MallApi each time the cart is listed.
 *   GET  order-shopping-cart/not-anonym/get-cart    goodsType (the app sends MALL_NECTAR_TYPE: all
 *        mall goods) -> List<ShoppingCarData>: one group per shop, in the order the shops' first
 *        lines were added, each line with the SKU's current price (nothing selected)
 *   POST order-shopping-cart/not-anonym/add-cart    goodsId, skuId, num (goodsImage,
 *        orderCatSkuValue) -> adds num to the user's line of that goods and SKU, or a new line;
 *        num at least 1, the line at most the SKU's stock
 *   POST order-shopping-cart/not-anonym/modify-cart cartId, num -> the line's new quantity, from 1
 *        to the SKU's stock
 *   POST order-shopping-cart/not-anonym/del-cart    cartIds: one line id or several joined with
 *        "," -> deletes those lines of the user
 * OrderApi's cartOrder reads the lines through lines(user, ids) and removes the ordered ones.
 * Seed: /apiserver/cart.json ("lines": userId and the ShoppingCarData.ListBean names of a line;
 * "lastId": the highest line id given).
 */
package apiserver;

import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShoppingCarData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartApi {

    /** One cart line of a user; the names after userId are those of ShoppingCarData.ListBean. */
    public static class Line {
        public String userId;
        public int orderCatId;
        /** The goods id. */
        public String orderCatGoods;
        /** The SKU id. */
        public int orderCatSku;
        public int orderCatGoodsNum;
        public String orderCatGoodsImage;
        public String orderCatSkuValue;
    }

    public List<Line> lines = new ArrayList<>();
    public int lastId;

    static void register(ApiServer server) {
        CartApi cart = server.addPart(Store.load("/apiserver/cart.json", CartApi.class));

        server.route("order-shopping-cart/not-anonym/get-cart", req -> {
            MallApi mall = server.part(MallApi.class);
            Map<String, List<Object>> byShop = new LinkedHashMap<>();
            Map<String, MallApi.Good> shopGoods = new LinkedHashMap<>();
            for (Line line : cart.lines(req.user)) {
                MallApi.Good g = mall.goods(line.orderCatGoods);
                SKUDetail.SkuListBean sku = g == null ? null : OrderApi.sku(g, line.orderCatSku);
                if (sku == null) {
                    continue;
                }
                BigDecimal price = BigDecimal.valueOf(sku.getGoodsPrice());
                byShop.computeIfAbsent(g.tdmMerchantId, k -> new ArrayList<>()).add(ApiServer.entity(
                        ShoppingCarData.ListBean.class,
                        "orderCatId", line.orderCatId,
                        "orderCatGoods", line.orderCatGoods,
                        "orderCatSku", line.orderCatSku,
                        "orderCatGoodsNum", line.orderCatGoodsNum,
                        "orderCatGoodsImage", line.orderCatGoodsImage,
                        "orderCatGoodsPrice", price.doubleValue(),
                        "orderCatGoodsPriceSum", OrderApi.money(price.multiply(BigDecimal.valueOf(line.orderCatGoodsNum))),
                        "nectarNum", g.tdmGoodNectar,
                        "tdmGoodName", g.tdmGoodName));
                shopGoods.putIfAbsent(g.tdmMerchantId, g);
            }
            List<ShoppingCarData> groups = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byShop.entrySet()) {
                MallApi.Good g = shopGoods.get(e.getKey());
                MallApi.Shop shop = mall.shop(e.getKey());
                groups.add(ApiServer.entity(ShoppingCarData.class,
                        "merchantId", e.getKey(),
                        "merchantName", shop != null ? shop.tmmName : g.merchantName,
                        "merchantLogo", shop != null ? shop.tmmImgLogo : g.merchantLogo,
                        "list", e.getValue()));
            }
            return groups;
        });

        server.route("order-shopping-cart/not-anonym/add-cart", req -> {
            MallApi.Good g = server.part(MallApi.class).goods(nonNull(req.param("goodsId")));
            if (g == null || g.tdmGoodPosition != MallApi.MALL) {
                throw new ApiServer.Fail("商品不存在");
            }
            int skuId = OrderApi.number(req.param("skuId"));
            SKUDetail.SkuListBean sku = OrderApi.sku(g, skuId);
            if (sku == null) {
                throw new ApiServer.Fail("请选择商品属性");
            }
            int num = OrderApi.number(req.param("num"));
            if (num < 1) {
                throw new ApiServer.Fail("商品数量不能少于1");
            }
            Line line = null;
            for (Line l : cart.lines(req.user)) {
                if (l.orderCatGoods.equals(g.tdmGoodId) && l.orderCatSku == skuId) {
                    line = l;
                }
            }
            int total = num + (line == null ? 0 : line.orderCatGoodsNum);
            if (total > sku.getGoodsRepertory()) {
                throw new ApiServer.Fail("库存不足");
            }
            if (line == null) {
                line = new Line();
                line.userId = req.user.userId;
                line.orderCatId = ++cart.lastId;
                line.orderCatGoods = g.tdmGoodId;
                line.orderCatSku = skuId;
                String image = req.param("goodsImage");
                line.orderCatGoodsImage = image == null || image.isEmpty() ? sku.getImage() : image;
                line.orderCatSkuValue = OrderApi.skuValue(g, sku);
                cart.lines.add(line);
            }
            line.orderCatGoodsNum = total;
            return "加入购物车成功";
        });

        server.route("order-shopping-cart/not-anonym/modify-cart", req -> {
            List<Line> found = cart.lines(req.user, req.param("cartId"));
            if (found.isEmpty()) {
                throw new ApiServer.Fail("购物车中没有该商品");
            }
            Line line = found.get(0);
            int num = OrderApi.number(req.param("num"));
            if (num < 1) {
                throw new ApiServer.Fail("商品数量不能少于1");
            }
            MallApi.Good g = server.part(MallApi.class).goods(line.orderCatGoods);
            SKUDetail.SkuListBean sku = g == null ? null : OrderApi.sku(g, line.orderCatSku);
            if (sku == null) {
                throw new ApiServer.Fail("商品不存在");
            }
            if (num > sku.getGoodsRepertory()) {
                throw new ApiServer.Fail("库存不足");
            }
            line.orderCatGoodsNum = num;
            return "修改成功";
        });

        server.route("order-shopping-cart/not-anonym/del-cart", req -> {
            List<Line> found = cart.lines(req.user, req.param("cartIds"));
            if (found.isEmpty()) {
                throw new ApiServer.Fail("购物车中没有该商品");
            }
            cart.lines.removeAll(found);
            return "删除成功";
        });
    }

    /** The user's lines, oldest first. */
    public List<Line> lines(Store.User user) {
        List<Line> found = new ArrayList<>();
        for (Line l : lines) {
            if (l.userId.equals(user.userId)) {
                found.add(l);
            }
        }
        return found;
    }

    /**
     * The user's lines whose ids are in the comma-separated list; other tokens (unknown ids, lines
     * of other users, "null") are skipped.
     */
    public List<Line> lines(Store.User user, String ids) {
        List<Line> found = new ArrayList<>();
        for (String id : nonNull(ids).split(",")) {
            for (Line l : lines(user)) {
                if (String.valueOf(l.orderCatId).equals(id.trim()) && !found.contains(l)) {
                    found.add(l);
                }
            }
        }
        return found;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
