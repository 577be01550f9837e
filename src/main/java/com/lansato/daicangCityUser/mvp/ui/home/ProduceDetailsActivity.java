/*
 * Shows one product's details for the id passed to startToAct. initData sends two presenter
 * requests, one for the details and one for the HTML description. When initProduceDetails arrives,
 * it fills the banner, prices, shop and nectar text, and only then requests the SKU and the
 * comments, so skuDetail can only be set after productDetails. Collection, cart and buy actions go
 * through onViewClicked, and the cart/buy popup in showPop opens only once productDetails and
 * skuDetail are both loaded. Presenter results return through the init callbacks, and onDestroy
 * detaches and destroys the WebView.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.ActivityCollector;
import com.lansato.daicangCityUser.app.BannerImageLoader;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerProduceDetailsComponent;
import com.lansato.daicangCityUser.mvp.contract.ProduceDetailsContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.presenter.ProduceDetailsPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.MainsActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.MoreCommentActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.PhotoActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.ShopCommentAdapter;
import com.lansato.daicangCityUser.mvp.ui.customview.PopShopingCartView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class ProduceDetailsActivity extends BaseActivity<ProduceDetailsPresenter> implements ProduceDetailsContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_produce_name)
    TextView tvProduceName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_good_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_add_shop_cart)
    TextView tvAddShopCart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_into_shop)
    LinearLayout llIntoShop;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.iv_comment_num)
    ImageView ivCommentNum;

    /**
     * Created together with popupView on the first showPop and reused afterwards. setType switches
     * it between add-to-cart (1) and buy (2).
     */
    private PopShopingCartView shopingCartView ;
    private BasePopupView popupView;
    /**
     * Set by initProduceDetails. While it is null, the collection and popup actions do nothing.
     */
    private ProductDetails productDetails;
    private String type;
    /**
     * Set by initProduceSKU, which is only requested after the details have arrived.
     */
    private SKUDetail skuDetail ;
    /**
     * Goods id from the intent. The detail, description and SKU requests get an empty string when
     * it is null or empty, but the comments request and the comments link receive it unchanged.
     */
    private String goodsId;
    /**
     * Loading popup built lazily and shared by showLoading and hideLoading.
     */
    private LoadingPopupView loadingPopupView ;

    /**
     * Builds the Dagger component with this activity as the view and injects the presenter into
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProduceDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The id travels as the "id" extra and is read back in initData.
     */
    public static void startToAct(Context context , String id ){
        Intent intent = new Intent(context , ProduceDetailsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_produce_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("商品详情");
        // Both requests are sent at once, and each result comes back through its own callback.
        goodsId = getIntent().getStringExtra("id");
        mPresenter.getProduceDetails(TextUtils.isEmpty(goodsId)?"":goodsId);
        mPresenter.getProducePicTxt(TextUtils.isEmpty(goodsId)?"":goodsId);
    }


    @Override
    public void initProduceDetails(ProductDetails details) {
        // Any type other than NECTAR_FOR is treated as an ordinary purchase: the cart button is
        // shown and ORDINARY is saved under ActivityType, so flash-sale and new-arrival goods are
        // stored as ORDINARY too. For NECTAR_FOR the buy button reads as redeem and the rebate
        // line is hidden.
        if (!details.getTdmActivityType().equals("NECTAR_FOR")){
            tvAddShopCart.setVisibility(View.VISIBLE);
            SharedPreferencesUtil.putData("ActivityType","ORDINARY");
        } else {
            tvBuy.setText("立即兑换");
            tvRebate.setVisibility(View.GONE);
            SharedPreferencesUtil.putData("ActivityType",details.getTdmActivityType());
        }
        productDetails = details;
        // The banner rotates the picture list every 2000 ms, and tapping a slide opens the whole
        // list in the photo viewer at that position.
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(details.getTdmGoodPicture());
        banner.setDelayTime(2000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                PhotoActivity.start(ProduceDetailsActivity.this,(ArrayList) details.getTdmGoodPicture(),position);
            }
        });
        banner.start();
        tvProduceName.setText(details.getTdmGoodName());
        // Nectar goods show the final price as an amount of nectar instead of a currency amount.
        if (!details.getTdmActivityType().equals("NECTAR_FOR")){
            tvPrice.setText(String.format("￥%s",details.getTdmGoodFinalprice()));
        } else {
            tvPrice.setText(String.format("%s花蜜",details.getTdmGoodFinalprice()));
        }
        tvPriceOld.setText(String.valueOf(details.getTdmGoodPrice()));
        // ORs in the strike-through flag so the paint's other flags are kept.
        tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvFare.setText(String.format("运费：%s",details.getTdmFreight()));
        tvSales.setText(String.format("销量：%s",details.getTdmGoodSalesVolume()));
        // One drawable for collected and another for not collected; initCollectionResult swaps
        // them by the same rule.
        ivCollection.setImageResource(details.isCollect()?R.drawable.wd_sc:R.drawable.spxq_sc);
        tvShopName.setText(details.getMerchantName());
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // The shop logo is centre-cropped into a circle, and the same drawable serves as
        // placeholder and error image.
        imageLoader.loadImage(this, ImageConfigImpl.builder().url(details.getMerchantLogo()).isCenterCrop(true).isCircle(true).placeholder(R.drawable.dianpu).errorPic(R.drawable.dianpu).imageView(ivShopPic).build());
        //评价
        ratingBar.setRating((float) details.getServiceGrade());
        tvScore.setText(details.getServiceGrade()+"分");
        llIntoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到商铺商品列表页面
                StoreDetailActivity.start(ProduceDetailsActivity.this,details.getTdmMerchantId(),details.getTdmGoodPosition());
            }
        });
        // getTdmGoodNectar is scaled by 0.01, so a value of 20 becomes a proportion of 0.2. The
        // deduction is then worked out by AppUtils.countMoney from the final price and that
        // proportion with the "*" operator.
        double proportion = details.getTdmGoodNectar() * 0.01;
        String nectarDeduction = AppUtils.countMoney(String.valueOf(details.getTdmGoodFinalprice()), String.valueOf(proportion), "*");
        //花蜜回馈
        String nectarRate = AppUtils.countMoney(String.valueOf(productDetails.getServiceCharge()), String.valueOf(0.1), "*");
        // The reward rate is the service charge times 0.1 and the reward is the final price times
        // that rate, both through countMoney. The results are strings, and their lengths set the
        // span offsets below.
        String nectarReward = AppUtils.countMoney(String.valueOf(details.getTdmGoodFinalprice()), nectarRate, "*");
        String rebateStr = new StringBuilder().append("可用花蜜抵扣￥").append(nectarDeduction).append("，并可获得花蜜").append(nectarReward).append("粒").toString();
        SpannableString styledText = new SpannableString(rebateStr);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        // "可用花蜜抵扣￥" is 7 characters, so the first span starts at index 7 and covers
        // nectarDeduction. The second span ends one character early to leave the trailing "粒"
        // uncoloured. Changing the fixed text means changing these offsets.
        styledText.setSpan(span, 7, 7 + nectarDeduction.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second span is counted back from the end. For a reward of "12" in a 30-character
        // string it starts at 27 and ends before 29, so it covers indices 27 and 28 and leaves the
        // last character uncoloured.
        styledText.setSpan(span2, rebateStr.length() - nectarReward.length() - 1, rebateStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRebate.setText(styledText);


        //商品对应的SKU
        mPresenter.getProduceSKU(TextUtils.isEmpty(goodsId)?"":goodsId);

        //商品评论
        mPresenter.getGoodComments("1","10",goodsId,"MALL_TYPE");
    }

    @Override
    public void initProducePicTxt(String data) {
        // Loads the description HTML with no base URL. The cache mode makes the WebView use cached
        // resources before the network.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        webView.getSettings().setCacheMode( WebSettings.LOAD_CACHE_ELSE_NETWORK );
        // Clicked links are kept inside this WebView instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient(){
            //点击链接也在自己的WebView中显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
    }

    /**
     * Only stored here; showPop is what reads it.
     */
    @Override
    public void initProduceSKU(SKUDetail data) {
        this.skuDetail = data;
    }

    @Override
    public void initCollectionResult(BaseData result){
        ArmsUtils.makeText(getApplicationContext(),result.getMsg());
        if(result.getMsg().equals("收藏成功")){
            productDetails.setCollect(true);
            ivCollection.setImageResource(R.drawable.wd_sc);
        }else{
            productDetails.setCollect(false);
            ivCollection.setImageResource(R.drawable.spxq_sc);
        }
    }

    @Override
    public void initAddShoppingCar(BaseData<String> baseData) {
        // Only code "200" shows the toast and dismisses the popup; any other code leaves the popup
        // open.
        if(baseData.getCode().equals("200")){
            ToastUtils.showShortToast(this,"加入购物车成功");
            if(popupView!=null){
                popupView.dismiss();
            }
        }
    }

    /**
     * 商品评论
     * @param commentData
     */
    @Override
    public void initGoodComments(List<ShopCommentData> commentData) {
        // The count covers every returned comment, but at most two are listed. For example, 7
        // comments give 共有7条评论 with 2 rows.
        if(commentData!=null){
            tvCommentNum.setText("共有"+commentData.size()+"条评论");
            List<ShopCommentData> data ;
            if(commentData.size()>2){
                // subList is a view over the first two elements, not a copy.
                data = commentData.subList(0,2);
            }else{
                data = commentData;
            }
            ShopCommentAdapter commentAdapter = new ShopCommentAdapter(R.layout.item_review,data);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setAdapter(commentAdapter);
            recyclerView.setLayoutManager(mLayoutManager);
        }
    }

    /**
     * Collection, cart and buy return silently for a logged-out user, and collection also waits
     * until the details have loaded.
     */
    @OnClick({R.id.iv_collection,R.id.tv_buy,R.id.tv_add_shop_cart,R.id.tv_customer,R.id.tv_collection,R.id.tv_comment_num,R.id.iv_comment_num})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_collection:
            case R.id.tv_collection:
                if(!AppUtils.getIsLogin() || productDetails == null){
                    return;
                }
                if(productDetails.isCollect()){
                    mPresenter.delCollection(productDetails.getTdmGoodId());
                }else{
                    mPresenter.getCollectionResult(productDetails.getTdmGoodId(),"GOODS_TYPE");
                }
                break;
            case R.id.tv_add_shop_cart: // 加入购物车
                if(!AppUtils.getIsLogin()){
                    return;
                }
                showPop(1);
                break;
            case R.id.tv_buy:  // 立即购买
                if(!AppUtils.getIsLogin()){
                    return;
                }
                showPop(2);
                break;
            case R.id.tv_comment_num:
            case R.id.iv_comment_num:
                //跳转查看全部评论
                MoreCommentActivity.start(this,"",goodsId,"MALL_TYPE");
                break;
            case R.id.tv_customer:
                // Starts the main screen, then finishes every activity the collector tracks and
                // this one as well.
                ArmsUtils.startActivity(MainsActivity.class);
                ActivityCollector.finishAll();
                this.finish();
                break;
        }
    }

    /**
     * type is 1 from the add-to-cart button and 2 from the buy button. Nothing happens until both
     * the details and the SKU have loaded.
     */
    private void showPop(int type){
        if(productDetails!=null && skuDetail!=null){
            //弹窗只创建一次，之后复用并更新类型
            if(shopingCartView == null || popupView==null){
                shopingCartView   = new PopShopingCartView(this,productDetails,skuDetail,type);
                popupView = new XPopup.Builder(this)
                        .asCustom(shopingCartView);
            }
            shopingCartView.setType(type);
            popupView.show();
            // The listener is replaced on every call and reads productDetails at click time. It
            // sends the first picture as goodsImage, so the picture list must not be empty.
            shopingCartView.setOnAddShoppingCarListener(new PopShopingCartView.OnAddShoppingCarListener() {
                @Override
                public void addShoppingCar(int num ,int skuId){
                    Map<String , Object> map = new HashMap<>();
                    map.put("goodsId",productDetails.getTdmGoodId());
                    map.put("num",num);
                    map.put("skuId",skuId);
                    map.put("goodsImage",productDetails.getTdmGoodPicture().get(0));
                    map.put("orderCatSkuValue","");
                    mPresenter.addShoppingCar(map);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // WebView.destroy is meant to be called after the view has been removed from the view
        // system, so the view is blanked, its history cleared and it is detached first. It is then
        // nulled so this block runs only once.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Lazily creates the loading popup on first use and shows it.
     */
    @Override
    public void showLoading() {
        if(loadingPopupView == null){
            loadingPopupView =   new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        // The popup is built even on hide, so a hide that comes before any show does not hit a
        // null field.
        if(loadingPopupView == null){
            loadingPopupView =   new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity to its content
        // view.
        ButterKnife.bind(this);
    }
}
