package theme

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The observer registered on [source] in place of [target]: each value [source] delivers is handed on
 * to [target] unchanged, so the caller's observer can be told apart from others on the same source.
 */
class ForwardingObserver<T>(val source: LiveData<T>, val target: Observer<T>) : Observer<T> {
    override fun onChanged(value: T) {
        target.onChanged(value)
    }
}
