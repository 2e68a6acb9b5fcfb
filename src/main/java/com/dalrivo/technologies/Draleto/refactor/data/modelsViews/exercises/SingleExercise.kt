package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SingleExerciseModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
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

    /** When the exercise was logged (its creation time), under the name the recent-exercises list sorts by. */
    val registritationDateUTC: Date
        get() = creationDateUTC

    /** This exercise as the exercise search and edit sheets take it (the stored name in every language). */
    fun toExerciseSearchMenu(): ExerciseSearchMenu = ExerciseSearchMenu(
        uid = uid, uniqueID = uniqueID, dailyRecordID = dailyRecordID, creationDateUTC = creationDateUTC,
        isStrength = isStrength, burnedCalories = burnedCalories, objectID = objectID, name = name,
        category = category, duration = duration, timeUnit = timeUnit, met = met,
    )

    fun toModel(): SingleExerciseModel = SingleExerciseModel(
        uniqueID, dailyRecordID, creationDateUTC, isStrength, burnedCalories, objectID, name, category,
        duration, timeUnit, met
    )
}
