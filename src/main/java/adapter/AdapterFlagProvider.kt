package adapter

/**
 * A flag MultiViewAdapter reads lazily while binding rows, picked by [kind]:
 * - 1: the meal-item rows (mode 0) show the food's category in the app's language (categories are
 *   stored in Spanish): true unless the user's app language is Spanish.
 */
class AdapterFlagProvider(val adapter: MultiViewAdapter, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        1 -> !adapter.user.language.equals("ES", ignoreCase = true)
        else -> throw IllegalArgumentException("AdapterFlagProvider has no flag of kind $kind")
    }
}
