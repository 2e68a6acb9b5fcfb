package app.observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes this LiveData while [owner] is at least started, handing each value to [observer]. */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer { value -> observer(value) })
}
