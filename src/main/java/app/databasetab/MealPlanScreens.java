/*
 * Forwards calls from Java lambdas to the multiple-days sheet's Kotlin composables in
 * MealPlanScreensKt and to the calendar's day cell in CalendarWeekPartsKt, passing each argument
 * through in the same order. The class holds no state. PlanDialogContent and MealPlanContent hand
 * the callee 0 in place of the caller's changed value. DayItem passes changed through and drops
 * defaults.
 */
package app.databasetab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.database.DatabaseViewModel;
import app.diary.MealPlanBuilderViewModel;
import app.food.viewmodel.DialogArgsProvider;
import app.food.viewmodel.MultipleDaysDialogFragment;
import app.planner2.PlannerViewModel;
import app.pushnotification.sheet.HomeViewModel;
import app.sync.DraletoEventLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The multiple-days sheet's screens (MealPlanScreens.kt) in the compiled form their lambdas call them
 * (PlanDialogLambda, MealPlanContentLambda kind 0): the day picker (showMealPlanBuilder) and the sheet's
 * menu (showMealPlanMenu).
 */
public final class MealPlanScreens {
    /**
     * Only static forwarders live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private MealPlanScreens() {
    }

    /**
     * The Kotlin function types and the selected-days list arrive as raw types, hence the
     * unchecked and rawtypes suppression.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void PlanDialogContent(boolean isPremium, MultipleDaysDialogFragment dialogView, PlannerViewModel planViewModel,
            DatabaseViewModel databaseViewModel, MealPlanBuilderViewModel mealPlanBuilderViewModel, Function0 onFinishListener,
            Function1 onRefresh, Function3 onClickButtonListener, SnapshotStateList selectedDays, Composer composer, int changed) {
        // The trailing 0 replaces the caller's changed value, so whatever the caller passed in
        // changed never reaches showMealPlanBuilder.
        MealPlanScreensKt.showMealPlanBuilder(isPremium, dialogView, planViewModel, databaseViewModel, mealPlanBuilderViewModel,
                onFinishListener, onRefresh, onClickButtonListener, selectedDays, composer, 0);
    }

    public static void MealPlanContent(MultipleDaysDialogFragment dialogView, boolean isPremium, HomeViewModel menuSharedViewModel,
            PlannerViewModel planViewModel, DatabaseViewModel databaseViewModel, MealPlanBuilderViewModel mealPlanBuilderViewModel,
            DraletoEventLogger draletoAnalyticManager, String origin, DialogArgsProvider spinnerLambda, Composer composer, int changed) {
        // As in PlanDialogContent, changed is not forwarded; showMealPlanMenu always receives 0.
        MealPlanScreensKt.showMealPlanMenu(dialogView, isPremium, menuSharedViewModel, planViewModel, databaseViewModel,
                mealPlanBuilderViewModel, draletoAnalyticManager, origin, spinnerLambda, composer, 0);
    }

    /** DayItem(modifier, day, textColor) in compiled form, as the calendar's week rows (CalendarWeekItem) call it. */
    public static void DayItem(androidx.compose.ui.Modifier modifier, String day, Object textColor, Composer composer,
                               int changed, int defaults) {
        // The caller's changed value goes through unchanged, while defaults is not passed on at
        // all.
        com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.CalendarWeekPartsKt.calendarDayItem(
                modifier, day, textColor, composer, changed);
    }
}
