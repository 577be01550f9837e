/*
 * Supplies PictureSelector with Glide-based loading for every image it shows. Folder covers and
 * grid cells are centre-cropped, while the plain loadImage keeps the ImageView's own scaling. The
 * preview overload picks its target by visibility: a visible SubsamplingScaleImageView receives a
 * full bitmap, and otherwise the ordinary ImageView is used. In both branches the callback is told
 * when loading starts and again when it ends, whether the load succeeded or failed.
 */
package com.lansato.daicangCityUser.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 图片选择器的图片加载引擎: PictureSelector shows the gallery grid, the folder covers and the preview
 * through these methods, all loaded with Glide.
 */
public class SelectImageLoader implements ImageEngine {

    /**
     * No transformation is applied, so the ImageView's scaleType decides the fit.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a long image is shown in longImageView when PictureSelector made it visible, any other
     * image in imageView; callback hears when loading starts and ends.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // PictureSelector may pass no callback, so each use checks for null.
        if (callback != null) {
            callback.onShowLoading();
        }
        // A long view that is present but not visible falls through to the ordinary ImageView.
        if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
            // The no-argument CustomTarget asks for the original size, so the full-resolution
            // bitmap reaches the zoomable view.
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // cachedBitmap tells the view not to recycle a bitmap that Glide still owns.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                // A failed load still hides the loading indicator and leaves the long view empty.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            // Returning here keeps the ordinary ImageView from being loaded as well.
            return;
        }
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Returning false lets Glide still put its error drawable into imageView.
                // Returning true would stop Glide from updating the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Returning false lets Glide set the loaded drawable into imageView as usual.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // centreCrop fills the thumbnail cell without distortion.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
