/*
 * Rebuilds the screen-side Preferences from a stored preferences row and the optional notification
 * row of the same user. toPreferences copies each nested stored section field by field into its
 * view type. Water, fast, steps, meal filters and notifications stay null when their stored part
 * is null, while calories, exercise and metric are always built. The notification part goes
 * through the private extension toNotificationPreferences, which also turns stored weekday texts
 * into numbers. Lists are copied into new ArrayList instances before they go into the result.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.relations

import Yd.FastPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.FastNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealsNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ExercisePreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterPreferences

/**
 * A PreferencesModel row with the NotificationPreferencesModel row of the same user (the
 * relation UserDao.fetchPreferencesWithRelations fills), turned back into Preferences with
 * [toPreferences].
 */
data class PreferencesWithRelations(
    val preferences: PreferencesModel,
    val notificationPreferences: NotificationPreferencesModel?
) {

    /** The preferences as the screens see them; the reverse of Preferences.toModel. */
    fun toPreferences(): Preferences {
        val model = preferences
        // A row with no water section gives null water preferences, not defaults.
        val water = model.waterPreferences?.let {
            WaterPreferences(
                it.defaultContainerType, it.defaultContainerVolumeInMl, it.defaultNumberOfContainers,
                it.selectedContainerType, it.selectedContainerVolumeMl, it.selectedNumberOfContainers
            )
        }
        val calories = model.caloriesAndMacrosPreference.let {
            // The arguments are positional, so their order must follow the constructor's parameter
            // order. Many of them are Doubles, so a reordering in either class would swap values
            // without a compile error.
            CaloriesAndMacrosPreferences(
                it.baseCalories, it.calorieDeficitPercentage, it.macrosDistributionType, it.caloriesGoal,
                it.proteinsGoal, it.carbsGoal, it.fatsGoal, it.isAutomaticCaloriesAdjustmentEnabled,
                it.lastAutomaticCaloriesAdjustmentDate, it.weightForCaloriesCalculation, it.caloriesToAdjust,
                it.isCopyFromYesterdayEnabled, it.isServingsAdjustmentEnabled
            )
        }
        // The exercise, metric and calories sections are non-null in the model, so these let
        // blocks only scope the row and never yield null.
        val exercise = model.exercisePreferences.let {
            ExercisePreferences(it.setting, it.level, it.isTraining, it.healthSyncType)
        }
        val metric = model.metricPreferences.let {
            MetricPreferences(it.massVolumeUnit, it.lengthUnit, it.energyUnit)
        }
        // The four fast values are passed in constructor order: enabled, start, end, last enable
        // date.
        val fast = model.fastPreferences?.let {
            FastPreferences(it.isEnabled, it.startTimeUTC, it.endTimeUTC, it.lastEnableDateUTC)
        }
        // Only the step target is carried over.
        val steps = model.stepPreferences?.let { StepsPreferences(it.target) }
        // notificationPreferences is null when the relation found no notification row for the
        // user. The meal suggestion filters are copied into a new ArrayList, and null stays null.
        return Preferences(
            uid = model.id,
            waterPreferences = water,
            caloriesAndMacrosPreference = calories,
            exercisePreferences = exercise,
            notificationPreferences = notificationPreferences?.toNotificationPreferences(),
            metricPreferences = metric,
            fastPreferences = fast,
            stepsPreferences = steps,
            mealSuggestionFilterPreferences = model.mealSuggestionFilterPreferences?.let { ArrayList(it) }
        )
    }

    /**
     * Used only by toPreferences. The meals part keeps its notification list and its quick record
     * flag. oneTimeNotificationAlreadySet is copied into a new ArrayList.
     */
    private fun NotificationPreferencesModel.toNotificationPreferences(): NotificationPreferences =
        NotificationPreferences(
            userID,
            isEnabled,
            MealsNotificationPreferences(
                mealsNotificationPreferences.mealNotifications,
                mealsNotificationPreferences.isQuickRecordNotificationEnabled
            ),
            waterNotificationPreferences.let {
                // The times are passed twice, as values and as texts, unchanged and in this order.
                WaterNotificationPreferences(
                    it.isEnabled, it.hoursInterval, it.startTime, it.endTime, it.startTimeString, it.endTimeString
                )
            },
            bodyMeasuresNotificationPreferences.let {
                // Weekdays are stored as strings and parsed with toIntOrNull. Entries that are not
                // integer text are dropped and the order is kept, for example ["1", "x", "3"]
                // gives [1, 3].
                BodyMeasuresNotificationPreferences(
                    it.isEnabled, ArrayList(it.activeWeekdays.mapNotNull { day -> day.toIntOrNull() }), it.time,
                    it.timeString
                )
            },
            weightNotificationPreferences.let {
                // Weekdays follow the same parsing rule as body measures.
                WeightNotificationPreferences(
                    it.isEnabled, ArrayList(it.activeWeekdays.mapNotNull { day -> day.toIntOrNull() }), it.time,
                    it.timeString
                )
            },
            ArrayList(oneTimeNotificationAlreadySet),
            fastNotificationPreferences.let {
                // The three fast flags are passed in order: start time, end time, live activity.
                FastNotificationPreferences(
                    it.isFastStartTimeNotificationEnabled, it.isFastEndTimeNotificationEnabled,
                    it.isFastLiveActivityNotificationEnabled
                )
            }
        )
}
