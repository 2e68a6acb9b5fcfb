// Compose UI's AndroidContentCaptureManager under the name the minifier left (j1.d_2), as the copy of its
// onVirtualViewTranslationResponses (com.facebook.appevents.AppUtils) reads it: d() the current semantics
// nodes by virtual view id. The manager is internal to Compose UI, so this is a plain stand-in: an
// interface with that one member (no class of the tree implements it yet).
package j1

import androidx.collection.IntObjectMap

interface d_2 {
    /** The current semantics nodes (with their adjusted bounds) by virtual view id. */
    fun d(): IntObjectMap<O1.p_2>
}
