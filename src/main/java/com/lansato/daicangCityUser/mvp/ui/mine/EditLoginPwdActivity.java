/*
 * Resets either the login password (type 1) or the payment password (any other type, 0 by default)
 * for the phone number saved in shared preferences. initData reads the type from the launch
 * intent, fills and locks the phone field, and shows the extra inputs for that mode: the
 * old-password row for type 1, the ID-number row otherwise. Clicks go to the presenter, either as
 * a code request tagged with a purpose string chosen by type, or as a save carrying a field map
 * whose keys depend on type. The presenter answers through initYZM, which starts the resend
 * countdown, and initEidtResult, which closes the screen on success. onDestroy cancels the
 * countdown.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.CountDownTimerUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerEditLoginPwdComponent;
import com.lansato.daicangCityUser.mvp.contract.EditLoginPwdContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.presenter.EditLoginPwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置登录密码或二级密码
 */
public class EditLoginPwdActivity extends BaseActivity<EditLoginPwdPresenter> implements EditLoginPwdContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.btn_get_yzm)
    TextView btnGetYzm;
    @BindView(R.id.et_old_account)
    EditText etOldPwd;
    @BindView(R.id.tv_old_account)
    TextView tvOldAccount;
    @BindView(R.id.et_new_account)
    EditText etNewPwd;
    @BindView(R.id.et_confrim_account)
    EditText etConfrimPwd;
    @BindView(R.id.tv_new_account)
    TextView tvNewAccount;
    @BindView(R.id.tv_confrim_account)
    TextView tvConfrimAccount;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.textView40)
    TextView textView40;
    @BindView(R.id.et_ID)
    EditText etID;
    /**
     * Countdown attached to the get-code button; it is created in initData and cancelled in
     * onDestroy.
     */
    private CountDownTimerUtils utils;
    /**
     * Comes from shared preferences rather than from the edit text, so the phone field only
     * displays this value.
     */
    private String phone;
    private int type;//0:二级密码，1：登录密码

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_login_pwd;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app-wide component and this view, then
        // injects the presenter.
        DaggerEditLoginPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The mode travels in the "type" extra, which initData reads back with a default of 0.
     */
    public static void startToAct(Context context,int type){
        Intent intent=new Intent(context,EditLoginPwdActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The countdown is given a total of 60000 and a step of 1000.
        utils = new CountDownTimerUtils(btnGetYzm, 60000, 1000);
        // These two labels are looked up by id instead of being bound, and initData shows only the
        // one that belongs to the current mode.
        TextView includeTv =  findViewById(R.id.include6);
        TextView includeTv11 =  findViewById(R.id.include11);
        // With nothing saved, the default "" leaves phone empty, and both click branches then
        // reject it as an invalid number.
        phone = (String) SharedPreferencesUtil.getData("phone","");
        etPhone.setText(phone);
        etPhone.setEnabled(false);
        type=getIntent().getIntExtra("type",0);
        if(type==1){
            setTitle("重置登陆密码");
            tvOldAccount.setVisibility(View.VISIBLE);
            etOldPwd.setVisibility(View.VISIBLE);
            includeTv.setVisibility(View.VISIBLE);
        }else {
            setTitle("重置二级密码");
            textView40.setVisibility(View.VISIBLE);
            etID.setVisibility(View.VISIBLE);
            includeTv11.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.btn_get_yzm, R.id.btn_save})
    public void onViewClicked(View view) {
        String yzm = AppUtils.getTextViewStr(etYzm);
        String oldPwd = AppUtils.getTextViewStr(etOldPwd);
        String newPwd = AppUtils.getTextViewStr(etNewPwd);
        String confirmPwd = AppUtils.getTextViewStr(etConfrimPwd);
        String IDNum=AppUtils.getTextViewStr(etID);
        switch (view.getId()) {
            case R.id.btn_get_yzm:
                // The number must have at least 11 characters, so a 10-character saved value gets
                // the same message as an empty one. The purpose string is MODIFY_PWD_TYPE for
                // login mode and MODIFY_PAY_PWD_TYPE for any other type.
                if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
                    mPresenter.getYZM(phone,type==1?"MODIFY_PWD_TYPE":"MODIFY_PAY_PWD_TYPE");
                } else {
                    ArmsUtils.makeText(getApplicationContext(), "请输入正确的手机号");
                }
                break;
            case R.id.btn_save:
                // Checks run phone, then whether the new and confirm entries match, then whether
                // the code is present; only the first failure is shown.
                if (TextUtils.isEmpty(phone)||phone.length()<11) {
                    ArmsUtils.makeText(getApplicationContext(), "请输入正确的手机号");
                } else if (!newPwd.equals(confirmPwd)) {
                    ArmsUtils.makeText(getApplicationContext(), "两次输入的密码不一致，请重新输入");
                } else if (TextUtils.isEmpty(yzm)) {
                    ArmsUtils.makeText(getApplicationContext(), "验证码不能为空");
                }else{
                    Map<String,Object> map=new HashMap<>();
                    // Login mode sends rePass (old), pass (new) and code; the ID-number field is
                    // not read here.
                    if(type==1){
                        map.put("rePass",oldPwd);
                        map.put("pass",newPwd);
                        map.put("code",yzm);
                        mPresenter.editLoginPwd(map);
                    }else {
                        // Payment mode also requires an ID number, then sends payPwd, code and
                        // identityCard; the old-password field is not used.
                        if (TextUtils.isEmpty(IDNum)){
                            ArmsUtils.makeText(getApplicationContext(), "身份证号不能为空");
                        }else{
                            map.put("payPwd",newPwd);
                            map.put("code",yzm);
                            map.put("identityCard",IDNum);
                            mPresenter.editPayPwd(map);
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void initYZM(String result) {
        // Called by the presenter after a code request succeeds, so the countdown starts only here
        // and not when the button is tapped.
        utils.onTick(60000);
        utils.start();
        ArmsUtils.makeText(getApplicationContext(), "验证码发送成功");
    }

    @Override
    public void initEidtResult(BaseData<String> result) {
        // Only a code equal to the string "200" shows the success message and closes the screen;
        // any other code leaves it open with no message from this method.
        if(result.getCode().equals("200")){
            ArmsUtils.makeText(getApplicationContext(), "修改成功");
            finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // utils is null only if initData never ran; otherwise the countdown is cancelled before
        // the activity is torn down.
        if (utils != null) {
            utils.cancel();
        }
        super.onDestroy();
    }

}
