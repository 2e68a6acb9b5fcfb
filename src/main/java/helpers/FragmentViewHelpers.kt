package helpers

import android.content.res.Configuration
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

/** True when the screen is drawn in the night theme (the app's dark mode or the system's). */
fun Fragment.isDarkModeEnabled(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** Shows or hides the loading overlay over the host activity's content. */
fun Fragment.setLoadingVisible(isLoading: Boolean) {
    ViewUtils.setLoading(this, isLoading)
}

/**
 * Shows or hides the main screen's bottom navigation bar (R.id.bottom_navigation in
 * MenuActivity); a host without one is left as it is.
 */
fun Fragment.setNavigationVisible(isVisible: Boolean) {
    val navigation = activity?.findViewById<View>(R.id.bottom_navigation) ?: return
    navigation.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Sets a click listener that ignores taps arriving within intervalMillis of the last handled one,
 * so a double tap opens a screen once. Taps are handled only while owner is at least STARTED.
 */
fun Fragment.setThrottledClickListener(
    intervalMillis: Long,
    view: View,
    owner: LifecycleOwner,
    onClick: (View) -> Unit
) {
    var lastClick = 0L
    view.setOnClickListener { clicked ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < intervalMillis) return@setOnClickListener
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@setOnClickListener
        lastClick = now
        onClick(clicked)
    }
}

/**
 * Lets the day pager's inner list see the start of a horizontal swipe: a move that travels at least
 * touchSlop pixels more sideways than up or down asks the parents not to take the gesture, so a
 * vertical scroll inside the day page does not eat a swipe to the next day.
 */
class SwipeTouchListener(private val touchSlop: Int) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(event.x - downX)
                val dy = Math.abs(event.y - downY)
                if (dx > touchSlop && dx > dy) {
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                view.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // The touch is not consumed, so the list still scrolls and pages.
        return false
    }
}
