package lambdas

import adapter.MultiViewAdapter

/**
 * A flag MultiViewAdapter reads lazily while binding, picked by [kind]:
 * - 6: a recipe's food rows (mode 1) give portions in imperial units: the user's mass and volume
 *   unit is "imperial" (it throws without preferences, like the rows' other reads).
 */
class AdapterFlagLambda(val adapter: MultiViewAdapter, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        6 -> adapter.user.preferences!!.metricPreferences.massVolumeUnit == "imperial"
        else -> throw IllegalArgumentException("AdapterFlagLambda has no flag of kind $kind")
    }
}
