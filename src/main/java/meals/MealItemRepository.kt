package meals

import javax.inject.Inject

/**
 * The meal item repository the plan view model (PlannerViewModel) is built with. The view model only
 * keeps it; no code calls a member of it yet, so it holds nothing but its injectable constructor.
 */
class MealItemRepository @Inject constructor()
