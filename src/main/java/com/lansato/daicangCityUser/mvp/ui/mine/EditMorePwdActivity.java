/*
 * Lets the user replace one of three payout accounts, chosen by the integer type extra passed to
 * startToAct. Types 1 and 2 are plain account swaps with old, new and confirm fields, and any
 * other type is bank-card mode. initData reads the type and relabels the shared fields; in bank
 * mode it also shows the current-card rows and asks the presenter for the bound card, which is
 * handled in initUserBankCardNum. onViewClicked packs the fields into a map under type-specific
 * keys for editOtherPwd, and initResult closes the screen on code 200. In bank mode the fields can
 * also be filled from initORCResult or from a returned intent in onActivityResult.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerEditMorePwdComponent;
import com.lansato.daicangCityUser.mvp.contract.EditMorePwdContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.lansato.daicangCityUser.mvp.model.entity.UserCardData;
import com.lansato.daicangCityUser.mvp.presenter.EditMorePwdPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.ScannerResultActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Description: 修改支付宝账号、微信账号、银行卡账号
 */
public class EditMorePwdActivity extends BaseActivity<EditMorePwdPresenter> implements EditMorePwdContract.View {

    /**
     * 0,默认状态，1:支付宝,2微信，其他:银行卡
     */
    private int type;

    @BindView(R.id.tv_old_account)
    TextView tvOldAccount;
    @BindView(R.id.et_old_account)
    EditText etOldAccount;
    @BindView(R.id.tv_new_account)
    TextView tvNewAccount;
    @BindView(R.id.et_new_account)
    EditText etNewAccount;
    @BindView(R.id.tv_confrim_account)
    TextView tvConfrimAccount;
    @BindView(R.id.et_confrim_account)
    EditText etConfrimAccount;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.iv_sys)
    ImageView ivSys;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_old_bank_card)
    TextView tvOldBankCard;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_old_bank_name)
    TextView tvOldBankName;

    /**
     * Created lazily by whichever of showLoading or hideLoading runs first, then reused, so the
     * screen holds at most one loading popup.
     */
    private LoadingPopupView loadingPopupView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component with this activity as its view and injecting it supplies
        // mPresenter, which onViewClicked, initData and onActivityResult call.
        DaggerEditMorePwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The type extra picks the screen's mode in initData and the request keys in onViewClicked;
     * passing 0 leaves the layout as designed.
     */
    public static void startToAct(Context context, int type) {
        Intent starter = new Intent(context, EditMorePwdActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_more_pwd;
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        String oldPwd = AppUtils.getTextViewStr(etOldAccount);
        String newPwd = AppUtils.getTextViewStr(etNewAccount);
        String confirmPwd = AppUtils.getTextViewStr(etConfrimAccount);
        String IDNum = AppUtils.getTextViewStr(etIdNum);

        // The ID number is the only field checked for emptiness; the account fields may be sent
        // empty.
        if (TextUtils.isEmpty(IDNum)) {
            ArmsUtils.makeText(getApplicationContext(), "身份证号不能为空");
            return;
        }

        // Every branch sends updateType (the type as a string) and userIdNumber; only the account
        // keys differ, e.g. type 2 sends userWechaty for the old value and userWechat for the new
        // one.
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {
            // A mismatch stops before the presenter is called, e.g. new "abc" and confirm "abd"
            // shows a toast and returns with nothing sent.
            if (!newPwd.equals(confirmPwd)) {
                ArmsUtils.makeText(getApplicationContext(), "两次输入的账号不一致，请重新输入");
                return;
            }
            map.put("updateType", String.valueOf(type));
            map.put("userAlipyy", oldPwd);
            map.put("userAlipy", newPwd);
            map.put("userIdNumber", IDNum);
            mPresenter.editOtherPwd(map);
        } else if (type == 2) {
            if (!newPwd.equals(confirmPwd)) {
                ArmsUtils.makeText(getApplicationContext(), "两次输入的账号不一致，请重新输入");
                return;
            }
            map.put("updateType", String.valueOf(type));
            map.put("userWechaty", oldPwd);
            map.put("userWechat", newPwd);
            map.put("userIdNumber", IDNum);
            mPresenter.editOtherPwd(map);
        } else {
            // Any type other than 1 or 2, including the default 0, lands here. In bank mode the
            // old field holds the card number and the new field holds the bank name, so they go
            // under userCreditCard and userBankDep. No confirm check runs because initData hides
            // the confirm field in this mode.
            map.put("updateType", String.valueOf(type));
            map.put("userCreditCard", oldPwd);
            map.put("userBankDep", newPwd);
            map.put("userIdNumber", IDNum);
            mPresenter.editOtherPwd(map);
        }
    }

    @Override
    public void initResult(BaseData<String> result) {
        // Only code "200" counts as success; any other code leaves the screen open with no message
        // from this method.
        if (result.getCode().equals("200")) {
            ArmsUtils.makeText(getApplicationContext(), "修改成功");
            finish();
        }
    }

    @Override
    public void initORCResult(ORCData data) {
        // The recognized card number goes into the field labelled as the card number and the bank
        // name into the field labelled as the bank, matching the bank-mode labels set in initData.
        etOldAccount.setText(data.getCard_num());
        etNewAccount.setText(data.getBank_name());
    }

    @Override
    public void initUserBankCardNum(UserCardData data) {

        // Null means no card is bound. Both dialog buttons close this screen, either to go and
        // bind a card or just to leave.
        // The server answers an empty card (not null, which the model's map cannot pass on) when
        // none is bound.
        if (data != null && !TextUtils.isEmpty(data.getUserCreditCard())) {
            // The stored card number is shown masked through AppUtils.hideCardNo, while the bank
            // name is shown unchanged.
            tvOldBankCard.setText(AppUtils.hideCardNo(data.getUserCreditCard()));
            tvOldBankName.setText(data.getUserBankDep());
        } else {
            tvOldBankCard.setText("无");
            tvOldBankName.setText("无");
            new XPopup.Builder(this)
                    .asConfirm("提示", "您还未绑定银行卡，是否去绑定银行卡？", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Finishing after starting the binding screen removes this one
                                    // from the back stack, so leaving the binding screen does not
                                    // return here.
                                    ArmsUtils.startActivity(BindBankCardActivity.class);
                                    finish();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            }, false)
                    .show();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra defaults to 0, which keeps the layout untouched and skips the presenter
        // call.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // 默认状态保持布局原样
            return;
        } else if (type == 1) {
            changeTvShow("支付宝");
        } else if (type == 2) {
            changeTvShow("微信");
        } else {
            setTitle("重置银行卡账号");

            // These rows and the two include blocks show the currently bound card;
            // initUserBankCardNum fills them once getUserBankCardNum answers.
            textView3.setVisibility(View.VISIBLE);
            textView5.setVisibility(View.VISIBLE);
            tvOldBankCard.setVisibility(View.VISIBLE);
            tvOldBankName.setVisibility(View.VISIBLE);
            findViewById(R.id.include20).setVisibility(View.VISIBLE);
            findViewById(R.id.include21).setVisibility(View.VISIBLE);
            mPresenter.getUserBankCardNum();

            tvOldAccount.setText("银行卡号");
            tvNewAccount.setText("开户行");
            tvConfrimAccount.setVisibility(View.GONE);
            etOldAccount.setHint("请输入银行卡号");
            etNewAccount.setHint("请输入开户银行");
            etConfrimAccount.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps include8's space in the layout.
            findViewById(R.id.include8).setVisibility(View.INVISIBLE);

            // The scan icon is shown only in bank mode; tapping it opens ScannerResultActivity
            // with the value 3.
            ivSys.setVisibility(View.VISIBLE);
            ivSys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ScannerResultActivity.start(EditMorePwdActivity.this, 3);
                }
            });

        }
    }

    private void changeTvShow(String name) {
        // Each label and hint inserts name into a fixed pattern, e.g. a name X gives the title
        // 重置X账号.
        setTitle(String.format("重置%s账号", name));
        tvOldAccount.setText(String.format("原%s账号", name));
        tvNewAccount.setText(String.format("新%s账号", name));
        tvConfrimAccount.setText(String.format("确认新%s账号", name));
        etOldAccount.setHint(String.format("请输入原%s账号", name));
        etNewAccount.setHint(String.format("请输入新%s账号", name));
        etConfrimAccount.setHint(String.format("请再次输入%s账号", name));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker branch needs RESULT_OK, while the second branch needs result code 2, so at
        // most one of them runs for a given result.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // After the loop, str holds the compressed path of the last selected item; the
                // other paths are only logged.
                String str = "";
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "压缩::" + media.getCompressPath());
                    Log.i(TAG, "原图::" + media.getPath());
                    Log.i(TAG, "裁剪::" + media.getCutPath());
                    Log.i(TAG, "是否开启原图::" + media.isOriginal());
                    Log.i(TAG, "原图路径::" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path::" + media.getAndroidQToPath());

                    str = media.getCompressPath();
                }
                File file = new File(str);
                // The chosen image is sent as an image/jpg body, together with the arguments
                // "face" and "BANK_CARD".
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                mPresenter.getORCResult("face", requestFile, "BANK_CARD");
            }

        } else if (requestCode == 1 && resultCode == 2) {
            // A null intent leaves both fields as they are.
            if (data == null) {
                return;
            }
            String name = data.getStringExtra("name");
            String number = data.getStringExtra("number");
            // The number goes into the card field and the name into the bank field, the same
            // placement initORCResult uses.
            etOldAccount.setText(number);
            etNewAccount.setText(name);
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
        // Creating the popup here too lets hideLoading run before any showLoading without touching
        // a null popup.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message instead of passing it to the snackbar.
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
        // Binding runs after super.onCreate returns and fills the @BindView fields and the
        // btn_save click handler.
        ButterKnife.bind(this);
    }
}
