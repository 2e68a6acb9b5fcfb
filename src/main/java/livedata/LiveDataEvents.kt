package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes a LiveData that carries one-off events (a result, a request to open a screen): the
 * observer gets each new non-null value once. The value a LiveData replays to a new observer, or a
 * value set again after it was handled, is not handled twice by this observer.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, object : Observer<T> {
        private var handled: Any? = null

        override fun onChanged(value: T) {
            if (value == null || value === handled) return
            handled = value
            observer.onChanged(value)
        }
    })
}

/**
 * Observes a LiveData but hands a value to the observer only when it differs from the one it last
 * saw, so a value posted again unchanged (the same day, the same pair of user and record) does not redraw.
 */
fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, object : Observer<T> {
        private var seen = false
        private var last: T? = null

        override fun onChanged(value: T) {
            if (seen && value == last) return
            seen = true
            last = value
            observer.onChanged(value)
        }
    })
}
