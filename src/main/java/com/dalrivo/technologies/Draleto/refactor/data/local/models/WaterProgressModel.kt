/*
 * One day's water progress in stored form, defaulting to a 250 ml container, no containers planned
 * or drunk, and no imported or offset millilitres.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import java.io.Serializable

/** The stored form of WaterProgress (a column group of the daily record table). */
@Keep
data class WaterProgressModel(
    var containerType: Int = 0,
    var containerVolumeInMl: Double = 250.0,
    var totalNumberOfContainers: Int = 0,
    var consumedNumberOfContainers: Int = 0,
    var importedMl: Double? = null,
    var offsetMl: Double? = null
) : Serializable {
    /**
     * Passes all six fields by position, so the parameter order of WaterProgress must match this
     * one.
     */
    fun toWaterProgress(): WaterProgress = WaterProgress(
        containerType, containerVolumeInMl, totalNumberOfContainers, consumedNumberOfContainers, importedMl, offsetMl
    )
}
