// Compose foundation's PaddingValues under the name the minifier left (p0.c0_2): built from four
// sides in dp, as the compiled code builds it (PaddingValues(start, top, end, bottom)).
package p0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** PaddingValues(start.dp, top.dp, end.dp, bottom.dp) */
fun c0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
