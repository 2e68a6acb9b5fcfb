// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package garbage

/** The repeating garbage collection: the store, its collector and the scheduler that reruns it. */
class GarbageCollectionTask(
    @JvmField val store: Any,
    @JvmField val collector: Any,
    @JvmField val scheduler: Any,
) {
    /** True once a collection has run. */
    @JvmField
    var isCollected: Boolean = false
}
