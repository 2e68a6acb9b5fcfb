package app.diary

/**
 * How the meal plan builder's day selection was started: with [genericDaySelection] the user picks
 * any days (the week calendar of the range screen); otherwise the days come from a template.
 */
data class HowToPlanMealInit(val genericDaySelection: Boolean?)
