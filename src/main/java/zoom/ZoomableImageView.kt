/*
 * Pinch gestures scale the view itself between MIN_SCALE and MAX_SCALE through a
 * ScaleGestureDetector. At 1x with one finger, a vertical drag moves the view by translationY and
 * reports its progress to the listener. On release, a drag past dismissDistance calls
 * onDragDismissed; a shorter one animates back. The fields scale, downY and dragging carry the
 * gesture's state from one touch event to the next.
 */
package zoom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * An image that zooms with a pinch (1x to 4x) and, while not zoomed, can be dragged up or down to
 * dismiss it: past a third of its height the DragToDismissListener is told to dismiss, otherwise it
 * springs back.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var listener: DragToDismissListener? = null
    private var scale = 1f
    private var downY = 0f
    private var dragging = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    fun setDragToDismissListener(listener: DragToDismissListener?) {
        this.listener = listener
    }

    private val dismissDistance: Float get() = height / 3f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Zooming or a second finger cancels any drag in progress: the view springs back and
        // progress is reset to 0. While zoomed, no drag starts at all.
        if (scale > MIN_SCALE || event.pointerCount > 1) {
            if (dragging) {
                animate().translationY(0f).setDuration(200L).start()
                listener?.onDragProgress(0f)
            }
            dragging = false
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // rawY is in screen coordinates, so moving the view does not shift the reference
                // point the way view-relative y would.
                downY = event.rawY
                dragging = true
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                translationY = event.rawY - downY
                // With a height of 900, dismissDistance is 300, so a 150 px drag reports 0.5. The
                // check avoids dividing by zero before layout.
                if (dismissDistance > 0f) listener?.onDragProgress(abs(translationY) / dismissDistance)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                // A cancelled gesture always springs back, even past the distance.
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(translationY) > dismissDistance) {
                    listener?.onDragDismissed()
                } else {
                    animate().translationY(0f).setDuration(200L).start()
                    listener?.onDragProgress(0f)
                }
            }
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
