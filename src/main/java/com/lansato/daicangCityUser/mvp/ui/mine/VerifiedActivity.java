/*
 * Collects real-name verification details: a name, an ID number, a payment password, at least one
 * payout account, and uploaded photos of the front and back of the ID card. Tapping either ID
 * image records the side in `which` and opens a camera/gallery chooser. The picked photo comes
 * back through onActivityResult and is uploaded, and initUpLoadResult reads the same `which` to
 * store the returned URL and show the image. Scanner results fill the name/ID or card/bank fields
 * directly. A submit that passes validation becomes a field map for the presenter, and a save
 * reply with code "200" closes the screen.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.SelectImageLoader;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerVerifiedComponent;
import com.lansato.daicangCityUser.mvp.contract.VerifiedContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.lansato.daicangCityUser.mvp.presenter.VerifiedPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.ScannerResultActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerifiedActivity extends BaseActivity<VerifiedPresenter> implements VerifiedContract.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_yhkh)
    EditText etYhkh;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_wechat_num)
    EditText etWechatNum;
    @BindView(R.id.et_zhifubao_num)
    EditText etZhifubaoNum;
    @BindView(R.id.iv_ID_zm)
    ImageView ivIDZm;
    @BindView(R.id.iv_ID_fm)
    ImageView ivIDFm;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.et_bank_address)
    EditText etBankAddress;

    /**
     * Built once in initSelectView and reused for both ID-card image taps.
     */
    private CenterListPopupView centerListPopupView;

    private String imageCard;//银行卡
    private String imageFace;//身份证正面
    private String imageBack;//身份证反面

    /**
     * Stays -1 until an ID image is tapped, then holds 1 for the front or 2 for the back.
     * onActivityResult, initUpLoadResult and initORCResult all read it later, so it must not
     * change while an upload is in flight.
     */
    private int which = -1;
    /**
     * Target view for the uploaded image, picked in initUpLoadResult from `which`.
     */
    private ImageView showIv;

    /**
     * Injection supplies mPresenter, which the click handler and onActivityResult call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVerifiedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verified;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("实名认证");
        initSelectView();
    }

    /**
     * Both options ask for one cropped, compressed image under request code 188, which
     * onActivityResult checks for. Position 2 ("取消") matches neither branch, so it starts nothing.
     */
    private void initSelectView() {
        centerListPopupView = new XPopup.Builder(this).
                asCenterList(null, new String[]{"从相机拍照", "从相册选取图片", "取消"},
                        (position, text) -> {
                            if (position == 0) {
                                PictureSelector.create(this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .enableCrop(true)
                                        .compress(true)
                                        .loadImageEngine(new SelectImageLoader())
                                        .forResult(188);
                            } else if (position == 1) {
                                PictureSelector.create(this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .enableCrop(true)
                                        .compress(true)
                                        .loadImageEngine(new SelectImageLoader())
                                        .forResult(188);
                            }
                        });

    }

    @OnClick({R.id.iv_ID_zm, R.id.iv_ID_fm, R.id.btn_up_load,R.id.iv_sys,R.id.iv_sys_ID})
    public void onViewClicked(View view) {
        // Each ID-image case sets `which` before showing the chooser, because the result callbacks
        // use it to tell the two sides apart.
        switch (view.getId()) {
            case R.id.iv_ID_zm:
                which = 1;
                centerListPopupView.show();
                break;
            case R.id.iv_ID_fm:
                which = 2;
                centerListPopupView.show();
                break;

            case R.id.btn_up_load:
                String username = AppUtils.getTextViewStr(etName);
                String userCreditCard = AppUtils.getTextViewStr(etYhkh);
                String userBankDep = AppUtils.getTextViewStr(etBankName);
                String userWechat = AppUtils.getTextViewStr(etWechatNum);
                String userAlipy = AppUtils.getTextViewStr(etZhifubaoNum);
                String userIdNumber = AppUtils.getTextViewStr(etIdNum);
                String userPayPass = AppUtils.getTextViewStr(etPayPwd);

                // The checks run in order, and the first failure shows one toast and returns, so a
                // tap never reports more than one problem.
                if (TextUtils.isEmpty(username)) {
                    ArmsUtils.makeText(getApplicationContext(), "用户姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userIdNumber)) {
                    ArmsUtils.makeText(getApplicationContext(), "身份证号不能为空");
                    return;
                }
                // imageFace and imageBack are set only in initUpLoadResult, after an upload
                // returns a URL containing "http"; until then submission stops here.
                if (TextUtils.isEmpty(imageFace)) {
                    ArmsUtils.makeText(getApplicationContext(), "身份证正面不能为空");
                    return;
                }
                if (TextUtils.isEmpty(imageBack)) {
                    ArmsUtils.makeText(getApplicationContext(), "身份证反面不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userPayPass)) {
                    ArmsUtils.makeText(getApplicationContext(), "二级密码不能为空");
                    return;
                }
                // At least one account is required. For example, with only a WeChat number filled
                // this passes, and with all three blank it stops.
                if (TextUtils.isEmpty(userCreditCard) && TextUtils.isEmpty(userWechat) && TextUtils.isEmpty(userAlipy)) {
                    ArmsUtils.makeText(getApplicationContext(), "账号信息须选填一个");
                    return;
                }
                //只填了银行卡时开户行必填
                if (!TextUtils.isEmpty(userCreditCard) && TextUtils.isEmpty(userWechat) && TextUtils.isEmpty(userAlipy)) {
                    // The bank name is demanded only when the card is the sole account. Card plus
                    // WeChat skips this check even with the bank name blank.
                    if (TextUtils.isEmpty(userBankDep)) {
                        ArmsUtils.makeText(getApplicationContext(), "开户行不能为空");
                        return;
                    }
                }
                // Key names, including usesIdNumberVersa, are passed exactly as written; renaming
                // one changes the field the presenter receives.
                Map<String, Object> map = new HashMap<>();
                map.put("userRealName", username);
                map.put("userCreditCard", userCreditCard);
                map.put("userBankDep", userBankDep);
                map.put("userBankName", username);
                map.put("userWechat", userWechat);
                map.put("userAlipy", userAlipy);
                map.put("userIdNumber", userIdNumber);
                map.put("usesIdNumberVersa", imageBack);
                map.put("userIdNumberFront", imageFace);
                map.put("userPayPass", userPayPass);

                // The reply comes back through initsaveUserReal.
                mPresenter.saveUserReal(map);
                break;

            case R.id.iv_sys://银行卡
                ScannerResultActivity.start(this,3);
                break;

            case R.id.iv_sys_ID://身份证
                ScannerResultActivity.start(this,1);
                break;
        }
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK goes to the scanner branch below, including a cancelled
        // picker.
        if (resultCode == RESULT_OK) {
            //图片、视频、音频选择结果回调
            if (requestCode == 188) {
                // onResult Callback
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // With maxSelectNum(1) the loop runs at most once, so imageStr ends as that
                // image's compressed path.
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
                // Both sides upload under the same "IDENTITY_IMAGE" type; only `which` records
                // which side the returned URL belongs to.
                if (which == 2) {
                    File file = new File(imageStr);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    mPresenter.uploadImage("IDENTITY_IMAGE", requestFile);
                } else if (which == 1) {
                    File file = new File(imageStr);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    mPresenter.uploadImage("IDENTITY_IMAGE", requestFile);
                } else if (which == 3) {
                    File file = new File(imageStr);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    mPresenter.getORCResult("face", requestFile, "BANK_CARD");
                }
                // The popup opened here is closed by hideLoading in initUpLoadResult or
                // initORCResult.
                showLoading();
            }
        }else {//扫描结果
            // The scanner returns with resultCode 2 and carries type, name and number extras.
            if (requestCode==1&&resultCode==2&&data!=null){
                int type=data.getIntExtra("type",0);
               String name= data.getStringExtra("name");
               String number=data.getStringExtra("number");
               // Type 1 fills the name and ID number, type 3 fills the card number and bank name,
               // and any other type is ignored.
               if (type==1){
                   etName.setText(name);
                   etIdNum.setText(number);
               }else if (type==3){
                   etYhkh.setText(number);
                   etBankName.setText(name);
               }

            }
        }
    }

    @Override
    public void initUpLoadResult(String url) {
        hideLoading();

        // A reply without "http" only hides the loading popup: no image is shown and
        // imageFace/imageBack stay empty, so submission keeps failing validation.
        if (url.contains("http")) {
            if (which == 1) {
                showIv = ivIDZm;
                imageFace = url;
            } else if (which == 2) {
                showIv = ivIDFm;
                imageBack = url;
            }

            // The app's image loader shows the URL in showIv, with the hct drawable as placeholder
            // and error image.
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                    .builder()
                    .isCenterCrop(true)
                    .url(url)
                    .errorPic(R.drawable.hct)
                    .placeholder(R.drawable.hct)
                    .imageView(showIv)
                    .build());

        }
    }

    /**
     * `which` 3 fills the bank-card fields and 1 fills the name and ID number; any other value
     * only hides the loading popup.
     */
    @Override
    public void initORCResult(ORCData data) {//图像识别
        hideLoading();
        if (which == 3) {//银行卡
            etYhkh.setText(data.getCard_num());
            etBankName.setText(data.getBank_name());
        } else if (which == 1) {//身份证正面
            etName.setText(data.getName());
            etIdNum.setText(data.getNum());
        }
    }

    @Override
    public void initsaveUserReal(BaseData data) {
        // Only code "200" shows the toast and finishes; any other code leaves the screen open with
        // no message from this method.
        if (data.getCode().equals("200")) {
            ArmsUtils.makeText(getApplicationContext(), "提交成功");
            finish();
        }
    }

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingPopupView xPopup;

    @Override
    public void showLoading() {
        if (xPopup == null) {
            xPopup = new XPopup.Builder(this).asLoading("正在上传图片.....");
        }

        xPopup.show();
    }

    @Override
    public void hideLoading() {

        // Expects showLoading to have created xPopup already.
        xPopup.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here populates the @BindView fields and connects the @OnClick handler.
        ButterKnife.bind(this);
    }

}
