// A channel's send side under the name the minifier left (yl.l), with f its trySend (app.actions2.
// ActionLambda kind 28 offers each value it gets without suspending).
package yl

import kotlinx.coroutines.channels.SendChannel

/** kotlinx.coroutines.channels.SendChannel */
typealias l = SendChannel<Any?>

/** SendChannel.trySend(element) */
fun SendChannel<Any?>.f(element: Any?) = trySend(element)
