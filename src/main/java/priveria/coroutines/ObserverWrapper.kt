package priveria.coroutines

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to [block]; whatever the block returns is dropped. [kind]
 * names the observer slot the block was made for (kept for the callers that build several of
 * these), it does not change the delivery.
 */
class ObserverWrapper(
    private val block: (Any?) -> Any?,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
