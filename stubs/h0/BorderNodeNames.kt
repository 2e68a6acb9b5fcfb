// Stand-ins for the state of Compose foundation's border modifier node (BorderModifierNode, internal
// to the library, its fields private) under the names the minifier left (package h0), for the copy of
// its cache-draw lambda in the app's dispatcher: A_2 is the node's state (t its cache, u the width in
// dp, v the solid brush, w the shape), x_2 its BorderCache (a the offscreen bitmap, b its canvas, c
// the draw scope, d the border path), z_2 the round-rect border draw and y_2 the rect border draw.
// Each draw hands on to the library's DrawScope.
package h0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect

/** A border node's drawing state. */
class A_2(
    /** The border width, in dp. */
    @JvmField var u: Float,
    /** The border brush. */
    @JvmField var v: SolidColor?,
    /** The shape the border follows. */
    @JvmField var w: Shape,
) {
    /** The cached offscreen drawing of a generic-outline border, made on first need. */
    @JvmField
    var t: x_2? = null
}

/** A border's offscreen cache. */
class x_2 {
    @JvmField
    var a: ImageBitmap? = null

    @JvmField
    var b: Canvas? = null

    @JvmField
    var c: CanvasDrawScope? = null

    @JvmField
    var d: Path? = null
}

private fun cornerRadiusOf(packed: Long): CornerRadius =
    CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))

/**
 * The round-rect border: the content, then the whole round rect filled ([fillArea]), or, when the
 * corners are smaller than half the stroke, the round rect clipped to its inside ring, else the
 * stroked round rect inset by half the stroke with its corners shrunk by as much.
 */
class z_2(
    private val fillArea: Boolean,
    private val brush: SolidColor?,
    private val cornerRadius: Long,
    private val halfStroke: Float,
    private val strokeWidth: Float,
    private val topLeft: Long,
    private val borderSize: Long,
    private val stroke: Stroke,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val brush = brush ?: return
        val radius = cornerRadiusOf(cornerRadius)
        when {
            fillArea -> scope.drawRoundRect(brush, cornerRadius = radius)
            radius.x < halfStroke -> scope.clipRect(
                strokeWidth,
                strokeWidth,
                scope.size.width - strokeWidth,
                scope.size.height - strokeWidth,
                ClipOp.Difference,
            ) {
                drawRoundRect(brush, cornerRadius = radius)
            }
            else -> scope.drawRoundRect(
                brush,
                topLeft = Offset(topLeft),
                size = Size(borderSize),
                cornerRadius = CornerRadius(
                    kotlin.math.max(0f, radius.x - halfStroke),
                    kotlin.math.max(0f, radius.y - halfStroke),
                ),
                style = stroke,
            )
        }
    }
}

/** The rect border: the content, then the rect at [topLeft] of [size] in [style]. */
class y_2(
    private val brush: SolidColor?,
    private val topLeft: Long,
    private val size: Long,
    private val style: DrawStyle,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val brush = brush ?: return
        scope.drawRect(brush, topLeft = Offset(topLeft), size = Size(size), style = style)
    }
}
