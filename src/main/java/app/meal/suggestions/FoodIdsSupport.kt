package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The planner foods as [collectFoodIds] asks its view model's repository for them. Reading: no
 * repository serves planner foods, so they are the ones the view model holds ([RechangeViewModel.plannerFoodList]).
 */
class RechangeFoodsSource(private val viewModel: RechangeViewModel) {
    fun getPlannerFoods(): List<PlannerFood> = viewModel.plannerFoodList
}

/** Where [collectFoodIds] reads the planner foods from. */
val RechangeViewModel.rechangesRepository: RechangeFoodsSource
    get() = RechangeFoodsSource(this)

/**
 * [collectFoodIds] as the block a coroutine runs (PlanActionHandler kind 6 launches it when the
 * suggestions stop keeping to the selected foods); the continuation argument of the compiled form is
 * not kept.
 */
class FoodIdsCollector(
    private val viewModel: RechangeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectFoodIds()
    }
}
