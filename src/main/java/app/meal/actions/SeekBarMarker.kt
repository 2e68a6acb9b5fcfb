package app.meal.actions

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.HapticFeedbackConstants
import androidx.fragment.app.Fragment

// The cooking-time slider's pieces its setup task and listener use
// (SeekBarSetupTask, SeekBarProgressListener), written from those two callers.

/**
 * The marks of the slider's snap points, drawn over the SeekBar (its overlay): at each point of
 * [points] (a fraction 0..1 of the width, across the bounds the setup task gives) the drawable of
 * [drawables] at that index when there is one, else a dot of [color] as high as the bounds.
 */
class MarkerDrawable(
    private val drawables: ArrayList<Any?>,
    private val color: Int,
) : Drawable() {

    /** The snap points shown (the ones away from the thumb). */
    var points: List<Float> = emptyList()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = this@MarkerDrawable.color }

    override fun draw(canvas: Canvas) {
        val box = bounds
        if (box.isEmpty) return
        val radius = box.height() / 2f
        points.forEachIndexed { index, point ->
            val x = box.left + point * box.width()
            val y = box.exactCenterY()
            val mark = drawables.getOrNull(index) as? Drawable
            if (mark != null) {
                mark.setBounds((x - radius).toInt(), box.top, (x + radius).toInt(), box.bottom)
                mark.draw(canvas)
            } else {
                canvas.drawCircle(x, y, radius, paint)
            }
        }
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

/**
 * The slider moved to another step: a light tick on the screen's view (reading: the call names
 * only the fragment; a haptic tick is what a snapping slider gives).
 */
fun viewUtil(fragment: Fragment) {
    fragment.view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
}
