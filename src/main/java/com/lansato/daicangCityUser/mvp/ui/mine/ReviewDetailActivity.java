/*
 * Shows one review with the reviewed item, the reviewer, the score, the text, the time and any
 * photos. initData reads a review id and a source label from the intent, reduces the label to type
 * "1" or "2", and asks the presenter for the review. The answer arrives in initReviewDetail, which
 * fills the bound views. type is kept in a field so the header row's click handler can branch on
 * it later.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerReviewDetailComponent;
import com.lansato.daicangCityUser.mvp.contract.ReviewDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewDetail;
import com.lansato.daicangCityUser.mvp.presenter.ReviewDetailPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.PhotoActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.OnePictureAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;

public class ReviewDetailActivity extends BaseActivity<ReviewDetailPresenter> implements ReviewDetailContract.View {

    @BindView(R.id.tv_produce_name)
    TextView tvProduceName;
    @BindView(R.id.tv_produce_price)
    TextView tvProducePrice;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds "1" when the launching label contains "商城" and "2" otherwise; it is set in initData
     * before the presenter call.
     */
    private String type;

    /**
     * Goods is optional and skipped when null, but userSign and evaluate are read without checks,
     * so the presenter must deliver them.
     */
    @Override
    public void initReviewDetail(ReviewDetail data) {

        /**
         * 商品内容
         */
        if (data.getGoods() != null) {
            // The goods picture is a comma-separated list of URLs and only the first is shown; for
            // example, "a.jpg,b.jpg" loads a.jpg. An empty or null string leaves the view
            // untouched.
            String tdmGoodPicture = data.getGoods().getTdmGoodPicture();
            if (!TextUtils.isEmpty(tdmGoodPicture)) {
                String[] split = tdmGoodPicture.split(",");
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                        ImageConfigImpl
                                .builder()
                                .isCenterCrop(true)
                                .url(split[0])
                                .errorPic(R.drawable.hct)
                                .placeholder(R.drawable.hct)
                                .imageView(ivProducePic)
                                .build());
            }

            tvProduceName.setText(data.getGoods().getTdmGoodName());
            // The price is placed after a yuan sign as it comes, e.g. 12.5 becomes "￥12.5".
            tvProducePrice.setText(String.format("￥%s", data.getGoods().getTdmGoodPrice()));

        }

        /**
         * 评论内容
         */
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                ImageConfigImpl
                        .builder()
                        .isCenterCrop(true)
                        .url(data.getUserSign().getUserHead())
                        .isCircle(true)
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(ivUserAvatar)
                        .build());

        tvUserName.setText(data.getUserSign().getUsername());
        tvContent.setText(data.getEvaluate().getOrderEvaluateContent());
        tvTime.setText(data.getEvaluate().getOrderEvaluateTime());

        // The grade goes to AppUtils.countMoney as a string with "2" and "/". The returned string
        // is parsed for the rating bar, so it must be numeric, and it is also shown with "分"
        // appended.
        String countMoney = AppUtils.countMoney(String.valueOf(data.getEvaluate().getOrderEvaluateCowryGrade()), "2", "/");
        int orderEvaluateCowryGrade = data.getEvaluate().getOrderEvaluateCowryGrade();
        double grade = orderEvaluateCowryGrade / 2;

        ratingBar.setRating(Float.valueOf(countMoney));
        tvScore.setText(countMoney + "分");

        String orderEvaluateImage = data.getEvaluate().getOrderEvaluateImage();
        if (!TextUtils.isEmpty(orderEvaluateImage)) {
            // Review photos are comma-separated URLs too, and each becomes a grid cell, three per
            // row; for example, 4 URLs fill one row of 3 and one of 1. Tapping a cell opens
            // PhotoActivity on the full list at that index.
            String[] split = orderEvaluateImage.split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(split));
            OnePictureAdapter adapter = new OnePictureAdapter(R.layout.item_one_picture_85, list);
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            recyclerview.setAdapter(adapter);
            recyclerview.setLayoutManager(manager);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PhotoActivity.start(ReviewDetailActivity.this,list,position);
                }
            });
        }

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ReviewDetailActivity.this.type.equals("1")) {

                } else {

                }
            }
        });
    }

    /**
     * These fields sit below initReviewDetail but are bound with the others, since ButterKnife
     * does not depend on field order.
     */
    @BindView(R.id.iv_produce_pic)
    ImageView ivProducePic;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReviewDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Packs the review id and the raw source label; initData reduces the label to "1" or "2".
     */
    public static void start(Context context, String id, String type) {
        Intent intent = new Intent(context, ReviewDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_review_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("id");

        type = getIntent().getStringExtra("type");
        // contains is used rather than equals, so any label that includes "商城" maps to "1". The
        // extra must be present, or this call fails.
        if (type.contains("商城")) {
            type = "1";
        } else {
            type = "2";
        }

        // The result comes back through initReviewDetail, which is the only place the views get
        // filled.
        mPresenter.getReviewDetail(id, type);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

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
        // Binding runs after super.onCreate, against the content view that is set by then.
        ButterKnife.bind(this);
    }
}
