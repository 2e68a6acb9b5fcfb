/*
 * Draws a bottom sheet's drag handle: a full-width strip that centres one small rounded grey bar.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The grey bar at the top of a bottom sheet that shows it can be dragged. */
@Composable
fun SheetDragHandle(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its own size or padding wraps this strip's full
    // width and 10 dp of vertical padding.
    Box(modifier = modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
        // The corner radius of 2 dp is half the 4 dp height, so both ends of the bar are fully
        // rounded.
        Box(Modifier.size(width = 36.dp, height = 4.dp).background(Color(0xFFBDBDBD), RoundedCornerShape(2.dp)))
    }
}
