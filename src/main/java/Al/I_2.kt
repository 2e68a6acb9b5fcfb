package Al

import zl.h0_2
import zl.s0_2

/**
 * Shared flow of Int whose value is its most recently buffered element.
 */
class I_2(replay: Int, bufferCapacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow) :
    h0_2(replay, bufferCapacity, onBufferOverflow), s0_2 {

    /**
     * The mask acts as a modulo only for power-of-two buffer sizes; with size 8, index 9 maps to
     * slot 1. k!! throws when no buffer exists.
     */
    override fun getValue(): Any {
        return synchronized(this) {
            val buffer = k!!
            (buffer[(l_2 + (p() + n - l_2).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
        }
    }

    /** Emits the current value plus [delta]. */
    fun w(delta: Int) {
        // The read and the emit share one lock, so concurrent w calls never both add to the same
        // old value.
        synchronized(this) {
            val buffer = k!!
            e((buffer[(l_2 + (p() + n - l_2).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt() + delta)
        }
    }
}
