/*
 * Comparator whose mode picks the rule. Modes 0 and 1 both compare Dates newest first by swapping
 * the operands, and any other mode compares Meals by getOrder ascending. compareValues puts null
 * before non-null, so in modes 0 and 1 a null date sorts last, while a null meal order sorts
 * first.
 */
package app.databasetab;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Date;

public final class MealComparator implements Comparator {
    public final int mode;

    public MealComparator(int mode) {
        this.mode = mode;
    }

	@Override
	public final int compare(Object obj, Object obj2) {
		switch (this.mode) {
			case 0: {
				Date date1 = (Date) obj;
				Date date2 = (Date) obj2;
				return ComparisonsKt.compareValues(date2, date1);
			}
			case 1: {
				Date date3 = (Date) obj;
				Date date4 = (Date) obj2;
				return ComparisonsKt.compareValues(date4, date3);
			}
			default: {
				Meal meal1 = (Meal) obj;
				Meal meal2 = (Meal) obj2;
				return ComparisonsKt.compareValues(meal1.getOrder(), meal2.getOrder());
			}
		}
	}
}
