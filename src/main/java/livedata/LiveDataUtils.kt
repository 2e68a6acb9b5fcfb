package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observing helpers under the name the screens call them by (LiveDataUtils.observeLiveData(data,
 * owner) { ... }): each delivers the values to the observer while the owner is active.
 */
object LiveDataUtils {

    @JvmStatic
    fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }

    /** [observeLiveData] under the name the fasting screens call it by. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }

    /** A mediator is observed like any LiveData; observing it is what makes it follow its sources. */
    @JvmStatic
    fun <T> observeMediatorLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }

    /**
     * Observes the result a view model call returns (updateUserProfile, ...) while [owner] is
     * active, handing each result to [block].
     */
    @JvmStatic
    fun <T> observeResult(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        liveData.observe(owner, Observer { block(it) })
    }
}
