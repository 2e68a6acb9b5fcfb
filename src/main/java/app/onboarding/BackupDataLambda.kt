/*
 * Syncs the owner's service, then tells Android's BackupManager that data changed; any exception
 * is only printed.
 */
package app.onboarding

import android.app.backup.BackupManager
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.backupData(outer: OwnerFragmentState) {
    try {
        outer.service.sync()
        BackupManager(outer.context).dataChanged()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
