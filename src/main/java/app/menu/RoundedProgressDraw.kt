/*
 * Returns a draw lambda that strokes a rounded-rectangle outline as two halves, each starting at
 * the left middle of the bounds and running over the top or bottom edge to the right middle. Each
 * half shows only the fraction of its length given by its own progress state, so the two can
 * animate independently. The caller supplies the Path and PathMeasure objects, and every draw call
 * resets and rebuilds them, so they can be reused across frames instead of being allocated each
 * time.
 */
package app.menu

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The corner radius is clamped to half the width and half the height, so cornerRadius 40 on a 200
 * by 50 area becomes 25 and each end turns into a semicircle. Progress is read from State inside
 * the lambda, at draw time, and multiplied by the measured path length. getSegment always starts
 * at 0, so a progress of 0.5 draws the first half of each curve from the left middle. The stroke
 * is 1.5.dp converted with the draw scope's density.
 */
private fun RoundedProgressDraw(cornerRadius: Float, fullTopPath: Path, fullBottomPath: Path, topPathMeasure: PathMeasure, animatedTopPath: Path, bottomPathMeasure: PathMeasure, animatedBottomPath: Path, color: Color, topProgress: State<Float>, bottomProgress: State<Float>): (DrawScope) -> Unit =
    { drawScope ->
        val width = drawScope.size.width
        val height = drawScope.size.height
        val strokeWidth = with(drawScope) { 1.5.dp.toPx() }
        val halfHeight = height / 2
        val radius = cornerRadius.coerceAtMost(width / 2).coerceAtMost(halfHeight)

        // Define the full top path
        fullTopPath.reset()
        fullTopPath.moveTo(0f, halfHeight)
        fullTopPath.lineTo(0f, radius)
        fullTopPath.arcTo(
            rect = Rect(0f, 0f, 0f + 2 * radius, 0f + 2 * radius),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        fullTopPath.lineTo(width - radius, 0f)
        fullTopPath.arcTo(
            rect = Rect(width - 2 * radius, 0f, width, 0f + 2 * radius),
            startAngleDegrees = 270f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        fullTopPath.lineTo(width, halfHeight)

        // Define the full bottom path as a mirror of the top path
        fullBottomPath.reset()
        fullBottomPath.moveTo(0f, halfHeight)
        fullBottomPath.lineTo(0f, height - radius)
        fullBottomPath.arcTo(
            rect = Rect(0f, height - 2 * radius, 0f + 2 * radius, height),
            startAngleDegrees = 180f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        fullBottomPath.lineTo(width - radius, height)
        fullBottomPath.arcTo(
            rect = Rect(width - 2 * radius, height - 2 * radius, width, height),
            startAngleDegrees = 90f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        fullBottomPath.lineTo(width, halfHeight)

        // Setup PathMeasure for both paths
        topPathMeasure.setPath(fullTopPath, false)
        var pathLength = topPathMeasure.length
        animatedTopPath.reset()
        val animatedTopLength = topProgress.value * pathLength
        topPathMeasure.getSegment(0f, animatedTopLength, animatedTopPath)

        bottomPathMeasure.setPath(fullBottomPath, false)
        pathLength = bottomPathMeasure.length
        animatedBottomPath.reset()
        val animatedBottomLength = bottomProgress.value * pathLength
        bottomPathMeasure.getSegment(0f, animatedBottomLength, animatedBottomPath)

        // Draw the animated paths with the specified color
        drawScope.drawPath(
            path = animatedTopPath,
            color = color,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),

        )
        drawScope.drawPath(
            path = animatedBottomPath,
            color = color,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),

        )
    }
