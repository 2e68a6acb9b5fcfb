/*
 * Each frame rebuilds a curve through the points and then draws, in order, its gradient fill
 * inside a clip that widens with progress, the curve stroke trimmed to progress, and the end
 * markers.
 */
package ui4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws a smoothed line through [points] up to the current animation progress, a gradient fill
 * below it clipped to the animated width, and markers at the first and (near the end) the last point.
 */
class PathAnimationDraw(private val animationProgress: Animatable<Float, AnimationVector1D>, private val pointCount: Int, private val strokeWidth: Float, private val color: Color, private val points: List<Offset>, private val radius: Float, private val startColor: Color, private val endColor: Color, private val cornerSize: Float) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val progress = animationProgress.value
        val firstPoint = points.first()
        val lastPoint = points.last()
        val fullLinePath = Path().apply {
            moveTo(firstPoint.x, firstPoint.y)
            for (i in 0 until points.size - 1) {
                val current = points[i]
                val next = points[i + 1]
                // Both control points sit at the horizontal midpoint, which gives flat tangents at
                // each point; from (0,10) to (20,30) the controls are (10,10) and (10,30).
                cubicTo((current.x + next.x) / 2f, current.y, (current.x + next.x) / 2f, next.y, next.x, next.y)
            }
        }
        val animatedPath = PathMeasure().let { measure ->
            measure.setPath(fullLinePath, false)
            // Keeps only the first progress share of the curve length; at 0.5 only the first half
            // is stroked.
            Path().also { measure.getSegment(0f, measure.length * progress, it, startWithMoveTo = true) }
        }
        val animatedFillPath = Path().apply {
            addPath(fullLinePath)
            // Radius serves as a y coordinate here: the fill drops from the curve end to that
            // height and closes under the first point.
            lineTo(lastPoint.x, radius)
            lineTo(firstPoint.x, radius)
            close()
        }
        val floatingDiff = (strokeWidth - pointCount * 2)
        val animatedTotalFloatingDiffOffset: Float = floatingDiff * progress
        // Clip width moves linearly from pointCount at progress 0 to strokeWidth minus pointCount
        // at 1; with 10 and 300 at progress 0.5 it is 10 + 280 * 0.5 = 150.
        val averageOffset: Float = pointCount + animatedTotalFloatingDiffOffset
        val canvasHeight: Float = drawScope.size.height
        val brush = drawing.PathUtils.linearGradient(listOf(startColor, endColor), cornerSize, radius, 8)
        // The clip is saved and then restored in finally, so the stroke and markers drawn below
        // are not cut off.
        drawScope.drawContext.canvas.save()
        drawScope.drawContext.canvas.clipRect(0f, 0f, averageOffset, canvasHeight)
        try {
            drawScope.drawPath(path = animatedFillPath, brush = brush)
        } finally {
            drawScope.drawContext.canvas.restore()
        }
        drawScope.drawPath(path = animatedPath, color = color, style = Stroke(width = with(drawScope) { 3.dp.toPx() }, cap = StrokeCap.Round, join = StrokeJoin.Miter))
        val pointRadius = with(drawScope) { 6.dp.toPx() }
        drawScope.drawCircle(color = color, radius = pointRadius, center = firstPoint)
        if (progress > 0.95f) {
            // The last marker fades in over the final 5 percent; at progress 0.975 its alpha is
            // 0.5, and its halo uses a quarter of that.
            val endAlpha = (progress - 0.95f) / 0.05f
            drawScope.drawCircle(color = color, radius = pointRadius, center = lastPoint, alpha = endAlpha)
            drawScope.drawCircle(color = color.copy(alpha = endAlpha * 0.25f), radius = pointRadius * 2, center = lastPoint)
        }
    }
}
