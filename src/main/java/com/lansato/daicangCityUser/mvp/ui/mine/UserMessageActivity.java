/*
 * Shows the passed account's details and lets the user replace the avatar or open the nickname
 * editor. A head change runs in three steps: the picker popup starts PictureSelector with request
 * 188, onActivityResult wraps the compressed file and calls the presenter's uploadImage, and the
 * presenter's initUpLoadResult callback passes the url on to editUserHead, whose reply arrives in
 * initeditUserHeadResult and redraws the avatar. The nickname text is replaced only when the
 * editor comes back with result 2 and data. selectPopupView is built in initData, so the head row
 * works only after initData has run.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.SelectImageLoader;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerUserMessageComponent;
import com.lansato.daicangCityUser.mvp.contract.UserMessageContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.lansato.daicangCityUser.mvp.presenter.UserMessagePresenter;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 个人资料: shows the account that the mine tab passes in ("userData"), changes the avatar (picked
 * with PictureSelector, uploaded, then saved with updateUserHead) and opens EditNikenameActivity
 * for the nickname (request 1, result 2 with "userName").
 */
public class UserMessageActivity extends BaseActivity<UserMessagePresenter> implements UserMessageContract.View {

    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    /**
     * Three-entry chooser built once in initData and reused on every head-row click; entry 0 opens
     * the camera, entry 1 the gallery, and entry 2 ("取消") starts nothing.
     */
    private CenterListPopupView selectPopupView;
    /**
     * Created lazily by whichever of showLoading or hideLoading runs first, so a hideLoading that
     * comes before any showLoading still has a popup to dismiss.
     */
    private LoadingPopupView loadingPopupView;

    /**
     * initData reads this extra back with getParcelableExtra, so userData travels as a Parcelable;
     * passing null opens the screen with the layout's own texts and no avatar load.
     */
    public static void start(Context context, UserMessageData userData) {
        Intent intent = new Intent(context, UserMessageActivity.class);
        intent.putExtra("userData", userData);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("个人资料");
        // When the extra is missing, the three texts keep their layout values and showHead is not
        // called, so no image is requested.
        UserMessageData userData = getIntent().getParcelableExtra("userData");
        if (userData != null) {
            tvNickname.setText(userData.getUsername());
            tvUserNumber.setText(userData.getUserNumber());
            tvUserPhone.setText(userData.getUserPhone());
            showHead(userData.getUserHead());
        }
        selectPopupView = new XPopup.Builder(this)
                .asCenterList(null, new String[]{"从相机拍照", "从相册选取图片", "取消"},
                        (position, text) -> {
                            // Both entries use the same request code 188 and the same options: one
                            // image, cropped, then compressed; onActivityResult reads the
                            // compressed path, so compress(true) must stay.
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

    @OnClick({R.id.ll_user_head, R.id.ll_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_head:
                selectPopupView.show();
                break;
            case R.id.ll_nickname:
                // Passes the nickname as it is shown now, which may already be an edit returned
                // earlier on this screen.
                EditNikenameActivity.start(this, AppUtils.getTextViewStr(tvNickname));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and ends here with no upload.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String imageStr = "";
            // With maxSelectNum(1) the list holds at most one item; the loop keeps the last item's
            // compressed path, and an empty list leaves imageStr as "" so the method returns
            // below.
            for (LocalMedia media : selectList) {
                imageStr = media.getCompressPath();
            }
            if (TextUtils.isEmpty(imageStr)) {
                return;
            }
            // The file is sent as image/jpeg under the "USER_HEAD" label; the view shows nothing
            // new until the presenter reports the url through initUpLoadResult.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), new File(imageStr));
            mPresenter.uploadImage("USER_HEAD", requestFile);
        } else if (requestCode == 1 && resultCode == 2 && data != null) {
            // A null data is ruled out by the check above, but a missing "userName" extra gives
            // null, and the nickname view is then left empty.
            tvNickname.setText(data.getStringExtra("userName"));
        }
    }

    @Override
    public void initUpLoadResult(String imgUrl) {
        // Second step of the head change: the image is stored, and now the account is pointed at
        // its url; the reply comes back in initeditUserHeadResult.
        mPresenter.editUserHead(imgUrl);
    }

    @Override
    public void initeditUserHeadResult(BaseData<UserMessageData> result) {
        // Only the string "200" counts as success; any other code shows the server's msg and
        // leaves the current avatar. On success with no data the toast still shows, but the old
        // picture stays.
        if (result.getCode().equals("200")) {
            ArmsUtils.makeText(getApplicationContext(), "头像修改成功");
            if (result.getData() != null) {
                showHead(result.getData().getUserHead());
            }
        } else {
            ArmsUtils.makeText(getApplicationContext(), result.getMsg());
        }
    }

    private void showHead(String url) {
        // Loads through the app's image loader as a circle, with hct both while loading and when
        // the url is null or fails, so the head view does not stay blank.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                .builder()
                .url(url)
                .isCircle(true)
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .imageView(ivUserHead)
                .build());
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading share the one popup built lazily here.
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
        // Throws at once on a null message instead of passing it to the snackbar.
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
        // Binds the @BindView fields and the @OnClick handler after the base setup has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
