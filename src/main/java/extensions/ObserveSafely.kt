package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes this LiveData for owner's lifecycle, first dropping any observer owner already has on
 * it, so a screen that sets up its observers again (after a rotation or a new view) never gets
 * each value twice.
 */
fun <T> LiveData<T>.observeSafely(owner: LifecycleOwner, block: (T) -> Unit) {
    removeObservers(owner)
    observe(owner, Observer { block(it) })
}

/** observeSafely in call form: observes liveData for owner. */
@JvmName("observeSafelyOn")
fun <T> observeSafely(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) =
    liveData.observeSafely(owner, block)
