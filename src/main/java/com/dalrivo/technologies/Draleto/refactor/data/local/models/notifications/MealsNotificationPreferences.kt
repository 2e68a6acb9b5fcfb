/*
 * Bundles the list of meal notifications with a quick-record flag, and toModel passes both
 * unchanged into a MealsNotificationPreferencesModel.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications

import java.io.Serializable

data class MealsNotificationPreferences(val mealNotifications: List<MealNotificationModel>, var isQuickRecordNotificationEnabled: Boolean):
    Serializable
{
    fun toModel(): MealsNotificationPreferencesModel {
        return MealsNotificationPreferencesModel(mealNotifications, isQuickRecordNotificationEnabled)
    }

    companion object
    {
        // A shared placeholder with no meal notifications and quick record turned off.
        val dummyMealNotificationPreferences = MealsNotificationPreferences(listOf(), false)
    }
}
