// Replacement for XPopup 2.x's CenterListPopupView, written from this app's callers
// (asCenterList(title, data, listener)): an optional title over one TextView per entry; a tap
// calls OnSelectListener.onSelect(position, text), then dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(@NonNull Context context, CharSequence title, String[] data,
                               OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout box = PopupViews.box(getContext(), Color.WHITE);
        TextView titleView = PopupViews.title(getContext(), title);
        if (titleView != null) {
            box.addView(titleView);
        }
        PopupViews.addItems(box, data, (position, text) -> {
            if (selectListener != null) {
                selectListener.onSelect(position, text);
            }
            // A tap always dismisses here, while XPopup's CenterListPopupView dismisses after a
            // selection only when its auto-dismiss option is on.
            dismiss();
        });
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
