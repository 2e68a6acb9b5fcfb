// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package gc

import localstore.CollectionStore
import localstore.GarbageCollector

/** The body of a garbage-collection transaction: one collection of [store]. */
class GcTransaction(
    private val store: CollectionStore,
    private val collector: GarbageCollector,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = collector.collect(store)
}
