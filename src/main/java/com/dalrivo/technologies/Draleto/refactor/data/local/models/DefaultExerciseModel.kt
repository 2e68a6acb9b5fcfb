package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * The stored form of a default exercise of a day (table DefaultExerciseModel, keyed by uniqueID,
 * the day in dailyRecordID): an activity from the catalogue (objectID) with its burned calories,
 * duration and time unit and MET value.
 */
@Keep
data class DefaultExerciseModel(
    val uniqueID: String,
    val dailyRecordID: String,
    val creationDateUTC: Date,
    val isStrength: Boolean,
    val burnedCalories: Double,
    val objectID: String,
    val name: String,
    val category: String,
    val duration: Double,
    val timeUnit: Int,
    val met: Double
) : Serializable
