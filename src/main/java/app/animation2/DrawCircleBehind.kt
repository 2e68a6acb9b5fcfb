/*
 * Draws a filled rounded square of side radiusDp behind content, centered horizontally and
 * vertically, then lifted by insetPadding, with corners rounded by strokeThickness.
 */
package app.animation2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import o1.colors.*

class DrawCircleBehind(private val radiusDp: Dp, private val insetPadding: Dp, private val strokeThickness: Dp) :
    Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) {
        p1.apply {
            val widthPx: Float = radiusDp.toPx()
            // Halving the leftover width centers the square: a 400px canvas and a 100px side give
            // arcX 300 and a left edge at 150.
            val arcX: Float = size.width - widthPx
            val circleY: Float = (size.height - widthPx) / 2F - insetPadding.toPx()
            drawRoundRect(
                color = Color.j,
                topLeft = Offset(arcX / 2F, circleY),
                size = Size(widthPx, widthPx),
                cornerRadius = CornerRadius(strokeThickness.toPx(), strokeThickness.toPx()),
            )
        }
    }
}
