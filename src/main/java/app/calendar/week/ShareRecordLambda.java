/*
 * Composable lambda that draws MealMacrosSummary from PlanComposables2 for an average meal, user,
 * ISO setting and day timestamp, all fixed at construction.
 */
package app.calendar.week;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal;
import kotlin.Unit;

public final class ShareRecordLambda implements kotlin.jvm.functions.Function2 {
    public final long $todayInMS;
    public final boolean $isoEnabled;
    public final User $user;
    public final Meal $averageMeal;
    public final int $hasBreakfast;
    public final int $hasMoreThanThreeMeals;

    /**
     * The constructor's argument order differs from the order of the summary call.
     */
    public ShareRecordLambda(Meal averageMeal, User user, boolean isoEnabled, long todayInMS, int hasBreakfast, int hasMoreThanThreeMeals) {
        this.$isoEnabled = isoEnabled;
        this.$todayInMS = todayInMS;
        this.$averageMeal = averageMeal;
        this.$hasBreakfast = hasBreakfast;
        this.$user = user;
        this.$hasMoreThanThreeMeals = hasMoreThanThreeMeals;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int _changed = ((Number) o2).intValue();
        // The flags come from $hasBreakfast with bit 0 forced on, not from the caller's value: 6
        // becomes 7 and 7 stays 7 before T0.t_2.K. $hasMoreThanThreeMeals goes in last.
        int compositionKey = T0.t_2.K($hasBreakfast | 1);
        PlanComposables2.MealMacrosSummary($averageMeal, $user,
                $isoEnabled, $todayInMS, composer, compositionKey, $hasMoreThanThreeMeals);
        return Unit.INSTANCE;
    }
}
