/*
 * Draws a text bubble that can stay hidden for a delay and reports its height in dp to the caller.
 * A remembered int flag gates drawing: a LaunchedEffect flips it after the delay, and the box's
 * size callback turns its pixel height into dp.
 */
package app.messages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * A coach text in its bubble, shown after [delayMillis]; its drawn height goes to [onHeight] (the
 * chat keeps the last answer's height to size the space below it).
 */
@Composable
fun MessageText(text: String, delayMillis: Long, onHeight: (Dp) -> Unit) {
    // Starts at 1 (shown) when delayMillis is zero or negative, so no wait happens; because it is
    // remembered, a later delay does not hide a bubble already shown.
    var shown by remember { mutableIntStateOf(if (delayMillis > 0L) 0 else 1) }
    // Keyed on delayMillis, so a new delay restarts the wait, but once shown is 1 it does nothing.
    LaunchedEffect(delayMillis) { if (shown == 0) { delay(delayMillis); shown = 1 } }
    // While hidden nothing is laid out, so onHeight is never called.
    if (shown == 0) return
    val density = LocalDensity.current
    // Height arrives in pixels; at density 2.75, 275 px is reported as 100 dp.
    Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp).onSizeChanged { with(density) { onHeight(it.height.toDp()) } }) {
        Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
            Text(text, modifier = Modifier.padding(10.dp))
        }
    }
}
