package extensions

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes this LiveData for as long as [owner] is at least started, noting each value in the debug
 * log before [observer] gets it.
 */
fun <T> LiveData<T>.auditObserve(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner) { value ->
        Log.d("auditObserve", "value: $value")
        observer.onChanged(value)
    }
}
