package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The stored form of MetricPreferences: "metric"/"imperial" for mass and length, "kcal"/"kj" for energy. */
@Keep
data class MetricPreferencesModel(
    val massVolumeUnit: String,
    val lengthUnit: String,
    val energyUnit: String
) : Serializable
