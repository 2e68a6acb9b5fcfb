package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * A record of one plan generation, written to the PlannerSuccess or PlannerFail collection
 * (MealsServices.insertNewPlannerSucess / insertNewPlannerFail): who asked, when, with what
 * parameters, how many attempts it took, whether the fallback host answered, and the error text
 * of a failure.
 */
@Keep
data class PlannerData(
    val userID: String = "",
    val date: Date = Date(),
    val country: String = "",
    val plannerParams: PlannerParams? = null,
    val attemptsMade: Int = 0,
    val isFallback: Boolean = false,
    val errorMessage: String? = null
) : Serializable
