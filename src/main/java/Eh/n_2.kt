package Eh

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Value-change-finished callbacks the minifier merged: [kind] 4 is the meal suggestions' calorie
 * range slider (com.bumptech.glide.d_2.a), called with the slider's bounds, the range state and the
 * remembered timing. Once a drag ends the chosen range is kept in the view model, whose count of
 * filters that differ from their defaults (the calorie range among them) is then brought up to date.
 */
class n_2(
    private val bounds: ClosedFloatingPointRange<Float>,
    private val composeParams: ComposeParams,
    private val rangeState: State<*>,
    @Suppress("unused") private val timingState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val range = rangeState.value as ClosedFloatingPointRange<Float>? ?: bounds
                val viewModel = composeParams.rechangeViewModel!!
                viewModel.setCaloriesRange(range)
                viewModel.updateSelectionCount()
            }
            else -> throw IllegalArgumentException("n_2: no callback $kind")
        }
    }
}
