package extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * A click listener that ignores taps within [intervalMillis] of the last one and taps while
 * [owner] is not started (listeners.setThrottledClickListener).
 */
fun View.clickWithDebounce(intervalMillis: Long, owner: LifecycleOwner, action: (View) -> Unit) =
    listeners.setThrottledClickListener(intervalMillis, this, owner, action)
