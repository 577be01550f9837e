/*
 * Draws a line chart on a canvas from two lists held in the view. setData replaces both lists and
 * asks for a redraw. onDraw then scales the values so the smallest sits on the bottom axis and the
 * largest at the top pad, and spaces the points evenly across the width. It joins the points with
 * segments and draws a dot, the value text and a label at each point. With no values it draws only
 * the axis and a centered placeholder text.
 */
package com.lansato.daicangCityUser.app.widget.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain line chart: one point per label (e.g. a day and its average price), joined by a line,
 * with the labels under it and each value over its point. No data draws "暂无数据".
 */
public class LineChartView extends View {

    /**
     * Labels pair with values by index. Values beyond the label count are drawn without a label,
     * and extra labels are never drawn.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Double> values = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#2F6BFF"));
        linePaint.setStrokeWidth(ViewUtils.dip2px(context, 2));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(ViewUtils.dip2px(context, 10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(ViewUtils.dip2px(context, 1));
    }

    /**
     * Labels and values pair by index; the chart is drawn again.
     */
    public void setData(List<String> newLabels, List<Double> newValues) {
        // Both lists are cleared before either is filled, so the chart never mixes old and new
        // entries. A null argument makes addAll throw NullPointerException after the clear.
        labels.clear();
        values.clear();
        labels.addAll(newLabels);
        values.addAll(newValues);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pad = ViewUtils.dip2px(getContext(), 24);
        float left = pad;
        float right = getWidth() - pad;
        float top = pad;
        float bottom = getHeight() - pad;
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        if (values.isEmpty()) {
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        double min = values.get(0);
        double max = values.get(0);
        for (double v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        // A flat series would divide by zero, so span becomes 1. Every point then maps to bottom:
        // values 5, 5, 5 all plot on the axis line.
        double span = max - min == 0 ? 1 : max - min;
        // For example, if the width is 400 px and pad is 48 px, then left is 48 and right is 352,
        // and 5 values put the points 76 px apart.
        float step = values.size() == 1 ? 0 : (right - left) / (values.size() - 1);
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < values.size(); i++) {
            // A single value has no step to use, so it is centered horizontally.
            float x = values.size() == 1 ? (left + right) / 2 : left + step * i;
            // Screen y grows downward, so larger values are subtracted further from bottom. With
            // min 10 and max 30, a value of 20 lands halfway between top and bottom.
            float y = (float) (bottom - (values.get(i) - min) / span * (bottom - top));
            // The first point has no earlier point to join, so only its dot and texts are drawn.
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, ViewUtils.dip2px(getContext(), 3), linePaint);
            canvas.drawText(String.valueOf(values.get(i)), x, y - ViewUtils.dip2px(getContext(), 6), textPaint);
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), x, bottom + ViewUtils.dip2px(getContext(), 14), textPaint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
