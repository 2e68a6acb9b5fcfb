package app.helpers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.drawing.DecorationSpec

/** Draws [spec]'s shadow under the element. */
fun Modifier.applyDecoration(spec: DecorationSpec): Modifier = shadow(spec.elevationDp.dp)
