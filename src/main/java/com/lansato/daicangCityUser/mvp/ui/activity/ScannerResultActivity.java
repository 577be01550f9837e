/*
 * Displays a captured image with its message, then either returns the recognized name and number
 * to the caller or reopens the capture screen. initData fills the views from launch extras, asks
 * for camera permission and, once it is granted, opens FaceVerifacePhotoActivity with the same
 * type. A result with request code 1 and result code 2 replaces the message, name and number and
 * reloads the image from stored preferences. btn_next returns name, number and type with result
 * code 2, and isAllow ties the permission outcome to the retake button.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerScannerResultComponent;
import com.lansato.daicangCityUser.mvp.contract.ScannerResultContract;
import com.lansato.daicangCityUser.mvp.presenter.ScannerResultPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ScannerResultActivity extends BaseActivity<ScannerResultPresenter> implements ScannerResultContract.View {

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * These start as launch extras and are overwritten by each accepted capture result; only name
     * and number leave the screen, through btn_next.
     */
    private String message;
    private String name;
    private String number;

    /**
     * Read once from the "type" extra (default 0), then passed unchanged to the capture screen and
     * back to the caller.
     */
    private int mType;
    /**
     * Set to true only in the permission success callback; the failure callbacks leave it false,
     * so btn_again then does nothing.
     */
    private boolean isAllow = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);
        message = getIntent().getStringExtra("message");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        // Either extra may be absent, as with start(Activity, int), which sends only the type; the
        // views then keep their layout contents.
        Bitmap passedBitmap = getIntent().getParcelableExtra("bitmap");
        if (passedBitmap != null) {
            ivResult.setImageBitmap(passedBitmap);
        }
        if (message != null) {
            tvMessage.setText(message);
        }
        // On grant, the capture screen is started right away from initData, on top of this one.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                isAllow = true;
                FaceVerifacePhotoActivity.start(ScannerResultActivity.this, mType);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), RxErrorHandler.builder().with(this).responseErrorListener(ResponseErrorListener.EMPTY).build(), Manifest.permission.CAMERA);
        // Type 1 labels the screen for an identity card and type 3 for a bank card; any other type
        // calls neither setter.
        if (mType == 1) {
            setTitle("身份证信息");
            tvTitle.setText("您的身份证");
        } else if (mType == 3) {
            setTitle("银行卡信息");
            tvTitle.setText("您的银行卡");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 counts as a capture result; a null Intent there
        // is ignored and the old values stay.
        if (requestCode == 1 && resultCode == 2) {
            if (data == null) return;
            message = data.getStringExtra("message");
            name = data.getStringExtra("name");
            number = data.getStringExtra("number");
            // The image comes from the stored "bitmap" preference, not from the returned Intent,
            // so it shows whatever was last saved under that key.
            String bitmapStr = (String) SharedPreferencesUtil.getData("bitmap", "");
            Bitmap bitmap = AppUtils.base64ToBitmap(bitmapStr);
            ivResult.setImageBitmap(bitmap);
            tvMessage.setText(message);
        } else if (resultCode == 3) {
            finish();
        }
    }

    @OnClick({R.id.btn_again, R.id.btn_next})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_again:
                if (isAllow) {
                    FaceVerifacePhotoActivity.start(this, mType);
                }
                break;
            // If no capture result has arrived yet, name and number are those given at start, or
            // null extras when none were given.
            case R.id.btn_next:
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("number", number);
                intent.putExtra("type", mType);
                setResult(2, intent);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Opens for result with request code 1, so the calling Activity receives result code 2 with
     * name, number and type when btn_next is pressed.
     */
    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, ScannerResultActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 1);
    }

    /**
     * Plain launch without a request code, so the caller gets no result from btn_next; the bitmap
     * travels inside the Intent as a Parcelable.
     */
    public static void start(Context context, int type, String message, Bitmap bitmap, String name, String number) {
        Intent intent = new Intent(context, ScannerResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("message", message);
        intent.putExtra("bitmap", bitmap);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scanner_result;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerScannerResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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
