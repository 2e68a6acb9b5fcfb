/*
 * Turns a chart axis value into a text label by using it as an index into the supplied list. Each
 * requested value is logged to standard output first.
 */
package app.charts;

import collectionutil.CollectionUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

import unnamed.LogFormatter;

public final class AxisLabelFormatter extends ValueFormatter {
    public final ArrayList labels;

    @Override
    public String getAxisLabel(float value, AxisBase axisBase) {
        String text = LogFormatter.concat("xAxisValue -> ", value);
        System.out.println(text);
        // The int cast truncates toward zero, so 2.7 reads the label at index 2; a null lookup
        // result becomes an empty label on the next line.
        String label = (String) CollectionUtils.getOrNull((int) value, labels);
        return label == null ? "" : label;
    }

    public AxisLabelFormatter(ArrayList labels){
        this.labels = labels;
    }

}
