package observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * [observeLiveData] under the object name and member names the decompiled callers use
 * (LiveDataObservers.observe / observeWith): each hands the values to the observer while the
 * owner is at least started.
 */
object LiveDataObservers {
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
        observeLiveData(liveData, owner, observer)

    @JvmStatic
    fun <T> observeWith(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
        observeLiveData(liveData, owner, observer)
}
