/*
 * Draws a filled rounded rectangle behind content, sized from two Dp states and centered
 * horizontally, shifted up by modifier and rounded by modifier1.
 */
package app.animation2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import o1.colors.*

class DrawArcBehind(private val `$swipeDismissThreshold`: MutableState<Dp>, private val `$swipeDismissVisibleThreshold`: MutableState<Dp>, private val modifier: Dp, private val modifier1: Dp) :
    Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) {
        p1.apply {
            val heightPx: Float = `$swipeDismissThreshold`.value.toPx()
            val widthPx: Float = (`$swipeDismissVisibleThreshold`.value - 40.dp).toPx()
            // At density 1 with a 400×300 canvas, a 100.dp height state and a 140.dp width state
            // give a 100×100 rect. arcX is 300, so a left edge at 150 centers it, and its top is
            // 100 minus modifier.
            val arcX: Float = size.width - widthPx
            val arcY: Float = (size.height - heightPx) / 2F - modifier.toPx()
            drawRoundRect(
                color = Color.j,
                topLeft = Offset(arcX / 2F, arcY),
                size = Size(widthPx, heightPx),
                cornerRadius = CornerRadius(modifier1.toPx(), modifier1.toPx()),
            )
        }
    }
}
