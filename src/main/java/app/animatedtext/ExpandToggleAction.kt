/*
 * A click handler that flips isExpanded and reports the new value to onExpandedListener. It does
 * this only while the text overflows or is already expanded, so short text never toggles.
 */
package app.animatedtext

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ExpandToggleAction(
    private val onExpandedListener: (Boolean) -> Unit,
    private val isOverflowing: State<Boolean>,
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (isOverflowing.value || isExpanded.value) {
            isExpanded.value = !isExpanded.value
            onExpandedListener(isExpanded.value)
        }
    }
}
