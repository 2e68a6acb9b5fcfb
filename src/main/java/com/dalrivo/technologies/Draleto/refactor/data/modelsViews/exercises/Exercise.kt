package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises

import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * An exercise logged on a day: the common part of SingleExercise, RecurrentExercise,
 * DefaultExercise and SyncExercise (an exercise imported from a health app). dailyRecordID ties it
 * to its day; burnedCalories is in kcal.
 */
abstract class Exercise(
    open var uid: Int,
    open var uniqueID: String,
    open var dailyRecordID: String,
    open var creationDateUTC: Date,
    open val isStrength: Boolean,
    open var burnedCalories: Double
) : Serializable {

    /**
     * The day the exercise belongs to, read from dailyRecordID (four-character user prefix, then
     * day_month_year). Without a usable id, creationDateUTC.
     */
    fun fetchRealCreationDate(): Date {
        return try {
            val items = dailyRecordID.substring(4).split("_")
            Calendar.getInstance().apply {
                set(Calendar.DATE, items[0].toInt())
                set(Calendar.MONTH, items[1].toInt() - 1)
                set(Calendar.YEAR, items[2].toInt())
            }.time
        } catch (e: Exception) {
            creationDateUTC
        }
    }
}
