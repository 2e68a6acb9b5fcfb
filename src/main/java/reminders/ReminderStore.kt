package reminders

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealsNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import com.google.gson.Gson
import java.util.Calendar

/**
 * The reminder settings the coach's reminder actions read and change, kept as JSON in the
 * "coach_reminders" shared preferences; a kind never saved reads as its default (the dummy
 * preferences of its class: off, at the default times). Saving the weigh-in settings also sets or
 * cancels their alarms, as CoachViewModel applies a confirmed weigh-in reminder by saving it.
 */
class ReminderStore(private val context: Context) {
    private val prefs = context.getSharedPreferences("coach_reminders", Context.MODE_PRIVATE)
    private val gson = Gson()

    private fun <T> read(key: String, type: Class<T>, default: () -> T): T = try {
        prefs.getString(key, null)?.let { gson.fromJson(it, type) } ?: default()
    } catch (e: Exception) {
        default()
    }

    private fun write(key: String, value: Any) {
        prefs.edit().putString(key, gson.toJson(value)).apply()
    }

    fun mealPreferences(): MealsNotificationPreferences =
        read(KEY_MEALS, MealsNotificationPreferences::class.java) { MealsNotificationPreferences.dummyMealNotificationPreferences }

    fun saveMealPreferences(preferences: MealsNotificationPreferences) = write(KEY_MEALS, preferences)

    fun waterPreferences(): WaterNotificationPreferences =
        read(KEY_WATER, WaterNotificationPreferences::class.java) { WaterNotificationPreferences.dummyWaterNotificationPreferences }

    fun saveWaterPreferences(preferences: WaterNotificationPreferences) = write(KEY_WATER, preferences)

    fun weightPreferences(): WeightNotificationPreferences =
        read(KEY_WEIGHT, WeightNotificationPreferences::class.java) { WeightNotificationPreferences.dummyWeightNotificationPreferences }

    /** Stores the weigh-in reminder and sets its weekly alarms (or cancels them when it is off). */
    fun saveWeightPreferences(preferences: WeightNotificationPreferences) {
        write(KEY_WEIGHT, preferences)
        scheduleWeekly(ReminderAlarms.WEIGHT_BASE, preferences.isEnabled, preferences.activeWeekdays, preferences.time, "Weigh-in reminder")
    }

    fun bodyMeasuresPreferences(): BodyMeasuresNotificationPreferences =
        read(KEY_BODY_MEASURES, BodyMeasuresNotificationPreferences::class.java) {
            BodyMeasuresNotificationPreferences.dummyBodyMeasuresNotificationPreferences
        }

    fun saveBodyMeasuresPreferences(preferences: BodyMeasuresNotificationPreferences) = write(KEY_BODY_MEASURES, preferences)

    /**
     * One weekly alarm per active weekday; the alarms of the other weekdays are cancelled. [weekdays]
     * are seven 0/1 flags, Monday first, as the weekday picker posts them (ClickHandler kind 15).
     */
    fun scheduleWeekly(base: Int, enabled: Boolean, weekdays: List<Int>, time: java.util.Date, title: String) {
        for (day in Calendar.SUNDAY..Calendar.SATURDAY) {
            if (enabled && weekdays.getOrNull(flagIndex(day)) == 1) {
                ReminderAlarms.setRepeating(context, base + day, ReminderAlarms.nextWeekly(day, time), WEEK_MILLIS, title, null)
            } else {
                ReminderAlarms.cancel(context, base + day)
            }
        }
    }

    companion object {
        private const val KEY_MEALS = "mealReminders"
        private const val KEY_WATER = "waterReminder"
        private const val KEY_WEIGHT = "weightReminder"
        private const val KEY_BODY_MEASURES = "bodyMeasuresReminder"
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
        const val WEEK_MILLIS = 7 * DAY_MILLIS

        /** The position of a Calendar.DAY_OF_WEEK in the weekday flags (Monday 0 ... Sunday 6). */
        fun flagIndex(day: Int): Int = (day + 5) % 7
    }
}
