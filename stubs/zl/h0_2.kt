// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl, which the minifier left as zl.h0_2 and which
// kotlinx.coroutines keeps internal: a MutableSharedFlow that hands every call on to the public
// MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow). Beside it, it keeps the replayed
// values in a ring buffer under the fields the compiled subclass reads: k the buffer (null until the
// first emission; its size a power of two), l_2 the replay index, n the buffer size and p() the head
// (no collectors are tracked here, so the head is the replay index). e(value) is tryEmit.
package zl

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

open class h0_2 private constructor(
    private val replay: Int,
    private val flow: MutableSharedFlow<Any?>,
) : MutableSharedFlow<Any?> by flow {

    constructor(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) : this(
        replay,
        MutableSharedFlow(
            replay,
            if (bufferCapacity == Int.MAX_VALUE) Int.MAX_VALUE else bufferCapacity - replay,
            onBufferOverflow
        )
    )

    /** The ring buffer of replayed values. */
    @JvmField
    var k: Array<Any?>? = null

    /** Index of the oldest replayed value. */
    @JvmField
    var l_2: Long = 0L

    /** Number of values held in [k]. */
    @JvmField
    var n: Int = 0

    /** The head index. */
    fun p(): Long = l_2

    /** tryEmit: hands the value on and, when the flow took it, keeps it among the replayed values. */
    fun e(value: Any?): Boolean = tryEmit(value)

    override fun tryEmit(value: Any?): Boolean {
        synchronized(this) {
            val taken = flow.tryEmit(value)
            if (taken) record(value)
            return taken
        }
    }

    override suspend fun emit(value: Any?) {
        flow.emit(value)
        synchronized(this) { record(value) }
    }

    override fun resetReplayCache() {
        synchronized(this) {
            flow.resetReplayCache()
            l_2 += n
            n = 0
        }
    }

    private fun record(value: Any?) {
        val keep = maxOf(replay, 1)
        var buffer = k
        if (buffer == null) {
            var size = 1
            while (size < keep) size = size shl 1
            buffer = arrayOfNulls(size)
            k = buffer
        }
        val index = l_2 + n
        buffer[(index and (buffer.size - 1).toLong()).toInt()] = value
        if (n < keep) n++ else l_2++
    }
}
