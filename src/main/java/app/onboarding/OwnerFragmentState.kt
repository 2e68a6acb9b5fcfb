package app.onboarding

import android.content.Context

/**
 * The onboarding owner the backup and fetch steps reach (backupData, SuspendCall). No file of the
 * tree implements it; it declares the members those steps call.
 */
interface OwnerFragmentState {
    val context: Context
    val service: SyncService
    val flow: FetchFlow

    /** What the backup step syncs before it tells the backup manager the data changed. */
    interface SyncService {
        suspend fun sync()
    }

    /** What SuspendCall asks; its answer is passed through unchanged. */
    interface FetchFlow {
        suspend fun fetch(): Boolean?
    }
}
