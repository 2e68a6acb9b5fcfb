package utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** LiveData helpers of the screens: each hands every value to block while owner is started. */
object AppUtils {

    /** Observes liveData for owner's lifecycle. */
    @JvmStatic
    fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Any?) {
        liveData.observe(owner, Observer { block(it) })
    }

    /** Observes liveData for owner's lifecycle with an observer object (the screens' merged observers). */
    @JvmStatic
    fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }

    /** Same as observeLiveData, for the result LiveData a view model call returns. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Any?) =
        observeLiveData(liveData, owner, block)

    /** Observes a MediatorLiveData (sources merged into one) for owner's lifecycle. */
    @JvmStatic
    fun <T> observeMediator(liveData: MediatorLiveData<T>, owner: LifecycleOwner, block: (T) -> Any?) =
        observeLiveData(liveData, owner, block)
}
