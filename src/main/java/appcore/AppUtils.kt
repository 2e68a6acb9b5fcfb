package appcore

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object AppUtils {
    /**
     * Observes [liveData] for as long as [owner] is alive, handing each value to [observer].
     */
    @JvmStatic
    fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        liveData.observe(owner, Observer { value -> observer(value) })
    }
}
