package planner

import javax.inject.Inject

/**
 * The quick add use case the plan view model (PlannerViewModel) is built with. The view model only
 * keeps it; no code calls a member of it yet, so it holds nothing but its injectable constructor.
 */
class QuickAddUseCase @Inject constructor()
