package com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A family plan as the memberships host returns it (create, fetch, join, member removal): its id,
 * name, owner, the invite code others join with, the members and when it was created (ISO text).
 */
@Keep
data class PriveRiaRemote(
    val id: Int,
    val name: String?,
    val ownerId: String?,
    val inviteCode: String?,
    val members: List<PriveRiaMemberRemote> = emptyList(),
    val createdAt: String?
) : Serializable
