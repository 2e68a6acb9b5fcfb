/*
 * Holds one exercise entry that adds a name, time interval, health type and source to the Exercise
 * base fields, and converts it into a SyncExerciseModel.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises

import com.dalrivo.technologies.Draleto.refactor.data.local.models.SyncExerciseModel
import java.util.Date

data class SyncExercise(
    override var uid: Int = 0,
    override var uniqueID: String,
    override var dailyRecordID: String,
    override var creationDateUTC: Date,
    override var burnedCalories: Double,
    override val isStrength: Boolean,
    val name: String,
    val timeInterval: Double,
    val typeExerciseHealth: String,
    val from: String
) : Exercise(
    uid,
    uniqueID,
    dailyRecordID,
    creationDateUTC,
    isStrength,
    burnedCalories
) {

    /**
     * Returns timeInterval divided by 60, so 150.0 gives 2.5. A zero, negative or NaN interval
     * fails the check and gives 0.0.
     */
    fun getSeconds(): Double {
        try {
            if (timeInterval > 0)
                return timeInterval / 60;
        } catch (e: Exception) {
        }
        return 0.0
    }

    /**
     * Copies every field except uid into the model, in constructor order, so the result carries no
     * uid.
     */
    fun toModel(): SyncExerciseModel {
        return SyncExerciseModel(
            uniqueID,
            dailyRecordID,
            creationDateUTC,
            isStrength,
            burnedCalories,
            name,
            timeInterval,
            typeExerciseHealth,
            from
        )
    }
}
