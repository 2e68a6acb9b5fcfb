package extensions

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.ViewUtils
import app.ui.actions2.setDebouncedClickListener

/** VISIBLE when [isVisible] is true, GONE otherwise. */
fun View.show(isVisible: Boolean) = visibleOrGone(isVisible)

/** Whether [fragment] may navigate now: added, with its view, and its state not saved. */
fun isSafeToNavigate(fragment: Fragment): Boolean = ViewUtils.canNavigate(fragment)

/**
 * Runs [block] for a tap on [view] while the view is still attached, so a tap that lands as the
 * screen goes does nothing; a navigation the controller refuses (the screen already moved on) is
 * logged instead of crashing.
 */
fun safeApiCall(view: View, block: () -> Unit) {
    if (!view.isAttachedToWindow) return
    try {
        block()
    } catch (e: IllegalArgumentException) {
        Log.w("safeApiCall", "navigation refused", e)
    } catch (e: IllegalStateException) {
        Log.w("safeApiCall", "navigation refused", e)
    }
}

/** [setDebouncedClickListener] under the name the onboarding screens call it by. */
fun setOnDebouncedClickListener(intervalMillis: Long, view: View, lifecycleOwner: LifecycleOwner, action: (view: View) -> Unit) =
    setDebouncedClickListener(intervalMillis, view, lifecycleOwner, action)
