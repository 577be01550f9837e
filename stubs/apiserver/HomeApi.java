/*
 * Replacement of the shop's API server for local runs and tests: the home tab's endpoints of
 * CommonService and the update download, on the adverts of home.json (server.part(HomeApi.class))
 * and the data of the other groups: MallApi's goods, categories and hot terms, ForumApi's notices
 * (posts of circlePublishType 2).
 *   GET index/one  -> HomeOneData: hotSearch (the mall's hot terms), notice (the notices, newest
 *       first), slideshow (the active HOME_ADVERTISING_TYPE adverts) and category (the mall's top
 *       categories, each with its MALL_CATEGORY_ADVERTISING_TYPE adverts)
 *   GET goods/v2/index  -> HomeDataV2 of the mall goods: xinArrivalData (NEW_ARRIVAL, newest
 *       first), nectarForData (NECTAR_FOR), partnerData (boutique goods)
 *   GET slideshow-advertising/listSlideshow  slideshowAdvertisingType, slideshowAdvertisingCategid
 *       (each optional) -> the active adverts that match, as BannerListDetail
 *   GET app.apk  (CommonService's https://img.shop.example/app.apk) -> the update package's bytes
 *       (APK_SIZE of placeholder bytes: no real package is served)
 * The mine tab's endpoints (MineApi) are registered from here.
 */
package apiserver;

import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.HomeDataV2;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.HotSearchData;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class HomeApi {

    public static final String HOME = "HOME_ADVERTISING_TYPE";
    /**
     * The adverts of the home category tabs. CATEGORY_ADVERTISING_TYPE (what listSlideshow is asked
     * for by ShopListActivity) is kept for the merchant categories, whose ids overlap the mall's.
     */
    public static final String MALL_CATEGORY = "MALL_CATEGORY_ADVERTISING_TYPE";
    /** Size of the update package served: a little over 2 MB, so a download reports 0, 1 and 2 MB. */
    public static final int APK_SIZE = 2 * 1024 * 1024 + 4096;

    /** An advert; the field names are those of the app's advert entities. */
    public static class Advert {
        public String slideshowAdvertisingId;
        /**
         * HOME_ADVERTISING_TYPE, MALL_CATEGORY_ADVERTISING_TYPE, BUSINESS_ADVERTISING_TYPE or
         * CATEGORY_ADVERTISING_TYPE (a merchant category).
         */
        public String slideshowAdvertisingType;
        /** The category of a category advert (a mall category or a merchant category id). */
        public String slideshowAdvertisingCategid;
        public boolean slideshowAdvertisingStatus;
        /** The picture. */
        public String slideshowAdvertisingUrlAddress;
        /** 2 mall shop, 3 merchant, 4 mall goods, 5 merchant goods. */
        public int slideshowAdvertisingJumpType;
        /** The id the jump opens. */
        public String slideshowAdvertisingParameter;
        public String slideshowAdvertisingCity;
        public String slideshowAdvertisingCreatetime;
    }

    public List<Advert> adverts = new ArrayList<>();

    static void register(ApiServer server) {
        HomeApi home = server.addPart(Store.load("/apiserver/home.json", HomeApi.class));
        MineApi.register(server);

        server.route("index/one", req -> {
            MallApi mall = server.part(MallApi.class);
            ForumApi forum = server.part(ForumApi.class);
            List<HomeOneData.HotSearchBean> hotSearch = new ArrayList<>();
            List<HomeOneData.CategoryBean> categories = new ArrayList<>();
            if (mall != null) {
                for (HotSearchData h : mall.hotSearch) {
                    hotSearch.add(ApiServer.entity(HomeOneData.HotSearchBean.class,
                            "searchId", h.getSearchId(),
                            "searchName", h.getSearchName(),
                            "searchStatus", h.getSearchStatus()));
                }
                for (ProduceDetailList c : mall.categories) {
                    List<HomeOneData.CategoryBean.AdvertisingBean> ads = new ArrayList<>();
                    for (Advert a : home.active(a -> MALL_CATEGORY.equals(a.slideshowAdvertisingType)
                            && String.valueOf(c.getCaId()).equals(a.slideshowAdvertisingCategid))) {
                        ads.add(ApiServer.entity(HomeOneData.CategoryBean.AdvertisingBean.class,
                                "slideshowAdvertisingId", a.slideshowAdvertisingId,
                                "slideshowAdvertisingCategid", c.getCaId(),
                                "slideshowAdvertisingStatus", a.slideshowAdvertisingStatus,
                                "slideshowAdvertisingUrlAddress", a.slideshowAdvertisingUrlAddress,
                                "slideshowAdvertisingJumpType", a.slideshowAdvertisingJumpType,
                                "slideshowAdvertisingParameter", a.slideshowAdvertisingParameter,
                                "slideshowAdvertisingCity", a.slideshowAdvertisingCity,
                                "slideshowAdvertisingCreatetime", a.slideshowAdvertisingCreatetime));
                    }
                    categories.add(ApiServer.entity(HomeOneData.CategoryBean.class,
                            "caId", c.getCaId(),
                            "caName", c.getCaName(),
                            "caLevel", c.getCaLevel(),
                            "caParentId", c.getCaParentId(),
                            "caFlag", c.getCaFlag(),
                            "caStatus", c.isCaStatus(),
                            "caParentIds", c.getCaParentIds(),
                            "caSort", c.getCaSort(),
                            "advertising", ads));
                }
            }
            List<HomeOneData.NoticeBean> notices = new ArrayList<>();
            if (forum != null) {
                List<ForumApi.Post> posts = new ArrayList<>();
                for (ForumApi.Post p : forum.posts) {
                    if (p.circlePublishType == 2) {
                        posts.add(p);
                    }
                }
                posts.sort(Comparator.comparing((ForumApi.Post p) -> p.circlePublishTime,
                        Comparator.nullsFirst(Comparator.naturalOrder())).reversed());
                for (ForumApi.Post p : posts) {
                    notices.add(ApiServer.entity(HomeOneData.NoticeBean.class,
                            "circleId", p.circleId,
                            "circleUserId", p.circleUserId,
                            "circlePublishType", p.circlePublishType,
                            "circleTitle", p.circleTitle,
                            "circleContent", p.circleContent,
                            "circleContentText", p.circleContentText,
                            "circlePublishTime", p.circlePublishTime,
                            "circleBrowseNum", p.circleBrowseNum,
                            "circleGoodNum", p.likes.size()));
                }
            }
            List<HomeOneData.SlideshowBean> slideshow = new ArrayList<>();
            for (Advert a : home.active(a -> HOME.equals(a.slideshowAdvertisingType))) {
                slideshow.add(ApiServer.entity(HomeOneData.SlideshowBean.class,
                        "slideshowAdvertisingId", a.slideshowAdvertisingId,
                        "slideshowAdvertisingType", a.slideshowAdvertisingType,
                        "slideshowAdvertisingStatus", a.slideshowAdvertisingStatus,
                        "slideshowAdvertisingUrlAddress", a.slideshowAdvertisingUrlAddress,
                        "slideshowAdvertisingJumpType", a.slideshowAdvertisingJumpType,
                        "slideshowAdvertisingParameter", a.slideshowAdvertisingParameter,
                        "slideshowAdvertisingCity", a.slideshowAdvertisingCity,
                        "slideshowAdvertisingCreatetime", a.slideshowAdvertisingCreatetime));
            }
            return ApiServer.entity(HomeOneData.class,
                    "hotSearch", hotSearch,
                    "notice", notices,
                    "slideshow", slideshow,
                    "category", categories);
        });

        server.route("goods/v2/index", req -> {
            MallApi mall = server.part(MallApi.class);
            List<MallApi.Good> mallGoods = new ArrayList<>();
            if (mall != null) {
                for (MallApi.Good g : mall.goods) {
                    if (g.tdmGoodPosition == MallApi.MALL) {
                        mallGoods.add(g);
                    }
                }
            }
            List<MallApi.Good> newest = select(mallGoods, g -> "NEW_ARRIVAL".equals(g.tdmActivityType));
            newest.sort(Comparator.comparing((MallApi.Good g) -> g.tdmCreateTime,
                    Comparator.nullsFirst(Comparator.naturalOrder())).reversed());
            return ApiServer.entity(HomeDataV2.class,
                    "xinArrivalData", children(newest),
                    "nectarForData", children(select(mallGoods, g -> "NECTAR_FOR".equals(g.tdmActivityType))),
                    "partnerData", children(select(mallGoods, g -> g.tdmGoodBoutique)));
        });

        server.route("slideshow-advertising/listSlideshow", req -> {
            String type = req.param("slideshowAdvertisingType");
            String categid = req.param("slideshowAdvertisingCategid");
            List<BannerListDetail> banners = new ArrayList<>();
            for (Advert a : home.active(a -> (isEmpty(type) || type.equals(a.slideshowAdvertisingType))
                    && (isEmpty(categid) || categid.equals(a.slideshowAdvertisingCategid)))) {
                banners.add(ApiServer.entity(BannerListDetail.class,
                        "slideshowAdvertisingUrlAddress", a.slideshowAdvertisingUrlAddress,
                        "slideshowAdvertisingJumpType", a.slideshowAdvertisingJumpType,
                        "slideshowAdvertisingParameter", a.slideshowAdvertisingParameter));
            }
            return banners;
        });

        server.route("app.apk", req -> {
            byte[] apk = new byte[APK_SIZE];
            apk[0] = 'P';
            apk[1] = 'K';
            return new ApiServer.Page("application/vnd.android.package-archive", apk);
        });
    }

    /** The active adverts that pass, in seed order. */
    public List<Advert> active(Predicate<Advert> filter) {
        List<Advert> found = new ArrayList<>();
        for (Advert a : adverts) {
            if (a.slideshowAdvertisingStatus && filter.test(a)) {
                found.add(a);
            }
        }
        return found;
    }

    private static List<MallApi.Good> select(List<MallApi.Good> goods, Predicate<MallApi.Good> filter) {
        List<MallApi.Good> found = new ArrayList<>();
        for (MallApi.Good g : goods) {
            if (filter.test(g)) {
                found.add(g);
            }
        }
        return found;
    }

    private static List<HomeDataV2.HomeChildDataBean> children(List<MallApi.Good> goods) {
        List<HomeDataV2.HomeChildDataBean> children = new ArrayList<>();
        for (MallApi.Good g : goods) {
            children.add(ApiServer.entity(HomeDataV2.HomeChildDataBean.class,
                    "tdmGoodId", g.tdmGoodId,
                    "tdmGoodName", g.tdmGoodName,
                    "tdmGoodPicture", g.tdmGoodPicture == null || g.tdmGoodPicture.isEmpty() ? null : g.tdmGoodPicture.get(0),
                    "tdmGoodPrice", String.valueOf(g.tdmGoodPrice),
                    "tdmGoodFinalprice", String.valueOf(g.tdmGoodFinalprice),
                    "tdmGoodSalesVolume", g.tdmGoodSalesVolume,
                    "tdmActivityType", g.tdmActivityType,
                    "tdmActivityTypeCn", g.tdmActivityTypeCn,
                    "tdmType", g.tdmType));
        }
        return children;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
