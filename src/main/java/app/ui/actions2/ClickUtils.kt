package app.ui.actions2

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** Click helpers the fragments call in their Java-style static form. */
object ClickUtils {
    /**
     * Runs [action] on a click and keeps [view] disabled for [intervalMillis] after it, so a double
     * tap doesn't run it twice; the wait runs in [owner]'s lifecycle scope.
     */
    @JvmStatic
    fun setDebouncedClick(intervalMillis: Long, view: View, owner: LifecycleOwner, action: () -> Any?) {
        view.setOnClickListener(DebouncedClickListener(intervalMillis, view, owner) { action() })
    }

    /** The same debounced click, under the name the password screens use. */
    @JvmStatic
    fun doAfterDelay(intervalMillis: Long, view: View, owner: LifecycleOwner, action: () -> Any?) =
        setDebouncedClick(intervalMillis, view, owner, action)

    /** The same debounced click, under the name the account and free-trial screens use. */
    @JvmStatic
    fun setSafeClickListener(intervalMillis: Long, view: View, owner: LifecycleOwner, action: () -> Any?) =
        setDebouncedClick(intervalMillis, view, owner, action)

    /** The same debounced click, under the name the onboarding and plan screens use. */
    @JvmStatic
    fun setDebouncedClickListener(intervalMillis: Long, view: View, owner: LifecycleOwner, action: () -> Any?) =
        setDebouncedClick(intervalMillis, view, owner, action)

    /**
     * The debounced click under the name the week calendar's day cells use; with no [owner] (a cell
     * outside a fragment) taps closer than [intervalMillis] to the last one are ignored instead.
     */
    @JvmStatic
    fun throttleClicks(intervalMillis: Long, view: View, owner: LifecycleOwner?, action: () -> Any?) {
        if (owner != null) {
            setDebouncedClick(intervalMillis, view, owner, action)
            return
        }
        var lastClick = 0L
        view.setOnClickListener {
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - lastClick >= intervalMillis) {
                lastClick = now
                action()
            }
        }
    }

    /** The same debounced click, under the name the onboarding summary screen uses. */
    @JvmStatic
    fun afterMeasured(intervalMillis: Long, view: View, owner: LifecycleOwner, action: () -> Any?) =
        setDebouncedClick(intervalMillis, view, owner, action)
}

/** The same debounced click ([ClickUtils.setDebouncedClick]), under the name the plan and styled dialogs use. */
fun setOnSingleClickListener(intervalMillis: Long, view: View, owner: LifecycleOwner, action: () -> Any?) =
    ClickUtils.setDebouncedClick(intervalMillis, view, owner, action)
