package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The stored form of MetricPreferences: "metric"/"imperial" for mass and length, "kcal"/"kj" for energy. */
@Keep
data class MetricPreferencesModel(
    val massVolumeUnit: String,
    val lengthUnit: String,
    val energyUnit: String
) : Serializable {
    companion object {
        /**
         * The units a user's document keeps (selectedMassVolumeMeasurementSystem,
         * selectedLengthMeasurementSystem, selectedEnergyUnitOfMeasure, as the user's properties are
         * uploaded); metric and kcal where the document has none.
         */
        fun createMetricPreferencesModelWithDoc(document: HashMap<String, Any>): MetricPreferencesModel = MetricPreferencesModel(
            massVolumeUnit = document["selectedMassVolumeMeasurementSystem"]?.toString() ?: "metric",
            lengthUnit = document["selectedLengthMeasurementSystem"]?.toString() ?: "metric",
            energyUnit = document["selectedEnergyUnitOfMeasure"]?.toString() ?: "kcal",
        )
    }
}
