// Names the minifier left for kotlinx.coroutines' channel classes (package yl), for the Kotlin code
// that builds channels the way the library's Channel() factory does (Q7.AppHelpers.newChannel): the
// library's BufferedChannel and ConflatedBufferedChannel are internal, so h_2 and s_2 are channels
// made by the public Channel() factory with the same capacity and overflow policy.
package yl

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

/** kotlinx.coroutines' BufferedChannel: a channel that suspends senders once [capacity] is buffered. */
open class h_2(
    channel: Channel<Any?>,
) : Channel<Any?> by channel {
    constructor(capacity: Int) : this(Channel<Any?>(capacity))

    /**
     * trySend(element), under its minified name: the snapshot-flow apply observer copied into
     * app.draleto.callbacks.CallbackDispatcher offers each set of changed objects without suspending.
     */
    fun f(element: Any?) = trySend(element)

    /** tryReceive(), under its minified name: the next queued element, if any, as a channel result. */
    fun c(): ChannelResult<Any?> = tryReceive()
}

/** kotlinx.coroutines' ConflatedBufferedChannel: a buffer of [capacity] that drops values on overflow. */
class s_2(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : h_2(Channel<Any?>(capacity, onBufferOverflow))

/** Channel.Factory's constants. */
object k_2 {
    /**
     * Channel.CHANNEL_DEFAULT_CAPACITY: the buffer of a BUFFERED channel, 64 unless the
     * kotlinx.coroutines.channels.defaultBuffer system property sets it (1 .. Int.MAX_VALUE - 2).
     */
    @JvmField
    val b: Int = (Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64) ?: 64)
        .coerceIn(1, Int.MAX_VALUE - 2)
}
