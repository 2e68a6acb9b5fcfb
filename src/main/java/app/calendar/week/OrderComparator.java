/*
 * Orders meals or meal items by their order value, with kind deciding which type both arguments
 * are cast to.
 */
package app.calendar.week;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public final int kind;

    public OrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Kinds 1 and 2 both cast to Meal and pass the two getOrder values to ek.a_2.l, returning
        // its result. Every other kind, including 0, casts to MealItem, so the arguments must
        // match the type that the kind expects or the cast throws.
        switch (this.kind) {
            case 1:
                return ek.a_2.l(((Meal) obj).getOrder(), ((Meal) obj2).getOrder());
            case 2:
                return ek.a_2.l(((Meal) obj).getOrder(), ((Meal) obj2).getOrder());
            default:
                return ek.a_2.l(((MealItem) obj).getOrder(), ((MealItem) obj2).getOrder());
        }
    }
}
