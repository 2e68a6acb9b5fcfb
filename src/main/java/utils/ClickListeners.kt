package utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import listeners.setThrottledClickListener

/**
 * Runs action on a click of view, ignoring clicks within intervalMillis of the last one it ran
 * and clicks while owner is not at least STARTED, so a double tap runs it once (the same throttled
 * listener as listeners.setThrottledClickListener, under the name these callers use).
 */
fun onSingleClick(intervalMillis: Long, view: View, owner: LifecycleOwner, action: (View) -> Unit) =
    setThrottledClickListener(intervalMillis, view, owner, action)
