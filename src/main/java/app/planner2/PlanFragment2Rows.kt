package app.planner2

import app.plan.ui.PlanAdapter

/** The day page's list adapter ([PlanFragment2.planAdapter]), as the page's observers name it; null before the list is built. */
val PlanFragment2.rvAdapter: PlanAdapter?
    get() = planAdapter
