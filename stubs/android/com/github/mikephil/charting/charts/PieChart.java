/*
 * Draws one filled slice per entry, clockwise from the top, each sweeping its share of the total
 * times the animation phase. It writes the value or percentage at the middle of each slice, then
 * covers the centre with a translucent ring and the hole.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for MPAndroidChart's PieChart (no registry serves it): one slice per entry, its sweep
 * in proportion to the entry's share of the total, a hole in the middle, and each slice's value
 * (or percentage) written on it.
 */
public class PieChart extends Chart<PieData> {

    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /**
     * This stub ignores its argument, whereas MPAndroidChart's PieChart uses it to let touch turn
     * the pie.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    @Override
    protected List<Object[]> legendItems() {
        List<Object[]> items = new ArrayList<>();
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            items.add(new Object[]{set.getEntryForIndex(i).getLabel(), set.getColor(i)});
        }
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottom = drawLegend(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        float radius = Math.min(getWidth(), bottom) / 2f;
        float cx = getWidth() / 2f;
        float cy = bottom / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (total <= 0 || radius <= 0) {
            return;
        }
        float start = -90;
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float sweep = value / total * 360f * phase;
            paint.setColor(set.getColor(i));
            paint.setStyle(android.graphics.Paint.Style.FILL);
            canvas.drawArc(oval, start, sweep, true, paint);
            if (value > 0) {
                double middle = Math.toRadians(start + sweep / 2);
                float r = radius * (1 + holeRadius / 100f) / 2;
                String text = usePercentValues
                        ? String.format(Locale.ENGLISH, "%.1f %%", value / total * 100)
                        : String.format(Locale.ENGLISH, "%.1f", value);
                if (drawEntryLabels) {
                    text = set.getEntryForIndex(i).getLabel() + " " + text;
                }
                canvas.drawText(text, cx + (float) (r * Math.cos(middle)), cy + (float) (r * Math.sin(middle)), textPaint);
            }
            start += sweep;
        }
        textPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
        paint.setColor(Color.argb(100, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
    }
}
