/*
 * Hosts the app's main screen: a ViewPager of four fragments switched by a bottom navigation bar,
 * plus the in-app update flow. Once Dagger has injected the presenter, initData clears the cache,
 * builds the pager and asks the presenter for the latest version. initNewAppVersion stores the
 * reply and may show an update popup. The download then reports back through onStartDownload,
 * onLoading and onLoadingResult, which share one progress dialog and the stored version data; the
 * last of them launches the package installer. Leaving with the back key takes a second press
 * within two seconds.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.CustomFileProvider;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.StatusBarUtil;
import com.lansato.daicangCityUser.di.component.DaggerMainsComponent;
import com.lansato.daicangCityUser.mvp.contract.MainsContract;
import com.lansato.daicangCityUser.mvp.model.entity.HomeOneData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.VersionData;
import com.lansato.daicangCityUser.mvp.presenter.MainsPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.FragmentAdapter;
import com.lansato.daicangCityUser.mvp.ui.business.BusinessFragment;
import com.lansato.daicangCityUser.mvp.ui.customview.PopUpdataView;
import com.lansato.daicangCityUser.mvp.ui.forum.ForumFragment;
import com.lansato.daicangCityUser.mvp.ui.home.MainsFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.MineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainsActivity extends BaseActivity<MainsPresenter> implements MainsContract.View {

    @BindView(R.id.vp_main)
    ViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.ll_main_view)
    LinearLayout llMainView;

    /**
     * Created on the first onStartDownload and reused for later downloads; onLoading and
     * onLoadingResult assume it already exists.
     */
    private ProgressDialog progressDialog;
    private CountDownTimer countDownTimer;
    /**
     * Latest version data from the server, kept so onStartDownload can size the progress bar; null
     * until initNewAppVersion runs.
     */
    private VersionData versionBean;
    /**
     * Time in milliseconds of the last back press that only showed the exit hint; 0 until the
     * first press.
     */
    private long mBackPressed;
    private static final int TIME_EXIT = 2000;//退出间隔时间毫秒

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects
        // mPresenter, which loadMain relies on when it starts the version check.
        DaggerMainsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to views in its content view.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Lets content draw under a translucent status bar; the home tab reapplies the same two
        // calls when it is selected again. The returned id is the layout used as the content view.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Clears cached data each time the screen's data is set up, before the tabs are built.
        AppUtils.clearCache(this);
        loadMain();
    }

    private void loadMain() {
        llMainView.setVisibility(View.VISIBLE);
        // Fragment order fixes the pager index each tab uses: 0 home, 1 business, 2 forum, 3 mine.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainsFragment());
        fragments.add(new BusinessFragment());
        fragments.add(new ForumFragment());
        fragments.add(new MineFragment());
        FragmentAdapter adapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // Each tab moves the pager to its index and sets the status bar style: the home tab keeps
        // it translucent, and the other tabs call setTitleColor.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.tab_home://首页
                        viewPager.setCurrentItem(0);
                        StatusBarUtil.setRootViewFitsSystemWindows(MainsActivity.this, false);
                        StatusBarUtil.setTranslucentStatus(MainsActivity.this);
                        break;
                    case R.id.tab_business://商家
                        viewPager.setCurrentItem(1);
                        setTitleColor();
                        break;
                    case R.id.tab_forum://论坛
                        viewPager.setCurrentItem(2);
                        setTitleColor();
                        break;
                    case R.id.tab_mine://个人中心
                        // The mine tab opens only for a logged-in user; otherwise returning false
                        // leaves both the selected item and the pager page unchanged.
                        if (AppUtils.getIsLogin()) {
                            viewPager.setCurrentItem(3);
                            setTitleColor();
                        } else {
                            bottomNavigation.setSelected(false);
                            return false;
                        }
                        break;
                }
                // Returning true marks the tapped item as selected.
                return true;
            }
        });
        // The version check starts once the tabs are in place; the answer arrives in
        // initNewAppVersion.
        mPresenter.getNewAppVersion();
    }

    @Override
    public void initNewAppVersion(VersionData versionData) {
        // Stored even when no popup is shown, so a later download can still read its size.
        versionBean = versionData;
        // The server's dotted version is compared part by part with the installed versionName.
        Log.e("chimuaaa", "initNewAppVersion: " + AppUtils.getVersionCode(this));
        // The popup appears only when the server version counts as newer, and it is handed the
        // presenter along with the version data.
        if (AppUtils.isNewerVersion(this, versionData.getVersionCode())){
            PopUpdataView view = new PopUpdataView(this, versionData, mPresenter);
            new XPopup.Builder(this)
                    .asCustom(view)
                    .show();
        }
    }

    @Override
    public void onStartDownload() {
        // Built once and not cancellable by the user, so it stays on screen until onLoadingResult
        // dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressNumberFormat("%1d MB/%2d MB");
            progressDialog.setTitle("下载");
            progressDialog.setMessage("正在下载，请稍后...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
        }
        // The bar's maximum is the reported version size cast to int, so progress passed to
        // onLoading must be in the same unit; when no size is known, a fixed maximum is used.
        if (versionBean != null && versionBean.getVersionSize() > 0){
            progressDialog.setMax((int) versionBean.getVersionSize());
        } else {
            progressDialog.setMax(13);
        }
        progressDialog.show();
    }

    @Override
    public void onLoading(int progress) {
        // Sets the absolute progress, not an increment, on the dialog created by onStartDownload.
        progressDialog.setProgress(progress);
    }

    @Override
    public void onLoadingResult(boolean succ, String savePath) {
        // Dismissed on both success and failure before the result is reported.
        progressDialog.dismiss();
        if (succ) {
            ArmsUtils.makeText(getApplicationContext(), "下载成功！");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("name", "");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            String packageName = getPackageName();
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus the provider suffix, and the apk must
                // have been saved under savePath with exactly this file name.
                uri = CustomFileProvider.getUriForFile(getApplicationContext(),
                        packageName + ".customFileProvider", new File(savePath, "dczc.apk"));
            } else {
                uri = Uri.fromFile(new File(savePath, "dczc.apk"));
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK starts the installer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ArmsUtils.makeText(getApplicationContext(), "下载失败！");
        }
    }

    @Override
    public void onDecodeQrcodeSucc(ShopDetailData result) {

    }

    @Override
    public void initHomeOneData(HomeOneData data) {

    }

    /**
     * Opens this screen with the given string stored under the splashData extra.
     */
    public static void start(Context context, String splashBean) {
        Intent intent = new Intent(context, MainsActivity.class);
        intent.putExtra("splashData", splashBean);
        context.startActivity(intent);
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
    public void onBackPressed() {
        //返回退出
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            // Exits only when this press comes within TIME_EXIT of the last hinted press. For
            // example, a hint at 10000 ms followed by a press at 11500 ms gives 12000 > 11500, so
            // the activity closes; a press at 12500 ms shows the hint again.
            super.onBackPressed();
        } else {
            ArmsUtils.makeText(getApplicationContext(), "再点击一次返回退出程序");
            // Restarts the two-second window. The very first press always only hints, because
            // mBackPressed starts at 0.
            mBackPressed = System.currentTimeMillis();
        }
    }
    private void setTitleColor() {
        // setStatusBarDarkTheme returns false when the device cannot show dark status bar text,
        // which triggers the fallback below.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 1426063360);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the activity is destroyed avoids leaking its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
