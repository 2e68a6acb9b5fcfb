package plan.ui.models

/** A wider gap that separates two groups of options in a popup menu. */
object MealOptionSpacer : MenuEntry()
