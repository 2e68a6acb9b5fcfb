/*
 * Orders MealItem objects by getOrder() with Kotlin's compareValues, which puts null first; orders
 * null, 2, 1 sort to null, 1, 2.
 */
package app.dialog;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MealItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        int iCompareNullable;
        iCompareNullable = ComparisonsKt.compareValues(((MealItem) obj).getOrder(), ((MealItem) obj2).getOrder());
        return iCompareNullable;
    }
}
