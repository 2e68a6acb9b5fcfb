package observers

import androidx.lifecycle.Observer

/**
 * Hands each value of a LiveData to [handler]. [kind] is the case number the minified observer
 * had for this use (12: a screen's paywall or purchase state); it does not change the delivery.
 */
class ObserverAdapter(
    private val handler: (Any?) -> Any?,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
