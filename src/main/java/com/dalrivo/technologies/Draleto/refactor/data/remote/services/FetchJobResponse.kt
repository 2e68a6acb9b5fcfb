package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import androidx.annotation.Keep

/**
 * A coach job as /api/v1/jobs/{jobId} returns it: its id, its status and, once completed, its
 * result (a meal plan message, read again as MealPlanMessageResponse).
 */
@Keep
data class FetchJobResponse(
    val id: Long,
    val status: JobStatus?,
    val payload: Any? = null
)
