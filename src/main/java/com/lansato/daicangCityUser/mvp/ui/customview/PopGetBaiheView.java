/*
 * A centered popup, inflated from pop_get_baihe, that shows a fixed two-line message and closes
 * itself when imageView3 is tapped; it takes no data and reports nothing back to its caller.
 */
package com.lansato.daicangCityUser.mvp.ui.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lansato.daicangCityUser.R;
import com.lxj.xpopup.core.CenterPopupView;

// 领取百合弹框
public class PopGetBaiheView extends CenterPopupView {

    public PopGetBaiheView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_get_baihe;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView textView = findViewById(R.id.tv_show_message);
        // The newline splits the fixed message across two lines of the text view.
        textView.setText("恭喜您\n百合领取成功");

        View btn = findViewById(R.id.imageView3);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
