/*
 * Shows one full-size image of a store's business licence. start() puts the image URL in the
 * "imageUrl" extra. initData sets the title, reads that extra and loads the image into ivZiZhi
 * through the app component's image loader, with a placeholder drawable shown until it loads. No
 * presenter or DI component is used.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class StoreZiZhiActivity extends BaseActivity {

    @BindView(R.id.iv_zi_zhi)
    ImageView ivZiZhi;

    /**
     * The URL is passed as given; this screen only displays it.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, StoreZiZhiActivity.class);
        intent.putExtra("imageUrl", url);
        context.startActivity(intent);
    }


    /**
     * Left empty because this screen has no presenter to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_store_zi_zhi;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("营业资质许可");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        // The image loader comes from the application's component, so the load uses the app-wide
        // loader configuration.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl
                        .builder()
                        .url(imageUrl)
                        .placeholder(R.drawable.hct)
                        .imageView(ivZiZhi)
                        .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView field ivZiZhi to this activity's views after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
