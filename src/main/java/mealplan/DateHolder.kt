package mealplan

import javax.inject.Inject

/**
 * The date holder the plan view model (PlannerViewModel) is built with. The view model only
 * keeps it; no code calls a member of it yet, so it holds nothing but its injectable constructor.
 */
class DateHolder @Inject constructor()
