package app.touch

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.planner2.PlannerViewModel
import kotlin.math.abs

/**
 * Touch handling of a plan list row: holding the row for the system's long-press time runs action
 * and marks the long press in the plan's view model (isLongPressTriggered) until the finger is
 * lifted. With kind 1 a plain tap runs action too; a move beyond the touch slop (a scroll) cancels
 * both.
 */
class LongPressTouchListener(
    val viewModel: PlannerViewModel,
    val action: (View) -> Unit,
    val kind: Int
) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null
    private var downX = 0f
    private var downY = 0f
    private var longPressed = false
    private var moved = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                longPressed = false
                moved = false
                val runnable = Runnable {
                    longPressed = true
                    viewModel.isLongPressTriggered.value = true
                    view.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
                    action(view)
                }
                pending = runnable
                handler.postDelayed(runnable, ViewConfiguration.getLongPressTimeout().toLong())
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                if (!longPressed && (abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop)) {
                    moved = true
                    cancelPending()
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                cancelPending()
                if (longPressed) {
                    viewModel.isLongPressTriggered.value = false
                } else if (!moved && kind == 1) {
                    view.performClick()
                    action(view)
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                cancelPending()
                if (longPressed) viewModel.isLongPressTriggered.value = false
                return true
            }
        }
        return false
    }

    private fun cancelPending() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
