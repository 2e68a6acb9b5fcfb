package D0

import androidx.compose.runtime.MutableFloatState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Value-change callbacks the minifier merged: [kind] 4 is the meal suggestions' calorie range slider
 * (com.bumptech.glide.d_2.a). The screen keeps the range in the rechange view model's range filter
 * (the slider shows it and the screen overwrites its start and end states from it on every
 * composition), so a drag writes the new range there and into the two states.
 */
class q_2(
    private val composeParams: ComposeParams,
    private val startCalories: MutableFloatState,
    private val endCalories: MutableFloatState,
    private val kind: Int,
) : (ClosedFloatingPointRange<Float>) -> Unit {
    override fun invoke(range: ClosedFloatingPointRange<Float>) {
        when (kind) {
            4 -> {
                startCalories.floatValue = range.start
                endCalories.floatValue = range.endInclusive
                composeParams.rechangeViewModel!!.setCaloriesRange(range)
            }
            else -> throw IllegalArgumentException("q_2: no callback $kind")
        }
    }
}
