/*
 * Holds one exercise logged on a day, linked to that day's record by dailyRecordID, with its
 * catalogue activity, calories, duration, time unit and MET; toSingleExercise builds the view
 * type.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import java.io.Serializable
import java.util.Date

/** The stored form of SingleExercise (table SingleExerciseModel, keyed by uniqueID). */
data class SingleExerciseModel(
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
) : Serializable {

    /**
     * The leading 0 fills the first argument of SingleExercise; the other values follow in field
     * order.
     */
    fun toSingleExercise(): SingleExercise = SingleExercise(
        0, uniqueID, dailyRecordID, creationDateUTC, isStrength, burnedCalories, objectID, name, category,
        duration, timeUnit, met
    )
}
