package Vc

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes the result LiveData a view model call returns (loadData, validUser, ...) for as long as
 * owner is at least started, handing each result to block.
 */
fun <T> LiveData<T>.observeResult(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer { block(it) })
}

/** Observes liveData for owner's lifecycle, handing each value to block. */
fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
    liveData.observe(owner, Observer { block(it) })
}
