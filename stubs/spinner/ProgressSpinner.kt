// Stands in for AndroidX swiperefreshlayout's CircularProgressDrawable and its private Ring, under
// the readable names the decompiled code gives them (spinner.ProgressSpinner, spinner.SpinnerRing):
// the app's merged animator listener (app.meal.suggestions.AnimatorEndListener, kind 2) reads and
// writes the ring's trims, rotation and colours and calls applyTransformation, which the library
// keeps private, so the drawable is written here after the library's behaviour. The app hands the
// cycle listener in (setCycleListener), as stubs can't name app classes.
package spinner

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The arc the spinner draws: where it starts and ends (fractions of a turn), its turn and colours. */
class SpinnerRing {
    var startTrim = 0f
    var endTrim = 0f
    var rotation = 0f
    var startingStartTrim = 0f
    var startingEndTrim = 0f
    var startingRotation = 0f
    var colors: IntArray = intArrayOf(0xFF000000.toInt())
    private var index = 0
    val colorIndex: Int get() = index
    var showArrow = false
    var strokeWidth = 5f
    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.SQUARE
    }

    /** Makes [index] the current colour (the arc's paint takes it). */
    fun setColorIndex(index: Int) {
        this.index = index
        paint.color = colors[index]
    }

    val nextColor: Int get() = colors[(colorIndex + 1) % colors.size]

    /** Keeps the trims and turn as the start values of the next cycle. */
    fun storeOriginals() {
        startingStartTrim = startTrim
        startingEndTrim = endTrim
        startingRotation = rotation
    }
}

/**
 * A Material circular progress spinner: the arc grows and shrinks while the whole drawable turns,
 * changing colour on each cycle (the cycle's end is handled by the cycle listener).
 */
class ProgressSpinner : Drawable(), Animatable {

    val ring = SpinnerRing()

    /** Cycles done since the animation started; each adds a fifth of three turns. */
    var rotationCount = 0f

    /** True while the arc closes in before the spinner stops. */
    var finishing = false

    private var groupRotation = 0f
    private val arcBounds = RectF()
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        duration = ANIMATION_DURATION
        addUpdateListener {
            val interpolatedTime = it.animatedValue as Float
            updateRingColor(interpolatedTime, ring)
            applyTransformation(interpolatedTime, ring, false)
            invalidateSelf()
        }
    }

    /**
     * The listener that ends each cycle: the app's AnimatorEndListener(spinner, ring) (kind 2)
     * stores the ring's values, moves to the next colour and counts the cycle, or restarts once to
     * close the arc when [finishing].
     */
    fun setCycleListener(listener: Animator.AnimatorListener) {
        animator.removeAllListeners()
        animator.addListener(listener)
    }

    fun setColorSchemeColors(vararg colors: Int) {
        ring.colors = colors
        ring.setColorIndex(0)
        invalidateSelf()
    }

    /** Moves the ring to [interpolatedTime] (0 to 1) of the current cycle. */
    fun applyTransformation(interpolatedTime: Float, ring: SpinnerRing, lastFrame: Boolean) {
        if (finishing) {
            applyFinishTranslation(interpolatedTime, ring)
        } else if (interpolatedTime != 1f || lastFrame) {
            val startTrim: Float
            val endTrim: Float
            if (interpolatedTime < SHRINK_OFFSET) {
                val scaledTime = interpolatedTime / SHRINK_OFFSET
                startTrim = ring.startingStartTrim
                endTrim = startTrim + ((MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) *
                    MATERIAL_INTERPOLATOR.getInterpolation(scaledTime) + MIN_PROGRESS_ARC)
            } else {
                val scaledTime = (interpolatedTime - SHRINK_OFFSET) / (1f - SHRINK_OFFSET)
                endTrim = ring.startingStartTrim + (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC)
                startTrim = endTrim - ((MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) *
                    (1f - MATERIAL_INTERPOLATOR.getInterpolation(scaledTime)) + MIN_PROGRESS_ARC)
            }
            ring.startTrim = startTrim
            ring.endTrim = endTrim
            ring.rotation = ring.startingRotation + RING_ROTATION * interpolatedTime
            groupRotation = GROUP_FULL_ROTATION * (interpolatedTime + rotationCount)
        }
    }

    private fun applyFinishTranslation(interpolatedTime: Float, ring: SpinnerRing) {
        updateRingColor(interpolatedTime, ring)
        val targetRotation = (Math.floor((ring.startingRotation / MAX_PROGRESS_ARC).toDouble()) + 1f).toFloat()
        ring.startTrim = ring.startingStartTrim +
            (ring.startingEndTrim - MIN_PROGRESS_ARC - ring.startingStartTrim) * interpolatedTime
        ring.endTrim = ring.startingEndTrim
        ring.rotation = ring.startingRotation + (targetRotation - ring.startingRotation) * interpolatedTime
    }

    /** In the last quarter of a cycle the arc's colour blends into the next one. */
    private fun updateRingColor(interpolatedTime: Float, ring: SpinnerRing) {
        if (interpolatedTime > COLOR_CHANGE_OFFSET) {
            val fraction = (interpolatedTime - COLOR_CHANGE_OFFSET) / (1f - COLOR_CHANGE_OFFSET)
            ring.paint.color = blend(fraction, ring.colors[ring.colorIndex], ring.nextColor)
        } else {
            ring.paint.color = ring.colors[ring.colorIndex]
        }
    }

    private fun blend(fraction: Float, start: Int, end: Int): Int {
        fun channel(shift: Int): Int {
            val a = (start shr shift) and 0xff
            val b = (end shr shift) and 0xff
            return (a + (fraction * (b - a)).toInt()) shl shift
        }
        return channel(24) or channel(16) or channel(8) or channel(0)
    }

    override fun draw(canvas: Canvas) {
        val box = getBounds()
        canvas.save()
        canvas.rotate(groupRotation, box.exactCenterX(), box.exactCenterY())
        val inset = ring.strokeWidth / 2f
        arcBounds.set(box.left + inset, box.top + inset, box.right - inset, box.bottom - inset)
        ring.paint.strokeWidth = ring.strokeWidth
        val startAngle = (ring.startTrim + ring.rotation) * 360f
        val sweepAngle = (ring.endTrim - ring.startTrim) * 360f
        if (sweepAngle != 0f) canvas.drawArc(arcBounds, startAngle, sweepAngle, false, ring.paint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        ring.paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ring.paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isRunning(): Boolean = animator.isRunning

    override fun start() {
        animator.cancel()
        ring.storeOriginals()
        if (ring.endTrim != ring.startTrim) {
            // A visible arc first closes in, then the spinner cycles.
            finishing = true
            animator.duration = ANIMATION_DURATION / 2
        } else {
            ring.setColorIndex(0)
            ring.startingStartTrim = 0f
            ring.startingEndTrim = 0f
            ring.startingRotation = 0f
            ring.startTrim = 0f
            ring.endTrim = 0f
            ring.rotation = 0f
            animator.duration = ANIMATION_DURATION
        }
        animator.start()
    }

    override fun stop() {
        animator.cancel()
        groupRotation = 0f
        ring.showArrow = false
        ring.setColorIndex(0)
        ring.startTrim = 0f
        ring.endTrim = 0f
        ring.rotation = 0f
        ring.storeOriginals()
        invalidateSelf()
    }

    companion object {
        private val MATERIAL_INTERPOLATOR = FastOutSlowInInterpolator()
        private const val MAX_PROGRESS_ARC = .8f
        private const val MIN_PROGRESS_ARC = .01f
        private const val SHRINK_OFFSET = 0.5f
        private const val COLOR_CHANGE_OFFSET = 0.75f
        private const val RING_ROTATION = 1f - (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC)
        private const val GROUP_FULL_ROTATION = 1080f / 5f
        private const val ANIMATION_DURATION = 1332L
    }
}
