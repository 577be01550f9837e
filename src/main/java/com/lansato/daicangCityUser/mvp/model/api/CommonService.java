/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit turns each annotated
 * method into a request and returns it as an RxJava Observable that sends nothing until
 * subscribed, and each subscription makes its own call. Relative paths resolve against the
 * Retrofit instance's base URL. The few methods with full URLs go to other hosts, and the APK
 * download streams its body instead of buffering it. Most responses are decoded into a BaseData
 * wrapper around the payload type, while methods typed ResponseBody or plain String hand the raw
 * or text body to the caller. Each method's annotations decide whether its arguments travel as
 * query strings, path segments, form fields or multipart parts.
 */
package com.lansato.daicangCityUser.mvp.model.api;

import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.BannerListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.BillProfitBean;
import com.lansato.daicangCityUser.mvp.model.entity.BillWithdrawBean;
import com.lansato.daicangCityUser.mvp.model.entity.CollectionDetail;
import com.lansato.daicangCityUser.mvp.model.entity.CountBean;
import com.lansato.daicangCityUser.mvp.model.entity.EasyData;
import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ForumsDetail;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.HomeCommodityDetail;
import com.lansato.daicangCityUser.mvp.model.entity.HomeDataV2;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.HotSearchData;
import com.lansato.daicangCityUser.mvp.model.entity.LilyFixedBean;
import com.lansato.daicangCityUser.mvp.model.entity.LilyIncomeBean;
import com.lansato.daicangCityUser.mvp.model.entity.LoginData;
import com.lansato.daicangCityUser.mvp.model.entity.MessageCenterData;
import com.lansato.daicangCityUser.mvp.model.entity.MyTeamData;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillLilyBean;
import com.lansato.daicangCityUser.mvp.model.entity.NewBillmallBean;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCircleDetail;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCirclesDetail;
import com.lansato.daicangCityUser.mvp.model.entity.OrderDetail;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.lansato.daicangCityUser.mvp.model.entity.OrderReturnProgressDetail;
import com.lansato.daicangCityUser.mvp.model.entity.PlatformCallData;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ProduceDetailList;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.ProfitListData;
import com.lansato.daicangCityUser.mvp.model.entity.QingheListData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.SearchDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopProduceData;
import com.lansato.daicangCityUser.mvp.model.entity.ShoppingCarData;
import com.lansato.daicangCityUser.mvp.model.entity.SignInData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SplashData;
import com.lansato.daicangCityUser.mvp.model.entity.StoreCategoryDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
import com.lansato.daicangCityUser.mvp.model.entity.StoreProduceList;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ThirdLoginData;
import com.lansato.daicangCityUser.mvp.model.entity.ThridLoginData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingHallBean;
import com.lansato.daicangCityUser.mvp.model.entity.TradingLilyBean;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.lansato.daicangCityUser.mvp.model.entity.TradingRecordBean;
import com.lansato.daicangCityUser.mvp.model.entity.UserCardData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.lansato.daicangCityUser.mvp.model.entity.WuLiuData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface CommonService {

    //登录
    @POST("login/auth")
    @FormUrlEncoded
    Observable<BaseData<LoginData>> voidLogin(@Field("username") String phone, @Field("password") String psw, @Field("type") String type);

    //发送验证码
    @GET("sms/send-code")
    Observable<BaseData<String>> getYZMEASY(@Query("phone") String phone, @Query("smsMsgType") String smsMsgType);

    //注册
    @POST("user-sign/saveUserSign")
    @FormUrlEncoded
    Observable<BaseData<String>> voidRegister(@FieldMap Map<String, Object> params);

    //启动页获取
    @GET("slideshow-advertising/appSlideshow")
    Observable<BaseData<SplashData>> getSplashData(@Query("slideshowAdvertisingMeasure") String measure);

    //忘记密码
    @POST("user-sign/forget-the-password")
    @FormUrlEncoded
    Observable<BaseData<String>> forgetLoginPwd(@FieldMap Map<String, Object> params);

    //获取商品分类
    @GET("goods-category/get-tree-last-categories")
    Observable<BaseData<List<ProduceDetailList>>> getProduceList(@QueryMap Map<String, Object> params);

    //我的资料数据获取
    @GET("user-sign/not-anonym/findUserSign")
    Observable<BaseData<UserMessageData>> getUserMessage();

    //获取首页中部数据
    @GET("goods/index")
    Observable<BaseData<HomeCommodityDetail>> getHomeData();

    //获取首页数据
    @GET("index/one")
    Observable<BaseData<HomeOneData>> getHomeOne();

    //获取首页头部和底部广告
    @GET("slideshow-advertising/listSlideshow")
    Observable<BaseData<List<BannerListDetail>>> getBannerList();

    //获取首页头部和底部广告
    @GET("slideshow-advertising/listSlideshow")
    Observable<BaseData<List<BannerListDetail>>> getBannerList(@Query("slideshowAdvertisingType") String type, @Query("slideshowAdvertisingCategid") String categid);

    //获取热门搜索
    @GET("modular/search/list-search")
    Observable<BaseData<List<HotSearchData>>> getHotSearchList();

    //获取搜索商品
    @GET("goods/get-mall-page")
    Observable<BaseData<List<SearchDetail>>> getSearchList(@QueryMap Map<String, Object> params);

    //获取价格详情
    @GET("goods-sku/get-sku-info/{goodsId}")
    Observable<BaseData<SKUDetail>> getProduceSKU(@Path("goodsId") String goodsId);

    //获取购物车列表
    @GET("order-shopping-cart/not-anonym/get-cart")
    Observable<BaseData<List<ShoppingCarData>>> getShoppingCarList(@Query("goodsType") String goodsType);

    //购物车删除
    @FormUrlEncoded
    @POST("order-shopping-cart/not-anonym/del-cart")
    Observable<BaseData<String>> delShoppingCar(@Field("cartIds") String cartIds);

    //购物车编辑
    @FormUrlEncoded
    @POST("order-shopping-cart/not-anonym/modify-cart")
    Observable<BaseData<String>> eidtShoppingCar(@Field("cartId") String cartIds, @Field("num") int num);

    //购物车添加
    @FormUrlEncoded
    @POST("order-shopping-cart/not-anonym/add-cart")
    Observable<BaseData<String>> addShoppingCar(@FieldMap Map<String, Object> params);

    //获取运费
    @GET("merchant-freight/get-merchant-freight-money")
    Observable<BaseData<String>> getFreightMoney(@Query("merchantId") String merchantId, @Query("money") double allMoney);

    //提交订单
    @FormUrlEncoded
    @POST("order-mall/not-anonym/goodsOrder")
    Observable<BaseData<SubmitOrderDetail>> submitOrder(@FieldMap Map<String, Object> params);

    //提交圈子订单
    @FormUrlEncoded
    @POST("order-circle/not-anonym/cricleOrder")
    Observable<BaseData<SubmitOrderDetail>> submitCircleOrder(@FieldMap Map<String, Object> params);

    //商品详情
    @GET("goods/get/{id}")
    Observable<BaseData<ProductDetails>> getProductDetails(@Path("id") String id);

    //商品详情图文介绍
    @GET("goods/get-mall-image-details/{id}")
    Observable<BaseData<String>> getProducePicTxt(@Path("id") String id);

    //商品详情图文介绍
    @GET("goods/get-circle-details/{id}")
    Observable<BaseData<String>> getProducePicTxts(@Path("id") String id);

    //获取商品列表
    @GET("goods/get-mall-page")
    Observable<BaseData<List<ProduceDetail>>> getProduceDetails(@QueryMap Map<String, Object> params);

    //圈子->成长详情
    @GET("circle/not-anonym/selectCircle")
    Observable<BaseData<GrowthDetailData>> getGrowthDetail(@Query("circleId") String circleId, @Query("circleType") String circleType);

    //圈子->成长详情评论列表
    @GET("circle-comment/not-anonym/listUserComment")
    Observable<BaseData<List<GrowthCommentData>>> getGrowthCommentList(@Query("commentCircleId") String commentCircleId, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    //圈子->成长详情点赞
    @FormUrlEncoded
    @POST("circle-point-good/not-anonym/saveCirclePoint")
    Observable<BaseData> editGoodGrowth(@Field("pointGoodCircleId") String commentCircleId, @Field("goodType") boolean pageIndex);

    //圈子->发布成长数据
    @FormUrlEncoded
    @POST("circle/not-anonym/saveUserCircle")
    Observable<BaseData> submitGrowth(@Field("circlePublishType") String commentCircleId, @Field("circleImages") String pageIndex, @Field("circleContent") String pageSize);

    //圈子->发布成长评论数据
    @FormUrlEncoded
    @POST("circle-comment/not-anonym/saceCircleComment")
    Observable<BaseData> addGrowthComment(@Field("commentContent") String commentCircleId, @Field("commentCircleId") String pageIndex);

    //圈子->获取圈子分类
    @GET("goods-category/get-circle-categories")
    Observable<BaseData<List<StoreCategoryDetail>>> getStoreCategoryDetail(@Query("level") int level);

    //圈子->获取圈子列表数据
    @GET("merchant-circle/get-location")
    Observable<BaseData<List<StoreListDetail>>> getStoreList(@QueryMap Map<String, Object> params);

    //获取商家配送方式
    @GET("merchant-mall/getMerchantDistributionModelByGoodId")
    Observable<BaseData<SimplyData>> getStorePeiSongWay(@Query("goodsId") String merchantId, @Query("merchantId") String id);

    //获取商家资质
    @GET("merchant-quali/getMerchantQualiByUserId")
    Observable<BaseData<SimplyData>> getStoreZiZhi(@Query("merchantId") String merchantId, @Query("goodsType") String goodsType);

    //圈子->商家详情
    @GET("merchant-circle/get/{id}")
    Observable<BaseData<ShopDetailData>> getShopDetail(@Path("id") String id);

    //商城->商家详情
    @GET("merchant-mall/get/{id}")
    Observable<BaseData<StoreDetail>> getStoreDetail(@Path("id") String id);

    //圈子->获取圈子商品数据
    @GET("goods/get-merchant-circle-goods")
    Observable<BaseData<List<ShopProduceData>>> getShopProduce(@Query("merchant") String id, @Query("goodName") String goodName);

    //圈子->获取圈子商城商品数据
    @GET("goods/get-merchant-mall-goods")
    Observable<BaseData<List<StoreProduceList>>> getStoreShopList(@QueryMap Map<String, Object> params);

    //扫描二维码
    @FormUrlEncoded
    @POST("merchant/merchant-all/decodeQrcode")
    Observable<BaseData<ShopDetailData>> decodeQrcode(@Field("merchantIdEncode") String id);

    //圈子->获取圈子列表数据
    @GET("merchant-circle/get-location-goods")
    Observable<BaseData<List<StoreListDetail>>> getStoreListType(@QueryMap Map<String, Object> params);

    //商品评论列表
    @GET("order-evaluate/list-goods")
    Observable<BaseData<List<ShopCommentData>>> getGoodComments(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize, @Query("goodsId") String goodsId, @Query("goodsType") String merchantId);

    //商家评论列表
    @GET("order-evaluate/list-merchant")
    Observable<BaseData<List<ShopCommentData>>> getShopComments(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize, @Query("merchantId") String goodsId, @Query("type") String merchantId);

    //圈子->订单列表
    @GET("order-circle/not-anonym/listOrders")
    Observable<BaseData<List<OrderCircleDetail>>> getOrderCircle(@Query("orderCircleStatus") String orderCircleStatus, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    //圈子->订单详情
    @GET("order-circle/not-anonym/get-order")
    Observable<BaseData<OrderCirclesDetail>> getCircleOrderDetail(@Query("orderId") String orderId);

    //圈子->获取圈子论坛分类列表
    @GET("circle/listCircleType")
    Observable<BaseData<List<ForumDetail>>> getForumList(@QueryMap Map<String, Object> params);

    //圈子->论坛详情
    @GET("circle/not-anonym/selectCircle")
    Observable<BaseData<ForumsDetail>> getForumDetail(@Query("circleId") String merchantId);

    //退货原因列表
    @GET("order-return-reason/listOrderReturn")
    Observable<BaseData<List<String>>> getOrderReturnReason(@Query("returnPosition") String returnPosition);

    //圈子->订单详情->提交申请
    @FormUrlEncoded
    @POST("order-return-mall/not-anonym/addOrderReturnApply")
    Observable<BaseData> returnOrder(@FieldMap Map<String, Object> params);

    //圈子->订单详情->取消订单
    @FormUrlEncoded
    @POST("order-circle/not-anonym/cancel")
    Observable<BaseData<String>> cancelCircleOrder(@Field("orderId") String merchantId);

    //圈子->订单详情->确定使用
    @FormUrlEncoded
    @POST("order-circle/not-anonym/consumerCompleted")
    Observable<BaseData<String>> circleOrderUsed(@Field("orderId") String merchantId);

    //商城->订单列表
    @GET("order-mall/not-anonym/listOrders")
    Observable<BaseData<List<OrderHMDetail>>> getOrderHM(@Query("orderStatus") String orderCircleStatus, @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    //商城->订单详情
    @GET("order-mall/not-anonym/selectOrder")
    Observable<BaseData<OrderDetail>> getOrderDetail(@Query("orderId") String orderId);

    //商城->购物车提交订单
    @FormUrlEncoded
    @POST("order-mall/not-anonym/cartOrder")
    Observable<BaseData<SubmitOrderDetail>> shoppingCarSubmitOrder(@FieldMap Map<String, Object> params);

    //我的资料-提交资料
    @FormUrlEncoded
    @POST("user-real/not-anonym/saveUserReal")
    Observable<BaseData<String>> saveUserReal(@FieldMap Map<String, Object> params);

    //商城->取消订单
    @FormUrlEncoded
    @POST("order-mall/not-anonym/cancel")
    Observable<BaseData<String>> cancleOrder(@Field("orderId") String orderId);

    //微信登录
    @GET("wx-oauth2/ver-login")
    Observable<BaseData<ThirdLoginData>> getWxLogin(@Query("unionid") String unionid);

    //支付宝登录
    @GET("ali/ver-login")
    Observable<BaseData<ThirdLoginData>> getAliLogin(@Query("aliUserId") String aliUserId);

    //获取实名银行卡信息
    @GET("user-real/get-user-real-bank-card-msg")
    Observable<BaseData<RealNameData>> getUserRealTypeNew();

    //用户实名认证类型
    @GET("user-real/not-anonym/getUserRealTypeApp")
    Observable<BaseData<RealNameData>> getUserRealType();

    //获取微信支付信息
    @FormUrlEncoded
    @POST("pay/not-anonym/wx-pay")
    Observable<BaseData<String>> getWXPayData(@Field("order") String orderId, @Field("goodsType") String goodsType);

    //获取支付宝支付等信息
    @FormUrlEncoded
    @POST("pay/not-anonym/ali-pay")
    Observable<BaseData<String>> getALiPayData(@Field("order") String orderId, @Field("goodsType") String goodsType);

    //我的资料->修改头像
    @FormUrlEncoded
    @POST("user-sign/not-anonym/updateUserHead")
    Observable<BaseData<UserMessageData>> editUserHead(@Field("userHead") String head);

    //我的资料->修改昵称
    @FormUrlEncoded
    @POST("user-sign/not-anonym/updateUsername")
    Observable<BaseData<String>> editUserNick(@Field("username") String username);

    //选择地址->获取地址列表
    @GET("user-address/not-anonym/selectUserSignAddressList")
    Observable<BaseData<List<AddressList>>> getAddress(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //地址列表->增加地址
    @FormUrlEncoded
    @POST("user-address/not-anonym/addUserAddress")
    Observable<BaseData<String>> addAddress(@FieldMap Map<String, Object> params);

    //地址列表->修改地址
    @FormUrlEncoded
    @POST("user-address/not-anonym/updateUserSignAddress")
    Observable<BaseData<String>> editAddress(@FieldMap Map<String, Object> params);

    //地址列表->删除地址
    @FormUrlEncoded
    @POST("user-address/not-anonym/deleteUserSignAddress")
    Observable<BaseData<String>> delAddress(@Field("userAddressId") String userAddressId);

    //地址列表->设置默认
    @FormUrlEncoded
    @POST("user-address/not-anonym/setToDefaultUserSignAddress")
    Observable<BaseData<String>> setDefAddress(@Field("userAddressId") String userAddressId);

    //我的资料->修改登陆密码
    @FormUrlEncoded
    @POST("user-sign/not-anonym/modify-pwd")
    Observable<BaseData<String>> editLoginPwd(@FieldMap Map<String, Object> params);

    //我的资料->修改支付密码
    @FormUrlEncoded
    @POST("user-sign/not-anonym/modify-pay-pwd")
    Observable<BaseData<String>> editPayPwd(@FieldMap Map<String, Object> params);

    //我的资料--修改银行卡
    @FormUrlEncoded
    @POST("user-real/not-anonym/update-Real-Credit-Card")
    Observable<BaseData<String>> bindBankCard(@Field("userCreditCard") String userCreditCard, @Field("userBankDep") String userBankDep);

    //我的资料--修改银行卡
    @FormUrlEncoded
    @POST("user-real/not-anonym/update-User-Credit-Card")
    Observable<BaseData<String>> editOtherPwd(@FieldMap Map<String, Object> params);

    //获取银行卡消息
    @GET("user-real/getUserRealCredit")
    Observable<BaseData<UserCardData>> getUserBankCardNum();

    //获取百合账单数量
    @GET("modular/stock-log/UserStockNum")
    Observable<BaseData<CountBean>> getLilyBillCount();

    //获取百合账单列表
    @GET("modular/stock-log/listUserStockNew")
    Observable<BaseData<NewBillLilyBean>> getLilyBillList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("createTime") String type, @Query("stockLogGainOrPay") String type2);

    //获取收益详情
    @GET("profit/listUserProfitAccount")
    Observable<BaseData<List<BillProfitBean>>> getProfitBillList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("profitTime") String type);

    //获取提现
    @GET("profit/listUserProfitToCash")
    Observable<BaseData<List<BillWithdrawBean>>> getWithdrawBillList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("profitToCashStatus") String type);

    //获取花粉花蜜
    @GET("token-check-log/not-anonym/selectUserCheckLogNew")
    Observable<BaseData<NewBillmallBean>> getPollenValueBillList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("addtime") String profitTime, @Query("checkHforhmType") String checkHforhmType, @Query("checkPayType") String checkPayType);

    //获取花粉花蜜账单
    @GET("token-check-log/not-anonym/selectUserCheckLog")
    Observable<BaseData<NewBillmallBean>> getPollenOrNectarBillList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("addtime") String profitTime, @Query("checkHforhmType") String checkHforhmType, @Query("checkPayType") String checkPayType);

    //获取花粉花蜜数量
    @GET("token-check-log/UserTokenCheckNum")
    Observable<BaseData<CountBean>> getPollenOrNectarBillCount();

    //下载apk
    @GET("https://img.shop.example/app.apk")
    @Streaming
    Observable<ResponseBody> download();

    //支付宝服务号认证
    @GET("ali/aliOAuth2")
    Observable<BaseData<String>> getAliOAuth2();

    //绑定支付宝或微信
    @FormUrlEncoded
    @POST("user-sign/set-user-thirdparty-account")
    Observable<BaseData<ThridLoginData>> bindZFBOrWX(@FieldMap Map<String, Object> params);

    //提现申请
    @FormUrlEncoded
    @POST("profit/profit-application")
    Observable<BaseData<String>> withdraw(@Field("applyMoney") String applyMoney, @Field("payPass") String payPass);

    //获取收益信息账单
    @GET("profit-consume-to-account/listUserProfit")
    Observable<BaseData<List<ProfitListData>>> listUserProfit(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize, @Query("addtime") String addtime, @Query("profitConsumeType") String profitConsumeType);

    //获取晴禾
    @FormUrlEncoded
    @POST("user-award/userAwardMoney")
    Observable<BaseData<String>> getUserAwardMoney(@Field("awardSum") double awardSum);

    //用户中心获取晴禾金额
    @GET("user-award/selectUserAward")
    Observable<BaseData<String>> getUserAward();

    //获取晴禾账单
    @GET("user-award/selectUserAwardList")
    Observable<BaseData<List<QingheListData>>> selectUserAwardList(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize, @Query("addtime") String addtime);

    //首页数据V2
    @GET("goods/v2/index")
    Observable<BaseData<HomeDataV2>> getHomeDataV2();

    //确认收货
    @FormUrlEncoded
    @POST("order-mall/not-anonym/theGoodsFinish")
    Observable<BaseData<String>> isGetOrder(@Field("orderId") String orderId);

    //稍后收货
    @FormUrlEncoded
    @POST("order-mall/not-anonym/setDelayOrder")
    Observable<BaseData<String>> laterGetOrder(@Field("orderId") String orderId);

    //获取物流信息
    @GET("ali/selectWuLiu")
    Observable<BaseData<WuLiuData>> getWuLiuDetail(@Query("wuliuSn") String orderId, @Query("wuLiuName") String goodsType);

    //百度地图逆向查找
    @GET("https://api.map.baidu.com/reverse_geocoding/v3/")
    Observable<String> getBaiduMapMessage(@Query("ak") String ak, @Query("mcode") String mcode, @Query("output") String output, @Query("coordtype") String coordtype, @Query("location") String location);

    //apk更新
    @GET("app-version/selectNewAppVersion")
    Observable<BaseData<VersionData>> getNewAppVersion(@Query("appType") String appType, @Query("appClassify") String appClassify);

    //OCR识别
    @Multipart
    @POST("ali/ocr")
    Observable<BaseData<ORCData>> getORCResult(@Query("side") String side, @Part("imgFile\"; filename=\"file.image/png") RequestBody image, @Query("ocrType") String ocrType);

    //签到
    @POST("user-check/not-anonym/setUserCheckByUserId")
    Observable<BaseData<SignInData>> getUserSignIn();

    //获取是否签到
    @GET("user-check/not-anonym/selectUserCheckByUserId")
    Observable<BaseData<SignInData>> getUserSignInData();

    /*
     * 银行卡识别
     * 识别身份证
     * */
    @POST("https://yhk.market.alicloudapi.com/rest/160601/ocr/ocr_bank_card.json")
    Observable<ResponseBody> shibieBandCard(@Header("Authorization") String block, @Body RequestBody content);

    /**
     * Like shibieBandCard above, this posts to an absolute URL, which overrides the base URL, and
     * skips BaseData decoding. The caller receives the raw ResponseBody, must parse its content
     * itself and should close it. The Authorization header carries whatever string the caller
     * passes as block. The content argument is sent as the exact request body, so its media type
     * comes from how that RequestBody was created. A non-2xx status reaches the subscriber as an
     * error rather than as a body.
     */
    @POST("https://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json")
    Observable<ResponseBody> shibieIDCard(@Header("Authorization") String block, @Body RequestBody content);

    /*
     * 上传图片
     * 上传带水印图片
     * */
    @Multipart
    @POST("https://api.shop.example/oss/upload-image")
    Observable<BaseData<String>> uploadImage(@Query("imageType") String type, @Part("file\"; filename=\"file.image/png") RequestBody image);

    /**
     * Uses the same multipart form as uploadImage but goes to a different absolute endpoint. The
     * caller's token argument is sent as the image query parameter instead of an image type. The
     * part name embeds a quoted filename, so the part's Content-Disposition names the field file
     * with filename file.image/png. The part's Content-Type still comes from the RequestBody
     * itself. The reply is decoded into BaseData<String>, and its String payload is what the
     * caller reads.
     */
    @Multipart
    @POST("https://api.shop.example/oss/uploading-image")
    Observable<BaseData<String>> uploadImageWaterMark(@Query("image") String token, @Part("file\"; filename=\"file.image/png") RequestBody image);

    //绑定微信 支付宝 账号
    @POST("user-sign/not-anonym/bind-third-party")
    @FormUrlEncoded
    Observable<BaseData<String>> bindThirdParty(@Field("type") String type, @Field("thirdParty") String thirdParty);

    //解绑微信 支付宝 账号
    @POST("user-sign/not-anonym/unbundle")
    @FormUrlEncoded
    Observable<BaseData> unbindThirdParty(@Field("type") String type);

    //获取微信 支付宝 账号
    @GET("user-sign/not-anonym/get-third-party")
    Observable<BaseData<EasyData>> getThirdPartyBind();

    //获取用户分享信息
    @GET("user-sign/not-anonym/UserShare")
    Observable<BaseData<String>> getUserShare();

    //提交反馈
    @POST("user-problem/not-anonym/saveUserProblem")
    @FormUrlEncoded
    Observable<BaseData<String>> updateUserFeedback(@FieldMap Map<String, Object> params);

    //每日发放百合
    @POST("stock/stock-distribute/not-anonym/collectMyDistributeStock")
    @FormUrlEncoded
    Observable<BaseData<String>> getEveryDayBaihe(@Field("n") int n);

    //我的团队
    @GET("user-sign/not-anonym/myTeamList")
    Observable<BaseData<MyTeamData>> getMyTeamList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("type") Object type);

    //消息详情
    @GET("modular.msg/center-msg/getOne")
    Observable<BaseData<MessageCenterData>> getMessageData(@Query("msgId") String msgId);

    //新消息中心列表
    @GET("modular.msg/center-msg/getList")
    Observable<BaseData<List<MessageCenterData>>> getMessageList(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    //收藏列表
    @GET("user-collect/not-anonym/listUserCollectGood")
    Observable<BaseData<List<CollectionDetail>>> getCollectionList(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    //添加收藏
    @FormUrlEncoded
    @POST("user-collect/not-anonym/saveUserCollect")
    Observable<BaseData> collection(@Field("commentId") String cId, @Field("collectType") String type);

    //删除收藏
    @FormUrlEncoded
    @POST("user-collect/not-anonym/deleUserCollect")
    Observable<BaseData> delCollection(@Field("commentId") String type);

    //商城-》我的评论列表
    @GET("order-evaluate/not-anonym/listUserEvaluate")
    Observable<BaseData<List<ReviewListDetail>>> getReviewList(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    //商城-》查看评论详情
    @GET("order-evaluate/getUserEvaluate")
    Observable<BaseData<ReviewDetail>> getReviewDetail(@Query("orderEvaluateId") String orderEvaluateId, @Query("evaluateType") String pageIndex);

    //商城-》提交评论
    @FormUrlEncoded
    @POST("order-evaluate/not-anonym/saveOrderEvaluate")
    Observable<BaseData> submitReview(@FieldMap Map<String, Object> params);

    //商城-》退款进度
    @GET("order-return-mall/not-anonym/selectOrderReturnProgress")
    Observable<BaseData<OrderReturnProgressDetail>> getOrderReturnProgress(@Query("orderSn") String orderSn);

    //获取机器汇总信息
    @GET("machine/not-anonym/getMachineTotalMessage")
    Observable<BaseData<CountBean>> getLilyFixedCount();

    //按状态获取机器列表
    @GET("machine/not-anonym/getMyMachineList")
    Observable<BaseData<List<LilyFixedBean>>> getLilyFixedStatusList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("machineRunningType") String type);

    //各状态数量
    @GET("machine/not-anonym/getMyMachineCount")
    Observable<BaseData<CountBean>> getLilyFixedStatusCount();

    //盘古晶体账单收益
    @GET("machine/not-anonym/getMachineBenefitListByUser")
    Observable<BaseData<List<LilyIncomeBean>>> getLilyIncomeList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //获取用户收益
    @GET("profit/findUserProfit")
    Observable<BaseData<String>> findUserProfit();

    //获取全部机器的数量和价格
    @GET("machine/not-anonym/getAllMachineCount")
    Observable<BaseData<TradingLilyBean>> getAllTradingLily();

    //购买盘古晶体
    @FormUrlEncoded
    @POST("machine/not-anonym/buyMachine")
    Observable<BaseData<String>> buyTradingLily(@Field("machineType") String machineType, @Field("payPass") String payPass);

    //取消待生效
    @FormUrlEncoded
    @POST("machine/not-anonym/cancelWaitingMachine")
    Observable<BaseData<String>> cancelWaiting(@Field("machineId") String machineId, @Field("payPass") String payPass);

    //积分交易大厅列表
    @GET("tradestock/not-anonym/publishList")
    Observable<BaseData<List<TradingHallBean>>> getTradingHallList(@Query("tradeType") String tradeType, @Query("level") String level, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //发布交易
    @FormUrlEncoded
    @POST("tradestock/not-anonym/toPublish")
    Observable<BaseData<String>> trading(@Field("tradeType") String tradeType, @Field("tradeNum") String tradeNum, @Field("tradePrice") String tradePrice, @Field("payPass") String payPass);

    //积分交易订单列表
    @GET("tradestock/not-anonym/getSelfList")
    Observable<BaseData<List<TradingOrderBean>>> getTradingOrderList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("orderStatus") String orderStatus);

    //积分交易订单详情
    @GET("tradestock/not-anonym/getOne")
    Observable<BaseData<TradingOrderBean>> getTradingOrderDetail(@Query("tradeId") String tradeId);

    //积分交易订单申诉
    @FormUrlEncoded
    @POST("tradestock/not-anonym/toApply")
    Observable<BaseData<String>> tradingOrderComplain(@Field("sequenceId") String sequenceId, @Field("applyContent") String applyContent,
                                                      @Field("image1") String image1, @Field("image2") String image2);

    //撤销
    @FormUrlEncoded
    @POST("tradestock/not-anonym/revokeOrder")
    Observable<BaseData<String>> CheXiao(@Field("orderId") String orderId);

    //积分交易订单支付
    @FormUrlEncoded
    @POST("tradestock/not-anonym/toPay")
    Observable<BaseData<String>> oprTradingOrderToPay(@Field("tradeId") String tradeId, @Field("payPass") String payPass);

    //积分交易订单确认完成
    @FormUrlEncoded
    @POST("tradestock/not-anonym/toFinish")
    Observable<BaseData<String>> oprTradingOrderToFinish(@Field("tradeId") String tradeId, @Field("payPass") String payPass);

    //确认订单
    @FormUrlEncoded
    @POST("tradestock/not-anonym/toOrder")
    Observable<BaseData<String>> tradingAffirm(@Field("tradeId") String tradeId, @Field("payPass") String payPass);

    //站内信
    @GET("platform-call/listPlatformCall")
    Observable<BaseData<List<PlatformCallData>>> getPlatformCallList();

    //交易走势图数据
    @GET("tradestock/not-anonym/getLineChart")
    Observable<BaseData<List<TradingRecordBean>>> getTradingRecordList();
}
