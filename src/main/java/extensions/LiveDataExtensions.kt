package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** LiveData helpers the fragments call in their Java-style static form. */
object LiveDataExtensions {
    /**
     * Observes [liveData] for as long as [owner] is at least started; a fragment passes its
     * viewLifecycleOwner so the observer goes with the view.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }
}
