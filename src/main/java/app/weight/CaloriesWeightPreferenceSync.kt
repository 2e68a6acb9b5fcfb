/*
 * Sends the user's weight for calorie calculation to the repository under the key "pesoCalculo",
 * skipping the update when that weight is exactly 0.0.
 */
package app.weight

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

suspend fun CaloriesWeightPreferenceSync(user: User, repository: WeightProgressManager) {
    if(user.preferences!!.caloriesAndMacrosPreference.weightForCaloriesCalculation != 0.0){
        val pairs= hashMapOf(
            "pesoCalculo" to user.preferences!!.caloriesAndMacrosPreference.weightForCaloriesCalculation
        )
        repository.weightRepository.updatePreferences(pairs)
    }
}
