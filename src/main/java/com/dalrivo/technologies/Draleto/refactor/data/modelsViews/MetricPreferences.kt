/*
 * Holds the chosen unit codes for mass/volume, length and energy and maps each code to a label or
 * unit symbol for display. Mass/volume and length are compared with METRIC and IMPERIAL, while
 * energy is compared with "kcal" and "kj". Most lookups throw Failure.InconsistentData on an
 * unmatched code, the enum lookups throw NullPointerException through !!, and the is… checks and
 * fetchMassVolumeToShow fall back to false or metric instead.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import appcontext.AppContextProvider

import android.content.Context

import app.locale.ExpirationDate
import app.locale.MassVolumeUnit

import app.ui.actions2.StringResources

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MetricPreferencesModel

import java.io.Serializable

data class MetricPreferences(
    var massVolumeUnit: String,
    var lengthUnit: String,
    var energyUnit: String
):  Serializable {
    /**
     * Returns a localized resource string, whereas fetchUnitOfCalorieToShow returns a fixed
     * symbol, for example "kj" gives "kJ".
     */
    fun fetchStringCalorieToShow(context: Context): String{
        return when (energyUnit){
            "kcal" -> StringResources.getString(R.string.caloriesKcal, context)
            "kj"-> StringResources.getString(R.string.caloriesKj, context)
            else -> throw Failure.InconsistentData()
        }
    }

    fun fetchUnitOfCalorieToShow(): String{
        return when (energyUnit){
            "kcal" -> "kcal"
            "kj"-> "kJ"
            else -> throw Failure.InconsistentData()
        }
    }

    /**
     * Picks the first ExpirationDate entry whose code equals lengthUnit exactly; with no match, !!
     * throws.
     */
    fun fetchLengthToShow(): String{
        return ExpirationDate.values().find {
            it.code == lengthUnit
        }!!.label
    }

    fun fetchMassVolumesToShow(): String{
        return MassVolumeUnit.values().find {
            it.code == massVolumeUnit
        }!!.label
    }
    /**
     * Any code other than IMPERIAL, including an unknown one, yields the metric label instead of
     * throwing.
     */
    fun fetchMassVolumeToShow(context: Context = AppContextProvider.getContext()): String{
        return if (isImperialMassVolume()) context.getString(R.string.weighImperial)
        else context.getString(R.string.weighMetrics)
    }

    /**
     * These checks are exact, case-sensitive string comparisons, so "Imperial" counts as not
     * imperial.
     */
    fun isImperialMassVolume() = massVolumeUnit == IMPERIAL
    fun isKj() = energyUnit == "kj"
    fun isImperialLength() = lengthUnit == IMPERIAL


    fun massUnitOfMeasurementForUserWeight(context: Context): String{
        return when (massVolumeUnit){
            METRIC -> StringResources.getString(R.string.weighMetrics, context)
            IMPERIAL -> StringResources.getString(R.string.weighImperial, context)
            else -> throw Failure.InconsistentData()
        }
    }
    @Throws(Failure.InconsistentData::class)
    fun massUnitOfMeasurementForMealItem(context: Context): String{
        return when (massVolumeUnit){
            METRIC -> StringResources.getString(R.string.gr, context)
            IMPERIAL -> StringResources.getString(R.string.ounces, context)
            else -> throw Failure.InconsistentData()
        }
    }
    fun lengthUnitOfMeasurementForBodyMeasures(context: Context): String{
        return when (lengthUnit){
            METRIC -> StringResources.getString(R.string.cm, context)
            IMPERIAL -> StringResources.getString(R.string.inchMeasure, context)
            else -> throw Failure.InconsistentData()
        }
    }

    @Throws(Failure.InconsistentData::class)
    fun getVolumeUnitOfMeasurement(): String = when (massVolumeUnit) {
        METRIC -> "ml"
        IMPERIAL -> "fl/oz"
        else -> throw Failure.InconsistentData()
    }

    fun toMetricPreferencesModel() = MetricPreferencesModel(massVolumeUnit, lengthUnit, energyUnit)

    companion object{
        // All three fields are METRIC, so isKj returns false for this instance.
        val dummyMetricPreferences = MetricPreferences(METRIC, METRIC, METRIC)
        // The constants are const and inlined at compile time, so using them in the line above
        // before their declaration is valid.
        const val METRIC = "metric"
        const val IMPERIAL = "imperial"
    }
}
