/*
 * Orders two strings by comparing their StringUtils2.sortKey values with AppUtils.compareNullable.
 * kind is stored, but every branch, including default for values outside 0 to 4, makes the same
 * comparison, so all instances order alike.
 */
package app.meal.suggestions;

import java.util.Comparator;

import app.ui.util.AppUtils;
import text.StringUtils2;

public final class NameSortComparator implements Comparator {
    public final int kind;

    public NameSortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AppUtils.compareNullable(StringUtils2.sortKey((String) obj), StringUtils2.sortKey((String) obj2));
            case 1:
                return AppUtils.compareNullable(StringUtils2.sortKey((String) obj), StringUtils2.sortKey((String) obj2));
            case 2:
                return AppUtils.compareNullable(StringUtils2.sortKey((String) obj), StringUtils2.sortKey((String) obj2));
            case 3:
                return AppUtils.compareNullable(StringUtils2.sortKey((String) obj), StringUtils2.sortKey((String) obj2));
            case 4:
                return AppUtils.compareNullable(StringUtils2.sortKey((String) obj), StringUtils2.sortKey((String) obj2));
            default:
                return AppUtils.compareNullable(StringUtils2.sortKey((String) obj), StringUtils2.sortKey((String) obj2));
        }
    }
}
