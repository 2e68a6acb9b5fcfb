package shopping

import javax.inject.Inject

/**
 * The shopping items repository the plan view model (PlannerViewModel) is built with. The view model only
 * keeps it; no code calls a member of it yet, so it holds nothing but its injectable constructor.
 */
class ShoppingItemsRepository @Inject constructor()
