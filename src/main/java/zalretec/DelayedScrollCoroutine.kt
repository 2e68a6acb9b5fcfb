/*
 * Shows the sheet when the keyboard is open and hides it otherwise, suspending until the animation
 * ends.
 */
package zalretec

import androidx.compose.material3.SheetState

private suspend fun delayedScrollCoroutine(isKeyboardOpen: Boolean, scrollState: SheetState) {
    if (isKeyboardOpen) {
        scrollState.show()
    } else {
        scrollState.hide()
    }
}
