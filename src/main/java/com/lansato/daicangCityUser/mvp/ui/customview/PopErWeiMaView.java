/*
 * A centered popup that shows a shop card with a QR code. The argument constructor stores the shop
 * name, picture URL, end time, displayed code and QR content. onCreate runs after the pop_erweima
 * layout named by getImplLayoutId is inflated, and binds those values to the views. The shop
 * picture goes through the app component's image loader as a center-cropped circle, with the hct
 * drawable as both placeholder and error image. The QR bitmap is generated on the spot from
 * erweimaCode. Values must be passed in before the popup is shown, because onCreate reads them
 * only once.
 */
package com.lansato.daicangCityUser.mvp.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.bertsir.zbar.utils.QRUtils;

import com.lansato.daicangCityUser.R;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PopErWeiMaView extends CenterPopupView {
    private Context context;

    private String shopName;
    private String shopPic;
    private String endTime;
    private String code;
    private String erweimaCode;

    private ImageView ivShopPic;
    private TextView tvShopName;
    private TextView ivTime;

    private TextView tvNum;
    private ImageView ivErweima;

    public PopErWeiMaView(@NonNull Context context) {
        super(context);

        this.context = context;
    }

    /**
     * The argument order differs from the field order. erweimaCode, the QR content, comes fifth,
     * and code, the text shown in tv_num, comes last, so swapping them puts each value in the
     * other view.
     */
    public PopErWeiMaView(@NonNull Context context, String shopName, String shopPic, String endTime, String erweimaCode,
                          String code) {
        super(context);

        this.context = context;
        this.shopName = shopName;
        this.shopPic = shopPic;
        this.endTime = endTime;
        this.erweimaCode = erweimaCode;
        this.code = code;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_erweima;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivShopPic = findViewById(R.id.iv_shop_pic);
        tvShopName = findViewById(R.id.tv_shop_name);
        ivTime = findViewById(R.id.iv_time);
        tvNum = findViewById(R.id.tv_num);
        ivErweima = findViewById(R.id.iv_erweima);

        ImageConfigImpl build = ImageConfigImpl.builder()
                .url(shopPic)
                .isCircle(true)
                .isCenterCrop(true)
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .imageView(ivShopPic)
                .build();
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, build);
        tvShopName.setText(shopName);
        ivTime.setText(endTime);
        tvNum.setText(code);

        Bitmap bitmap = QRUtils.getInstance().createQRCode(erweimaCode);
        ivErweima.setImageBitmap(bitmap);
    }
}
