package Fg

import androidx.compose.runtime.MutableState

/**
 * The meal plan loading banner's "all messages typed" callback (AppUtils.mealPlanLoadingBanner), built as
 * (playing state, finished state, kind 0). Reading: once the last message is typed the animation stops
 * and the banner counts as finished (its closing part shows while the finished state is true).
 */
class c0_2(
    private val isPlaying: Any?,
    private val isFinished: Any?,
    private val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (isPlaying as MutableState<Any?>).value = false
                (isFinished as MutableState<Any?>).value = true
            }
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
        return Unit
    }
}
