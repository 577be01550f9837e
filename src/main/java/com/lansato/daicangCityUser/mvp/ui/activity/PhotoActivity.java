/*
 * initData builds a pager adapter over the images list. Each page is a new ImageView loaded
 * through the app component's image loader. The page change listener, plus one direct call, keeps
 * the index text in step with the shown page. setupActivityComponent is empty because nothing is
 * injected.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.R;

import java.util.ArrayList;

/**
 * Full-screen photo viewer: the "images" extra paged left and right, opened at "position", with
 * "n/total" below; a tap on a photo closes it. It has no presenter.
 */
public class PhotoActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Never null after initData; an empty list gives zero pages and a blank index.
     */
    private ArrayList<String> images;

    public static void start(Context context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Empty because this screen has no presenter and nothing to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        images = getIntent().getStringArrayListExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own ImageView, so the identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView per page; destroyItem removes it again, so the pager only holds
                // the pages it keeps alive.
                ImageView imageView = new ImageView(PhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // The same drawable is shown while the photo loads and when loading fails.
                ArmsUtils.obtainAppComponentFromContext(PhotoActivity.this).imageLoader()
                        .loadImage(PhotoActivity.this, ImageConfigImpl.builder()
                                .url(images.get(position))
                                .errorPic(R.drawable.hct)
                                .placeholder(R.drawable.hct)
                                .imageView(imageView)
                                .build());
                // The view must be added to the container here; the pager only shows what
                // instantiateItem attaches.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // showIndex is also called directly, so the counter is right even if the pager does not
        // report this first selection.
        viewpager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Shows a 1-based index, e.g. position 0 of 5 images shows "1/5".
        tvIndex.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
