// Replacement for XPopup 2.x's BasePopupView, written from this app's callers: a FrameLayout
// that, on its first show(), inflates getImplLayoutId() into itself and runs onCreate() (so
// findViewById and ButterKnife.bind(this) work there), then shows itself in an android.app.Dialog
// over the current Activity; dismiss() closes that dialog. The same popup can be shown again.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    private boolean created;
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The popup's own layout, inflated into this view; 0 for popups that build views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, on the first show(), after the layout is inflated. */
    protected void onCreate() {
    }

    /** Size and place the dialog window; called after each show. */
    protected abstract void onPlaceWindow(Window window);

    public BasePopupView show() {
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!dialog.isShowing()) {
            dialog.show();
            onPlaceWindow(dialog.getWindow());
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
