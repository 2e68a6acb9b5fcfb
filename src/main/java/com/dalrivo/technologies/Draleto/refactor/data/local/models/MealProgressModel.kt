package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The stored part of MealProgress (a column group of the daily record table). */
@Keep
data class MealProgressModel(
    var targetCalories: Double,
    var targetProteins: Double,
    var targetCarbs: Double,
    var targetFats: Double,
    var targetFiber: Double?,
    var targetSugars: Double?,
    var targetSodium: Double?,
    var targetSalt: Double?,
    var targetSaturatedFats: Double?,
    var targetTransFat: Double?,
    var consumedCalories: Double,
    var isCompletedDayEventLogged: Boolean,
    var fixedStatus: Int? = null,
    var didShowLoggedDayStreakNotification: Boolean? = null,
    var didShowPerfectDayStreakNotification: Boolean? = null,
    var isLoggedDayEventLogged: Boolean? = null,
    var isLoggedDayOutOfRangeEventLogged: Boolean? = null
) : Serializable
