package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The stored form of ExercisePreferences (columns setting, phyisicalActivityLevel, isStrength, healthSyncType). */
@Keep
data class ExercisePreferencesModel(
    val setting: String,
    val level: Int,
    val isTraining: Boolean,
    val healthSyncType: String? = null
) : Serializable
