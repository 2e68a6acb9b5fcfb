// Names the minifier left for Compose UI's draw scope types (package q1), in the compiled form the
// decompiled draw code calls them: b_2 is CanvasDrawScope (d its draw parameters, whose a, b, c, d
// are density, layout direction, canvas and packed size; e its draw context), e_2 DrawScope (g() its
// packed size, A0() its packed center; z and g0 drawRect and drawPath with the compiled
// default-argument mask: a set bit leaves that argument at its default), i_2 Stroke (built the same
// way), f_2 DrawStyle and h_2.a Fill. A draw context's d is its transform, x() and Q its packed size
// and k() its canvas. Each hands on to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package q1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** androidx.compose.ui.graphics.drawscope.CanvasDrawScope */
typealias b_2 = CanvasDrawScope

/** androidx.compose.ui.graphics.drawscope.DrawScope */
typealias e_2 = DrawScope

/** androidx.compose.ui.graphics.drawscope.Stroke */
typealias i_2 = Stroke

/** androidx.compose.ui.graphics.drawscope.DrawStyle */
typealias f_2 = DrawStyle

/** The draw styles' constants: a is Fill. */
object h_2 {
    @JvmStatic
    val a: DrawStyle get() = Fill
}

/** CanvasDrawScope.drawParams */
val CanvasDrawScope.d: CanvasDrawScope.DrawParams get() = drawParams

/** CanvasDrawScope.drawContext */
val CanvasDrawScope.e: DrawContext get() = drawContext

/** DrawParams.density */
var CanvasDrawScope.DrawParams.a: Density
    get() = density
    set(value) {
        density = value
    }

/** DrawParams.layoutDirection */
var CanvasDrawScope.DrawParams.b: LayoutDirection
    get() = layoutDirection
    set(value) {
        layoutDirection = value
    }

/** DrawParams.canvas */
var CanvasDrawScope.DrawParams.c: Canvas
    get() = canvas
    set(value) {
        canvas = value
    }

/** DrawParams.size, as a packed value */
var CanvasDrawScope.DrawParams.d: Long
    get() = size.packedValue
    set(value) {
        size = Size(value)
    }

/** DrawScope.size, as a packed value */
fun DrawScope.g(): Long = size.packedValue

/** DrawScope.center, as a packed value */
fun DrawScope.A0(): Long = center.packedValue

/** DrawContext.transform */
val DrawContext.d: DrawTransform get() = transform

/** DrawContext.size, as a packed value */
fun DrawContext.x(): Long = size.packedValue

/** DrawContext.size = Size(size) */
fun DrawContext.Q(size: Long) {
    this.size = Size(size)
}

/** DrawContext.canvas */
fun DrawContext.k(): Canvas = canvas

/**
 * Stroke(width, miter, cap, join, pathEffect); a set bit of [mask] leaves that argument at its
 * default (2 miter, 4 cap, 8 join, 16 path effect).
 */
fun i_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    width = width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else StrokeCap(cap),
    join = if (mask and 8 != 0) Stroke.DefaultJoin else StrokeJoin(join),
    pathEffect = if (mask and 16 != 0) null else pathEffect,
)

/**
 * scope.drawRect(Color(color), Offset(topLeft), Size(size), alpha, blendMode = [blendMode]); a set bit
 * of [mask] leaves that argument at its default (2 top-left, 8 alpha).
 */
fun DrawScope.Companion.z(
    scope: DrawScope,
    color: Long,
    topLeft: Long,
    size: Long,
    alpha: Float,
    mask: Int,
    blendMode: BlendMode = DrawScope.DefaultBlendMode,
) {
    scope.drawRect(
        color = Color(color.toULong()),
        topLeft = if (mask and 2 != 0) Offset.Zero else Offset(topLeft),
        size = Size(size),
        alpha = if (mask and 8 != 0) 1f else alpha,
        blendMode = blendMode,
    )
}

/**
 * scope.drawPath(path, brush, alpha, style, blendMode = [blendMode]); a set bit of [mask] leaves that
 * argument at its default (4 alpha, 8 style). Nothing is drawn without a brush.
 */
fun DrawScope.Companion.g0(
    scope: DrawScope,
    path: Path,
    brush: Brush?,
    alpha: Float,
    style: DrawStyle?,
    mask: Int,
    blendMode: BlendMode = DrawScope.DefaultBlendMode,
) {
    if (brush == null) return
    scope.drawPath(
        path = path,
        brush = brush,
        alpha = if (mask and 4 != 0) 1f else alpha,
        style = if (mask and 8 != 0 || style == null) Fill else style,
        blendMode = blendMode,
    )
}
