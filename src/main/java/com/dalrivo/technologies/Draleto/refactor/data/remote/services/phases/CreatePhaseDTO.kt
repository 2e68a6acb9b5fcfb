/*
 * Holds the values sent to create a phase; only the start date may be null.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services.phases

data class CreatePhaseDTO(
    val startDate: String?,
    val endDate: String,
    val goal: Goal,
    val startWeight: Double,
    val endWeight: Double,
    val targetWeight: Double
)
