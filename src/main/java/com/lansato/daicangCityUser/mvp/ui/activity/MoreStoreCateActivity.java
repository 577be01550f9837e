/*
 * Dagger builds the component from the app component and this activity as the contract's view,
 * then injects the presenter. initData only sets the title. The loading callbacks do nothing, and
 * the remaining View methods delegate to ArmsUtils or finish().
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerMoreStoreCateComponent;
import com.lansato.daicangCityUser.mvp.contract.MoreStoreCateContract;
import com.lansato.daicangCityUser.mvp.presenter.MoreStoreCatePresenter;

/**
 * 更多分类 (more shop categories). Its contract declares no calls, so the screen has no data of its
 * own; it only opens with its presenter injected.
 */
public class MoreStoreCateActivity extends BaseActivity<MoreStoreCatePresenter> implements MoreStoreCateContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Runs before the presenter is used; the component receives this activity as the
        // contract's view.
        DaggerMoreStoreCateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_more_store_cate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("更多分类");
    }

    /**
     * Empty, so a loading call from the presenter shows nothing.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Empty as well, so nothing needs to be dismissed.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before the snackbar is shown.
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
