package user

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences

/** Stores the user's changed preferences (the preferences table of the stored user); null does nothing. */
class UserPreferencesUseCase(private val userRepository: UserRepository) {

    operator fun invoke(preferences: Preferences?) {
        preferences ?: return
        userRepository.localDataSource.savePreferences(preferences)
        userRepository.clearCache()
    }
}
