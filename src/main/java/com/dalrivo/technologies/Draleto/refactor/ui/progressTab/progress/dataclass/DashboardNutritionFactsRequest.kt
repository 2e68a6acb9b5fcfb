/*
 * Carries the parameters of a dashboard nutrition-facts query: date range, grouping, unit flags,
 * country and selected range label.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import java.util.Date

data class DashboardNutritionFactsRequest(
    val startDate: Date,
    val endDate: Date,
    val withRelations: Boolean,
    val groupBy: String,
    val isKj: Boolean,
    val isImperialMassMetric: Boolean,
    val country: String,
    val selectedRangeDate: String,
)
