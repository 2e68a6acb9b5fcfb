package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep

/**
 * The meal plan builder's progress row (how far the planned days are filled). The builder's list
 * gives it its own view type; no holder draws it yet.
 */
@Keep
data class PlanAdapterMealPlanBuilderProgressBar(
    override val dailyRecordID: String,
    val progress: Float = 0f
) : PlanAdapterMain()
