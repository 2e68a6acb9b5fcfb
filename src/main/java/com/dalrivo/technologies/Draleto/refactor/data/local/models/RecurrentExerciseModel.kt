/*
 * Carries one recurrent exercise with its calories, duration, MET value and weekly count. It moves
 * the exercise between a user-document map, a RecurrentExercise object and a plan-tab item. The
 * companion reads the same keys that toHashMapToSaveInUsersDocument writes, but leaves
 * dailyRecordID empty because the map does not hold it. getRealCreationDate prefers the date
 * encoded in dailyRecordID and falls back to creationDateUTC when that ID cannot be parsed.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.fragment.app.e0_2
import app.util.dates.startOfDay
import app.util.dates.toUtcDate
import com.google.firebase.Timestamp
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.RecurrentExercisePlanItem
import java.util.Calendar
import java.util.Date
import java.util.HashMap

data class RecurrentExerciseModel (val uniqueID: String, val dailyRecordID: String, val creationDateUTC: Date, val isStrength: Boolean, val burnedCalories: Double,
                                   val objectID: String, val name: String, val category: String,
                                   val duration: Double, val timeUnit : Int, val met: Double, val timePerWeek: Int){
    companion object {
        /**
         * The uid falls back to the uniqueUD key; if both are missing, the template yields the
         * text "null", as it does for objectID, name and category. creationDateUTC must be a
         * Timestamp or the cast throws. timeUnit and timesPerWeek are truncated by toInt.
         */
        fun fetchRecurrentExerciseFromUserDocument(hashMap: HashMap<String, Any?>) : RecurrentExerciseModel {
            return RecurrentExerciseModel(
                "${hashMap["uid"] ?: hashMap["uniqueUD"]}",
                "",
                (hashMap["creationDateUTC"] as Timestamp).toDate().startOfDay(),
                e0_2.B("isStrength", hashMap),
                e0_2.d("burnedCalories", hashMap),
                "${hashMap["objectID"]}",
                "${hashMap["name"]}",
                "${hashMap["category"]}",
                e0_2.d("duration", hashMap),
                e0_2.d("timeUnit", hashMap).toInt(),
                e0_2.d("met", hashMap),
                e0_2.d("timesPerWeek", hashMap).toInt()
            )
        }
    }
    /**
     * Returns the real creation date of the exercise, parsed from the daily record ID.
     *
     * @return The real creation date of the exercise.
     */
    fun getRealCreationDate(): Date {
        try {
            // Everything after the first four characters is split on underscores and read as day,
            // month, year; the month is 1-based there, hence the minus one for Calendar's 0-based
            // months.
            val items = dailyRecordID.substring(4, dailyRecordID.length).split("_")
            // Hours, minutes and seconds stay those of the current moment, so the result is not at
            // midnight.
            val c: Calendar = Calendar.getInstance()
            c.set(Calendar.DATE, items[0].toInt())
            c.set(Calendar.MONTH, items[1].toInt() - 1)
            c.set(Calendar.YEAR, items[2].toInt())
            val dateItemSelected: Date = c.getTime()
            return dateItemSelected
        }catch (e: Exception){
            e.printStackTrace()
            return creationDateUTC
        }
    }


    /**
     * Stores timePerWeek under the timesPerWeek key and leaves dailyRecordID out, matching what
     * the companion reads back.
     */
    fun toHashMapToSaveInUsersDocument() : HashMap<String, Any?> {
        return hashMapOf(
            "uid" to uniqueID,
            "creationDateUTC" to creationDateUTC,
            "isStrength" to isStrength,
            "burnedCalories" to burnedCalories,
            "duration" to duration,
            "timeUnit" to timeUnit,
            "met" to met,
            "objectID" to objectID,
            "name" to name,
            "category" to category,
            "timesPerWeek" to timePerWeek
        )
    }

    /**
     * recurrentExerciseID is passed as 0; every other field is copied one to one.
     */
    fun toRecurrentExercise() : RecurrentExercise {
        return RecurrentExercise(
            recurrentExerciseID = 0,
            uniqueID = this.uniqueID,
            dailyRecordID = this.dailyRecordID,
            creationDateUTC = this.creationDateUTC,
            isStrength = this.isStrength,
            burnedCalories = this.burnedCalories,
            objectID = this.objectID,
            name = this.name,
            category = this.category,
            duration = this.duration,
            timeUnit = this.timeUnit,
            met = this.met,
            timesPerWeek = this.timePerWeek
        )
    }

    /**
     * Tags the item with the literal type RecurrentExercise, converts the creation date with
     * toUtcDate and puts the weekly count in time; dailyRecordID is not carried.
     */
    fun toRecurrentExercisePlanItem() : RecurrentExercisePlanItem {
        return RecurrentExercisePlanItem(
            uniqueID = this.uniqueID,
            type = "RecurrentExercise",
            dateAddObj = this.creationDateUTC.toUtcDate(),
            isStrength = this.isStrength,
            burnedCalories = this.burnedCalories,
            duration = this.duration,
            timeUnit = this.timeUnit,
            met = this.met,
            objectID = this.objectID,
            name = this.name,
            category = this.category,
            time = this.timePerWeek
        )
    }
}
