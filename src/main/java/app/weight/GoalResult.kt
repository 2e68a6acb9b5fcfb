package app.weight

/**
 * What WeightProgressManager's goal trend check finds: [value] -100, 100 or 0 (the last two
 * weeks call for less, more or the same energy) and whether it [changed] the weight the calories
 * are calculated from.
 */
data class GoalResult(val value: Int, val changed: Boolean)
