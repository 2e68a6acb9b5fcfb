/*
 * Maps a stored phase record to the domain Phase. The id is filled from the document's identifier,
 * and toPhase copies each field unchanged except goal, which it converts to its onboarding
 * constant.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services.phases

import com.google.firebase.firestore.DocumentId as h_2
import phase.Phase

data class PhaseDTO(
    @field:h_2
    val id: String = "",
    val startDate: String? = null,
    val endDate: String = "",
    val goal: Goal,
    val startWeight: Double = 0.0,
    val endWeight: Double = 0.0,
    val targetWeight: Double = 0.0
){
    fun toPhase(): Phase {
        return Phase(
            id = this.id ,
            startDate = this.startDate,
            endDate = this.endDate,
            goal = this.goal.toDraletoGoal(),
            startWeight = this.startWeight,
            endWeight = this.endWeight,
            targetWeight = this.targetWeight
        )

    }

}
