package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import java.util.Date

/**
 * An exercise of a day as stored in the day's document, keyed by its uniqueID; type names the
 * kind ("RecurrentExercise", ...).
 */
sealed class ExercisePlanItem {
    abstract val uniqueID: String
    abstract val type: String

    companion object {
        /** The exercises of a day's document ("exercises", keyed by uniqueID) on [date]. */
        fun fetchExercisesPlanItemMap(map: Map<*, *>, date: Date): Map<String, ExercisePlanItem> =
            readExercisesPlanItemMap(map, date)
    }
}

/**
 * A recurrent exercise (done timePerWeek times a week): when it was added (UTC), whether it is
 * strength training, its burned calories, duration and time unit, MET value and catalogue entry.
 */
@Keep
data class RecurrentExercisePlanItem(
    override val uniqueID: String,
    override val type: String,
    val dateAddObj: Date,
    val isStrength: Boolean,
    val burnedCalories: Double,
    val duration: Double,
    val timeUnit: Int,
    val met: Double,
    val objectID: String,
    val name: String,
    val category: String,
    val time: Int
) : ExercisePlanItem()
