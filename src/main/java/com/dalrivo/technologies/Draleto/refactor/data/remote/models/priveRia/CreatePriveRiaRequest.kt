package com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia

import androidx.annotation.Keep

/**
 * Body of POST /api/v1/families: creates the family plan of the paying user, who becomes its
 * owner. The memberships host answers with the new family (PriveRiaRemote), its id and invite code.
 */
@Keep
data class CreatePriveRiaRequest(
    val ownerId: String
)
