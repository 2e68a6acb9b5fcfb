/*
 * Parameters for a calendar data refresh: an optional daily record id and a force-update flag.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass

import androidx.annotation.Keep

@Keep
data class CalendarDataParam(
    val currentDailyrecordId: String? = null,
    val forceUpdateCurrentDate: Boolean = false
)
