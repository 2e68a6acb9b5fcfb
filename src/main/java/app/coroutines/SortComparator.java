/*
 * Comparator whose ordering is chosen by an int key at construction; each compare call casts both
 * arguments to the type that key expects and delegates to AppUtils.compareNullable. Passing o2
 * before o1 reverses a case, so one class serves both directions over DailyRecord,
 * CountryMenuItem, FavoriteMealItem, MealItem and DailyRecordPlanData elements.
 */
package app.coroutines;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.FavoriteMealItem;
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.CountryMenuItem;

import app.ui.util.AppUtils;
import plan.ui.models.DailyRecordPlanData;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * Selects the branch in compare; any value outside 0 to 15, negative ones included, falls to
     * the default branch.
     */
    public final int sortKey;

    public SortComparator(int key) {
        this.sortKey = key;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // An element type that does not match the key throws ClassCastException from the casts;
        // for example key 3 with DailyRecord items fails on the first compare.
        return switch (this.sortKey) {
            case 0 -> AppUtils.compareNullable(((Number) o1).intValue(), ((Number) o2).intValue());
            // Cases 1 and 2 pass o2 first; case 2 compares the same field as case 13 with the
            // arguments swapped, reversing its order.
            case 1 -> AppUtils.compareNullable(((DailyRecord) o2).getRegistrationDate(), ((DailyRecord) o1).getRegistrationDate());
            case 2 -> AppUtils.compareNullable(((DailyRecord) o2).getRealRegistrationDate(), ((DailyRecord) o1).getRealRegistrationDate());
            case 3 -> AppUtils.compareNullable(((CountryMenuItem) o1).getTitle(), ((CountryMenuItem) o2).getTitle());
            case 4 -> AppUtils.compareNullable(((FavoriteMealItem) o1).getMealItem().getName(), ((FavoriteMealItem) o2).getMealItem().getName());
            case 5 -> AppUtils.compareNullable(((FavoriteMealItem) o1).getCreationDate(), ((FavoriteMealItem) o2).getCreationDate());
            // Cases 6 to 8 pass o2 first, reversing what cases 4 and 5 give for name and creation
            // date.
            case 6 -> AppUtils.compareNullable(((FavoriteMealItem) o2).getMealItem().getName(), ((FavoriteMealItem) o1).getMealItem().getName());
            case 7 -> AppUtils.compareNullable(((FavoriteMealItem) o2).getCreationDate(), ((FavoriteMealItem) o1).getCreationDate());
            case 8 -> AppUtils.compareNullable(((FavoriteMealItem) o2).getLastEntryInPlannerDate(), ((FavoriteMealItem) o1).getLastEntryInPlannerDate());
            // Cases 9 and 10 compute exactly what case 4 does, just as cases 11 and 12 match each
            // other and 14, 15 and default match.
            case 9 -> AppUtils.compareNullable(((FavoriteMealItem) o1).getMealItem().getName(), ((FavoriteMealItem) o2).getMealItem().getName());
            case 10 -> AppUtils.compareNullable(((FavoriteMealItem) o1).getMealItem().getName(), ((FavoriteMealItem) o2).getMealItem().getName());
            case 11 -> AppUtils.compareNullable(((MealItem) o1).getOrder(), ((MealItem) o2).getOrder());
            case 12 -> AppUtils.compareNullable(((MealItem) o1).getOrder(), ((MealItem) o2).getOrder());
            case 13 -> AppUtils.compareNullable(((DailyRecord) o1).getRealRegistrationDate(), ((DailyRecord) o2).getRealRegistrationDate());
            case 14 -> AppUtils.compareNullable(((DailyRecordPlanData) o1).getDailyRecord().getRealRegistrationDate(), ((DailyRecordPlanData) o2).getDailyRecord().getRealRegistrationDate());
            case 15 -> AppUtils.compareNullable(((DailyRecordPlanData) o1).getDailyRecord().getRealRegistrationDate(), ((DailyRecordPlanData) o2).getDailyRecord().getRealRegistrationDate());
            default -> AppUtils.compareNullable(((DailyRecordPlanData) o1).getDailyRecord().getRealRegistrationDate(), ((DailyRecordPlanData) o2).getDailyRecord().getRealRegistrationDate());
        };
    }
}
