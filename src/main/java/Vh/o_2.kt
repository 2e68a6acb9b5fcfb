package Vh

import androidx.compose.runtime.MutableState

/**
 * A camera screen's shutter tap ([kind] 1: ScreenContentLambda kind 17): the capture state turns on
 * and the caller's capture runs (the shutter itself ignores taps within two seconds).
 */
class o_2(
    private val onCapture: () -> Unit,
    private val captureState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                captureState.value = true
                onCapture()
            }
            else -> throw IllegalArgumentException("o_2: no action $kind")
        }
    }
}
