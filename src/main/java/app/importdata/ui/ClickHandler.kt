package app.importdata.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles click events with debounce to prevent multiple rapid clicks.
 * Prevents rapid interactions by toggling isClickable and resetting it.
 */
class ClickHandler(
    val onClick: () -> Unit,
    val coroutineScope: CoroutineScope,
    val isClickable: MutableState<Boolean>,
    val variant: Int
) : () -> Unit {
    /**
     * Both variants re-enable the click through EnableAfterDelay (500 ms).
     */
    override fun invoke() {
        when (variant) {
            0 -> {
                if (isClickable.value) {
                    // Cleared before onClick runs, so any call made while the flag is false,
                    // including one from inside onClick, is ignored.
                    isClickable.value = false
                    onClick()
                    coroutineScope.launch {
                        EnableAfterDelay(isClickable)()
                    }
                }
            }
            else -> {
                if (isClickable.value) {
                    isClickable.value = false
                    onClick()
                    coroutineScope.launch {
                        EnableAfterDelay(isClickable)()
                    }
                }
            }
        }
    }
}
