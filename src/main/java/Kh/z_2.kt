package Kh

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The border the discount screen's offer cards draw behind their content (a drawBehind block, built as
 * (cornerRadius, cardColor, horizontalInset, verticalInset, borderColor, borderWidth, kind); kinds 0-2
 * are the monthly, extended-trial and annual cards, which draw the same). Reading: a rounded outline
 * of borderColor, borderWidth wide, inset from the card's edge by the insets, over the card's colour;
 * sizes are in dp.
 */
class z_2(
    private val cornerRadius: Float,
    private val cardColor: Long,
    private val horizontalInset: Float,
    private val verticalInset: Float,
    private val borderColor: Long,
    private val borderWidth: Float,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val draw = scope as DrawScope
        val insetX = horizontalInset * draw.density
        val insetY = verticalInset * draw.density
        val radius = cornerRadius * draw.density
        val topLeft = Offset(insetX, insetY)
        val size = Size(draw.size.width - 2 * insetX, draw.size.height - 2 * insetY)
        draw.drawRoundRect(Color(cardColor.toULong()), topLeft, size, CornerRadius(radius, radius))
        draw.drawRoundRect(
            Color(borderColor.toULong()), topLeft, size, CornerRadius(radius, radius),
            style = Stroke(width = borderWidth * draw.density)
        )
        return Unit
    }
}
