package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WaterPreferencesModel
import java.io.Serializable

/**
 * The user's water goal: the default container (type 0 glass of 250 ml, type 1 bottle of 500 ml)
 * and number of containers, and the ones the user selected instead.
 */
@Keep
data class WaterPreferences(
    var defaultContainerType: Int = 0,
    var defaultContainerVolumeInMl: Double = 250.0,
    var defaultNumberOfContainers: Int = 8,
    var selectedContainerType: Int = 0,
    var selectedContainerVolumeMl: Double = 250.0,
    var selectedNumberOfContainers: Int = 8
) : Serializable {

    /** The user changed the container or the number of containers. */
    val hasChangeDefaultValues: Boolean
        get() = selectedContainerType != defaultContainerType ||
            selectedContainerVolumeMl != defaultContainerVolumeInMl ||
            selectedNumberOfContainers != defaultNumberOfContainers

    /**
     * The selected container in ounces (8 for the glass, 16 for the bottle) or in millilitres: the
     * water reminder screen shows it followed by "ml" or "fl oz" (as it shows "250 ml").
     */
    fun fetchSelectedContainerVolumeWithSelectedMetric(isImperial: Boolean): Double =
        if (isImperial) when (selectedContainerType) {
            0 -> if (selectedContainerVolumeMl == 250.0) 8.0 else selectedContainerVolumeMl / ML_PER_OUNCE
            else -> if (selectedContainerVolumeMl == 500.0) 16.0 else selectedContainerVolumeMl / ML_PER_OUNCE
        } else selectedContainerVolumeMl

    fun deepCopy(): WaterPreferences = copy()

    fun toWaterPreferencesModel(): WaterPreferencesModel = WaterPreferencesModel(
        defaultContainerType, defaultContainerVolumeInMl, defaultNumberOfContainers,
        selectedContainerType, selectedContainerVolumeMl, selectedNumberOfContainers
    )

    companion object {
        const val ML_PER_OUNCE = 29.5735

        /** The unit of the water amounts: ounces when imperial, litres otherwise. */
        fun fetchWaterMetric(context: Context, isImperial: Boolean): String = if (isImperial) "oz" else "L"

        /**
         * The day's number of 250-ml glasses for a body [weight] in kg: 35 ml a kg, a tenth more for
         * an active user ([physicalActivity] above 0); the default 8 without a weight. [sex] and
         * [massVolumeUnit] (the weight is kept in kg either way) don't change it.
         */
        @Suppress("UNUSED_PARAMETER")
        fun fetchNumberOfContainers(massVolumeUnit: String, context: Context, sex: String, physicalActivity: Int, weight: Double): Int {
            if (weight <= 0.0) return 8
            val millilitres = weight * 35.0 * (if (physicalActivity > 0) 1.1 else 1.0)
            return kotlin.math.ceil(millilitres / 250.0).toInt()
        }
    }
}
