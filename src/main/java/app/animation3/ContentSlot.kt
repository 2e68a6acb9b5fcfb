package app.animation3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.dp
import corners.CornerShape
import shapes.ColorFilterValue

/**
 * A content slot (Q7.AppHelpers.contentSlot and contentSlotWithColor): [content] clipped to [shape],
 * drawn at [alpha] (a third of it while not [enabled]) through [colorFilter], and outlined in
 * [borderColor] when one is given. [index] is the slot's place among its siblings, not read here.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ContentSlot(
    modifier: Modifier, shape: CornerShape, alpha: Float, colorFilter: ColorFilterValue?, index: Int, enabled: Boolean,
    borderColor: Color?, content: @Composable () -> Unit,
) {
    val filter = colorFilter?.colorFilter
    val outlined = if (borderColor != null) modifier.border(1.dp, borderColor, shape.shape) else modifier
    Box(
        outlined.clip(shape.shape).alpha(if (enabled) alpha else alpha / 3f).drawWithContent {
            if (filter == null) drawContent() else drawIntoCanvas { canvas ->
                canvas.saveLayer(Rect(0f, 0f, size.width, size.height), Paint().apply { this.colorFilter = filter })
                drawContent()
                canvas.restore()
            }
        },
    ) { content() }
}
