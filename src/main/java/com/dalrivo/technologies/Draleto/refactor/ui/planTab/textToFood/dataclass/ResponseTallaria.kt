package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The result of logging the foods recognised from a text (Tallaria): the day with the items added,
 * and the meal type id of the first meal that got items (the plan scrolls to it).
 */
data class ResponseTallaria(
    val dailyRecord: DailyRecord,
    val minMealID: Int,
)
