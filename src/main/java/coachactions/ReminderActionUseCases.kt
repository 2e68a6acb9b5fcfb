/*
 * Four builders read one kind of reminder settings from ReminderStore, lay the action's parsed
 * params over them through ReminderParams, and return the merged settings. A param that is missing
 * or does not parse keeps the stored value. The eight use cases differ only in which builder they
 * call and whether they pass enable = true, and each returns Response.Success with a copy of the
 * action carrying the result.
 */
package coachactions

import coachui.GeminiAction
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealsNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import reminders.ReminderStore

/*
 * The reminder actions the coach proposes. Each use case prepares the action for the user's
 * confirmation: it reads the stored reminder settings (ReminderStore), applies the action's params
 * and returns the action carrying the settings that confirming applies (CoachViewModel schedules
 * them then). "Enable" turns the reminder on; "edit" keeps it as the params say ("enabled"), on
 * when they don't say.
 */

/** The meal reminders after the action: "meals" names the meals (uids, or maps of uid, time, enabled); none named means all. */
internal fun mealRemindersFor(action: GeminiAction, store: ReminderStore, enable: Boolean): MealsNotificationPreferences {
    val current = store.mealPreferences()
    // With nothing stored, the five default meals stand in, so an action can still name or switch
    // on a meal.
    val meals = current.mealNotifications.ifEmpty {
        listOf(
            MealNotificationModel.getBreakfastNotificationWithDefaultValues(null, null),
            MealNotificationModel.getMidMorningNotificationWithDefaultValues(null, null),
            MealNotificationModel.getLunchNotificationWithDefaultValues(null, null),
            MealNotificationModel.getMidAfternoonNotificationWithDefaultValues(null, null),
            MealNotificationModel.getDinnerNotificationWithDefaultValues(null, null)
        )
    }
    val params = action.params.orEmpty()
    // Keys are uppercased before they are matched to meal.uid. For example, ["breakfast",
    // {"uid":"lunch","time":"13:30"}] gives BREAKFAST→null and LUNCH→its map. A "meals" value that
    // is not a list leaves named null, which updates every meal.
    val named = (params["meals"] as? List<*>)?.associate { entry ->
        when (entry) {
            is Map<*, *> -> (entry["uid"] ?: entry["meal"]).toString().uppercase() to entry
            else -> entry.toString().uppercase() to null
        }
    }
    // A top-level "enabled" is used for each updated meal that has no "enabled" of its own. It is
    // true when absent or when it cannot be read as a boolean.
    val onByDefault = ReminderParams.bool(params["enabled"]) ?: true
    val updated = meals.map { meal ->
        val entry = named?.get(meal.uid)
        when {
            // Once "meals" is a list, meals it does not name stay exactly as stored. An empty list
            // therefore changes no meal at all.
            named != null && !named.containsKey(meal.uid) -> meal
            else -> MealNotificationModel(
                uid = meal.uid,
                time = ReminderParams.time(entry?.get("time")) ?: meal.time,
                isEnabled = if (enable) true else ReminderParams.bool(entry?.get("enabled")) ?: onByDefault
            )
        }
    }
    // The quick-record flag is not touched by any param and is carried over from the stored
    // settings.
    return MealsNotificationPreferences(updated, current.isQuickRecordNotificationEnabled)
}

internal fun waterReminderFor(action: GeminiAction, store: ReminderStore, enable: Boolean): WaterNotificationPreferences {
    val params = action.params.orEmpty()
    val current = store.waterPreferences()
    // Start and end are parsed separately, so an action may move only one end of the window.
    val start = ReminderParams.time(params["startTime"]) ?: current.startTime
    val end = ReminderParams.time(params["endTime"]) ?: current.endTime
    // On edit, "enabled" decides, and a missing or unreadable value turns the reminder on. The
    // time strings are rebuilt from the merged dates so they always match them.
    return current.copy(
        isEnabled = if (enable) true else ReminderParams.bool(params["enabled"]) ?: true,
        hoursInterval = ReminderParams.int(params["hoursInterval"])?.coerceAtLeast(1) ?: current.hoursInterval,
        startTime = start,
        endTime = end,
        startTimeString = ReminderParams.timeString(start),
        endTimeString = end?.let { ReminderParams.timeString(it) }
    )
}

internal fun weightReminderFor(action: GeminiAction, store: ReminderStore, enable: Boolean): WeightNotificationPreferences {
    val params = action.params.orEmpty()
    val current = store.weightPreferences()
    // The time string is derived from this merged time, whether it was parsed or kept.
    val time = ReminderParams.time(params["time"]) ?: current.time
    return current.copy(
        isEnabled = if (enable) true else ReminderParams.bool(params["enabled"]) ?: true,
        activeWeekdays = ReminderParams.weekdays(params["weekdays"]) ?: current.activeWeekdays,
        time = time,
        timeString = ReminderParams.timeString(time)
    )
}

/**
 * This follows the same merge as the weight reminder, using the body-measures settings.
 */
internal fun bodyMeasuresReminderFor(action: GeminiAction, store: ReminderStore, enable: Boolean): BodyMeasuresNotificationPreferences {
    val params = action.params.orEmpty()
    val current = store.bodyMeasuresPreferences()
    val time = ReminderParams.time(params["time"]) ?: current.time
    return current.copy(
        isEnabled = if (enable) true else ReminderParams.bool(params["enabled"]) ?: true,
        activeWeekdays = ReminderParams.weekdays(params["weekdays"]) ?: current.activeWeekdays,
        time = time,
        timeString = ReminderParams.timeString(time)
    )
}

/**
 * Each use case wraps one builder. The Enable variants force the reminder on, while the Edit
 * variants leave it to the params. None of them can return a failure.
 */
class EnableMealRemindersActionUseCase(private val store: ReminderStore) {
    fun execute(action: GeminiAction): Response<GeminiAction> =
        Response.Success(action.copy(mealPreferences = mealRemindersFor(action, store, enable = true)))
}

class EditMealRemindersActionUseCase(private val store: ReminderStore) {
    fun execute(action: GeminiAction): Response<GeminiAction> =
        Response.Success(action.copy(mealPreferences = mealRemindersFor(action, store, enable = false)))
}

class EnableWaterReminderActionUseCase(private val store: ReminderStore) {
    fun execute(action: GeminiAction): Response<GeminiAction> =
        Response.Success(action.copy(waterPreferences = waterReminderFor(action, store, enable = true)))
}

class EditWaterReminderActionUseCase(private val store: ReminderStore) {
    fun execute(action: GeminiAction): Response<GeminiAction> =
        Response.Success(action.copy(waterPreferences = waterReminderFor(action, store, enable = false)))
}

class EnableWeightReminderActionUseCase(private val store: ReminderStore) {
    fun execute(action: GeminiAction): Response<GeminiAction> =
        Response.Success(action.copy(weightPreferences = weightReminderFor(action, store, enable = true)))
}

class EditWeightReminderActionUseCase(private val store: ReminderStore) {
    fun execute(action: GeminiAction): Response<GeminiAction> =
        Response.Success(action.copy(weightPreferences = weightReminderFor(action, store, enable = false)))
}

class EnableBodyMeasuresReminderActionUseCase(private val store: ReminderStore) {
    fun execute(action: GeminiAction): Response<GeminiAction> =
        Response.Success(action.copy(bodyMeasuresPreferences = bodyMeasuresReminderFor(action, store, enable = true)))
}

class EditBodyMeasuresReminderActionUseCase(private val store: ReminderStore) {
    fun execute(action: GeminiAction): Response<GeminiAction> =
        Response.Success(action.copy(bodyMeasuresPreferences = bodyMeasuresReminderFor(action, store, enable = false)))
}
