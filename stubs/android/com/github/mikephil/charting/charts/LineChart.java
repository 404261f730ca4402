/*
 * Draws each data set as a line with a dot on every point, scaled from zero up to the largest x
 * and y (at least 1); unlike MPAndroidChart's LineChart, it draws no grid and no axis labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (no registry serves it): each data set drawn as a line
 * through its points, x and y scaled from zero to the largest value to fill the view, with a dot
 * on each point and the two axes.
 */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<Object[]> legendItems() {
        List<Object[]> items = new ArrayList<>();
        for (LineDataSet set : data.getDataSets()) {
            items.add(new Object[]{set.getLabel(), set.getColor(0)});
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
        float maxX = 1;
        float maxY = 1;
        for (LineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
                maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
            }
        }
        float left = textPaint.getTextSize();
        float width = getWidth() - 2 * left;
        float height = bottom - 2 * left;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(textPaint.getColor());
        canvas.drawLine(left, left, left, left + height, paint);
        canvas.drawLine(left, left + height, left + width, left + height, paint);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = left + entry.getX() / maxX * width;
                float y = left + height - entry.getY() / maxY * height * phase;
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                canvas.drawCircle(x, y, 4, paint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
