/*
 * A bottom popup, from pop_share, that shares one bitmap as an image message through a WeChat open
 * SDK API supplied by the caller. Both share rows dismiss the popup and then build the same
 * request. Each request holds a WXImageObject wrapping the bitmap, a thumbnail from
 * AppUtils.bmpToByteArray and a transaction id from AppUtils.buildTransaction("img"). The two rows
 * differ only in the target scene: chat session or timeline. The cancel button only dismisses.
 * Bitmap and api come from the three-argument constructor; the one-argument constructor leaves
 * both null.
 */
package com.lansato.daicangCityUser.mvp.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PopShareView extends BottomPopupView {
    private Context context;

    private View lay_wx;
    private View lay_wx_circle;

    private Bitmap bitmap;
    private View btn_cancel;
    private IWXAPI api;

    public PopShareView(@NonNull Context context) {
        super(context);

        this.context = context;
    }

    /**
     * The caller keeps ownership of api; this class only calls sendReq on it and never registers
     * or detaches it.
     */
    public PopShareView(Context context, Bitmap bitmap, IWXAPI api) {
        super(context);

        this.context = context;
        this.bitmap = bitmap;
        this.api = api;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        lay_wx = findViewById(R.id.lay_wx);
        lay_wx_circle = findViewById(R.id.lay_wx_circle);
        btn_cancel = findViewById(R.id.btn_cancel);

        lay_wx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the request is built and handed to the WeChat API.
                dismiss();

                WXImageObject imgObj = new WXImageObject(bitmap);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                // The thumbnail bytes come from the same full-size bitmap as the image, so their
                // size depends on what the caller passed in.
                msg.thumbData = AppUtils.bmpToByteArray(bitmap, false);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = AppUtils.buildTransaction("img");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });

        lay_wx_circle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                WXImageObject imgObj = new WXImageObject(bitmap);

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                msg.thumbData = AppUtils.bmpToByteArray(bitmap, false);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = AppUtils.buildTransaction("img");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        });

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
