/*
 * Draws a horizontal weight gauge into a Compose DrawScope. It draws a full-width background bar,
 * a highlighted segment with end ticks between two width fractions, and a triangle marker at an
 * animated width fraction. Texts are clamped to stay inside the canvas. Every vertical position
 * comes from finalY, the bar's center line: the marker and the texts above it are placed from
 * topY, and the scale labels, icon and unit below it from scaleLabelY. As a (DrawScope) -> Unit it
 * can be passed as a draw lambda; each call reads the animatable's current value and overwrites
 * nativeDynamicPaint's color and path effect.
 */
package app.progress

import android.content.res.Resources
import android.graphics.CornerPathEffect
import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.actions2.ViewUtils

/**
 * Dibuja el indicador de peso: la línea de fondo, el tramo entre [scaleStart] y [scaleEnd] con sus
 * marcas, el triángulo marcador en la posición de [currentValueAnimated] (sobre el Canvas nativo),
 * los textos de la etiqueta, del valor y de la escala, y el ícono con la unidad.
 */
class WeightMarkerDrawer(
    private val labelOffset: Dp,
    private val strokeWidth: Dp,
    private val tipSize: Dp,
    private val bottomPadding: Dp,
    private val topPadding: Dp,
    private val labelStyle: TextLayoutResult,
    private val backgroundColor: Color,
    private val scaleStart: Float,
    private val scaleEnd: Float,
    private val shadowColor: Color,
    private val currentValueAnimated: Animatable<Float, AnimationVector1D>,
    private val valueStyle: TextLayoutResult,
    private val showValue: Boolean,
    private val spacing: Dp,
    private val titleStyle: TextLayoutResult,
    private val subtitleStyle: TextLayoutResult,
    private val unitStyle: TextLayoutResult,
    private val markerIcon: ImageBitmap,
    private val nativeDynamicPaint: Paint,
    private val markerColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // These values are used by role, not by name: labelOffset is the bar thickness,
            // strokeWidth is the triangle's height and tipSize is the triangle's base width.
            val internalBottomPadding = labelOffset.toPx()
            val internalTopPadding = strokeWidth.toPx()
            val horizontalMargin = tipSize.toPx()
            val bottomPaddingPx = bottomPadding.toPx()
            // drawingWidth is half the canvas width, the x that the icon and unit are centered on.
            val drawingWidth = size.width / 2f
            val topPaddingPx = topPadding.toPx()
            val labelHeight = labelStyle.size.height.toFloat()
            // centerLineY is half the bar thickness, so finalY - centerLineY is the bar's top edge
            // and finalY + centerLineY its bottom edge.
            val centerLineY = internalBottomPadding / 2f

            // Y de la línea: debajo de la etiqueta superior y del triángulo marcador
            val finalY = topPaddingPx + labelHeight + internalTopPadding + centerLineY

            // This is drawn first so the highlighted segment and ticks paint over it.
            drawLine(
                color = backgroundColor,
                start = Offset(0f, finalY),
                end = Offset(size.width, finalY),
                strokeWidth = internalBottomPadding
            )

            // The ends are fractions of the width: 0.25 and 0.75 on a 400 px canvas give 100 and
            // 300 px.
            val startX = size.width * scaleStart
            val endX = size.width * scaleEnd
            // Each tick reaches 8 dp above and 8 dp below the bar's center.
            val tickHalfHeight = ViewUtils.dpToPx(8f).toFloat()
            val tickTop = finalY - tickHalfHeight
            val tickBottom = finalY + tickHalfHeight

            // A 4 dp stroke centered 2 dp left of startX spans startX - 4 dp to startX, so the
            // tick's right edge meets the segment; the end tick mirrors this past endX.
            drawLine(
                color = shadowColor,
                start = Offset(startX - ViewUtils.dpToPx(2f), tickTop),
                end = Offset(startX - ViewUtils.dpToPx(2f), tickBottom),
                strokeWidth = ViewUtils.dpToPx(4f).toFloat()
            )
            drawLine(
                color = shadowColor,
                start = Offset(startX, finalY),
                end = Offset(endX, finalY),
                strokeWidth = internalBottomPadding
            )
            drawLine(
                color = shadowColor,
                start = Offset(endX + ViewUtils.dpToPx(2f), tickTop),
                end = Offset(endX + ViewUtils.dpToPx(2f), tickBottom),
                strokeWidth = ViewUtils.dpToPx(4f).toFloat()
            )

            // The marker is clamped to the canvas: 1.2 on 400 px gives 400. Half the triangle can
            // still overhang the edge.
            val constrainedDynamicX = (currentValueAnimated.value * size.width).coerceIn(0f, size.width)
            // Base horizontal del triángulo; el vértice queda internalTopPadding más abajo
            val topY = finalY - centerLineY - internalTopPadding + ViewUtils.dpToPx(3f)

            // The apex points down to finalY - centerLineY + 3 dp, which is 3 dp inside the bar's
            // top edge.
            val pathBuilder = Path().apply {
                moveTo(constrainedDynamicX, topY + internalTopPadding)
                lineTo(constrainedDynamicX - horizontalMargin / 2f, topY)
                lineTo(constrainedDynamicX + horizontalMargin / 2f, topY)
                close()
            }

            // The native android.graphics.Paint with a 6 px CornerPathEffect rounds the triangle's
            // corners.
            val cvn = drawContext.canvas.nativeCanvas
            nativeDynamicPaint.color = markerColor.toArgb()
            nativeDynamicPaint.pathEffect = CornerPathEffect(6f)
            cvn.drawPath(pathBuilder.asAndroidPath(), nativeDynamicPaint)

            // labelBaseY lies one label height above the triangle's base; the label is drawn a
            // further 8 dp up.
            val labelBaseY = topY - labelHeight
            val labelY = labelBaseY - 8f * Resources.getSystem().displayMetrics.density
            val labelWidth = labelStyle.size.width
            // The label is centered on the marker, then clamped: an 80 px label at x = 10 gives
            // -30, which becomes 0. coerceIn needs the text to be no wider than the canvas.
            drawText(
                labelStyle,
                topLeft = Offset(
                    (constrainedDynamicX - labelWidth / 2).coerceIn(0f, size.width - labelWidth),
                    labelY
                )
            )

            val rawValueX = constrainedDynamicX - valueStyle.size.width / 2
            // The value sits 10 dp plus one more label height above labelBaseY, which puts it
            // above the label. Its position is computed even when showValue is false.
            val valueY = labelBaseY - 10f * Resources.getSystem().displayMetrics.density - labelHeight
            val valueX = rawValueX.coerceIn(0f, size.width - valueStyle.size.width)
            if (showValue) {
                drawText(valueStyle, topLeft = Offset(valueX, valueY))
            }

            // This y is spacing below the bar's bottom edge; the title, subtitle, icon and unit
            // share it as their top.
            val scaleLabelY = spacing.toPx() + (finalY + centerLineY)

            val titleWidth = titleStyle.size.width
            // The title is centered under the segment start and the subtitle under its end, each
            // clamped the same way as the label.
            drawText(
                titleStyle,
                topLeft = Offset(
                    (startX - titleWidth / 2).coerceIn(0f, size.width - titleWidth),
                    scaleLabelY
                )
            )
            val subtitleWidth = subtitleStyle.size.width
            drawText(
                subtitleStyle,
                topLeft = Offset(
                    (endX - subtitleWidth / 2).coerceIn(0f, size.width - subtitleWidth),
                    scaleLabelY
                )
            )

            // Ícono y unidad centrados juntos bajo la línea
            val iconX = drawingWidth - (4.dp.toPx() + bottomPaddingPx + unitStyle.size.width) / 2f -
                ViewUtils.dpToPx(2f)
            // The icon is a square whose side is bottomPadding. The group is 4 dp + icon + unit
            // wide: on a 400 px canvas with a 24 px icon, a 40 px unit and 8 px for 4 dp, iconX =
            // 200 - 36 - 2 dp.
            val iconSize = bottomPaddingPx.toInt()
            drawImage(
                image = markerIcon,
                dstOffset = IntOffset(iconX.toInt(), scaleLabelY.toInt()),
                dstSize = IntSize(iconSize, iconSize)
            )
            // The unit text starts 1 dp past the icon's right edge.
            drawText(
                unitStyle,
                topLeft = Offset(1.dp.toPx() + (iconX + bottomPaddingPx), scaleLabelY)
            )
        }
    }

}
