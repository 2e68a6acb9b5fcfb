package com.dalrivo.technologies.Draleto.refactor.core.customviews

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The pull-to-refresh indicator of [CustomSwipeRefreshLayout]: an arc that closes into a ring as
 * [progress] goes from 0 to 1, drawn in [color] (the layout's idle or active colour).
 */
class PullIndicatorDrawable(private val strokeWidth: Float = 6f) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()

    /** How far the pull has come, 0 to 1. */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
        }

    var color: Int = Color.GRAY

    override fun draw(canvas: Canvas) {
        val inset = strokeWidth / 2
        arcBounds.set(bounds)
        arcBounds.inset(inset, inset)
        paint.color = color
        paint.strokeWidth = strokeWidth
        canvas.drawArc(arcBounds, -90f, 360f * progress, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
