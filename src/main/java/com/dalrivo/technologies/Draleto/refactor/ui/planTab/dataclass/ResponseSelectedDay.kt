package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The answer to moving the plan to another day: [response] is the type of one
 * [ResponseSelectedDayEnum] (what happened), [dailyRecord] the day's record when there is one.
 */
data class ResponseSelectedDay(
    val response: Int,
    val dailyRecord: DailyRecord? = null,
)
