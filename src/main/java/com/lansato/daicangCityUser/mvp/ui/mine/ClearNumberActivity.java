/*
 * Runs the account-cancellation screen. It collects a phone number, a password and a code read off
 * an image, and checks them locally in order. It then asks for confirmation in a dialog. After a
 * two-second wait on a background thread, it swaps the form panel for the result panel and sets
 * result code 2 for the caller that opened it through start. The image is drawn once in initData
 * by the ImgCodeUtils singleton, and the cancel button checks the typed code against that same
 * singleton's getCode. showLoading and hideLoading share one lazily created loading popup.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.ImgCodeUtils;
import com.lansato.daicangCityUser.di.component.DaggerClearNumberComponent;
import com.lansato.daicangCityUser.mvp.contract.ClearNumberContract;
import com.lansato.daicangCityUser.mvp.presenter.ClearNumberPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ClearNumberActivity extends BaseActivity<ClearNumberPresenter> implements ClearNumberContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.btn_get_yzm)
    ImageView btnGetYzm;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_shen_qing)
    LinearLayout llShenQing;
    /**
     * Created on the first call to showLoading or hideLoading and reused afterwards, so both
     * methods act on the same popup.
     */
    private LoadingPopupView loadingPopupView;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("帐号注销");
        // The cancel check later compares the typed text with getCode on this same singleton, so
        // this picture holds the answer the user must match.
        btnGetYzm.setImageBitmap(ImgCodeUtils.getInstance().createBitmap());
    }

    @OnClick({R.id.btn_get_yzm, R.id.btn_clear})
    public void onViewClicked(View view) {
        // All three fields are read on every click, whichever of the two buttons was pressed.
        String phone = AppUtils.getTextViewStr(etPhone);
        String pwd = AppUtils.getTextViewStr(etPwd);
        String yzm = AppUtils.getTextViewStr(etYzm);
        switch (view.getId()) {
            case R.id.btn_get_yzm:
                // Tapping the code image only warns when the phone field is empty.
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(getApplicationContext(), "手机号不能为空");
                }
                break;
            case R.id.btn_clear:
                // Checks run phone, then password, then code, so only the first empty field is
                // reported; with phone and password both empty, only the phone message shows.
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(getApplicationContext(), "手机号不能为空");
                } else if (TextUtils.isEmpty(pwd)) {
                    ArmsUtils.makeText(getApplicationContext(), "密码不能为空");
                } else if (TextUtils.isEmpty(yzm)) {
                    ArmsUtils.makeText(getApplicationContext(), "验证码不能为空");
                } else {
                    String code = ImgCodeUtils.getInstance().getCode();
                    // String.equals is exact and case-sensitive: with a code of "aB3x", typing
                    // "ab3x" is rejected.
                    if (!code.equals(yzm)) {
                        ArmsUtils.makeText(getApplicationContext(), "验证码不正确");
                    } else {
                        new XPopup.Builder(this)
                                .asConfirm("提示", "确定要注销账号吗？", "取消", "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The popup appears on the UI thread before the
                                                // worker starts and is dismissed only inside the
                                                // runOnUiThread block, so it stays up for the whole
                                                // wait.
                                                showLoading();
                                                // Sleeping on a separate thread keeps the UI thread
                                                // free; the view changes are posted back with
                                                // runOnUiThread because views may only be touched on
                                                // the main thread.
                                                Thread thread = new Thread() {
                                                    public void run() {
                                                        try {
                                                            sleep(2000);
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    hideLoading();
                                                                    // Hides the input form and shows the result panel in
                                                                    // its place.
                                                                    llShenQing.setVisibility(View.GONE);
                                                                    llResult.setVisibility(View.VISIBLE);
                                                                    //成功后返回的信息码为2
                                                                    setResult(2);
                                                                }
                                                            });
                                                        } catch (InterruptedException e) {
                                                            // If the sleep is interrupted, the UI block never
                                                            // runs, so the loading popup stays visible and no
                                                            // result is set.
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                };
                                                thread.start();
                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false)
                                .show();


                    }
                }
                break;
        }
    }

    /**
     * Opens the screen with request code 1, so the caller's onActivityResult receives requestCode
     * 1 and, after a confirmed cancellation, resultCode 2.
     */
    public static void start(Activity act){
        Intent starter = new Intent(act, ClearNumberActivity.class);
        act.startActivityForResult(starter,1);
    }

    @Override
    public void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        // Creating the popup here too means dismiss is never called on null, even when hideLoading
        // runs before any showLoading.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.dismiss();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_clear_number;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app-wide component and this view, then
        // injects the presenter into the activity.
        DaggerClearNumberComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown in the snackbar.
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
        // Binds the @BindView fields and the @OnClick handler to this activity's views once the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

}
