/*
 * Lets a Material 3 date picker accept any date, since isSelectableDate always returns true.
 */
package app.animation3;

import androidx.compose.material3.SelectableDates;

public final class AllDatesSelectable implements SelectableDates {
    @Override
    public final boolean isSelectableDate(long utcTimeMillis) {
        return true;
    }
}
