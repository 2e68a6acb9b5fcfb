package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the LiveData while [owner] is active and hands on every value that is not null. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) block(value) }
}
