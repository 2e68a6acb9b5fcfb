package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws a filled circle of [radius] pixels in [color] in place of the character it spans (the
 * bullet in front of each food of the text-to-food editor), centred on the text line.
 */
class CircleSpan(private val radius: Float, private val color: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (radius * 2).toInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val previousColor = paint.color
        val previousStyle = paint.style
        paint.color = color
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x + radius, (top + bottom) / 2f, radius, paint)
        paint.color = previousColor
        paint.style = previousStyle
    }
}
