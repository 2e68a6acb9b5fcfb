package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The one-shot observe of [observeOnce] in the static form the account screens' result callbacks call. */
object LiveDataExt {
    /** Delivers the first value [data] emits while [owner] is active to [observer], then stops observing. */
    @JvmStatic
    fun <T> observeOnce(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        data.observeOnce(owner, observer)
    }
}
