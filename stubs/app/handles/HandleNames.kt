// The resources and subscriptions TaskRunner kinds 25, 26 and its default kind run, in the shape
// the minifier left them (package app.handles).
package app.handles

/** A resource released by [close]. */
interface ResourceHandle {
    fun close()
}

/** A subscriber told of an update. */
interface Subscriber {
    fun onUpdate()
}

/** Sends what its subscribers are owed; once [cancelled], the flush is its last one. */
interface SubscriptionDispatcher {
    var cancelled: Boolean
    fun flush()
}
