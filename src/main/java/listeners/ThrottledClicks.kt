package listeners

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Sets a click listener that ignores taps arriving within intervalMillis of the last handled one,
 * so a double tap runs onClick once. Taps are handled only while owner is at least STARTED.
 */
fun setThrottledClickListener(intervalMillis: Long, view: View, owner: LifecycleOwner, onClick: (View) -> Unit) {
    var lastClick = 0L
    view.setOnClickListener { clicked ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < intervalMillis) return@setOnClickListener
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@setOnClickListener
        lastClick = now
        onClick(clicked)
    }
}
