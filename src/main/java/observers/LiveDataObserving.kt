package observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes this LiveData while [owner] is at least started, handing each value to [observer]. */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer { value -> observer(value) })
}

/** The same, with the LiveData as first argument (as compiled Kotlin and Java callers call it). */
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}

/** Observes this LiveData while [owner] is at least started, handing each value to [observer]. */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}
