package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import androidx.annotation.Keep
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * One weigh-in: the value in kg (null when the day's weight was cleared), the progress photos
 * and where it came from ("draleto", Health Connect, HealthKit). The id is the first four
 * characters of the user id followed by day_month_year (WeightModel.generateWeightID).
 */
@Keep
class Weight(
    id: String,
    var value: Double?,
    registrationDate: Date,
    var images: ArrayList<String>,
    var source: String
) : Serializable {

    var uid: String = id

    var registrationDateUTC: Date = registrationDate

    /** The day of the weigh-in, read from the id; null when the id holds no date. */
    val realRegistrationDate: Date?
        get() = try {
            val items = uid.substring(4).split("_")
            Calendar.getInstance().apply {
                set(Calendar.DATE, items[0].toInt())
                set(Calendar.MONTH, items[1].toInt() - 1)
                set(Calendar.YEAR, items[2].toInt())
            }.time
        } catch (e: Exception) {
            null
        }

    /** The day of the weigh-in, falling back to registrationDateUTC when the id holds no date. */
    fun fetchRealRegistrationDate(context: Context): Date = realRegistrationDate ?: registrationDateUTC

    override fun equals(other: Any?): Boolean =
        other is Weight && other.uid == uid && other.value == value &&
            other.registrationDateUTC == registrationDateUTC && other.images == images && other.source == source

    override fun hashCode(): Int = uid.hashCode()

    override fun toString(): String = "Weight(uid=$uid, value=$value, registrationDateUTC=$registrationDateUTC, images=$images, source=$source)"

    /**
     * The weights the onboarding's weight pickers offer, in the unit of massVolumeSelected
     * ("metric" kg, "imperial" lb), in steps of 0.1 between 30 and 300 kg.
     */
    companion object {
        // Two empty no-argument lambdas of the weigh-in in compiled form, under the names the
        // merged provider lambda (app.models.ProviderLambda kinds 14, 15) calls them by (no
        // declaration here keeps them any more); each does nothing and yields Unit.
        @JvmStatic
        fun firstFieldSerializer(): Any = Unit

        @JvmStatic
        fun secondFieldSerializer(): Any = Unit

        const val MIN_WEIGHT_KG = 30.0
        const val MAX_WEIGHT_KG = 300.0
        /** The lowest healthy goal: a body-mass index of 18.5. */
        const val MIN_HEALTHY_BMI = 18.5
        private const val LB_PER_KG = 2.20462

        private fun toUnit(kg: Double, massVolumeSelected: String): Double =
            if (massVolumeSelected == "imperial") kg * LB_PER_KG else kg

        /** Fills [into] with the weights from [from] to [to] (in the picker's unit) in steps of 0.1. */
        private fun fillRange(into: ArrayList<Double>, from: Double, to: Double) {
            var tenths = Math.round(from * 10)
            val last = Math.round(to * 10)
            while (tenths <= last) {
                into.add(tenths / 10.0)
                tenths++
            }
        }

        /**
         * The goals the goal-weight picker offers: for "Perder Peso" from the healthy minimum for
         * [heightCm] (or 30 kg) up to just under [actualWeightKg], for "Ganar Peso" from just over
         * it up to 300 kg, otherwise the current weight alone.
         */
        @JvmStatic
        fun calculateGoalWeightsArray(
            into: ArrayList<Double>,
            heightCm: Int,
            actualWeightKg: Double,
            objective: String,
            massVolumeSelected: String
        ) {
            into.clear()
            val heightM = heightCm / 100.0
            val healthyMinKg = if (heightCm > 0) maxOf(MIN_WEIGHT_KG, MIN_HEALTHY_BMI * heightM * heightM) else MIN_WEIGHT_KG
            val current = toUnit(actualWeightKg, massVolumeSelected)
            when (objective) {
                "Perder Peso" -> fillRange(into, toUnit(healthyMinKg, massVolumeSelected), current - 0.1)
                "Ganar Peso" -> fillRange(into, current + 0.1, toUnit(MAX_WEIGHT_KG, massVolumeSelected))
                else -> into.add(Math.round(current * 10) / 10.0)
            }
        }

        /**
         * The current weights the current-weight picker offers once a goal is set ([goalWeightText]
         * holds its digits, in the picker's unit): above the goal when losing, below it when
         * gaining; the whole 30 to 300 kg range without a goal or for other objectives.
         */
        @JvmStatic
        fun calculateCurrentWeightArray(
            into: ArrayList<Double>,
            goalWeightText: String,
            objective: String,
            massVolumeSelected: String
        ) {
            into.clear()
            val min = toUnit(MIN_WEIGHT_KG, massVolumeSelected)
            val max = toUnit(MAX_WEIGHT_KG, massVolumeSelected)
            val goal = goalWeightText.toDoubleOrNull()?.takeIf { it > 0.0 }
            when {
                goal != null && objective == "Perder Peso" -> fillRange(into, goal + 0.1, max)
                goal != null && objective == "Ganar Peso" -> fillRange(into, min, goal - 0.1)
                else -> fillRange(into, min, max)
            }
        }
    }
}
