/*
 * Shows a full-screen image in a PhotoView. After binding the view, it asks the app component's
 * image loader to load into it, with juewei_shuoming set as both the placeholder and the error
 * picture. startToAct launches the screen with the given string stored under the intent extra
 * "id".
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.photoview.PhotoView;

public class JueWeiMessageActivity extends AppCompatActivity {

    @BindView(R.id.photoViewShow)
    PhotoView photoViewShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jue_wei_message);
        // Binding has to follow setContentView so that photoViewShow can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl
                        .builder()
                        .url("")
                        .errorPic(R.drawable.juewei_shuoming)
                        .placeholder(R.drawable.juewei_shuoming)
                        .imageView(photoViewShow)
                        .build());


    }


    public static void startToAct(Context context, String s) {
        Intent intent = new Intent(context, JueWeiMessageActivity.class);
        intent.putExtra("id", s);
        context.startActivity(intent);

    }
}
