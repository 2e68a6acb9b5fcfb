/*
 * Compares two objects in a way chosen by a fixed int. Cases 0-17 read a key from two Recipe
 * objects, 18-25 read getSentAt from two ReplyResponse objects, and 26-28 and the default handle
 * four other types. Every case except 26 hands its two keys to ek.a_2.l, and the cases differ only
 * in which key they read and in argument order. Both objects must be of the type the case casts
 * to, or compare throws ClassCastException.
 */
package recipes.adapter;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe;
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class RecipeComparator implements Comparator {
    /**
     * Set once at construction. Any value outside 0-28, negatives included, reaches the default
     * branch.
     */
    public final int type;

    public RecipeComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object t, Object t1) {
        switch (this.type) {
            case 0:
                // Case 0 passes t1 before t, the same order as cases 16 and 17, so it is case 7
                // with the arguments swapped.
                return ek.a_2.l(((Recipe) t1).getRegistrationDate().getTime(), ((Recipe) t).getRegistrationDate().getTime());
            case 1:
                // Cases 1-9 pass t and then t1.
                return ek.a_2.l(((Recipe) t).getNutritionLabelCalculated().getCalories(), ((Recipe) t1).getNutritionLabelCalculated().getCalories());
            case 2:
                return ek.a_2.l(((Recipe) t).getNutritionLabelCalculated().getProteins(), ((Recipe) t1).getNutritionLabelCalculated().getProteins());
            case 3:
                return ek.a_2.l(((Recipe) t).getNutritionLabelCalculated().getCarbs(), ((Recipe) t1).getNutritionLabelCalculated().getCarbs());
            case 4:
                return ek.a_2.l(((Recipe) t).getNutritionLabelCalculated().getFats(), ((Recipe) t1).getNutritionLabelCalculated().getFats());
            case 5:
                return ek.a_2.l(((Recipe) t).getPreparationTime(), ((Recipe) t1).getPreparationTime());
            case 6:
                return ek.a_2.l(((Recipe) t).getLikes(), ((Recipe) t1).getLikes());
            case 7:
                // Cases 7 and 8 are identical.
                return ek.a_2.l(((Recipe) t).getRegistrationDate().getTime(), ((Recipe) t1).getRegistrationDate().getTime());
            case 8:
                return ek.a_2.l(((Recipe) t).getRegistrationDate().getTime(), ((Recipe) t1).getRegistrationDate().getTime());
            case 9:
                // Case 9 reads getName, and no other case passes these names in swapped order.
                return ek.a_2.l(((Recipe) t).getName(), ((Recipe) t1).getName());
            case 10:
                // Cases 10-15 read the same keys as cases 1-6 but pass t1 first. For example, case
                // 10 is case 1 with the calories swapped.
                return ek.a_2.l(((Recipe) t1).getNutritionLabelCalculated().getCalories(), ((Recipe) t).getNutritionLabelCalculated().getCalories());
            case 11:
                return ek.a_2.l(((Recipe) t1).getNutritionLabelCalculated().getProteins(), ((Recipe) t).getNutritionLabelCalculated().getProteins());
            case 12:
                return ek.a_2.l(((Recipe) t1).getNutritionLabelCalculated().getCarbs(), ((Recipe) t).getNutritionLabelCalculated().getCarbs());
            case 13:
                return ek.a_2.l(((Recipe) t1).getNutritionLabelCalculated().getFats(), ((Recipe) t).getNutritionLabelCalculated().getFats());
            case 14:
                return ek.a_2.l(((Recipe) t1).getPreparationTime(), ((Recipe) t).getPreparationTime());
            case 15:
                return ek.a_2.l(((Recipe) t1).getLikes(), ((Recipe) t).getLikes());
            case 16:
                // Cases 16 and 17 are identical to each other and to case 0.
                return ek.a_2.l(((Recipe) t1).getRegistrationDate().getTime(), ((Recipe) t).getRegistrationDate().getTime());
            case 17:
                return ek.a_2.l(((Recipe) t1).getRegistrationDate().getTime(), ((Recipe) t).getRegistrationDate().getTime());
            case 18:
                // Cases 18 through 25 all do the same thing: they read getSentAt in t, t1 order,
                // and only the type value differs.
                return ek.a_2.l(((ReplyResponse) t).getSentAt(), ((ReplyResponse) t1).getSentAt());
            case 19:
                return ek.a_2.l(((ReplyResponse) t).getSentAt(), ((ReplyResponse) t1).getSentAt());
            case 20:
                return ek.a_2.l(((ReplyResponse) t).getSentAt(), ((ReplyResponse) t1).getSentAt());
            case 21:
                return ek.a_2.l(((ReplyResponse) t).getSentAt(), ((ReplyResponse) t1).getSentAt());
            case 22:
                return ek.a_2.l(((ReplyResponse) t).getSentAt(), ((ReplyResponse) t1).getSentAt());
            case 23:
                return ek.a_2.l(((ReplyResponse) t).getSentAt(), ((ReplyResponse) t1).getSentAt());
            case 24:
                return ek.a_2.l(((ReplyResponse) t).getSentAt(), ((ReplyResponse) t1).getSentAt());
            case 25:
                return ek.a_2.l(((ReplyResponse) t).getSentAt(), ((ReplyResponse) t1).getSentAt());
            case 26:
                // The only case that computes its own result, as a plain int difference. For
                // example, e values 3 and 7 give -4, while Integer.MAX_VALUE minus -1 wraps to
                // Integer.MIN_VALUE.
                return ((l2.e_2) t).e - ((l2.e_2) t1).e;
            case 27:
                return ek.a_2.l(((j3.k_2) t).b, ((j3.k_2) t1).b);
            case 28:
                // Both arguments must be Integer objects.
                return ek.a_2.l((Integer) t, (Integer) t1);
            default:
                // Both arguments are cast to java.lang.reflect.Method, and their names are passed
                // on.
                return ek.a_2.l(((Method) t).getName(), ((Method) t1).getName());
        }
    }
}
