/*
 * Lets either party appeal a trade by giving a reason and up to two images. start passes in the
 * trade id and the display sequence. Tapping an image slot records the slot in which, then opens
 * the gallery. The result uploads the picked file with a type built from which. initUpLoadResult
 * maps the returned URL back to image1 or image2 by that type and shows it. Submitting needs a
 * reason and sends whatever URLs are held; success closes the screen.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.SelectImageLoader;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerTradingOrderComplainComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingOrderComplainContract;
import com.lansato.daicangCityUser.mvp.presenter.TradingOrderComplainPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 申诉: appeals a C2C trade with a reason and up to two evidence images. Each image is uploaded
 * when picked (type "APPEAL_IMAGE1" or "APPEAL_IMAGE2", which tells the slot when the URL comes
 * back); the appeal sends the URLs.
 */
public class TradingOrderComplainActivity extends BaseActivity<TradingOrderComplainPresenter> implements TradingOrderComplainContract.View {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;

    /**
     * Comes from the "tradeId" extra and is the only trade key the appeal sends.
     */
    private String tradeId;
    /**
     * A slot that was never uploaded is sent as an empty string. Picking the same slot again
     * overwrites its URL.
     */
    private String image1 = "";
    private String image2 = "";
    /** The slot being picked: 1 or 2. */
    private int which;
    private LoadingPopupView loadingPopupView;

    /**
     * sequence is used only for the "单号" label, while tradeId identifies the trade.
     */
    public static void start(Context context, String tradeId, String sequence) {
        Intent starter = new Intent(context, TradingOrderComplainActivity.class);
        starter.putExtra("tradeId", tradeId);
        starter.putExtra("sequence", sequence);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTradingOrderComplainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trading_order_complain;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("申诉");
        tradeId = getIntent().getStringExtra("tradeId");
        tvCode.setText("单号：" + getIntent().getStringExtra("sequence"));
    }

    @OnClick({R.id.iv_image1, R.id.iv_image2, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image1:
                pickImage(1);
                break;
            case R.id.iv_image2:
                pickImage(2);
                break;
            case R.id.btn_submit:
                String content = AppUtils.getTextViewStr(etContent);
                // A blank reason stops the submit. The images are optional.
                if (TextUtils.isEmpty(content)) {
                    ArmsUtils.makeText(getApplicationContext(), "请填写申诉原因");
                    return;
                }
                mPresenter.tradingOrderComplain(tradeId, content, image1, image2);
                break;
        }
    }

    private void pickImage(int slot) {
        // which must be set before the picker opens, because onActivityResult reads it to name the
        // upload type.
        which = slot;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(true)
                .loadImageEngine(new SelectImageLoader())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the request code passed to forResult. A cancelled pick or any other request
        // is ignored.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            LocalMedia media = selectList.get(0);
            // The compressed file is used when the picker produced one, and the original path
            // otherwise.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
            // The type carries the slot through the upload, for example which 2 gives
            // "APPEAL_IMAGE2".
            mPresenter.uploadImage("APPEAL_IMAGE" + which, body);
        }
    }

    @Override
    public void initUpLoadResult(String imgUrl, String imgType) {
        // An empty URL leaves both the slot and its image view unchanged.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        ImageView target;
        // Any type other than "APPEAL_IMAGE1" fills slot 2.
        if ("APPEAL_IMAGE1".equals(imgType)) {
            image1 = imgUrl;
            target = ivImage1;
        } else {
            image2 = imgUrl;
            target = ivImage2;
        }
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                .builder()
                .isCenterCrop(true)
                .url(imgUrl)
                .imageView(target)
                .build());
    }

    @Override
    public void onTradingOrderComplainSucc() {
        ArmsUtils.makeText(getApplicationContext(), "申诉已提交");
        // Returns to the detail screen, whose onRestart reloads the trade.
        finish();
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
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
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
}
