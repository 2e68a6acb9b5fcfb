/*
 * Wraps a focus request as a no-argument callback, and every kind requests focus in the same way.
 */
package zalretec

import androidx.compose.ui.focus.FocusRequester as TextStyleHolder

class FocusRequestAction(
    val focusRequester: TextStyleHolder,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> focusRequester.requestFocus()
            else -> focusRequester.requestFocus()
        }
    }
}
