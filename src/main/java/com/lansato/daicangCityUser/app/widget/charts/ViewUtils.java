/*
 * Converts dp and sp sizes to pixels and reads the screen width, using the display metrics of the
 * application context.
 */
package com.lansato.daicangCityUser.app.widget.charts;

import android.content.Context;

import com.lansato.daicangCityUser.app.MyBaseApplication;

// dp转换为pix
public class ViewUtils {

    /**
     * A null context falls back to the application context. Adding 0.5 before the cast rounds, so
     * 5dp at density 1.5 gives 7.5 + 0.5 = 8.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            context = MyBaseApplication.getContext();
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return dip2px(null, dpValue);
    }

    public static float sp2px(float sp) {
        final float scale = MyBaseApplication.getContext().getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    public static int getScreenWidth() {
        return MyBaseApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

}
