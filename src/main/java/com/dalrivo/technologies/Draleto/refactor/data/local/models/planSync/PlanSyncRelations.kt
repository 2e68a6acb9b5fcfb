package com.dalrivo.technologies.Draleto.refactor.data.local.models.planSync

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember

/**
 * A shared plan as stored: its row of table PlanSyncModel ([planSync], whose member list is not a
 * column there) and the rows of its members in table PlanSyncMemberModel ([members]).
 */
data class PlanSyncRelations(
    val planSync: PlanSync,
    val members: List<PlanSyncMember>,
) {
    /** The shared plan with its members. */
    fun toPlanSync(): PlanSync = planSync.copy(members = members)
}
