package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * One challenge of a team: its number ("retoID", counting up from 1), its first and last day, its
 * goal (0 lose weight, 1 gain weight) and the kilos the members lost and gained in it so far.
 */
data class Challenge(
    val id: String,
    val startDate: Date = Date(),
    val endDate: Date = Date(),
    val goal: Int = 0,
    val totalLostKg: Double = 0.0,
    val totalGainedKg: Double = 0.0,
    val isValid: Boolean = true,
    val completedDays: Int = 0,
) : Serializable {

    val totalKgLost: Double get() = totalLostKg

    val totalKgGained: Double get() = totalGainedKg

    /** The days the challenge lasts, its first and last day included. */
    fun totalDays(): Int {
        val days = Math.round((startOfDay(endDate).time - startOfDay(startDate).time).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
        return maxOf(1, days + 1)
    }

    /** The days the challenge lasts, under the name the team cards read it by. */
    val daysOfChallenge: Int get() = totalDays()

    /**
     * A challenge like this one that starts on [start] and lasts [durationDays] days (its last
     * day ends at 23:59:59.999) with [goal], nothing lost or gained yet.
     */
    fun fetchCopy(start: Date, durationDays: Int, goal: Int): Challenge {
        val end = Calendar.getInstance().apply {
            time = startOfDay(start)
            add(Calendar.DAY_OF_YEAR, maxOf(1, durationDays) - 1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.time
        return copy(
            id = id.ifEmpty { "1" },
            startDate = start,
            endDate = end,
            goal = goal,
            totalLostKg = 0.0,
            totalGainedKg = 0.0,
            isValid = true,
            completedDays = 0,
        )
    }

    /** The fields of the challenge's document, under the names the server keeps. */
    fun toFields(): HashMap<String, Any> = hashMapOf(
        "retoID" to (id.toIntOrNull() ?: 0),
        "fechaInicio" to startDate,
        "fechaFin" to endDate,
        "objetivo" to goal,
        "kgTotalesPerdidos" to totalLostKg,
        "kgTotalesGanados" to totalGainedKg,
        "diasTotalesCompletados" to completedDays,
    )

    companion object {
        private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        /** A challenge from the fields of its document (see [toFields]); absent values are the defaults. */
        fun fromFields(fields: Map<String, Any?>): Challenge = Challenge(
            id = (fields["retoID"] as? Number)?.toInt()?.toString() ?: fields["retoID"]?.toString() ?: "",
            startDate = toDate(fields["fechaInicio"]) ?: Date(),
            endDate = toDate(fields["fechaFin"]) ?: Date(),
            goal = (fields["objetivo"] as? Number)?.toInt() ?: 0,
            totalLostKg = (fields["kgTotalesPerdidos"] as? Number)?.toDouble() ?: 0.0,
            totalGainedKg = (fields["kgTotalesGanados"] as? Number)?.toDouble() ?: 0.0,
            completedDays = (fields["diasTotalesCompletados"] as? Number)?.toInt() ?: 0,
        )

        private fun toDate(value: Any?): Date? = when (value) {
            is Date -> value
            is com.google.firebase.Timestamp -> value.toDate()
            is Number -> Date(value.toLong())
            else -> null
        }
    }
}
