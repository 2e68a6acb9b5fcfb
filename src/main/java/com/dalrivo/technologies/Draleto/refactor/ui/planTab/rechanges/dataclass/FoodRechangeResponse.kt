package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep

/**
 * The food swap options for a meal: each entry a suggested meal with whether it is already
 * saved, and the pager page to open at (null for the first).
 */
@Keep
data class FoodRechangeResponse(
    val meals: List<Any?>,
    val pagePosition: Int? = null
)
