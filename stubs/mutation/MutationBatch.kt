// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package mutation

/** A batch of local writes waiting to be sent, with the keys of the documents it touches. */
class MutationBatch(@JvmField val batchId: Int, private val documentKeys: Set<Any?>) {
    fun keys(): Set<Any?> = documentKeys
}
