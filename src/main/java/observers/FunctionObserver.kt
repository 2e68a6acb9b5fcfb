package observers

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to block. kind names the screen's observer slot the block was
 * made for (kept for the callers that build several of these), it does not change the delivery.
 */
class FunctionObserver(
    private val block: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
