/*
 * Logs the new user's properties, tells Android backup that data changed, and syncs the user. Any
 * exception is printed and swallowed, and a failure skips the steps after it.
 */
package app.auth

import android.app.backup.BackupManager
import app.chat.ui.logUserProperties
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class UserBackupJob(
    private val owner: GoogleSignInManager,
    private val user: User,
    private val newUser: User,
) {
    suspend fun run() {
        try {
            logUserProperties(owner.analytics, user.userID, newUser, "google")
            BackupManager(owner.appContext).dataChanged()
            owner.userRepository.syncUser(newUser.userID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
