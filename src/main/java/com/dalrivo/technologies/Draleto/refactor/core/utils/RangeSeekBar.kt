/*
 * Draws a grey track with a coloured span and a thumb at each selected value, mapping values to x
 * positions linearly along the track. A touch-down picks which thumb the gesture moves, and every
 * later move or release turns the touch x back into a value. The moving thumb is clamped so it can
 * meet the other thumb but never pass it. After each step the view redraws and passes both values
 * to the listener. The public setters clamp only to the absolute bounds.
 */
package com.dalrivo.technologies.Draleto.refactor.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A seek bar with two thumbs that selects a range of whole numbers between [absoluteMinValue] and
 * [absoluteMaxValue] (the recipe filter's calorie range). Dragging a thumb moves it and reports the
 * selected range to [onRangeChanged] (RangeChangeHandler), which may set it back.
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var absoluteMinValue: Int = 0
    var absoluteMaxValue: Int = 1000

    private var selectedMin: Int = 0
    private var selectedMax: Int = 1000

    /** Told the selected minimum and maximum while a thumb is dragged. */
    var onRangeChanged: ((Number, Number) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(76, 175, 80); strokeWidth = 4 * density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(76, 175, 80) }

    /** Which thumb the current drag moves: true the minimum, false the maximum. */
    private var draggingMin = false

    val selectedMinValue: Int get() = selectedMin
    val selectedMaxValue: Int get() = selectedMax

    fun setSelectedMinValue(value: Number) {
        selectedMin = value.toInt().coerceIn(absoluteMinValue, absoluteMaxValue)
        invalidate()
    }

    fun setSelectedMaxValue(value: Number) {
        selectedMax = value.toInt().coerceIn(absoluteMinValue, absoluteMaxValue)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three thumb radii tall, so a thumb fits with a margin; resolveSize still lets the
        // parent's height spec win.
        val height = (thumbRadius * 3).roundToInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    /**
     * Inset by the thumb radius so the end thumbs are drawn whole.
     */
    private val trackStart: Float get() = paddingLeft + thumbRadius
    private val trackEnd: Float get() = width - paddingRight - thumbRadius

    /**
     * Linear map; with bounds 0..1000 and track 10..210, value 250 gives 10 + 200 * 250 / 1000 =
     * 60. The divisor is at least 1, so equal bounds do not divide by zero.
     */
    private fun toX(value: Int): Float =
        trackStart + (trackEnd - trackStart) * (value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue).coerceAtLeast(1)

    private fun toValue(x: Float): Int {
        // Clamping to 0..1 pins touches beyond the track to the bounds; x = 60 on the track above
        // gives 0.25, which maps to 250.
        val fraction = ((x - trackStart) / (trackEnd - trackStart).coerceAtLeast(1f)).coerceIn(0f, 1f)
        return (absoluteMinValue + fraction * (absoluteMaxValue - absoluteMinValue)).roundToInt()
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(trackStart, y, trackEnd, y, trackPaint)
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, rangePaint)
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, thumbPaint)
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // When the thumbs overlap, the distances tie, so the side decides. Both at the
                // maximum moves the minimum; both at the minimum moves the maximum.
                draggingMin = if (selectedMin == selectedMax) {
                    selectedMax >= absoluteMaxValue || (selectedMin > absoluteMinValue && event.x < toX(selectedMin))
                } else {
                    abs(event.x - toX(selectedMin)) < abs(event.x - toX(selectedMax))
                }
                // Stops a scrolling parent from taking over the drag until the finger lifts.
                parent?.requestDisallowInterceptTouchEvent(true)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveThumb(event.x)
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Claiming every event keeps the move and up events of the gesture coming here.
        return true
    }

    private fun moveThumb(x: Float) {
        val value = toValue(x)
        if (draggingMin) selectedMin = minOf(value, selectedMax) else selectedMax = maxOf(value, selectedMin)
        invalidate()
        onRangeChanged?.invoke(selectedMin, selectedMax)
    }
}
