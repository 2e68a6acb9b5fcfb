package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The stored form of WaterPreferences (columns of the preferences table). */
@Keep
data class WaterPreferencesModel(
    val defaultContainerType: Int = 0,
    val defaultContainerVolumeInMl: Double = 250.0,
    val defaultNumberOfContainers: Int = 8,
    val selectedContainerType: Int = 0,
    val selectedContainerVolumeMl: Double = 250.0,
    val selectedNumberOfContainers: Int = 8
) : Serializable
