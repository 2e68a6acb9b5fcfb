package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes this LiveData for as long as [owner] is at least started (a fragment passes its
 * viewLifecycleOwner, so the observer goes with the view).
 */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

/** The same in the static form some callers use, with the LiveData first. */
@JvmName("observeLiveDataOf")
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}
