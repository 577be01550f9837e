/*
 * Collects a star rating, a text and up to three photos for one ordered good, then posts them as a
 * review. The order and goods ids arrive as intent extras from start. initData fills the header
 * and wires the photo picker, and onActivityResult appends the picked photos to picList. The
 * submit button either posts at once or first uploads every photo through the presenter; each
 * upload answer lands in initImageUrl, which submits only once imageUrls has one entry per chosen
 * photo. initSubmitResult then closes the screen when the reply code is "200".
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.SelectImageLoader;
import com.lansato.daicangCityUser.di.component.DaggerSubmitReviewComponent;
import com.lansato.daicangCityUser.mvp.contract.SubmitReviewContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.presenter.SubmitReviewPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.OnePictureAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发表评价: a star score, a text and up to three photos for the goods of a mall order (type from
 * the order's orderHforhmType) or a local-merchant order (its orderCirclePosition).
 */
public class SubmitReviewActivity extends BaseActivity<SubmitReviewPresenter> implements SubmitReviewContract.View {

    @BindView(R.id.iv_produce_pic)
    ImageView ivProducePic;
    @BindView(R.id.tv_produce_name)
    TextView tvProduceName;
    @BindView(R.id.tv_produce_price)
    TextView tvProducePrice;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built over the picList instance itself, so the grid shows whatever picList holds; setNewData
     * after each pick refreshes it.
     */
    private OnePictureAdapter adapter;
    /** Local compressed paths of the chosen photos, and the URLs of those uploaded so far. */
    private List<String> picList = new ArrayList<>();
    /**
     * Filled by initImageUrl in the order the uploads answer, which need not match picList's
     * order; comparing its size with picList's decides when to submit.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Each showLoading puts a new popup here, and hideLoading dismisses only the latest one.
     */
    private LoadingPopupView xPopup;

    /**
     * Every extra is read back by the same key in initData and submit, so a key renamed here must
     * be renamed there too; type goes unchanged into orderEvaluateType.
     */
    public static void start(Context context, String merchantId, String orderSn, String goodsId, String type,
                             String goodsPicture, String goodsName, String price) {
        Intent starter = new Intent(context, SubmitReviewActivity.class);
        starter.putExtra("merchantId", merchantId);
        starter.putExtra("orderSn", orderSn);
        starter.putExtra("goodsId", goodsId);
        starter.putExtra("type", type);
        starter.putExtra("goodsPicture", goodsPicture);
        starter.putExtra("goodsName", goodsName);
        starter.putExtra("price", price);
        context.startActivity(starter);
    }

    /**
     * The review's score on the 10-point scale the server keeps (orderEvaluateCowryGrade): two
     * points a star, so 4.5 stars is 9. ReviewDetailActivity shows it halved again.
     */
    static int grade(float stars) {
        // Math.round on a float yields an int, so a fractional product rounds to the nearest
        // whole: 3.2 stars gives 6.4, which becomes 6.
        return Math.round(stars * 2);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSubmitReviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_submit_review;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("发表评价");
        // goodsPicture may hold several comma-separated URLs and only the first is loaded, e.g.
        // "a.jpg,b.jpg" shows a.jpg; a null or empty value leaves the image view as the layout set
        // it.
        String picture = getIntent().getStringExtra("goodsPicture");
        if (!TextUtils.isEmpty(picture)) {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                    ImageConfigImpl
                            .builder()
                            .url(picture.split(",")[0])
                            .isCenterCrop(true)
                            .errorPic(R.drawable.hct)
                            .placeholder(R.drawable.hct)
                            .imageView(ivProducePic)
                            .build());
        }
        tvProduceName.setText(getIntent().getStringExtra("goodsName"));
        // The price is shown as given, with a yuan sign in front; String.format prints a missing
        // extra as "￥null".
        tvProducePrice.setText(String.format("￥%s", getIntent().getStringExtra("price")));
        // The label follows the bar, so 4.5 stars reads "4.5分", and dropping back to 0 restores
        // "请评分".
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) ->
                tvScore.setText(rating > 0 ? String.format("%s分", rating) : "请评分"));

        // item_one_picture_85 is used both for the photo cells and for the add header, so the
        // header looks like one more cell in the three-column grid.
        adapter = new OnePictureAdapter(R.layout.item_one_picture_85, picList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The add cell is a header, removed once three photos are chosen (as in ApplyAfterSalesActivity).
        View headView = LayoutInflater.from(this).inflate(R.layout.item_one_picture_85, null);
        ImageView imageView = headView.findViewById(R.id.iv_one_pic);
        imageView.setImageResource(R.drawable.wd_sqtk_sc);
        // maxSelectNum is worked out when a menu entry is chosen, so with one photo already picked
        // the picker allows two more. Camera and gallery share request code 188, which
        // onActivityResult checks, and "取消" (position 2) just closes the list.
        imageView.setOnClickListener(v -> new XPopup.Builder(this).asCenterList("", new String[]{"从相机拍照", "从相册选取图片", "取消"},
                (position, text) -> {
                    if (position == 0) {
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(3 - picList.size())
                                .compress(true)
                                .loadImageEngine(new SelectImageLoader())
                                .forResult(188);
                    } else if (position == 1) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(3 - picList.size())
                                .compress(true)
                                .loadImageEngine(new SelectImageLoader())
                                .forResult(188);
                    }
                }).show());
        adapter.addHeaderView(headView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with RESULT_OK for request code 188 is taken; a cancelled picker leaves
        // picList as it was.
        if (resultCode == RESULT_OK && requestCode == 188) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // The compressed path is stored because compress(true) was requested, and these
                // paths are the files onViewClicked uploads.
                picList.add(media.getCompressPath());
            }
            adapter.setNewData(picList);
            // Once three photos are chosen the add header is removed so no more can be picked;
            // nothing in this class adds it back.
            if (picList.size() >= 3) {
                adapter.removeAllHeaderView();
            }
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // A zero rating stops the submission before the loading popup opens; the text and the
        // photos are optional.
        if (ratingBar.getRating() <= 0) {
            ArmsUtils.makeText(getApplicationContext(), "请为商品评分");
            return;
        }
        showLoading();
        if (picList.size() > 0) {
            // Cleared so that URLs from an earlier attempt don't count towards the size check in
            // initImageUrl.
            imageUrls.clear();
            for (String path : picList) {
                // Each photo starts its own upload call in this loop, and none of them waits for
                // the one before; every answer comes back through initImageUrl.
                mPresenter.uploadImage("USER_HEAD", RequestBody.create(MediaType.parse("image/jpg"), new File(path)));
            }
        } else {
            // With no photos the review goes out straight away, with an empty image string.
            submit("");
        }
    }

    @Override
    public void initImageUrl(String imageUrl) {
        imageUrls.add(imageUrl);
        // With three photos only the third answer triggers submit, joining the URLs with commas,
        // e.g. "u1,u2,u3"; the earlier answers only add to the list.
        if (imageUrls.size() == picList.size()) {
            submit(TextUtils.join(",", imageUrls));
        }
    }

    private void submit(String urls) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderEvaluateOrderSn", getIntent().getStringExtra("orderSn"));
        params.put("orderEvaluateGoodId", getIntent().getStringExtra("goodsId"));
        params.put("orderEvaluateMerchantId", getIntent().getStringExtra("merchantId"));
        params.put("orderEvaluateType", getIntent().getStringExtra("type"));
        // The rating is read when submit runs, which after uploads comes later than the button
        // press, so any change made meanwhile is the value sent.
        params.put("orderEvaluateCowryGrade", grade(ratingBar.getRating()));
        params.put("orderEvaluateContent", etContent.getText().toString());
        params.put("orderEvaluateImage", urls);
        mPresenter.submitReview(params);
    }

    @Override
    public void initSubmitResult(BaseData baseData) {
        hideLoading();
        // Only code "200" closes the screen; any other reply just hides the popup and leaves the
        // form as it was filled.
        if ("200".equals(baseData.getCode())) {
            ArmsUtils.makeText(getApplicationContext(), "评价成功");
            finish();
        }
    }

    @Override
    public void showLoading() {
        xPopup = new XPopup.Builder(this).asLoading("正在提交.....");
        xPopup.show();
    }

    @Override
    public void hideLoading() {
        if (xPopup != null) {
            xPopup.dismiss();
        }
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
}
