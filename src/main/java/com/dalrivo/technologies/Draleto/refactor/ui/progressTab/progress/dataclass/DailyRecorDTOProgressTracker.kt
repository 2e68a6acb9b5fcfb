/*
 * Holds one user's daily record of meal, steps, sleep and water progress with its IDs and stored
 * registration date, and derives a calendar date from the record ID on every read.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealProgressModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SleepData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WaterProgressModel
import java.util.Calendar
import java.util.Date

@Keep
data class DailyRecorDTOProgressTracker(
    val dailyRecordID: String,
    val userID: String,
    val registrationDate: Date,
    val mealProgress: MealProgressModel,
    val stepsData: StepsData?,
    val sleepData: List<SleepData>?,
    val waterProgress: WaterProgressModel
){
    // Parses day_month_year from the record ID after its 4-character prefix
    val realRegistrationDate: Date
        get(){
            // An ID shorter than four characters throws here.
            val dayString = this.dailyRecordID.substring(4, this.dailyRecordID.length)
            val dateList = dayString.split(
                "_"
            )
            // The calendar starts at the current moment, so the result keeps the current time of
            // day rather than midnight.
            val dateCal = Calendar.getInstance()
            // Fewer than three parts throws, and a non-numeric part throws NumberFormatException.
            dateCal.set(Calendar.DAY_OF_MONTH, dateList.get(0).toInt())
            // Calendar months count from zero, so a month part of 1 becomes JANUARY.
            dateCal.set(Calendar.MONTH, dateList.get(1).toInt() - 1)
            dateCal.set(Calendar.YEAR, dateList.get(2).toInt())
            val date = dateCal.time
            return date
        }
}
