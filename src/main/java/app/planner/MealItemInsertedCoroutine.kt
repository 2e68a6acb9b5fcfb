package app.planner

import app.planner2.PlanFragment2
import app.planner2.getPlannerViewModel
import app.planner2.rvAdapter
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain.InsertMealItemMealResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The plan page's answer to items inserted into [meal] (MultiLambda kind 4 launches it on the page's
 * main scope): the meal's header shows the meal as the answer's record now holds it (the meal of the
 * same type, else [meal] itself, marked as updated) and the record becomes the plan's shown day in
 * the loaded plan. [mealRef] is the caller's reference to the meal, kept as given: no caller tells
 * what else it holds. [completion] is the decompiled continuation (null).
 */
class MealItemInsertedCoroutine(
    private val response: InsertMealItemMealResponse,
    private val fragment: PlanFragment2,
    private val meal: Meal,
    private val mealRef: Ref.ObjectRef<*>,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val record = response.dailyrecord
        val stored = record.mealProgress.meals.firstOrNull { it.mealTypeModel.id == meal.mealTypeModel.id } ?: meal
        fragment.rvAdapter?.replaceHeaderMeal(HeaderMeal(mealModel = stored, isCopy = true))
        fragment.getPlannerViewModel().setDailyRecordDefaults(record, updatePlanData = true, notifyDailyRecordLoaded = false)
    }
}
