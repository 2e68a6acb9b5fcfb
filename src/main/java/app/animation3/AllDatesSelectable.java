package app.animation3;

import app.actions2.DateSelectability;

/**
 * Every date is selectable; no range limit is applied.
 */
public final class AllDatesSelectable implements DateSelectability {
    @Override
    public final boolean isSelectableDate(long utcTimeMillis) {
        return true;
    }
}
