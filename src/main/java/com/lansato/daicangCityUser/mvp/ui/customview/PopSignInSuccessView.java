/*
 * Centered popup confirming sign-in; it shows the reward as "+", moneyNum and "花蜜", so "5" shows
 * as "+5花蜜".
 */
package com.lansato.daicangCityUser.mvp.ui.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lansato.daicangCityUser.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PopSignInSuccessView extends CenterPopupView {

    private String moneyNum;

    public PopSignInSuccessView(@NonNull Context context, String moneyNum) {
        super(context);
        this.moneyNum = moneyNum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sign_in_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tv_show_message);
        // moneyNum is inserted as given, so a null value would show as "+null花蜜".
        textView.setText("+"+moneyNum+"花蜜");
        // Tapping imageView3 is how this popup closes.
        findViewById(R.id.imageView3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
