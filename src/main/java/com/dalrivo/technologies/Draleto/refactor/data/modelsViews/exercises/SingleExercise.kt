package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SingleExerciseModel
import java.util.Date

/**
 * An exercise of the catalogue (objectID, name, category) logged once on a day, with its duration
 * in timeUnit units and its MET value, from which burnedCalories comes.
 */
@Keep
data class SingleExercise(
    override var uid: Int = 0,
    override var uniqueID: String,
    override var dailyRecordID: String,
    override var creationDateUTC: Date,
    override val isStrength: Boolean,
    override var burnedCalories: Double,
    val objectID: String,
    val name: String,
    val category: String,
    val duration: Double,
    val timeUnit: Int,
    val met: Double
) : Exercise(uid, uniqueID, dailyRecordID, creationDateUTC, isStrength, burnedCalories) {

    fun toModel(): SingleExerciseModel = SingleExerciseModel(
        uniqueID, dailyRecordID, creationDateUTC, isStrength, burnedCalories, objectID, name, category,
        duration, timeUnit, met
    )
}
