package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Delivers this LiveData's values to observer while owner is active. */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

/** Delivers this LiveData's values to [observer] while [owner] is active (the name the subscription screens use). */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner, observer)
}

/** The same in the static form some callers use, with the LiveData first. */
@JvmName("observeLiveDataOf")
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
    liveData.observe(owner, observer)
}
