/*
 * Launch screen that asks the presenter for the splash advert, keyed by the app's version name,
 * and then either shows the advert with a countdown or moves on at once. initData wires the skip
 * button and starts the request, and the presenter answers through initSplashData. toMain is the
 * single exit: the skip tap, the timer's onFinish and a missing advert all end there, and it runs
 * at most once per activity. The countDownTimer field is shared by initSplashData, toMain and
 * onDestroy, and each of them cancels it or clears it as needed.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerSplashComponent;
import com.lansato.daicangCityUser.mvp.contract.SplashContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.SplashData;
import com.lansato.daicangCityUser.mvp.presenter.SplashPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * Launch screen (the manifest's launcher). Loads the splash advert; with one it shows the picture
 * and a "跳过" countdown of SPLASH_SECONDS, without one it goes on at once. Either way it opens
 * MainsActivity.start(this, splashBean), splashBean being the advert as JSON (null without one),
 * and finishes.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.tv_jump)
    TextView tvJump;

    /**
     * Gives a 3000 ms timer in initSplashData that ticks every 1000 ms.
     */
    private static final int SPLASH_SECONDS = 3;
    /**
     * Stays null until an advert arrives, and is set back to null once cancelled.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null when no usable advert came back, so MainsActivity gets null in that case.
     */
    private String splashBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The listener is set before any data arrives, so a tap goes to toMain even while the
        // request is still out.
        tvJump.setOnClickListener(v -> toMain());
        // If the package lookup fails, the version name sent is an empty string.
        mPresenter.getSplashData(getVersionName());
    }

    @Override
    public void initSplashData(BaseData<SplashData> data) {
        // A null response, any code other than "200", or a missing payload all skip the advert
        // without showing the picture or the countdown.
        if (data == null || !"200".equals(data.getCode()) || data.getData() == null) {
            toMain();
            return;
        }
        SplashData splash = data.getData();
        // The JSON is made before the picture loads, so it is passed on even if the image never
        // shows.
        splashBean = new Gson().toJson(splash);
        // With an empty image URL nothing is loaded, but the skip button and countdown still run.
        if (!TextUtils.isEmpty(splash.getSlideshowAdvertisingImgs())) {
            Glide.with(this).load(splash.getSlideshowAdvertisingImgs()).into(ivSplash);
        }
        tvJump.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(SPLASH_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the label reads 3, 2, 1 rather than 2, 1, 0. For example, at 2400
                // ms left, (2400 + 999) / 1000 = 3, and at 1999 ms left it is 2.
                tvJump.setText("跳过 " + ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                toMain();
            }
        }.start();
    }

    /** Opens the main screen once (the countdown and the skip button may both ask). */
    private void toMain() {
        // A second call, for example a skip tap racing onFinish, returns here so MainsActivity is
        // not opened twice.
        if (isFinishing()) {
            return;
        }
        // Cancelled so a skip tap does not leave the timer to call toMain again later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        MainsActivity.start(this, splashBean);
        finish();
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending onFinish, for example after back is pressed during the countdown, from
        // starting MainsActivity after this screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
