package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import app.util.dates.AppUtils
import java.io.Serializable
import java.util.Date

/**
 * The stored form of UnlockedRecipe (table UnlockedRecipeModel): the recipes a user unlocked in
 * one week. The id is the first four characters of the user id followed by the week's first day.
 */
@Keep
data class UnlockedRecipeModel(
    val uid: String,
    val unlockedRecipesIds: List<String>,
    val userID: String
) : Serializable {

    companion object {
        fun generateUnlockedRecipeIDModel(weekStart: Date, userID: String): String =
            userID.take(4) + AppUtils.formatDayMonthYear(weekStart.time)
    }
}
