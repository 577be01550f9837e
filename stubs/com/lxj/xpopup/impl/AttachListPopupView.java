// Replacement for XPopup 2.x's AttachListPopupView, written from this app's callers
// (popupAnimation(NoAnimation).atView(view).asAttachList(data, null, listener)): one TextView per
// entry, shown just below the anchor view; a tap calls OnSelectListener.onSelect(position, text),
// then dismisses. The app passes no icons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {

    private final View atView;
    private final String[] data;
    private final OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, View atView, String[] data,
                               OnSelectListener selectListener) {
        super(context);
        this.atView = atView;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout box = PopupViews.box(getContext(), Color.WHITE);
        PopupViews.addItems(box, data, (position, text) -> {
            if (selectListener != null) {
                selectListener.onSelect(position, text);
            }
            dismiss();
        });
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onPlaceWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (atView == null) {
            window.setGravity(Gravity.CENTER);
            return;
        }
        // The popup is always placed at the anchor's left edge, just below its bottom, even when
        // the anchor is near the bottom of the screen. XPopup's attach popups open above the
        // anchor when there is no room below it.
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        params.y = location[1] + atView.getHeight();
        window.setAttributes(params);
    }
}
