package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The plan-sync solver's answer: whether it found amounts that reach the member's targets and, if
 * so, the new amount of each item (keyed by the item's uniqueID, with its
 * selectedNumberOfServingsRaw), as the solver sends them.
 */
@Keep
data class PlanSyncSolverResponse(
    val success: Boolean = false,
    val solution: List<Map<String, Any?>> = emptyList()
) : Serializable
