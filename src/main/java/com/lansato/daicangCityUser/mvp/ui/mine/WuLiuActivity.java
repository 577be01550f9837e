/*
 * Shows shipment tracking. start() puts a tracking number and courier name into the intent, and
 * initData passes both to the presenter. initWuLiuData receives a reply whose msg string holds the
 * tracking JSON. When msg contains "ok" it is parsed with Gson into WuLiuDetail, which fills the
 * logo, a partly tinted status line, the tracking number, company, phone and a list of tracking
 * entries; otherwise a toast asks the user to retry.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerWuLiuComponent;
import com.lansato.daicangCityUser.mvp.contract.WuLiuContract;
import com.lansato.daicangCityUser.mvp.model.entity.WuLiuData;
import com.lansato.daicangCityUser.mvp.model.entity.WuLiuDetail;
import com.lansato.daicangCityUser.mvp.presenter.WuLiuPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.WuLiuAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

public class WuLiuActivity extends BaseActivity<WuLiuPresenter> implements WuLiuContract.View {

    @BindView(R.id.iv_produce_pic)
    ImageView ivProducePic;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_wuliu_num)
    TextView tvWuliuNum;
    @BindView(R.id.tv_compony)
    TextView tvCompony;
    @BindView(R.id.tv_wuliu_phone)
    TextView tvWuliuPhone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWuLiuComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wu_liu;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra keys must match those written by start(); if the screen is launched without
        // them, both values are null.
        mPresenter.getWuLiuData(getIntent().getStringExtra("wuliuSn"), getIntent().getStringExtra("wuLiuName"));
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

    /**
     * No loading indicator is shown for this screen; hideLoading does nothing either.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initWuLiuData(WuLiuData data) {
        // msg carries the whole JSON body. The "ok" test is a plain substring match on that text,
        // not a parsed field.
        String str = data.getMsg();
        if (str.contains("ok")) {
            Gson gson = new Gson();
            // Gson throws if msg contains "ok" but is not valid JSON for WuLiuDetail.
            WuLiuDetail wuLiuDetail = gson.fromJson(str, WuLiuDetail.class);

            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                    .builder()
                    .url(wuLiuDetail.getResult().getLogo())
                    .isCenterCrop(true)
                    .errorPic(R.drawable.hct)
                    .placeholder(R.drawable.hct)
                    .imageView(ivProducePic)
                    .build());

            // The header shows the status of the first tracking entry, or nothing if there is none yet.
            String status = wuLiuDetail.getResult().getList().isEmpty() ? "" : wuLiuDetail.getResult().getList().get(0).getStatus();
            SpannableString spannableString = new SpannableString(status);
            // This colour is applied only to the tail of the status set by the span below.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#b9e4cc"));
            // Tints from index 5 to the end; a shorter status is left untinted. For
            // a 12-character status, characters 5–11 are coloured and the first five keep the
            // default colour.
            spannableString.setSpan(foregroundColorSpan, Math.min(5, spannableString.length()), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvStatus.setText(spannableString);
            tvWuliuNum.setText(wuLiuDetail.getResult().getNumber());
            tvCompony.setText(wuLiuDetail.getResult().getExpName());
            tvWuliuPhone.setText(wuLiuDetail.getResult().getExpPhone());

            // The adapter gets the full entry list, including the first entry already shown in the
            // header.
            WuLiuAdapter adapter = new WuLiuAdapter(R.layout.item_wuliu, wuLiuDetail.getResult().getList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setAdapter(adapter);
            // The adapter and layout manager are both set before the view's next layout pass, so
            // the list draws once both are in place.
            recyclerView.setLayoutManager(layoutManager);

        } else {
            ToastUtils.showShortToast(this, "物流信息获取失败，请稍后重试");
        }
    }

    /**
     * The two extra keys written here are the ones initData reads back.
     */
    public static void start(Context context, String wuliuSn, String wuLiuName) {
        Intent intent = new Intent(context, WuLiuActivity.class);
        intent.putExtra("wuliuSn", wuliuSn);
        intent.putExtra("wuLiuName", wuLiuName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here populates the @BindView views used by initWuLiuData.
        ButterKnife.bind(this);
    }
}
