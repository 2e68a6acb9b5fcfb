package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import android.content.Context
import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import units.UnitConverter
import java.io.Serializable
import java.util.Date

/**
 * One check-in of a day: the weight (with its photos) and/or the body measures registered that
 * day. Either part may be missing; date is the day the check-in belongs to.
 */
@Keep
data class CheckInData(
    val currentWeight: Weight?,
    val zalreTec: ZalreTec?,
    val date: Date
) : Serializable {

    /** The weight part of the check-in. */
    val weightData: Weight?
        get() = currentWeight

    /** The body measures part of the check-in. */
    val zalreTecData: ZalreTec?
        get() = zalreTec

    /**
     * The texts for the two value slots of a check-in row: the weight in the given unit (converted
     * to lb when the unit is the imperial one) and the body fat percentage, each only when set.
     */
    fun fetchCheckinDataWeightAndFatPercentage(context: Context, unit: String): List<String> {
        val result = arrayListOf<String>()
        val isImperial = unit == context.getString(R.string.weighImperial)
        currentWeight?.value?.takeIf { it != 0.0 }?.let { kg ->
            val value = if (isImperial) UnitConverter.convertMass(kg, false) else kg
            result.add("${UnitConverter.formatDecimal(value, 1)} $unit")
        }
        zalreTec?.fatPercentage?.let { fat ->
            result.add("${UnitConverter.formatDecimal(fat, 1)} %")
        }
        return result
    }

    /**
     * Every value of the check-in as (value text, unit) pairs in the order weight, body fat,
     * waist, neck, hip, arm, thigh and chest; values that are not set are left out. Masses use
     * massUnit, circumferences lengthUnit (converted to inches when lengthUnit is the imperial one).
     */
    fun fetchAllCheckInData(context: Context, massUnit: String, lengthUnit: String): ArrayList<Pair<String, String>> {
        val result = arrayListOf<Pair<String, String>>()
        val isImperialMass = massUnit == context.getString(R.string.weighImperial)
        val isImperialLength = lengthUnit == context.getString(R.string.inchMeasure)
        currentWeight?.value?.takeIf { it != 0.0 }?.let { kg ->
            val value = if (isImperialMass) UnitConverter.convertMass(kg, false) else kg
            result.add(UnitConverter.formatDecimal(value, 1) to massUnit)
        }
        zalreTec?.let { measure ->
            measure.fatPercentage?.let { result.add(UnitConverter.formatDecimal(it, 1) to "%") }
            listOf(measure.waist, measure.neck, measure.hip, measure.arm, measure.thigh, measure.chest).forEach { cm ->
                cm?.let {
                    val value = if (isImperialLength) UnitConverter.toImperialLength(it) else it
                    result.add(UnitConverter.formatDecimal(value, 1) to lengthUnit)
                }
            }
        }
        return result
    }
}
