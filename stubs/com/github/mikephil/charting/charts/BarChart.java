// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by
// Maven Central): a bar chart view that draws its bars, value labels, x-axis labels, optional axis
// and grid lines on a Canvas in the plainest way, animates the bars' height, and shows its marker
// over the bar touched last.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private BarData data;
    private MarkerView marker;
    private Highlight highlight;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean autoScaleMinMax;
    private boolean scaleEnabled = true;
    private boolean touchEnabled = true;
    private float extraBottomOffset;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The legend and description are kept only to be configured and are never drawn, while the
     * library draws both, its default description text included.
     */
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }

    public void setNoDataText(String text) { noDataText = text; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    /**
     * Pinch zoom, auto-scaling and scaling only store their flags and change nothing; the library
     * zooms and rescales the chart with them.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setAutoScaleMinMaxEnabled(boolean enabled) { autoScaleMinMax = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    /** In dp. */
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    /** Removes the data; the chart then shows its no-data text. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Grows the bars from the bottom over {@code durationMillis}. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    public Highlight getHighlighted() {
        return highlight;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Plot area and value range, shared by drawing and touch handling. */
    private final class Frame {
        final float left, top, right, bottom, xMin, xMax, yMin, yMax, slot;

        Frame() {
            float labelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) * 1.6f : 0f;
            left = getPaddingLeft() + (axisLeft.isEnabled() ? dp(24) : dp(4));
            right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? dp(24) : dp(4));
            top = getPaddingTop() + dp(16);
            bottom = getHeight() - getPaddingBottom() - labelHeight - dp(extraBottomOffset);
            float xmin = Float.MAX_VALUE, xmax = -Float.MAX_VALUE, ymin = 0f, ymax = -Float.MAX_VALUE;
            for (BarDataSet s : data.getDataSets()) {
                if (s.getEntryCount() == 0) continue;
                xmin = Math.min(xmin, s.getXMin());
                xmax = Math.max(xmax, s.getXMax());
                ymax = Math.max(ymax, s.getYMax());
                ymin = Math.min(ymin, s.getYMin());
            }
            // Only the left axis's custom minimum and maximum set the range, and both axes then
            // share it; the library gives the right axis its own.
            if (axisLeft.isAxisMinCustom()) ymin = axisLeft.getAxisMinimum();
            if (axisLeft.isAxisMaxCustom()) ymax = axisLeft.getAxisMaximum();
            if (ymax <= ymin) ymax = ymin + 1f;
            xMin = xmin - 0.5f;
            xMax = xmax + 0.5f;
            yMin = ymin;
            yMax = ymax + (ymax - ymin) * 0.15f; // room for the value labels above the bars
            slot = (right - left) / (xMax - xMin);
        }

        float px(float x) { return left + (x - xMin) * slot; }
        float py(float y) { return bottom - (y - yMin) / (yMax - yMin) * (bottom - top); }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(247, 189, 51));
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        Frame f = new Frame();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(f.left, f.top, f.right, f.bottom, paint);
        }
        drawYAxis(canvas, f, axisLeft, f.left);
        drawYAxis(canvas, f, axisRight, f.right);

        float halfBar = data.getBarWidth() * f.slot / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = f.px(e.getX());
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(cx - halfBar, f.top, cx + halfBar, f.bottom, paint);
                }
                float y = f.yMin + (e.getY() - f.yMin) * phaseY;
                rect.set(cx - halfBar, Math.min(f.py(y), f.py(f.yMin)), cx + halfBar, Math.max(f.py(y), f.py(f.yMin)));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(rect, paint);
                if (set.isDrawValuesEnabled()) {
                    String label = set.getValueFormatter() != null ? set.getValueFormatter().getBarLabel(e)
                            : Float.toString(e.getY());
                    if (label != null && !label.isEmpty()) {
                        paint.setColor(set.getValueTextColor());
                        paint.setTextSize(dp(set.getValueTextSize()));
                        paint.setTextAlign(Paint.Align.CENTER);
                        float ty = drawValueAboveBar ? rect.top - dp(4) : rect.top + dp(set.getValueTextSize()) + dp(2);
                        canvas.drawText(label, cx, ty, paint);
                    }
                }
            }
        }
        drawXAxis(canvas, f);
        if (highlight != null && marker != null) {
            BarDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() == highlight.getX()) {
                    float px = f.px(e.getX());
                    float py = f.py(e.getY());
                    highlight.setDraw(px, py);
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, px, py, getWidth());
                    break;
                }
            }
        }
    }

    private void drawXAxis(Canvas canvas, Frame f) {
        if (!xAxis.isEnabled()) return;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(f.left, f.bottom, f.right, f.bottom, paint);
        }
        if (!xAxis.isDrawLabelsEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(xAxis.getGranularity(), 1e-3f);
        // The labels always go below the plot and the axis position is ignored, though the
        // library's default position is the top.
        float first = (float) Math.ceil((f.xMin + 0.5f) / step) * step;
        for (float x = first; x <= f.xMax - 0.5f + 1e-4f; x += step) {
            float px = f.px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(px, f.top, px, f.bottom, paint);
                paint.setColor(xAxis.getTextColor());
            }
            String label = xAxis.getFormattedLabel(x);
            canvas.drawText(label, px, f.bottom + dp(xAxis.getTextSize()) * 1.3f, paint);
        }
        paint.setTypeface(null);
    }

    private void drawYAxis(Canvas canvas, Frame f, YAxis axis, float x) {
        if (!axis.isEnabled()) return;
        paint.setStrokeWidth(dp(1));
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, f.top, x, f.bottom, paint);
        }
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTypeface(axis.getTypeface());
        paint.setTextAlign(axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // The values are always five evenly spaced steps rounded to one decimal, where the library
        // computes its own label count and intervals.
        for (int i = 0; i <= 4; i++) {
            float v = f.yMin + (f.yMax - f.yMin) * i / 4f;
            float y = f.py(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(f.left, y, f.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                float tx = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? x - dp(3) : x + dp(3);
                canvas.drawText(axis.getFormattedLabel(Math.round(v * 10f) / 10f), tx, y, paint);
            }
        }
        paint.setTypeface(null);
    }

    /** A tap highlights the bar under it (shown with the marker); a tap beside the bars clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) return super.onTouchEvent(event);
        // Only a finished tap is handled, with no drag, fling or double-tap zoom as in the
        // library.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Frame f = new Frame();
            float x = f.xMin + (event.getX() - f.left) / f.slot;
            Highlight best = null;
            float bestDistance = data.getBarWidth() / 2f;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                BarDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float d = Math.abs(e.getX() - x);
                    if (d <= bestDistance) {
                        bestDistance = d;
                        best = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            highlight = best != null && highlight != null && highlight.getX() == best.getX() ? null : best;
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
