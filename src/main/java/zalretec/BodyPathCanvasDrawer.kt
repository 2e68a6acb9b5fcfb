/*
 * Draws, for each measurement anchor, a dashed leader line from its on-screen component to a point
 * on the body image, and a dot at that point. Positions come from componentCoordinates, keyed by
 * measure id plus "bodyImage", and are converted into the rootCoordinates space so both ends share
 * one frame. Offsets are packed Longs with float x bits in the high 32 bits and float y bits in
 * the low 32, while sizes pack an int width high and an int height low. The path shape is picked
 * per id, and while showDialogWaistMeasureRequire is true every line except Waist's is drawn at
 * alpha 0.2.
 */
package zalretec

import android.graphics.DashPathEffect
import androidx.compose.runtime.MutableState
import app.ui.actions2.ViewUtils
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.layout.LayoutCoordinates
import shapes.Color2

/**
 * Used as a draw lambda: each call redraws every measure from the current state values, with a 10
 * px on, 10 px off dash.
 */
class BodyPathCanvasDrawer(
    val measures: List<MeasurementAnchor>,
    val rootCoordinates: MutableState<LayoutCoordinates?>,
    val color: Long,
    val highlightState: MutableState<ZalreTecUiState?>?,
    val componentCoordinates: MutableState<Map<String, LayoutCoordinates>>,
) : Function1<DrawScope, Unit> {
    override
    operator fun invoke(scope: DrawScope) {
        // Nothing is drawn until the root coordinates have been reported.
        val coords = rootCoordinates.value ?: return
        measures.forEach { measure ->
            val compCoords = componentCoordinates.value[measure.id] ?: return@forEach
            val bodyCoords = componentCoordinates.value["bodyImage"] ?: return@forEach

            val originInRoot = coords.localPositionOf(compCoords, 0L)
            val bodyInRoot = coords.localPositionOf(bodyCoords, 0L)

            // For these ids the line leaves from the component's right edge, and for all others
            // from its left edge.
            val isLeft = listOf("Chest", "Arm", "ForeArm", "Thigh").contains(measure.id)

            // punto de origen
            val originX = if (isLeft) Float.fromBits((originInRoot shr 32).toInt()) + (compCoords.size() shr 32)
                .toInt() else Float.fromBits((originInRoot shr 32).toInt())
            // For a component at root (100, 200) with size 50×40, a left-side id gives origin x
            // 150 and origin y 220, the vertical centre of the component.
            val originY = Float.fromBits((originInRoot and 4294967295L).toInt()) + (compCoords.size() and 4294967295L).toInt() / 2f

            // punto final (% relativo a body)
            val bodyX = Float.fromBits((bodyInRoot shr 32).toInt()) + Float.fromBits((measure.anchorPoint shr 32).toInt()) * (bodyCoords.size() shr 32).toInt()
            // anchorPoint holds fractions of the body size. A body at root x 200 with width 400
            // and an anchor x of 0.25 gives bodyX 300, and y is worked out the same way from the
            // height.
            val bodyY = Float.fromBits((bodyInRoot and 4294967295L).toInt()) + Float.fromBits((measure.anchorPoint and 4294967295L).toInt()) * (bodyCoords.size() and 4294967295L).toInt()

            // Chest, Thigh, Hip and any unknown id get an elbow path, ForeArm gets the same elbow
            // but always steps right, and Arm, Neck, Waist and Calf get one straight segment.
            val path = when (measure.id) {
                "Chest" -> Path().apply {
                    moveTo(originX, originY)
                    // Steps 80 px out on the component's own side, so an origin x of 150 gives
                    // 230. Chest is in the left-side list, so it always steps right.
                    val horizontalX = if (isLeft) originX + 80f else originX - 80f
                    lineTo(horizontalX, originY)     // línea horizontal
                    // The vertical run reaches the anchor's height so that the last segment is
                    // horizontal.
                    lineTo(horizontalX, bodyY)       // línea vertical recta
                    lineTo(bodyX, bodyY)             // línea horizontal hacia punto final
                }
                "Arm" -> Path().apply {
                    // Starts 15 dp above the component's centre rather than at it.
                    moveTo(originX, originY - ViewUtils.dpToPx(15f))
                    lineTo(bodyX, bodyY)
                }
                "ForeArm" -> Path().apply {
                    moveTo(originX, originY)
                    val horizontalX = originX + 80f
                    lineTo(horizontalX, originY)
                    lineTo(horizontalX, bodyY)
                    lineTo(bodyX, bodyY)
                }
                "Thigh" -> Path().apply {
                    moveTo(originX, originY)
                    val horizontalX = if (isLeft) originX + 80f else originX - 80f
                    lineTo(horizontalX, originY)
                    lineTo(horizontalX, bodyY)
                    lineTo(bodyX, bodyY)
                }
                "Neck" -> Path().apply {
                    // Starts 14 dp below the component's centre.
                    moveTo(originX, originY + ViewUtils.dpToPx(14f))
                    lineTo(bodyX, bodyY)
                }
                "Waist" -> Path().apply {
                    // Starts 11.9 dp below the component's centre.
                    moveTo(originX, originY + ViewUtils.dpToPx(11.9f))
                    lineTo(bodyX, bodyY)
                }
                "Hip" -> Path().apply {
                    moveTo(originX, originY)
                    // Hip is not a left-side id, so its elbow steps 80 px to the left.
                    val horizontalX = if (isLeft) originX + 80f else originX - 80f
                    lineTo(horizontalX, originY)
                    lineTo(horizontalX, bodyY)
                    lineTo(bodyX, bodyY)
                }
                "Calf" -> Path().apply {
                    moveTo(originX, originY)
                    lineTo(bodyX, bodyY)
                }
                else -> Path().apply {
                    moveTo(originX, originY)
                    val horizontalX = if (isLeft) originX + 80f else originX - 80f
                    lineTo(horizontalX, originY)
                    lineTo(horizontalX, bodyY)
                    lineTo(bodyX, bodyY)
                }
            }

            // Dibuja todas las líneas con PathEffect
            scope.drawPath(
                path,
                Color2.withAlpha(
                    color,
                    if (highlightState?.value?.showDialogWaistMeasureRequire == true && measure.id != "Waist" ) 0.2f else 1f,
                ),
                style = Stroke(width = scope.toPx(1),
                    pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f).toComposePathEffect()
                )
            )

            // Packs the anchor position in the same float-bits layout as the offsets read above,
            // so drawCircle receives it as its centre.
            val packedOffsetBody = ((bodyX.toRawBits().toLong() shl 32) or
                    (bodyY.toRawBits().toLong() and 0xFFFFFFFFL).toLong()).toLong()

            // The dot uses the fixed point colour at radius toPx(4), whatever highlight alpha was
            // applied to the line.
            scope.drawCircle(
                Color2.pointColor,
                scope.toPx(4),
                packedOffsetBody
            )
        }
    }
}
