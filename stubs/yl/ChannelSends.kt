// A channel's trySend for Java callers (package yl, the channel names the minifier left): the result is
// a value class whose JVM name (trySend-JP2dKIU) Java source can't write, so it comes back boxed.
@file:JvmName("ChannelSends")

package yl

import kotlinx.coroutines.channels.SendChannel

/** channel.trySend(element), its ChannelResult boxed. */
fun trySendResult(channel: SendChannel<Any?>, element: Any?): Any = channel.trySend(element)
