package adapter

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood

/**
 * Which planner foods a list of the onboarding's food questions shows, by [kind]: 7 the
 * breakfast foods (includeInBreakfast); any other kind every food.
 */
class PlannerFoodFilter(private val kind: Int) : (LocalizedPlannerFood) -> Boolean {
    override fun invoke(food: LocalizedPlannerFood): Boolean = when (kind) {
        7 -> food.includeInBreakfast
        else -> true
    }
}
