package app.diary

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The collectors the meal plan builder's day page starts in setupObservers, in the order it starts
 * them; each hands one flow of the day's view models to PlanDayCollector, whose case of the same
 * position takes that flow's values (a reading of the value types the cases cast to and of the
 * flows PlanCalendarViewModel keeps for the page). The page names case 2's collector
 * SelectedDateCollector, the name of the builder's own scroll collector: it is DayReloadCollector here.
 */

/** Case 0: the shown day after it was stored (dailyRecordUpdated); the page rebuilds its list. */
class DailyRecordCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.dailyRecordUpdated.collect(PlanDayCollector(fragment, 0))
}

/** Case 1: the day the builder shows (dailyRecordState); shown when it is this page's day. */
class SelectedDatesCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.dailyRecordState.collect(PlanDayCollector(fragment, 1))
}

/** Case 2: the day the page last rebuilt its list from (dailyRecordReloadState), shown again. */
class DayReloadCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.dailyRecordReloadState.collect(PlanDayCollector(fragment, 2))
}

/** Case 3: the meal type to scroll to (dayScrollToMealTypeId). */
class PlanDataCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.dayScrollToMealTypeId.collect(PlanDayCollector(fragment, 3))
}

/** Case 4: a food to swap in the list (dayActionReplaceFood). */
class CopiedMealCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.dayActionReplaceFood.collect(PlanDayCollector(fragment, 4))
}

/** Case 5: what the planner asks of the page (a meal type picked; plannerState). */
class PasteModeCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.plannerState.state.collect(PlanDayCollector(fragment, 5))
}

/** Case 6: a copied day or meal waiting to be pasted (pendingRange). */
class LoadingStateCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.pendingRange.collect(PlanDayCollector(fragment, 6))
}

/** Case 7: a meal picked with its day (selectedMeal); the meal's header is rebuilt. */
class SelectionCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.selectedMeal.asFlow().collect(PlanDayCollector(fragment, 7))
}

/** Case 8: a check of the day's meals for the planner question (mealRefreshEvent). */
class MealsCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.mealRefreshEvent.collect(PlanDayCollector(fragment, 8))
}

/** Case 9: a day whose progress is to be shown again (dailyRecordUpdatedProgress). */
class ProgressCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.dailyRecordUpdatedProgress.collect(PlanDayCollector(fragment, 9))
}

/** Case 10: the day's meals were replaced by a save (copyState true); the list shows them emptied. */
class DragStateCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.copyState.collect(PlanDayCollector(fragment, 10))
}

/** Case 11: a meal whose rows are to leave the list (moveState). */
class RefreshCollector(private val fragment: MealPlanBuilderDayFragment, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.dayViewModel.moveState.collect(PlanDayCollector(fragment, 11))
}
