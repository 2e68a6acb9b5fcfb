package app.listeners

/**
 * A key registered with a set of listeners (app/lazylist/LazyListDisposableHandle kind 1): on dispose the
 * key leaves its set and, when no other holder keeps it, each listener is told it left.
 */
class ListenerKey(@JvmField val key: Any?)

/** A listener of those keys: [action] runs with the key that left. */
class ListenerHandler(@JvmField val action: (Any?) -> Unit)
