package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RecurrentExerciseModel
import java.util.Date

/**
 * An exercise the user does every week (timesPerWeek times): an exercise of the catalogue
 * (objectID, name, category) with its duration in timeUnit units and its MET value, from which
 * burnedCalories comes.
 */
@Keep
data class RecurrentExercise(
    val recurrentExerciseID: Int,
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
    val met: Double,
    val timesPerWeek: Int
) : Exercise(recurrentExerciseID, uniqueID, dailyRecordID, creationDateUTC, isStrength, burnedCalories) {

    /**
     * The energy the exercise burns on an average day: a session's burnedCalories spread over the
     * week (timesPerWeek sessions in 7 days).
     */
    val averageCalories: Double
        get() = burnedCalories * timesPerWeek / 7.0

    fun toModel(): RecurrentExerciseModel = RecurrentExerciseModel(
        uniqueID, dailyRecordID, creationDateUTC, isStrength, burnedCalories, objectID, name, category,
        duration, timeUnit, met, timesPerWeek
    )
}
