/*
 * Reverses the order given by AppUtils.compareNullable for YearMonth values by passing the
 * arguments swapped.
 */
package app.progress.compose;

import app.ui.util.AppUtils;

import java.time.YearMonth;
import java.util.Comparator;

public final class YearMonthComparator implements Comparator {
    @Override
    public int compare(Object o, Object t) {
        // Both arguments must be YearMonth or null; anything else makes the casts throw
        // ClassCastException.
        return AppUtils.compareNullable((YearMonth) t, (YearMonth) o);
    }
}
