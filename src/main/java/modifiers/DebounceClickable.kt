package modifiers

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes the element clickable but lets through only the first click of a burst: a click that
 * comes less than [intervalMillis] after the last accepted one is dropped, so a double tap on a
 * button that opens a screen or starts a purchase runs its action once.
 */
fun Modifier.debounceClickable(intervalMillis: Long, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable {
        val now = SystemClock.elapsedRealtime()
        if (lastClick.longValue == 0L || now - lastClick.longValue >= intervalMillis) {
            lastClick.longValue = now
            onClick()
        }
    }
}
