/*
 * Binds a bank card from a card number and a bank name, either typed in or filled from a scan. A
 * reply under request code 1 with result code 2 fills both fields from its extras. A picture
 * picked under code 188 is uploaded for recognition, and initORCResult fills the fields from the
 * answer. Submitting checks that both fields are non-empty and calls the presenter. The screen
 * sets result 2 on a 200 reply and 3 on back press, which lets the caller started by start tell
 * the outcomes apart.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerBindBankCardComponent;
import com.lansato.daicangCityUser.mvp.contract.BindBankCardContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.lansato.daicangCityUser.mvp.presenter.BindBankCardPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.ScannerResultActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseActivity<BindBankCardPresenter> implements BindBankCardContract.View {

    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_yhkh)
    EditText etYhkh;
    /**
     * Created lazily by whichever of showLoading or hideLoading runs first, and then reused.
     */
    private LoadingPopupView loadingPopupView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("绑定银行卡");
    }

    @OnClick({R.id.iv_sys, R.id.btn_up_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sys:
                // Opens the scanner screen; its reply is handled in onActivityResult.
                ScannerResultActivity.start(this, 3);
                break;
            case R.id.btn_up_load:
                // The card number is checked first, so when both fields are empty only the
                // card-number message appears.
                if (TextUtils.isEmpty(AppUtils.getTextViewStr(etYhkh))) {
                    ArmsUtils.makeText(getApplicationContext(), "银行卡号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(AppUtils.getTextViewStr(etBankName))) {
                    ArmsUtils.makeText(getApplicationContext(), "开户行不能为空");
                    return;
                }
                // Both values are read again here; the reply arrives through
                // initBindBankCardResult.
                mPresenter.bindBankCard(AppUtils.getTextViewStr(etYhkh),
                        AppUtils.getTextViewStr(etBankName));
                break;
        }
    }

    @Override
    public void initORCResult(ORCData data) {
        // Overwrites whatever the user typed with the recognized card number and bank name.
        etYhkh.setText(data.getCard_num());
        etBankName.setText(data.getBank_name());
    }

    @Override
    public void initBindBankCardResult(BaseData<String> result) {
        if (result.getCode().equals("200")) {
            ArmsUtils.makeText(getApplicationContext(), "绑定银行卡成功");
            // Result code 2 marks a successful bind for the caller.
            setResult(2);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the last picked image survives the loop, so a multi-image pick sends
                    // just one picture for recognition.
                    String imageStr = "";
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "压缩::" + media.getCompressPath());
                        Log.i(TAG, "原图::" + media.getPath());
                        Log.i(TAG, "裁剪::" + media.getCutPath());
                        Log.i(TAG, "是否开启原图::" + media.isOriginal());
                        Log.i(TAG, "原图路径::" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());
                        imageStr = media.getCompressPath();
                    }
                    // 上传最后一张图片做银行卡识别
                    File file = new File(imageStr);
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/jpg"), file);
                    // The reply comes back through initORCResult.
                    mPresenter.getORCResult("face", requestFile, "BANK_CARD");
                    break;
            }
        }
        else {
            // Non-OK results are checked for the scanner reply, which carries result code 2 and
            // the name and number extras.
            if (requestCode == 1) {
                if (resultCode == 2) {
                    if (data != null) {
                        String name = data.getStringExtra("name");
                        String number = data.getStringExtra("number");
                        etYhkh.setText(number);
                        etBankName.setText(name);
                    }
                }
            }
        }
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
    public void onBackPressed() {
        // Result code 3 marks leaving without binding, set before the base class finishes the
        // screen.
        setResult(3);
        super.onBackPressed();
    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, BindBankCardActivity.class);
        // Started for a result under request code 1, so the calling activity receives codes 2 or 3
        // from this screen.
        context.startActivityForResult(starter, 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindBankCardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
        ;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
