package app.menu

/** One step of the plan screen's list (PlanScreenContent): the text it shows. */
data class PlanAttribute(val text: String)
