/*
 * Sets the first automatic calorie-adjustment date when none exists and saves the preferences,
 * then builds a check-in from the given weight and its UTC registration date and syncs it.
 */
package app.weight

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import app.helpers.AppHelpers
import java.util.Date

suspend fun AutoCaloriesAdjustment(user: User, repository: WeightProgressManager, weight: Weight) {
    // Throws if the user has no preferences; a date that is already set is left as is.
    if(user.preferences!!.caloriesAndMacrosPreference.lastAutomaticCaloriesAdjustmentDate == null){
        AppHelpers.extractCaloriesPreferences(user).lastAutomaticCaloriesAdjustmentDate = Date()
        repository.weightRepository.preferencesRepository.savePreferences(user.preferences!!.toModel())
    }

    val checkIn = CheckInData(weight,null,weight.registrationDateUTC)
    repository.syncService.syncCheckIn(
        checkIn
    )
}
