package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import androidx.annotation.Keep
import java.io.Serializable

/** The stored form of NotificationPreferences: one row of the NotificationPreferencesModel table, keyed by userID. */
@Keep
data class NotificationPreferencesModel(
    val userID: String,
    val isEnabled: Boolean,
    val mealsNotificationPreferences: MealsNotificationPreferencesModel,
    val waterNotificationPreferences: WaterNotificationPreferencesModel,
    val bodyMeasuresNotificationPreferences: BodyMeasuresNotificationPreferencesModel,
    val weightNotificationPreferences: WeightNotificationPreferencesModel,
    val oneTimeNotificationAlreadySet: List<String>,
    var fastNotificationPreferences: FastNotificationPreferencesModel
) : Serializable
