/*
 * Holds the current user's preferences in a state flow that stays null until invoke reads the user
 * from the repository.
 */
package planner

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Loads the stored user's plan settings (the user's preferences) into [settings]. */
class PlanSettingsUseCase(private val userRepository: UserRepository) {

    private val _settings = MutableStateFlow<Preferences?>(null)
    val settings: StateFlow<Preferences?> = _settings.asStateFlow()

    suspend operator fun invoke() {
        // With no stored user, the value is set back to null rather than keeping the earlier
        // preferences.
        _settings.value = userRepository.getCurrentUser()?.preferences
    }
}
