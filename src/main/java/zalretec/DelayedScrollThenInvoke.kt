/*
 * Waits 250 ms, hides the sheet, then runs block; cancellation before that skips block.
 */
package zalretec

import androidx.compose.material3.SheetState
import kotlinx.coroutines.delay

suspend fun delayedScrollThenInvoke(
    scrollState: SheetState,
    block: () -> Unit
) {
    delay(250L)
    scrollState.hide()
    block()
}
