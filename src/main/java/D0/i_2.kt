package D0

import androidx.compose.runtime.MutableState

/**
 * Callbacks the minifier merged into one class; [kind] 20 is the meal plan loading banner's "message
 * typed" callback (AppUtils.mealPlanLoadingBanner). Reading: each typed message plays the banner's
 * animation again (it plays once per turn of the playing state, Fg.d0_2 turns it off at its end).
 */
class i_2(
    private val state: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            20 -> (state as MutableState<Any?>).value = true
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
        return Unit
    }
}
