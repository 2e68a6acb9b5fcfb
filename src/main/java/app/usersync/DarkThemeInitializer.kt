package app.usersync

import android.content.Context
import app.sync.CompositeHelper
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import utils.FitiaUtils

/**
 * The user sync (OnboardingRouter's syncService; the e-mail sign-in's user properties): the signed-in
 * account's document is stored in Room again (UserRepository.syncUser), and the user's properties
 * (profile, diet, energy figures, device) go onto that document (UserPropertiesUploader).
 */
class DarkThemeInitializer(
    private val userRepository: UserRepository,
    val context: Context,
    val dailyRecordRepository: DailyRecordRepository2,
    val draletoUtils: FitiaUtils,
) {
    /** The app's preferences, where the medal flags are kept. */
    val compositeHelper = CompositeHelper(userRepository.appPreferences)

    /** Where the properties go: the document of the account signed in when the sync was made. */
    val propertiesRepository = UserDocument(userRepository.userId)

    inner class UserDocument(private val userId: String) {
        suspend fun updateUserProperties(properties: Map<String, Any?>, forceSync: Boolean) =
            userRepository.updateUserProperties(userId, properties, forceSync)
    }

    /** Nothing when no one is signed in. */
    suspend fun sync() {
        val uid = userRepository.userId.takeIf { it.isNotEmpty() } ?: return
        userRepository.syncUser(uid)
        uploadUserProperties()
    }

    /** The stored user's properties onto its document; nothing without a stored user or today's day. */
    suspend fun uploadUserProperties() {
        val user = userRepository.getLocalUser() ?: return
        UserPropertiesUploader(this, user, userRepository.appPreferences).upload()
    }
}
