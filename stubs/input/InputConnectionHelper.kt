// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package input

import localstore.DocumentOverlays
import localstore.IndexEntries
import localstore.RemoteDocuments

/**
 * Recomputes a user's local document views (Firestore's LocalDocumentsView): each document's
 * overlay is saved and its index entry refreshed.
 */
class InputConnectionHelper(
    private val cache: RemoteDocuments,
    private val mutationQueue: Any?,
    private val inbound: Any?,
    private val outbound: Any?,
) {
    fun buildOverlays(documents: Map<Any?, String?>) {
        for ((key, contents) in documents) {
            (outbound as? DocumentOverlays)?.saveOverlay(key, contents)
            (inbound as? IndexEntries)?.updateEntry(key)
        }
    }
}
