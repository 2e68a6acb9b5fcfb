// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package backfill

import localstore.IndexBackfillStore

/** The body of a backfill transaction: one batch of [IndexBackfillStore.backfill]. */
class BackfillTransaction(private val store: IndexBackfillStore, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = store.backfill()
}
