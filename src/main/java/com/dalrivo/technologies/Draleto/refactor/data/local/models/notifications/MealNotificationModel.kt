/*
 * Holds one meal reminder, made of a uid string, a clock time and an enabled flag. It maps the uid
 * to the values other code needs: a MealType2 constant, a lowercase name, a localized title and an
 * integer request code for the alarm PendingIntent. validateIfMealAlarmIsSet uses that request
 * code to ask the platform whether the alarm exists, and fetchNotificationCalendarToday moves the
 * stored hour and minute onto today's date. The companion builds a default model for each meal
 * from a map of meal times, falling back to the "Other" entry and then to fixed hours.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import app.locale.MealType2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.services.Noti
import com.dalrivo.technologies.Draleto.refactor.data.local.CountryMealTimes
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Equality and the generated hashCode both include the mutable time and isEnabled, so changing
 * either after a model is put in a hash-based collection changes its hash.
 */
data class MealNotificationModel(
    val uid: String,
    var time: Date,
var isEnabled: Boolean
): Serializable {
    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent, so a
     * non-null result means one already exists for Noti with this meal's request code. The intent
     * carries no action or data, so the match rests on the Noti component and the request code.
     */
    fun validateIfMealAlarmIsSet(context: Context): Boolean {
        val myIntent = Intent(context, Noti::class.java)
        val id = this.fetchMealNotificationIdByMealUID()
        val pendingIntent = PendingIntent.getBroadcast(context,id, myIntent, PendingIntent.FLAG_NO_CREATE)
        val alarmUp = pendingIntent != null
        println("Is AlarmUp ID:$id -> $alarmUp")
        return alarmUp
    }
    /**
     * Only hour and minute are taken from time; date, seconds and milliseconds come from now. For
     * example, a stored 08:30 read at 14:12:45 gives today at 08:30:45. The result can lie in the
     * past.
     */
    fun fetchNotificationCalendarToday(): Calendar {
        val calendarMealNotificaiton = Calendar.getInstance()
        calendarMealNotificaiton.time = this.time
        Log.d("calendarMealNotificaiton", "${calendarMealNotificaiton.time}")
        var newCalendar = Calendar.getInstance()
        newCalendar.time = Date()
        newCalendar.set(Calendar.HOUR_OF_DAY, calendarMealNotificaiton.get(Calendar.HOUR_OF_DAY))
        newCalendar.set(Calendar.MINUTE, calendarMealNotificaiton.get(Calendar.MINUTE))
        Log.d("newCalendar", "${newCalendar.time}")
        return newCalendar
    }
    /**
     * An unknown uid falls back to MealType2.BREAKFAST.
     */
    fun fetchMealIdByNotificationId(): Int {
        return when(this.uid) {
            "BREAKFAST" -> { MealType2.BREAKFAST }
            "LUNCH" -> { MealType2.LUNCH }
            "MIDMORNING" -> { MealType2.MID_MORNING }
            "MIDAFTERNOON" -> { MealType2.MID_AFTERNOON }
            "DINNER" -> { MealType2.DINNER }
            else -> { MealType2.BREAKFAST }
        }
    }
    /**
     * An unknown uid falls back to "breakfast".
     */
    fun fetchMealIdNameNotificationId(): String {
        return when(this.uid) {
            "BREAKFAST" -> { "breakfast" }
            "LUNCH" -> { "lunch" }
            "MIDMORNING" -> { "mid_morning" }
            "MIDAFTERNOON" -> { "mid_afternoon" }
            "DINNER" -> { "dinner" }
            else -> { "breakfast" }
        }
    }
    /**
     * Breakfast, lunch and dinner use fixed string resources, while the two snacks get their name
     * from fetchMealNameWithSelectedLanguage for this user. Each name is followed by the para_ti
     * string. The fallback is a literal that is not looked up in resources.
     */
    fun fetchTitleInRecipe(context: Context, user: User): String {
        return when(this.uid) {
            "BREAKFAST" -> { "${context.getString(R.string.desayuno)} ${context.getString(R.string.para_ti)}" }
            "MIDMORNING" -> { "${MealType.fetchMealNameWithSelectedLanguage(context, user, MealType2.MID_MORNING)} ${context.getString(R.string.para_ti)}" }
            "LUNCH" -> { "${context.getString(R.string.comida)} ${context.getString(R.string.para_ti)}" }
            "MIDAFTERNOON" -> { "${MealType.fetchMealNameWithSelectedLanguage(context, user, MealType2.MID_AFTERNOON)} ${context.getString(R.string.para_ti)}" }
            "DINNER" -> { "${context.getString(R.string.cena)} ${context.getString(R.string.para_ti)}" }
            else -> { "Desayuno Para Ti" }
        }
    }
     /**
      * Request codes run 1 to 5 in the order of the day's meals. An unknown uid gets 3, the same
      * as LUNCH, so it would match lunch's PendingIntent.
      */
     fun fetchMealNotificationIdByMealUID(): Int {
        return when(this.uid) {
            "BREAKFAST" -> { 1 }
            "MIDMORNING" -> { 2 }
            "LUNCH" -> { 3 }
            "MIDAFTERNOON" -> { 4 }
            "DINNER" -> { 5 }
            else -> { 3 }
        }
    }
    /**
     * time is compared with Date.equals, so the two times must match to the millisecond.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MealNotificationModel) return false
        if (uid != other.uid) return false
        if (time != other.time) return false
        if (isEnabled != other.isEnabled) return false
        return true
    }
    companion object
    {
        // The map is looked up under user, or under "Other" when user is null, and then under
        // "Other" if that entry is missing. A null map or a missing breakfast gives 08:00. Seconds
        // are zeroed, while milliseconds and the date stay as they are now. For example, if user
        // "ES" is absent and "Other" has breakfast at 07:30, the result is today at 07:30:00.
        fun getBreakfastNotificationWithDefaultValues(mealTimesMap: HashMap<String, CountryMealTimes>?, user: String?): MealNotificationModel
        {
            val countryTimes = mealTimesMap?.get(user ?: "Other") ?: mealTimesMap?.get("Other")
            val breakfastTime = countryTimes?.breakfast

            val hour= breakfastTime?.hour ?: 8
            val minute = breakfastTime?.minute ?:0

            val cal = Calendar.getInstance(Locale.getDefault())
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            cal.set(Calendar.SECOND, 0)

            return MealNotificationModel(uid = "BREAKFAST", time=  cal.time, isEnabled = true)
        }
         // Same lookup as breakfast, with a fallback of 13:00.
         fun getLunchNotificationWithDefaultValues(mealTimesMap: HashMap<String, CountryMealTimes>?, user: String?): MealNotificationModel {
             val countryTimes = mealTimesMap?.get(user ?: "Other") ?: mealTimesMap?.get("Other")
             val lunchTimes = countryTimes?.lunch

             val hour= lunchTimes?.hour ?: 13
             val minute = lunchTimes?.minute ?:0
             val cal = Calendar.getInstance(Locale.getDefault())
             cal.set(Calendar.HOUR_OF_DAY, hour)
             cal.set(Calendar.MINUTE, minute)
             cal.set(Calendar.SECOND, 0)
             return MealNotificationModel(uid = "LUNCH", time= cal.time, isEnabled = true)        }
         // Same lookup as breakfast, with a fallback of 11:00.
         fun getMidMorningNotificationWithDefaultValues(mealTimesMap: HashMap<String, CountryMealTimes>?, user: String?): MealNotificationModel {
             val countryTimes = mealTimesMap?.get(user ?: "Other") ?: mealTimesMap?.get("Other")
             val pollo = countryTimes?.midmorning

             val hour= pollo?.hour ?: 11
             val minute = pollo?.minute ?:0
             val cal = Calendar.getInstance(Locale.getDefault())
             cal.set(Calendar.HOUR_OF_DAY, hour)
             cal.set(Calendar.MINUTE, minute)
             cal.set(Calendar.SECOND, 0)
             return MealNotificationModel(uid = "MIDMORNING", time= cal.time, isEnabled = true)        }
         // Same lookup as breakfast, with a fallback of 17:00. Of the five defaults, this is the
         // only one created disabled.
         fun getMidAfternoonNotificationWithDefaultValues(mealTimesMap: HashMap<String, CountryMealTimes>?, user: String?): MealNotificationModel {
             val countryTimes = mealTimesMap?.get(user ?: "Other") ?: mealTimesMap?.get("Other")
             val hour = countryTimes?.midAfternoon?.hour ?: 17
             val minute = countryTimes?.midAfternoon?.minute ?: 0

             val cal = Calendar.getInstance(Locale.getDefault())
             cal.set(Calendar.HOUR_OF_DAY, hour)
             cal.set(Calendar.MINUTE, minute)
             cal.set(Calendar.SECOND, 0)

             return MealNotificationModel(uid = "MIDAFTERNOON", time = cal.time, isEnabled = false)        }

         // Same lookup as breakfast, with a fallback of 20:00.
         fun getDinnerNotificationWithDefaultValues(mealTimesMap: HashMap<String, CountryMealTimes>?, user: String?): MealNotificationModel {
             val countryTimes = mealTimesMap?.get(user ?: "Other") ?: mealTimesMap?.get("Other")
             val hour= countryTimes?.dinner?.hour ?: 20
             val minute = countryTimes?.dinner?.minute ?: 0
             val cal = Calendar.getInstance(Locale.getDefault())
             cal.set(Calendar.HOUR_OF_DAY, hour)
             cal.set(Calendar.MINUTE, minute)
             cal.set(Calendar.SECOND, 0)
             return MealNotificationModel(uid = "DINNER", time= cal.time, isEnabled = true)
        }
    }
}
