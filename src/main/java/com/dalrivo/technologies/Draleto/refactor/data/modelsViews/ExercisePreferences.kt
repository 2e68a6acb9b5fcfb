package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ExercisePreferencesModel
import java.io.Serializable

/**
 * How the user's activity enters the calorie plan: setting is the chosen level name ("Fácil", ...)
 * or "Sync" when the activity comes from a health app, phyisicalActivityLevel its number (-1 with
 * Sync), isStrength whether the user lifts weights, healthSyncType what is imported ("exercises",
 * "neat", "exercisesAndNeat").
 */
@Keep
data class ExercisePreferences(
    var setting: String,
    var phyisicalActivityLevel: Int,
    var isStrength: Boolean,
    var healthSyncType: String? = null
) : Serializable {

    fun toModel(): ExercisePreferencesModel =
        ExercisePreferencesModel(setting, phyisicalActivityLevel, isStrength, healthSyncType)

    companion object {
        val dummyExercisePreferences = ExercisePreferences("F\u00e1cil", 1, false, null)
    }
}
