// Firebase Storage's network defaults (NetworkRequest's production base URL; firebase-storage is not
// served) under the readable name the decompiled storage code gives them (storage.StorageConfig).
package storage

import android.net.Uri

object StorageConfig {
    /** The production base URL of the Storage REST API; its authority is the default host. */
    @JvmField
    val defaultUri: Uri = Uri.parse("https://firebasestorage.googleapis.com/v0")
}
