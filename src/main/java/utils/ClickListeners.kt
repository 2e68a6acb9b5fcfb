package utils

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs action on a click of view, ignoring clicks within intervalMillis of the last one it ran
 * and clicks while owner is not at least STARTED, so a double tap runs it once.
 */
fun onSingleClick(intervalMillis: Long, view: View, owner: LifecycleOwner, action: (View) -> Unit) {
    var lastClick = 0L
    view.setOnClickListener { clicked ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < intervalMillis) return@setOnClickListener
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@setOnClickListener
        lastClick = now
        action(clicked)
    }
}
