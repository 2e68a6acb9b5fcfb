package planner

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences

/** The stored user's calorie and macro goals; null without a user or preferences. */
class MacroTargetsUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(): CaloriesAndMacrosPreferences? =
        userRepository.getCurrentUser()?.preferences?.caloriesAndMacrosPreference
}
