package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * The stored form of SyncExercise (table SyncExerciseModel): an exercise imported from a health
 * app, with its duration (timeInterval, seconds), the kind the health app reported and the app
 * it came from.
 */
@Keep
data class SyncExerciseModel(
    val uniqueID: String,
    val dailyRecordID: String,
    val creationDateUTC: Date,
    val isStrength: Boolean,
    val burnedCalories: Double,
    val name: String,
    val timeInterval: Double,
    val typeExerciseHealth: String,
    val from: String
) : Serializable
