// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by Maven Central):
// the bars of one series with their colours and value labels.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        // Copies the list, so the caller's later changes don't reach the set; the library keeps
        // the list it is given.
        this.entries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<BarEntry> getValues() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public BarEntry getEntryForIndex(int index) { return entries.get(index); }
    public String getLabel() { return label; }

    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors == null ? new ArrayList<>() : new ArrayList<>(colors); }
    public void setColor(int color) { colors = new ArrayList<>(); colors.add(color); }
    /**
     * An empty list gives black; the library's modulo by zero throws there.
     */
    public int getColor(int index) { return colors.isEmpty() ? Color.BLACK : colors.get(index % colors.size()); }

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    /** In dp, as in the library. */
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (Entry e : entries) m = Math.max(m, e.getY());
        return m;
    }

    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (Entry e : entries) m = Math.min(m, e.getY());
        return m;
    }

    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (Entry e : entries) m = Math.min(m, e.getX());
        return m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (Entry e : entries) m = Math.max(m, e.getX());
        return m;
    }
}
