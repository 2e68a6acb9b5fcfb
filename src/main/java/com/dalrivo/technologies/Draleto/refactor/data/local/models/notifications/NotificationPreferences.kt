/*
 * Holds the user's reminder settings in editable form, one section per reminder kind, and turns
 * them into the stored NotificationPreferencesModel through each section's own toModel. On the
 * way, the weight and body-measure sections write their weekdays as text. The companion builds a
 * switched-off default whose section times fall on today.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import java.io.Serializable

/** The user's reminder settings; NotificationPreferencesModel is their stored form. */
data class NotificationPreferences(
    val userID: String,
    var isEnabled: Boolean,
    val mealsNotificationPreferences: MealsNotificationPreferences,
    var waterNotificationPreferences: WaterNotificationPreferences,
    var bodyMeasuresNotificationPreferences: BodyMeasuresNotificationPreferences,
    var weightNotificationPreferences: WeightNotificationPreferences,
    val oneTimeNotificationAlreadySet: ArrayList<String>,
    var fastNotificationPreferences: FastNotificationPreferences
) : Serializable {

    /**
     * The model's constructor takes its values by position, so these arguments must keep its
     * order, with the fasting section last.
     */
    fun toModel(): NotificationPreferencesModel = NotificationPreferencesModel(
        userID,
        isEnabled,
        mealsNotificationPreferences.toModel(),
        waterNotificationPreferences.toModel(),
        bodyMeasuresNotificationPreferences.toModel(),
        weightNotificationPreferences.toModel(),
        oneTimeNotificationAlreadySet,
        fastNotificationPreferences.toModel()
    )

    /**
     * A getter, so each read builds a new object with times freshly taken from the sections'
     * defaults. Its userID is the fixed text notificationPreferences.
     */
    companion object {
        /** Reminders switched off everywhere, with each section at its default time. */
        val dummyNotificationPreferences: NotificationPreferences
            get() = NotificationPreferences(
                "notificationPreferences",
                false,
                MealsNotificationPreferences.dummyMealNotificationPreferences,
                WaterNotificationPreferences.dummyWaterNotificationPreferences,
                BodyMeasuresNotificationPreferences.dummyBodyMeasuresNotificationPreferences,
                WeightNotificationPreferences.dummyWeightNotificationPreferences,
                ArrayList(),
                FastNotificationPreferences.dummyFastNotificationPreferences
            )
    }
}
