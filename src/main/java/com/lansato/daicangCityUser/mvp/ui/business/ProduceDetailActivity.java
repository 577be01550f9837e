/*
 * Shows one product's detail page from an id passed in the launch intent. initData sends requests
 * to the presenter, which calls back the init* methods. initProduceDetails must run first: it
 * stores productDetails, fills the header and banner, then requests comments and SKUs and arms the
 * buy button. initProduceSKU later replaces the shown price and sets goodPrice and goodSkuId. The
 * buy listener reads those two fields only when tapped. The collection icon toggles through the
 * presenter, and initCollectionResult flips productDetails' collected flag.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.BannerImageLoader;
import com.lansato.daicangCityUser.di.component.DaggerProduceDetailComponent;
import com.lansato.daicangCityUser.mvp.contract.ProduceDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.presenter.ProduceDetailPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.MoreCommentActivity;
import com.lansato.daicangCityUser.mvp.ui.activity.PhotoActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.ShopCommentAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情界面
 * */

public class ProduceDetailActivity extends BaseActivity<ProduceDetailPresenter> implements ProduceDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_produce_name)
    TextView tvProduceName;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_produce_price)
    TextView tvProducePrice;
    @BindView(R.id.tv_sell_num)
    TextView tvSellNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_comment_more)
    ImageView ivCommentMore;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Product id from the intent. It may be null if the caller passed none.
     */
    private String goodId;
    private LoadingPopupView loadingPopupView;
    /**
     * Start as the intent's values, with 0 when absent, and are then overwritten by the values
     * carried in the loaded details.
     */
    private int serviceCharge,tmcHoneyProportion;
    /**
     * Null until initProduceDetails runs. Collection clicks are ignored while it is null.
     */
    private ProductDetails productDetails;
    /**
     * Stays null unless initProduceSKU finds a default SKU.
     */
    private String goodPrice;
    /**
     * Stays 0 unless initProduceSKU finds a default SKU.
     */
    private int goodSkuId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_produce_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("商品详情");
        // A null id is sent to the details request as "", but is passed unchanged to the
        // picture-and-text request.
        goodId = getIntent().getStringExtra("id");
        // The two-argument startToAct puts no charges, so both values read 0 here until the
        // details arrive.
        serviceCharge = getIntent().getIntExtra("tmcServiceCharge",0);
        tmcHoneyProportion = getIntent().getIntExtra("tmcHoneyProportion",0);
        mPresenter.getProduceDetails(!TextUtils.isEmpty(goodId) ? goodId : "");
        mPresenter.getProducePicTxt(goodId);
    }

    @Override
    public void initProduceDetails(ProductDetails details) {
        productDetails = details;
        // The values from the details replace whatever the intent supplied. These are the values
        // later handed to SubmitOrderActivity.
        serviceCharge = details.getTmcServiceCharge();
        tmcHoneyProportion = details.getTmcHoneyProportion();
        tvProduceName.setText(details.getTdmGoodName());
        // The icon reflects the server's collected flag. initCollectionResult updates it after
        // each toggle.
        ivCollection.setImageResource(details.isCollect() ? R.drawable.spxq_wx : R.drawable.spxq_sc);
//        Banner样式
        banner.setImageLoader(new BannerImageLoader());
        // The banner pages through the picture URLs and changes page every 5000 ms.
        banner.setImages(details.getTdmGoodPicture());
//        设置间隔时间
        banner.setDelayTime(5000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // PhotoActivity.start takes an ArrayList, so the picture list is cast. position is
                // the index of the tapped banner page.
                PhotoActivity.start(ProduceDetailActivity.this,
                        (ArrayList<String>) details.getTdmGoodPicture(),position);
            }
        });
        banner.start();
        // Shows the final price from the details. initProduceSKU replaces it if a default SKU
        // exists.
        tvProducePrice.setText(String.format("￥%s",details.getTdmGoodFinalprice()));
        tvSellNum.setText(String.format("已售：%d",details.getTdmGoodSalesVolume()));
        tvCommentNum.setText("用户评论");
        // Requests page "1" with size "10" of comments for the details' own good id. The result
        // arrives in initGoodComments.
        mPresenter.getShopComment("1","10",details.getTdmGoodId(),"CIRCLE_TYPE");
        // The SKU request uses the intent's id, not the details' id. The result arrives in
        // initProduceSKU.
        mPresenter.getProduceSKU(goodId);
        // The buy button gets its listener only here, so taps before the details load do nothing.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodPrice and goodSkuId are read at tap time. If no SKU result has arrived, they
                // are sent as null and 0.
                SubmitOrderActivity.startToAct(ProduceDetailActivity.this,details,serviceCharge,tmcHoneyProportion,
                        goodPrice,goodSkuId);
            }
        });
    }

    @Override
    public void initGoodComments(List<ShopCommentData> commentData) {
        // A null list leaves the comment section as it was.
        if (commentData == null){
            return;
        }
        // Counts the returned list, at most one requested page, not a server-wide total.
        tvCommentMore.setText("共有" + commentData.size() + "条评论");
//        显示评论只显示两条
        List<ShopCommentData> detailList;
        if (commentData.size() > 2){
            // Keeps a view of the first two entries. For example, 5 comments give 2 rows, while
            // the label still says 5.
            detailList = commentData.subList(0,2);
        }else {
            detailList = commentData;
        }
        // A new adapter and layout manager are set on each call.
        ShopCommentAdapter adapter = new ShopCommentAdapter(R.layout.item_review,detailList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Renders the server's HTML string with a null base URL, as text/html in UTF-8.
     */
    @Override
    public void initProducePicTxt(String data) {
        /**
         * String data = 网络请求的数据
         * loadData(String data, String mimeType, String encoding);
         * encoding: 指定编码
         * */
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
/**
 * 对WebView进行配置
 */
        WebSettings ws = webView.getSettings();
        // Prefers cached copies and goes to the network only when no cached copy exists.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

/**
 * 页面内的链接在当前WebView中打开
 */
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the tapped link into this same WebView instead of handing it to another
                // app.
                view.loadUrl(url);
                return false;
            }
        });
    }

    @Override
    public void initProduceSKU(SKUDetail data) {
        if (data == null){
            return;
        }
        if (data.getDefultSku() == null){
            return;
        }
        // Only the first default SKU is used. For example, a default list of [A, B] gives A's
        // price and id.
        if (data.getDefultSku().size() > 0){
            tvProducePrice.setText(String.format("￥%s",data.getDefultSku().get(0).getGoodsPrice()));
            goodPrice = String.valueOf(data.getDefultSku().get(0).getGoodsPrice());
            goodSkuId = data.getDefultSku().get(0).getId();
        }
    }

    @Override
    public void initCollectionResult(BaseData result) {
        // The server message is always shown as a toast before any state change.
        ArmsUtils.makeText(getApplicationContext(),result.getMsg());
        if (result.getCode().equals("200")){
            // With code "200", only the exact message "收藏成功" marks the product collected. Any
            // other message under 200 marks it not collected. Other codes change nothing.
            if (result.getMsg().equals("收藏成功")){
                productDetails.setCollect(true);
                ivCollection.setImageResource(R.drawable.wd_sc);
                ArmsUtils.makeText(getApplicationContext(),"收藏成功");
            }else {
                productDetails.setCollect(false);
                ivCollection.setImageResource(R.drawable.spxq_sc);
                ArmsUtils.makeText(getApplicationContext(),"收藏已取消");
            }
        }
    }

    @OnClick({R.id.tv_comment_more, R.id.iv_comment_more, R.id.iv_share, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Deletes the collection if the product is collected, otherwise adds it with
            // "GOODS_TYPE". The reply comes back in initCollectionResult.
            case R.id.iv_collection:
                if (productDetails == null){
                    break;
                }
                if (productDetails.isCollect()){
                    mPresenter.delCollection(productDetails.getTdmGoodId());
                }else {
                    mPresenter.getCollectionResult(productDetails.getTdmGoodId(), "GOODS_TYPE");
                }
                break;
            case R.id.tv_comment_more:
            case R.id.iv_comment_more:
                // Opens the full comment list with an empty first argument, the intent's id and
                // "CIRCLE_TYPE".
                MoreCommentActivity.start(this, "", goodId, "CIRCLE_TYPE");
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects the presenter
        // into mPresenter.
        DaggerProduceDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {
        // The popup is created on first use and reused afterwards.
        if (loadingPopupView == null){
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        // Creating the popup here too means dismiss is never called on null.
        if (loadingPopupView == null){
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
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

    /**
     * Puts the id and both charge values. The receiving activity may replace the charges with
     * those in the loaded details.
     */
    public static void startToAct(Context context,String id,int tmcServiceCharge,int tmcHoneyProportion){
        Intent intent = new Intent(context,ProduceDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("tmcServiceCharge",tmcServiceCharge);
        intent.putExtra("tmcHoneyProportion",tmcHoneyProportion);
        context.startActivity(intent);
    }

    /**
     * Omits the charge extras, so initData reads them as 0.
     */
    public static void startToAct(Context context,String id){
        Intent intent = new Intent(context, ProduceDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

}
