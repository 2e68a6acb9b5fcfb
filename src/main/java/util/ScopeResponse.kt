package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Waits for the one answer of a request made as LiveData (a view model's liveData { emit(...) }
 * scope): the first value that arrives while owner is at least started goes to onResponse, and the
 * observer is removed at once, so a later value or a re-observation of the same LiveData does not
 * answer the same request twice. Nothing is delivered once owner is destroyed.
 */
fun <T> observeScopeResponse(liveData: LiveData<T>, owner: LifecycleOwner, onResponse: (T) -> Unit) {
    liveData.observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            liveData.removeObserver(this)
            onResponse(value)
        }
    })
}
