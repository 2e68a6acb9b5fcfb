package com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia

/**
 * Request to join a family plan: the family's id and the invitation code from the link.
 */
data class CreatePriveRiaMetadataRequest(
    val priveRiaId: Int,
    val inviteCode: String
)
