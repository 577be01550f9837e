// Replacement for MVPArms' ImageLoader (with its Glide strategy), written from this app's callers:
// loadImage(Context, ImageConfigImpl) loads the url into the ImageView with Glide, applying the
// config's shape in order: centre crop, the given transformation, circle, rounded corners.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

public class ImageLoader {

    public void loadImage(Context context, ImageConfigImpl config) {
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl());
        List<Transformation<Bitmap>> shape = new ArrayList<>();
        if (config.isCenterCrop()) {
            shape.add(new CenterCrop());
        }
        if (config.getTransformation() != null) {
            shape.add(config.getTransformation());
        }
        if (config.isCircle()) {
            shape.add(new CircleCrop());
        }
        if (config.getImageRadius() > 0) {
            shape.add(new RoundedCorners(config.getImageRadius()));
        }
        if (shape.size() == 1) {
            request = request.transform(shape.get(0));
        } else if (shape.size() > 1) {
            request = request.transform(new MultiTransformation<>(shape));
        }
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        request.into(config.getImageView());
    }
}
