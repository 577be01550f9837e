/*
 * Shows a detail screen built from two sections, an item card and a result panel, each taken from
 * one of two ViewStub variants chosen by the "type" extra. start() puts the type into the
 * launching Intent. initData reads it back, inflates one stub per section, and then looks up the
 * child views inside whichever roots were inflated. The presenter arrives through
 * setupActivityComponent, and the contract's message and navigation calls go to ArmsUtils helpers.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerPinTuanDetailComponent;
import com.lansato.daicangCityUser.mvp.contract.PinTuanDetailContract;
import com.lansato.daicangCityUser.mvp.presenter.PinTuanDetailPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class PinTuanDetailActivity extends BaseActivity<PinTuanDetailPresenter> implements PinTuanDetailContract.View {

    /**
     * Four stubs, two per section; each launch inflates exactly one stub for the item card and one
     * for the result panel, and the other two stay uninflated.
     */
    private ViewStub viewGood;
    private ViewStub viewResult;
    private ViewStub viewGood2;
    private ViewStub viewResult2;
    /**
     * Roots returned by inflate(); every later child lookup goes through these rather than the
     * activity, so it targets the variant actually shown.
     */
    private View mViewGood;
    private View mViewResult;

    private ImageView ivGoodPic;
    private TextView tvGoodName;
    private TextView tvMessage;
    private TextView tvGoodPrice;
    private TextView tvGoodOldPrice;
    private TextView tvPintuanResult;
    private ImageView ivTuanzhang;
    private ImageView ivTuanyuan;
    private Button btnInvite;
    private TextView tvPintuanNotice;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("拼团详情");
        viewGood = findViewById(R.id.view_good);
        viewResult = findViewById(R.id.view_result);
        viewGood2 = findViewById(R.id.view_good2);
        viewResult2 = findViewById(R.id.view_result2);
        // A missing extra reads as 0, so only an explicit 1 picks viewGood with viewResult2; 0, 2
        // or any other value picks viewResult with viewGood2.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1){
            mViewGood = viewGood.inflate();
            mViewResult = viewResult2.inflate();
        }else {
            mViewResult = viewResult.inflate();
            mViewGood = viewGood2.inflate();
        }
        // The same ids are searched in either variant; an id absent from the inflated layout
        // leaves its field null.
        ivGoodPic = mViewGood.findViewById(R.id.iv_good_pic);
        tvGoodName = mViewGood.findViewById(R.id.tv_good_name);
        tvMessage = mViewGood.findViewById(R.id.tv_message);
        tvGoodPrice = mViewGood.findViewById(R.id.tv_good_price);
        tvGoodOldPrice = mViewGood.findViewById(R.id.tv_good_old_price);

        tvPintuanResult = mViewResult.findViewById(R.id.tv_pintuan_result);
        ivTuanzhang = mViewResult.findViewById(R.id.iv_tuanzhang);
        ivTuanyuan = mViewResult.findViewById(R.id.iv_tuanyuan);
        btnInvite = mViewResult.findViewById(R.id.btn_invite);
        tvPintuanNotice = mViewResult.findViewById(R.id.tv_pintuan_notice);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Plain launch with no request code; start(ctx, 1) yields the viewGood/viewResult2 pairing,
     * any other type the opposite pairing.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PinTuanDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects the
        // presenter into this activity.
        DaggerPinTuanDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pin_tuan_detail;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before any snackbar is shown.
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
        ButterKnife.bind(this);
    }

}
