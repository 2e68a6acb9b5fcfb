package app.meal.actions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * QUÉ ES
 * ------
 * Dibuja dos círculos: uno relleno con [color] y otro, algo menor, con borde de [strokeColor].
 */
class ThumbLineDrawer(
    private val color: Color,
    private val width: Dp,
    private val strokeColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawCircle(
                color = color,
                radius = width.toPx() / 2,
            ) // draw the 2 circles
            // For 24 dp at density 2, the outer radius is 24 px and this one is 23 px. The 4 px
            // stroke is fixed and does not scale with density.
            drawCircle(
                color = strokeColor,
                radius = (width - 1.dp).toPx() / 2, // this will make the second circle small in size
                style = Stroke(width = 4f),
            )
        }
    }
}
