package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (no registry serves it): the common part of its charts. Holds the
 * data, the legend and the animation phase; subclasses draw the data above a one-row legend.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected final Legend legend = new Legend();
    protected Description description;
    protected float phase = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Stored but never drawn here, unlike MPAndroidChart, which draws the description.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * Ignored here; MPAndroidChart draws markers for highlighted values.
     */
    public void setDrawMarkers(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Grows the drawing from nothing to whole over the longer of the two durations. */
    public void animateXY(int durationX, int durationY) {
        // One phase serves both axes here; MPAndroidChart animates x and y separately.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** The legend's labels and colours: one per entry or per data set. */
    protected abstract List<Object[]> legendItems();

    /** Draws the legend along the bottom and returns the height left above it. */
    protected float drawLegend(Canvas canvas) {
        List<Object[]> items = data == null ? new ArrayList<>() : legendItems();
        float box = textPaint.getTextSize();
        float width = 0;
        for (Object[] item : items) {
            width += box * 1.5f + textPaint.measureText((String) item[0]) + box;
        }
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - width) / 2;
                break;
            case RIGHT:
                x = getWidth() - width;
                break;
            default:
                x = 0;
        }
        float top = getHeight() - box * 1.5f;
        textPaint.setColor(legend.getTextColor());
        for (Object[] item : items) {
            paint.setColor((Integer) item[1]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, x + box, top + box, paint);
            x += box * 1.5f;
            canvas.drawText((String) item[0], x, top + box, textPaint);
            x += textPaint.measureText((String) item[0]) + box;
        }
        return items.isEmpty() ? getHeight() : top - box / 2;
    }
}
