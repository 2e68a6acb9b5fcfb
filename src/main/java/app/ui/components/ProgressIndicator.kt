package app.ui.components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A linear progress bar of [progress] (0..1) in [color] over [trackColor]. */
@Composable
fun progressIndicator(modifier: Modifier, progress: () -> Float, color: Color, trackColor: Color, animatable: Boolean) {
    LinearProgressIndicator(progress = { progress().coerceIn(0f, 1f) }, modifier = modifier, color = color, trackColor = trackColor)
}
