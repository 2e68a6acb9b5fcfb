package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.google.gson.annotations.SerializedName

/** The state of a coach job (a meal plan being built) as /api/v1/jobs/{jobId} reports it. */
enum class JobStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("completed") COMPLETED,
    @SerializedName("failed") FAILED
}
