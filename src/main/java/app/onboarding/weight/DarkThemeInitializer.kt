package app.onboarding.weight

import app.dialogs.RestaurantUnlockDialogFragment

/**
 * The lazy initializers of the screens, which the minifier merged into one class and tells apart by
 * [kind]. Kind 14 is RestaurantUnlockDialogFragment.isPremium: whether the signed-in user is premium
 * (false while no user is loaded).
 */
class DarkThemeInitializer(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        14 -> (owner as RestaurantUnlockDialogFragment).mUserViewModel?.isPremium ?: false
        else -> throw IllegalArgumentException("No initializer of kind $kind")
    }
}
