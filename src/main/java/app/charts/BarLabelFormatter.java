/*
 * Builds the text drawn above a bar. With hours formatting, which the only constructor always
 * turns on, positive values become a rounded whole number with an "h" suffix and everything else
 * becomes an empty label.
 */
package app.charts;

import app.compose.HashCombiner;

import app.ui.util.AppUtils;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import units.UnitConverter;

public final class BarLabelFormatter extends ValueFormatter {

    public final boolean hoursFormat;

    public BarLabelFormatter() {
        hoursFormat = true;
    }

    @Override
    public String getBarLabel(BarEntry barEntry) {
        if (hoursFormat) {
            // A null entry, zero and any negative value all get the empty label; NaN passes this
            // test because its <= comparison is false.
            if (barEntry != null && !((double) barEntry.getY() <= 0.0)) {
                return HashCombiner.concat(String.valueOf(AppUtils.roundToInt(barEntry.getY())), "h");
            } else {
                return "";
            }
        } else {
            if (barEntry != null) {
                // Formatting with one decimal place is tried first; a null result falls back to
                // the raw float text below.
                String label = UnitConverter.formatDecimal(barEntry.getY(), 1);
                if (label != null) {
                    return label;
                }
            }
            // String.valueOf receives a boxed Float or null here, so a null entry gives the text
            // "null".
            return String.valueOf(barEntry != null ? Float.valueOf(barEntry.getY()) : null);
        }
    }

}
