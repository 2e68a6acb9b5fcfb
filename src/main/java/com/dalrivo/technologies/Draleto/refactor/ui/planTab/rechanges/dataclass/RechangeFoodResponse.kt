package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

import androidx.annotation.Keep

/** The food suggestions returned for a meal (the meals offered instead of it). */
@Keep
data class RechangeFoodResponse(val meals: List<Any?>)
