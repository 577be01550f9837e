/*
 * Replacement of the shop's API server for local runs and tests: the mall's goods, SKUs,
 * categories, search with its hot terms, mall shops and their licences, comments and favourites,
 * from the seed file /apiserver/mall.json (record fields carry the app's entity JSON names).
 * Other endpoint groups reach this data with server.part(MallApi.class): goods(id) and goods for
 * the cart and orders, shops for a shop's delivery mode, comments for reviews. Goods of local
 * merchants ("circle" goods, tdmGoodPosition 2) live in the same list, since the product page,
 * its SKUs, comments and favourites are the same paths for both kinds.
 *   GET  modular/search/list-search              -> List<HotSearchData> (seed "hotSearch")
 *   GET  goods-category/get-tree-last-categories -> List<ProduceDetailList> (seed "categories")
 *   GET  goods/get-mall-page        pageIndex, pageSize, goodName (name contains), category (a
 *        category id or its parent's), activityType, boutique, merchant, order (1 sales, 2 score),
 *        orderBy (true descending) -> one page of mall goods (ProduceDetail / SearchDetail), count
 *   GET  goods/get/{id}             -> ProductDetails; collect tells whether the logged-in user
 *        has it among the favourites
 *   GET  goods/get-mall-image-details/{id}, goods/get-circle-details/{id} -> the goods' HTML
 *   GET  goods-sku/get-sku-info/{goodsId} -> SKUDetail
 *   GET  order-evaluate/list-goods  pageIndex, pageSize, goodsId, goodsType -> List<ShopCommentData>
 *   GET  order-evaluate/list-merchant pageIndex, pageSize, merchantId, type -> the same, by merchant
 *        (both newest first, with count)
 *   POST user-collect/not-anonym/saveUserCollect commentId (goods id), collectType -> msg "收藏成功"
 *   POST user-collect/not-anonym/deleUserCollect commentId -> msg "已取消收藏"
 *   GET  user-collect/not-anonym/listUserCollectGood pageIndex, pageSize -> List<CollectionDetail>
 *        (its one price, tdmGoodPrice, is the price paid), newest favourite first, count = all
 *        favourites
 *   GET  merchant-mall/get/{id}     -> StoreDetail of a mall shop
 *   GET  goods/get-merchant-mall-goods pageIndex, pageSize, merchant, order, orderBy -> one page of
 *        the shop's goods (StoreProduceList)
 *   GET  merchant-quali/getMerchantQualiByUserId merchantId, goodsType -> SimplyData with the
 *        licence image of seed "licences" (merchant id -> image; none: an empty SimplyData)
 * The mall's H5 campaign pages that the home page opens in WebHtmlActivity (kept on this server):
 *   GET  active/                    -> one HTML page; its script shows the part the URL's fragment
 *        names: # 精品特惠 (boutique goods), #/nectar 花蜜兑换 (NECTAR_FOR goods), #/partner 臻品名店
 *        (the shops), #/union/profit 黛仓公会
 */
package apiserver;

import com.google.gson.Gson;
import com.lansato.daicangCityUser.mvp.model.entity.CollectionDetail;
import com.lansato.daicangCityUser.mvp.model.entity.HotSearchData;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.StoreDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreProduceList;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public class MallApi {

    /** tdmGoodPosition of mall goods and of local-merchant ("circle") goods. */
    public static final int MALL = 1;
    public static final int CIRCLE = 2;

    /** A product; the fields have the names of ProductDetails, plus its HTML and SKUs. */
    public static class Good {
        public String tdmGoodId;
        public String tdmGoodName;
        public List<String> tdmGoodPicture = new ArrayList<>();
        /** The old (struck-through) price. */
        public double tdmGoodPrice;
        /** The price paid (in nectar for NECTAR_FOR goods). */
        public double tdmGoodFinalprice;
        /** ORDINARY, FLASH_SALE, NECTAR_FOR or NEW_ARRIVAL. */
        public String tdmActivityType;
        public String tdmActivityTypeCn;
        /** The child category (a caId of a category's children). */
        public int tdmGoodCategory;
        public int tdmGoodPosition;
        public boolean tdmGoodBoutique;
        public int tdmType;
        public String tdmMerchantId;
        public String merchantName;
        public String merchantLogo;
        public String merchantPhone;
        public String tdmFreight;
        public int tdmGoodSalesVolume;
        public int tdmRepertory;
        /** Percentage of the price that nectar may pay. */
        public int tdmGoodNectar;
        public int serviceCharge;
        public int tmcServiceCharge;
        public int tmcHoneyProportion;
        /** The goods' score; order 2 sorts by it. */
        public double treasureGrade;
        public double serviceGrade;
        public double logisticsGrade;
        public String tdmCreateTime;
        /** When a local merchant's goods can be used (circle goods). */
        public String tdmAvailableTime;
        public String tdmAvailableDate;
        public boolean tdmAppointment;
        public boolean tdmRefund;
        /** The picture-and-text description (HTML). */
        public String details;
        public SKUDetail sku;
    }

    /** A mall shop; the fields after tmmId have the names of StoreDetail. */
    public static class Shop {
        public String tmmId;
        public String tmmName;
        public String tmmLogisticsScore;
        public String tmmServiceScore;
        public String tmmBabyScore;
        public String tmmNotice;
        public String tmmImgLogo;
        public String tmmQualiId;
        /** Delivery modes (SimplyData.tmmDistributionModel), for the order forms. */
        public String tmmDistributionModel;
    }

    private static final Gson GSON = new Gson();

    public List<HotSearchData> hotSearch = new ArrayList<>();
    public List<ProduceDetailList> categories = new ArrayList<>();
    public List<Good> goods = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    /** merchant id -> licence image. */
    public Map<String, String> licences = new HashMap<>();
    public List<ShopCommentData> comments = new ArrayList<>();
    /** user id -> favourite goods ids, newest first. */
    public Map<String, List<String>> favourites = new HashMap<>();

    public Good goods(String id) {
        for (Good g : goods) {
            if (g.tdmGoodId.equals(id)) {
                return g;
            }
        }
        return null;
    }

    public Shop shop(String id) {
        for (Shop s : shops) {
            if (s.tmmId.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** The favourites of a user (an empty list to fill when there are none). */
    public List<String> favourites(Store.User user) {
        return favourites.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    static void register(ApiServer server) {
        MallApi mall = server.addPart(Store.load("/apiserver/mall.json", MallApi.class));

        server.route("modular/search/list-search", req -> mall.hotSearch);

        server.route("goods-category/get-tree-last-categories", req -> mall.categories);

        server.route("goods/get-mall-page", req -> {
            List<Good> found = mall.find(req, g -> g.tdmGoodPosition == MALL && mall.matches(g, req));
            return page(req, found, g -> ApiServer.entity(ProduceDetail.class,
                    "tdmGoodId", g.tdmGoodId,
                    "tdmGoodName", g.tdmGoodName,
                    "tdmGoodPicture", first(g.tdmGoodPicture),
                    "tdmGoodPrice", String.valueOf(g.tdmGoodPrice),
                    "tdmGoodFinalprice", g.tdmGoodFinalprice,
                    "tdmGoodSalesVolume", g.tdmGoodSalesVolume,
                    "tdmActivityType", g.tdmActivityType,
                    "tdmActivityTypeCn", g.tdmActivityTypeCn,
                    "tdmType", g.tdmType));
        });

        server.route("goods/get/{id}", req -> {
            Good g = mall.existing(req.param("id"));
            ProductDetails details = GSON.fromJson(GSON.toJsonTree(g), ProductDetails.class);
            details.setCollect(req.user != null && mall.favourites(req.user).contains(g.tdmGoodId));
            return details;
        });

        server.route("goods/get-mall-image-details/{id}", req -> html(mall.existing(req.param("id"))));
        server.route("goods/get-circle-details/{id}", req -> html(mall.existing(req.param("id"))));

        server.route("goods-sku/get-sku-info/{goodsId}", req -> {
            Good g = mall.existing(req.param("goodsId"));
            return g.sku != null ? g.sku : ApiServer.entity(SKUDetail.class);
        });

        server.route("order-evaluate/list-goods", req -> page(req,
                mall.newestComments(c -> req.param("goodsId") != null && req.param("goodsId").equals(c.getOrderEvaluateGoodId())),
                c -> c));

        server.route("order-evaluate/list-merchant", req -> page(req,
                mall.newestComments(c -> req.param("merchantId") != null && req.param("merchantId").equals(c.getOrderEvaluateMerchantId())),
                c -> c));

        server.route("user-collect/not-anonym/saveUserCollect", req -> {
            Good g = mall.existing(req.param("commentId"));
            List<String> mine = mall.favourites(req.user);
            mine.remove(g.tdmGoodId);
            mine.add(0, g.tdmGoodId);
            return ApiServer.reply(ApiServer.OK, "收藏成功", null);
        });

        server.route("user-collect/not-anonym/deleUserCollect", req -> {
            if (!mall.favourites(req.user).remove(req.param("commentId"))) {
                throw new ApiServer.Fail("该商品不在收藏中");
            }
            return ApiServer.reply(ApiServer.OK, "已取消收藏", null);
        });

        server.route("user-collect/not-anonym/listUserCollectGood", req -> {
            List<Good> found = new ArrayList<>();
            for (String id : mall.favourites(req.user)) {
                Good g = mall.goods(id);
                if (g != null) {
                    found.add(g);
                }
            }
            return page(req, found, g -> ApiServer.entity(CollectionDetail.class,
                    "tdmGoodId", g.tdmGoodId,
                    "tdmGoodName", g.tdmGoodName,
                    "tdmGoodPicture", first(g.tdmGoodPicture),
                    "tdmGoodPrice", g.tdmGoodFinalprice));
        });

        server.route("merchant-mall/get/{id}", req -> {
            Shop s = mall.shop(req.param("id"));
            if (s == null) {
                throw new ApiServer.Fail("店铺不存在");
            }
            return ApiServer.entity(StoreDetail.class,
                    "tmmName", s.tmmName,
                    "tmmLogisticsScore", s.tmmLogisticsScore,
                    "tmmServiceScore", s.tmmServiceScore,
                    "tmmBabyScore", s.tmmBabyScore,
                    "tmmNotice", s.tmmNotice,
                    "tmmImgLogo", s.tmmImgLogo,
                    "tmmQualiId", s.tmmQualiId);
        });

        server.route("goods/get-merchant-mall-goods", req -> {
            String merchant = req.param("merchant");
            List<Good> found = mall.find(req, g -> g.tdmGoodPosition == MALL && g.tdmMerchantId.equals(merchant));
            return page(req, found, g -> ApiServer.entity(StoreProduceList.class,
                    "tdmGoodId", g.tdmGoodId,
                    "tdmGoodName", g.tdmGoodName,
                    "tdmGoodPicture", first(g.tdmGoodPicture),
                    "tdmGoodFinalprice", String.valueOf(g.tdmGoodFinalprice),
                    "tdmGoodSalesVolume", String.valueOf(g.tdmGoodSalesVolume),
                    "tdmGoodPosition", String.valueOf(g.tdmGoodPosition),
                    "tdmType", String.valueOf(g.tdmType)));
        });

        server.route("merchant-quali/getMerchantQualiByUserId", req ->
                ApiServer.entity(SimplyData.class, "meqImaQualification", mall.licences.get(req.param("merchantId"))));

        server.route("active/", req -> new ApiServer.Page("text/html; charset=utf-8",
                mall.campaignPage().getBytes(StandardCharsets.UTF_8)));
    }

    /** The campaign pages: one section a page, the one named by location.hash shown. */
    private String campaignPage() {
        StringBuilder boutique = new StringBuilder();
        StringBuilder nectar = new StringBuilder();
        for (Good g : goods) {
            if (g.tdmGoodPosition == MALL && g.tdmGoodBoutique) {
                boutique.append("<li>").append(g.tdmGoodName).append(" ￥").append(g.tdmGoodFinalprice).append("</li>");
            }
            if (g.tdmGoodPosition == MALL && "NECTAR_FOR".equals(g.tdmActivityType)) {
                nectar.append("<li>").append(g.tdmGoodName).append(" ").append(g.tdmGoodFinalprice).append("花蜜</li>");
            }
        }
        StringBuilder partner = new StringBuilder();
        for (Shop s : shops) {
            partner.append("<li>").append(s.tmmName).append("：").append(s.tmmNotice).append("</li>");
        }
        return "<html><head><meta charset=\"utf-8\"><title>黛仓之城</title></head><body>"
                + "<section id=\"/\"><h3>精品特惠</h3><ul>" + boutique + "</ul></section>"
                + "<section id=\"/nectar\"><h3>花蜜兑换</h3><ul>" + nectar + "</ul></section>"
                + "<section id=\"/partner\"><h3>臻品名店</h3><ul>" + partner + "</ul></section>"
                + "<section id=\"/union/profit\"><h3>黛仓公会</h3></section>"
                + "<script>var page = location.hash.replace(/^#/, '').split('?')[0] || '/';"
                + "var all = document.getElementsByTagName('section');"
                + "for (var i = 0; i < all.length; i++) { all[i].style.display = all[i].id === page ? 'block' : 'none'; }"
                + "</script></body></html>";
    }

    private Good existing(String id) throws ApiServer.Fail {
        Good g = id == null ? null : goods(id);
        if (g == null) {
            throw new ApiServer.Fail("商品不存在");
        }
        return g;
    }

    /** The goods filter of goods/get-mall-page. */
    private boolean matches(Good g, ApiServer.Request req) {
        String name = req.param("goodName");
        if (name != null && !name.trim().isEmpty()
                && !g.tdmGoodName.toLowerCase().contains(name.trim().toLowerCase())) {
            return false;
        }
        String category = req.param("category");
        if (category != null && !category.isEmpty() && !category.equals("0")
                && !category.equals(String.valueOf(g.tdmGoodCategory))
                && !category.equals(String.valueOf(parentCategory(g.tdmGoodCategory)))) {
            return false;
        }
        String activityType = req.param("activityType");
        if (activityType != null && !activityType.isEmpty() && !activityType.equals(g.tdmActivityType)) {
            return false;
        }
        if ("true".equals(req.param("boutique")) && !g.tdmGoodBoutique) {
            return false;
        }
        String merchant = req.param("merchant");
        return merchant == null || merchant.isEmpty() || merchant.equals(g.tdmMerchantId);
    }

    /** The top category holding the child category, or 0. */
    private int parentCategory(int caId) {
        for (ProduceDetailList top : categories) {
            if (top.getChildren() == null) {
                continue;
            }
            for (ProduceDetailList.ChildrenBean child : top.getChildren()) {
                if (child.getCaId() == caId) {
                    return top.getCaId();
                }
            }
        }
        return 0;
    }

    /** The goods that pass, sorted by order (1 sales, 2 score; orderBy true: descending). */
    private List<Good> find(ApiServer.Request req, Predicate<Good> filter) {
        List<Good> found = new ArrayList<>();
        for (Good g : goods) {
            if (filter.test(g)) {
                found.add(g);
            }
        }
        Comparator<Good> by = null;
        if ("1".equals(req.param("order"))) {
            by = Comparator.comparingInt(g -> g.tdmGoodSalesVolume);
        } else if ("2".equals(req.param("order"))) {
            by = Comparator.comparingDouble(g -> g.treasureGrade);
        }
        if (by != null) {
            found.sort("true".equals(req.param("orderBy")) ? by.reversed() : by);
        }
        return found;
    }

    private List<ShopCommentData> newestComments(Predicate<ShopCommentData> filter) {
        List<ShopCommentData> found = new ArrayList<>();
        for (ShopCommentData c : comments) {
            if (filter.test(c)) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparing(ShopCommentData::getOrderEvaluateTime).reversed());
        return found;
    }

    /** Page pageIndex (from 1) of pageSize (10 when absent) items, with the total as count. */
    private static <T> ApiServer.Reply page(ApiServer.Request req, List<T> all, Function<T, Object> item) {
        int index = Math.max(1, number(req.param("pageIndex"), 1));
        int size = Math.max(1, number(req.param("pageSize"), 10));
        List<Object> page = new ArrayList<>();
        for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) {
            page.add(item.apply(all.get(i)));
        }
        ApiServer.Reply reply = ApiServer.reply(ApiServer.OK, "成功", page);
        reply.count = all.size();
        return reply;
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String html(Good g) {
        return g.details == null ? "" : g.details;
    }

    private static String first(List<String> pictures) {
        return pictures == null || pictures.isEmpty() ? null : pictures.get(0);
    }
}
