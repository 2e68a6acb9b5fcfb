package viewutils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.actions2.ClickUtils

/**
 * Runs [action] on a click of this view and ignores further clicks for [intervalMillis] while
 * [owner] lives (ClickUtils.setDebouncedClick).
 */
fun View.setDebouncedClick(intervalMillis: Long, owner: LifecycleOwner, action: () -> Any?) =
    ClickUtils.setDebouncedClick(intervalMillis, this, owner, action)

/**
 * Runs [onClick] on a click of [view], ignoring taps within [intervalMillis] of the last handled one
 * and taps while [owner] is not started (listeners.setThrottledClickListener).
 */
fun setThrottledClick(intervalMillis: Long, view: View, owner: LifecycleOwner, onClick: (View) -> Unit) =
    listeners.setThrottledClickListener(intervalMillis, view, owner, onClick)
