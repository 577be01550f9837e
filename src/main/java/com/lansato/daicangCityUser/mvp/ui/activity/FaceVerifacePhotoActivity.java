/*
 * The camera is opened in onResume and released in onPause. The preview starts once both the
 * camera and the surface exist, whichever comes last: onResume checks surfaceReady, and
 * surfaceCreated calls startPreview, which checks the camera. The take button only sets a flag.
 * The next onPreviewFrame converts that frame, stores it and posts it to the presenter for bank
 * card or identity card recognition. The presenter answers through showLoading, hideLoading and
 * initShibieResult. The button stays disabled from the tap until hideLoading, so one frame is
 * recognized at a time.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerFaceVerifacePhotoComponent;
import com.lansato.daicangCityUser.mvp.contract.FaceVerifacePhotoContract;
import com.lansato.daicangCityUser.mvp.model.entity.ORCData;
import com.lansato.daicangCityUser.mvp.presenter.FaceVerifacePhotoPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Captures an identity card (type 1) or a bank card (type 3) with the camera and reads it with the
 * card recognition service. "拍照" takes the next preview frame (NV21), turns it into a picture,
 * keeps it Base64 in the "bitmap" preference and sends it for recognition. A card that was read
 * returns result code 2 with "message", "name" and "number" (for a bank card: the bank's name and
 * the card number); leaving with back returns result code 3.
 */
public class FaceVerifacePhotoActivity extends BaseActivity<FaceVerifacePhotoPresenter>
        implements FaceVerifacePhotoContract.View, SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * The AppCode of the card recognition market service, sent as "APPCODE <code>".
     */
    private static final String OCR_APP_CODE = "YOUR_ALIYUN_APPCODE";

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_take)
    Button btnTake;

    /**
     * 3 selects bank card handling; every other value, including the default 1, is handled as an
     * identity card.
     */
    private int type;
    private Camera camera;
    /**
     * Lets onResume start the preview when the surface already exists; surfaceCreated covers the
     * opposite order.
     */
    private boolean surfaceReady;
    /**
     * Set by "拍照": the next preview frame is the picture.
     */
    private boolean takeNextFrame;
    /**
     * Built on the first showLoading and reused afterwards.
     */
    private LoadingPopupView loadingPopupView;

    /**
     * Starts for a result with request code 1, as ScannerResultActivity reads it.
     */
    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, FaceVerifacePhotoActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFaceVerifacePhotoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_veriface_photo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        if (type == 3) {
            setTitle("拍摄银行卡");
            tvTip.setText("请将银行卡正面放入框内拍摄");
        } else {
            setTitle("拍摄身份证");
            tvTip.setText("请将身份证人像面放入框内拍摄");
        }
        // The preview cannot start until surfaceCreated reports the surface, so preview start-up
        // hangs on this callback.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera.open() throws a RuntimeException when the camera is busy or unavailable, and
        // returns null when there is no back-facing camera. Both cases end in the toast below.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ArmsUtils.makeText(getApplicationContext(), "无法打开相机");
            return;
        }
        // Set again on every open, because onPause releases the camera together with its callback.
        camera.setPreviewCallback(this);
        // surfaceCreated does not run again for a surface that survived the pause, so in that case
        // the preview is restarted here.
        if (surfaceReady) {
            startPreview(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before stopPreview and release, so no frame reaches a
            // released camera. Nulling camera lets onViewClicked and onPreviewFrame see that it is
            // gone.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        startPreview(holder);
    }

    /**
     * Size changes are ignored; the code never sets preview parameters, so the camera keeps its
     * default preview size.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The preview is not stopped here; onPause stops it when it releases the camera.
        surfaceReady = false;
    }

    private void startPreview(SurfaceHolder holder) {
        // The surface can arrive before onResume opens the camera, or after opening failed; in the
        // first case onResume starts the preview later.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            ArmsUtils.makeText(getApplicationContext(), "无法打开相机");
            return;
        }
        camera.startPreview();
    }

    @OnClick(R.id.btn_take)
    public void onViewClicked(View view) {
        if (camera == null) {
            ArmsUtils.makeText(getApplicationContext(), "无法打开相机");
            return;
        }
        // Disabled until hideLoading, so one tap gives one frame and one request.
        btnTake.setEnabled(false);
        // The capture itself happens in onPreviewFrame, on the next frame the running preview
        // delivers.
        takeNextFrame = true;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames arrive continuously; all are ignored except the first one after a tap.
        if (!takeNextFrame || this.camera == null) {
            return;
        }
        // Cleared before the work below, so the frames that follow are skipped while this one is
        // processed.
        takeNextFrame = false;
        // The frame's width and height are the current preview size, which nv21ToBitmap needs to
        // find the Y and V/U planes.
        Camera.Size size = this.camera.getParameters().getPreviewSize();
        Bitmap bitmap = nv21ToBitmap(data, size.width, size.height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 80 on the 0–100 scale. NO_WRAP keeps the Base64 text on one line for the
        // JSON body and the preference.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        // ScannerResultActivity shows the picture from here.
        SharedPreferencesUtil.putData("bitmap", image);

        // Both requests send {"image": ...}. For an identity card, "configure" is added as a
        // string holding {"side":"face"}, not as a nested object.
        JsonObject content = new JsonObject();
        content.addProperty("image", image);
        if (type == 3) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), content.toString());
            mPresenter.shibieBandCard("APPCODE " + OCR_APP_CODE, body);
        } else {
            JsonObject configure = new JsonObject();
            configure.addProperty("side", "face");
            content.addProperty("configure", configure.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), content.toString());
            mPresenter.shibieIDCard("APPCODE " + OCR_APP_CODE, body);
        }
    }

    /**
     * A camera preview frame (NV21: the Y plane, then interleaved V/U at half resolution) as an
     * ARGB picture.
     */
    private static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        // Each pixel reads its own Y and the V/U pair shared by its 2x2 block: row j uses chroma
        // row j>>1 and column i&~1. E.g. with width 4, pixel (3,1) reads Y at index 7, V at
        // frameSize+2 and U at frameSize+3.
        int[] argb = new int[width * height];
        int frameSize = width * height;
        for (int j = 0; j < height; j++) {
            int uvRow = frameSize + (j >> 1) * width;
            for (int i = 0; i < width; i++) {
                // Y below 16 is floored at 0; V and U are centred on 128, giving -128..127.
                int y = Math.max((nv21[j * width + i] & 0xff) - 16, 0);
                int uvIndex = uvRow + (i & ~1);
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;
                // Each channel is a fixed-point value whose bits 10..17 become the 8-bit result
                // after clamp and the shifts below.
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                // r<<6 moves bits 10..17 to 16..23, g>>2 moves them to 8..15 and b>>10 to 0..7.
                // The masks drop the other bits, and 0xff000000 makes the pixel opaque.
                argb[j * width + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        // 262143 is 2^18 − 1, so bits 10..17 top out at 255; e.g. 300000 becomes 262143, which
        // gives 255 after the shift.
        return value < 0 ? 0 : (value > 262143 ? 262143 : value);
    }

    @Override
    public void initShibieResult(ORCData data) {
        String name;
        String number;
        String message;
        // type 3 reads the bank fields and every other type reads the identity fields; message is
        // the text the caller can show.
        if (type == 3) {
            name = data.getBank_name();
            number = data.getCard_num();
            message = "开户行：" + name + "\n银行卡号：" + number;
        } else {
            name = data.getName();
            number = data.getNum();
            message = "姓名：" + name + "\n身份证号：" + number;
        }
        // Success is judged by the number alone. An empty number keeps this screen open, and the
        // button stays disabled until hideLoading.
        if (TextUtils.isEmpty(number)) {
            ArmsUtils.makeText(getApplicationContext(), "识别失败，请重新拍摄");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("message", message);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        // Set before finish(), so the caller's onActivityResult gets code 2 with these extras.
        setResult(2, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Must run before super.onBackPressed(), which finishes the activity with whatever result
        // is set.
        setResult(3);
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading("正在识别...");
        }
        loadingPopupView.show();
    }

    /**
     * Also lets the user take the picture again (after a failed or unread recognition).
     */
    @Override
    public void hideLoading() {
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
        btnTake.setEnabled(true);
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
