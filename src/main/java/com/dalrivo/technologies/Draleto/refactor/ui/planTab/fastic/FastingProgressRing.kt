package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The ring of the fasting screen (FasticMainFragment): a grey track and a green arc for the share
 * of the fast done. [progress] is that share; the timers set it every second and it may pass 1
 * once a fast runs over its end (the arc then stays full).
 */
class FastingProgressRing @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidthPx = 14f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#E0E0E0")
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#2E7D32")
    }

    private val bounds = RectF()

    /** Share of the fast done; NaN or negative values draw an empty arc. */
    var progress: Double = 0.0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        val inset = strokeWidthPx / 2f
        val left = (width - size) / 2f + inset
        val top = (height - size) / 2f + inset
        bounds.set(left, top, left + size - strokeWidthPx, top + size - strokeWidthPx)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        val share = if (progress.isNaN()) 0.0 else progress.coerceIn(0.0, 1.0)
        if (share > 0.0) {
            canvas.drawArc(bounds, -90f, (360.0 * share).toFloat(), false, arcPaint)
        }
    }
}
