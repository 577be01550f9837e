// Part of the XPopup 2.x replacement (not a class of the library): the small view builders the
// built-in popups share, since the replacement has no layout resources.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PopupViews {

    private PopupViews() {
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** A vertical box with a rounded background of the given colour. */
    static LinearLayout box(Context context, int color) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(context, 10));
        box.setBackground(background);
        int padding = dp(context, 16);
        box.setPadding(padding, padding, padding, padding);
        return box;
    }

    /** A bold centred title, or null when there is no title text. */
    static TextView title(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, dp(context, 12));
        return title;
    }

    /** One tappable line of text. */
    static TextView item(Context context, CharSequence text, View.OnClickListener onClick) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        int padding = dp(context, 12);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(onClick);
        return item;
    }

    /** A vertical list of items; a tap reports (position, text) to onSelect. */
    static void addItems(LinearLayout box, String[] data, ItemClick onSelect) {
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            box.addView(item(box.getContext(), data[i], v -> onSelect.onItem(position, data[position])),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    interface ItemClick {
        void onItem(int position, String text);
    }
}
