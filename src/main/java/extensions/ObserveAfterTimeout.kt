package extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** How long [observeAfterTimeout] waits before it starts observing, in milliseconds. */
const val OBSERVE_TIMEOUT_MS = 300L

/**
 * Starts observing this LiveData for [owner] only after [OBSERVE_TIMEOUT_MS], so the screen's
 * views are laid out (and its entry animation has started) before the first value arrives; nothing
 * is observed when [owner] is destroyed by then.
 */
fun <T> LiveData<T>.observeAfterTimeout(owner: LifecycleOwner, observer: Observer<in T>) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) observe(owner, observer)
    }, OBSERVE_TIMEOUT_MS)
}
