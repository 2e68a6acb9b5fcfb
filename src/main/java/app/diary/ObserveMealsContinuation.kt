package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment

/**
 * Suspends until mealsFlow completes, forwarding each event in order.
 */
suspend fun observeMeals(fragment: MealPlanBuilderFragment) {
    fragment.viewModel.mealsFlow.collect { event ->
        fragment.observeMeals(event)
    }
}

/** The meal observation as the builder screen launches it. */
class ObserveMealsContinuation(private val fragment: MealPlanBuilderFragment) {
    suspend fun run() = observeMeals(fragment)
}
