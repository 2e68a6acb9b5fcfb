package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import androidx.annotation.Keep
import java.io.Serializable

/** Meal reminders (column mealNotifications as JSON) and the quick-record reminder switch. */
@Keep
data class MealsNotificationPreferencesModel(
    val mealNotifications: List<MealNotificationModel>,
    val isQuickRecordNotificationEnabled: Boolean
) : Serializable
