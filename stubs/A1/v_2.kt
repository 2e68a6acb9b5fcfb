// Compose UI's pointerInteropFilter under the name the minifier left (A1.v_2): g(modifier, onTouchEvent)
// is modifier.pointerInteropFilter(onTouchEvent = onTouchEvent), the handler's answer (a Boolean, as in
// the compiled form) telling whether the MotionEvent was consumed.
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package A1

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter

object v_2 {
    /** modifier.pointerInteropFilter(onTouchEvent = onTouchEvent) */
    @JvmStatic
    fun g(modifier: Modifier, onTouchEvent: (Any?) -> Any?): Modifier =
        modifier.pointerInteropFilter(onTouchEvent = { event -> onTouchEvent(event) as Boolean })
}
