// Readable name the decompiled Compose code of util/AppUtils.kt gives to foundation's clickable in its
// compiled $default form (package modifiers): enabled, no label and no role. throttledClick is the
// same click that ignores taps closer than an interval to the last one it took; clickableWithoutRipple the
// click without an indication.
package modifiers

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

object ClickModifiers {
    /** modifier.clickable(onClick = onClick) */
    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** modifier.clickable that runs onClick (its result unused) at most once per intervalMillis. */
    @JvmStatic fun throttledClick(modifier: Modifier, intervalMillis: Long, onClick: () -> Any?): Modifier =
        modifier.composed {
            var lastClick by remember { mutableLongStateOf(0L) }
            clickable {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClick >= intervalMillis) {
                    lastClick = now
                    onClick()
                }
            }
        }

    /** modifier.debounceClickable(intervalMillis, onClick): the app's click that drops taps within intervalMillis of the last one taken. */
    @JvmStatic fun debouncedClickable(modifier: Modifier, intervalMillis: Long, onClick: () -> Unit): Modifier =
        modifier.debounceClickable(intervalMillis, onClick)

    /** modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() } */
    @JvmStatic fun clickableWithoutRipple(modifier: Modifier, onClick: () -> Any?): Modifier =
        modifier.composed {
            clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() }
        }
}
