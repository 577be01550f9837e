// Replacement for XPopup 2.x's ConfirmPopupView, written from this app's callers (the
// 7-argument asConfirm): title, content and a cancel / confirm button pair built in code. The
// buttons call their listener, then dismiss. Button texts default to "取消" / "确定".
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    /** The popup's box; InputConfirmPopupView adds its input above the buttons. */
    LinearLayout box;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        box = PopupViews.box(context, Color.WHITE);
        TextView titleView = PopupViews.title(context, title);
        if (titleView != null) {
            box.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            contentView.setTextColor(Color.parseColor("#666666"));
            contentView.setPadding(0, 0, 0, PopupViews.dp(context, 12));
            box.addView(contentView);
        }
        addContent(box);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (!isHideCancel) {
            TextView cancel = PopupViews.item(context,
                    TextUtils.isEmpty(cancelText) ? "取消" : cancelText, v -> onCancelClick());
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView confirm = PopupViews.item(context,
                TextUtils.isEmpty(confirmText) ? "确定" : confirmText, v -> onConfirmClick());
        confirm.setTextColor(Color.parseColor("#1E88E5"));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        box.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Extra views between the content and the buttons; none here. */
    void addContent(LinearLayout box) {
    }

    void onCancelClick() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

    void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        // Confirm always dismisses here, while XPopup's ConfirmPopupView dismisses after confirm
        // only when its auto-dismiss option is on; cancel dismisses in both.
        dismiss();
    }
}
