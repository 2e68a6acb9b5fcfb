package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

/**
 * The progress screen's linear progress bar (Material 3's LinearProgressIndicator), as the weight card
 * calls it: [progress] read on each frame, [color] the filled part, [trackColor] the rest, with round
 * ends when [rounded]; it fills its width.
 */
@Composable
fun ProgressBar(
    modifier: Modifier,
    progress: () -> Float,
    color: Color,
    trackColor: Color,
    rounded: Boolean,
) {
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier.fillMaxWidth(),
        color = color,
        trackColor = trackColor,
        strokeCap = if (rounded) StrokeCap.Round else StrokeCap.Butt,
    )
}
