package Sh

import androidx.compose.runtime.MutableState

/**
 * A dialog's dismiss request ([kind] 11: ScreenContentLambda kind 11's dialog): the dialog's
 * visibility state turns off, whatever the request carries.
 */
class l(
    private val visibleState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            11 -> visibleState.value = false
            else -> throw IllegalArgumentException("l: no action $kind")
        }
    }
}
