/*
 * A centered popup from pop_get_qinghe that shows an amount and hands a tap on that amount back to
 * the caller through OnGetClickListener. Tapping imageView3 only dismisses it. Tapping the amount
 * calls getClick and leaves the popup open, so the listener decides what follows.
 */
package com.lansato.daicangCityUser.mvp.ui.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lansato.daicangCityUser.R;
import com.lxj.xpopup.core.CenterPopupView;

// 领取收益金额弹框
public class PopGetQingHeMoneyView extends CenterPopupView {
    private String moneyNum;
    private OnGetClickListener onGetClickListener;

    public PopGetQingHeMoneyView(@NonNull Context context) {
        super(context);
    }

    public PopGetQingHeMoneyView(@NonNull Context context, String moneyNum, OnGetClickListener onGetClickListener) {
        super(context);

        this.moneyNum = moneyNum;
        this.onGetClickListener = onGetClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_get_qinghe;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView textView = findViewById(R.id.tv_show_message);
        // moneyNum is shown exactly as given with 元 appended, so "12.50" becomes "12.50元"; nothing
        // is parsed or formatted here.
        textView.setText(moneyNum + "元");

        View btn = findViewById(R.id.imageView3);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onGetClickListener.getClick();
            }
        });
    }

    /**
     * Implemented by the caller to react when the amount text is tapped.
     */
    public interface OnGetClickListener {
        public void getClick();
    }
}
