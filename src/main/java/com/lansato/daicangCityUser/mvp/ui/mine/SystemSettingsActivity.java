/*
 * Settings screen for account safety, the update check, cache clearing and logout. The update
 * check goes to the presenter, which answers in initNewAppVersion; a newer version opens
 * PopUpdataView. That popup's download reports back through onStartDownload, onLoading and
 * onLoadingResult, which share the progressDialog field and the versionBean kept from the check.
 * After a successful download the package is opened with an install intent.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.ActivityCollector;
import com.lansato.daicangCityUser.app.CustomFileProvider;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerSystemSettingsComponent;
import com.lansato.daicangCityUser.mvp.contract.SystemSettingsContract;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.lansato.daicangCityUser.mvp.presenter.SystemSettingsPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.LoginActivity;
import com.lansato.daicangCityUser.mvp.ui.customview.PopUpdataView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;

/**
 * 系统设置: account safety, the app version with the update check (PopUpdataView downloads through
 * SystemSettingsPresenter.downLoadApk), clearing the cache and logging out (the stored token goes,
 * every screen closes and the login screen opens).
 */
public class SystemSettingsActivity extends BaseActivity<SystemSettingsPresenter> implements SystemSettingsContract.View {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Kept from the last version check so that onStartDownload can size the progress bar.
     */
    private VersionData versionBean;
    /**
     * Created on the first onStartDownload and reused for later downloads; onLoading and
     * onLoadingResult rely on it already existing.
     */
    private ProgressDialog progressDialog;
    private LoadingPopupView loadingPopupView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemSettingsActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemSettingsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_settings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("系统设置");
        try {
            // Shown with a leading V, so versionName 2.1.0 gives "V2.1.0"; if the package lookup
            // fails the label is left blank.
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("");
        }
    }

    @OnClick({R.id.ll_account_safe, R.id.ll_check_update, R.id.ll_clear_cache, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_account_safe:
                AccountSafeActivity.start(this);
                break;
            case R.id.ll_check_update:
                mPresenter.getNewAppVersion();
                break;
            case R.id.ll_clear_cache:
                // The toast follows as soon as clearCache returns, without checking any result.
                AppUtils.clearCache(this);
                ArmsUtils.makeText(getApplicationContext(), "缓存已清除");
                break;
            case R.id.btn_logout:
                // Only the confirm button runs logout; the cancel listener is null, so cancelling
                // just closes the dialog, and the final false keeps the cancel button shown.
                new XPopup.Builder(this)
                        .asConfirm("提示", "确定要退出登录吗？", "取消", "确定",
                                this::logout, null, false)
                        .show();
                break;
        }
    }

    /**
     * The login gate (AppUtils.getIsLogin) reads the token, so without it the mine tab stays closed.
     */
    private void logout() {
        // Both tokens are removed before the login screen starts.
        SharedPreferencesUtil.remove("token");
        SharedPreferencesUtil.remove("refreshToken");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task, and finishAll then
        // closes the screens ActivityCollector tracks, so Back can't return into the signed-out
        // app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        ActivityCollector.finishAll();
    }

    @Override
    public void initNewAppVersion(VersionData versionData) {
        versionBean = versionData;
        // Compared as MainsActivity does, part by part with the installed versionName.
        if (AppUtils.isNewerVersion(this, versionData.getVersionCode())) {
            // The presenter is handed to the popup so that it can start the download itself, while
            // the progress calls come back to this activity.
            PopUpdataView view = new PopUpdataView(this, versionData, mPresenter);
            new XPopup.Builder(this)
                    .asCustom(view)
                    .show();
        } else {
            ArmsUtils.makeText(getApplicationContext(), "当前已是最新版本");
        }
    }

    @Override
    public void onStartDownload() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // The progress and the maximum are printed into this pattern as integers followed by
            // MB.
            progressDialog.setProgressNumberFormat("%1d MB/%2d MB");
            progressDialog.setTitle("下载");
            progressDialog.setMessage("正在下载，请稍后...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
        }
        // The size from the version check is cast to int as the bar's maximum; a missing or
        // non-positive size falls back to a fixed maximum of 13.
        if (versionBean != null && versionBean.getVersionSize() > 0) {
            progressDialog.setMax((int) versionBean.getVersionSize());
        } else {
            progressDialog.setMax(13);
        }
        progressDialog.show();
    }

    @Override
    public void onLoading(int total) {
        // total becomes the bar position directly, in the same units as the maximum set in
        // onStartDownload.
        progressDialog.setProgress(total);
    }

    @Override
    public void onLoadingResult(boolean success, String filePath) {
        // The dialog closes whether or not the download worked.
        progressDialog.dismiss();
        if (success) {
            ArmsUtils.makeText(getApplicationContext(), "下载成功！");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".customFileProvider", which has to match
                // the provider's authority for getUriForFile to resolve the file.
                uri = CustomFileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".customFileProvider", new File(filePath, "dczc.apk"));
            } else {
                uri = Uri.fromFile(new File(filePath, "dczc.apk"));
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ArmsUtils.makeText(getApplicationContext(), "下载失败！");
        }
    }

    @Override
    public void showLoading() {
        // Created lazily and reused, so every show and hide acts on the same popup.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        // hideLoading also creates the popup when it is missing, so a hide before any show
        // dismisses a fresh popup instead of hitting null.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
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
        ButterKnife.bind(this);
    }
}
