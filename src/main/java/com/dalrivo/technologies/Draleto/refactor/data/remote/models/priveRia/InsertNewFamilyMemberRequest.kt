package com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia

import androidx.annotation.Keep

/** Body of POST /api/v1/families/{familyId}/members: the joining user and the code of the invite link. */
@Keep
data class InsertNewFamilyMemberRequest(
    val userId: String,
    val inviteCode: String
)
