package com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia

import androidx.annotation.Keep
import java.io.Serializable

/** A member of a family plan as the memberships host lists it: member id, user id, join time. */
@Keep
data class PriveRiaMemberRemote(
    val id: Int?,
    val userId: String?,
    val joinedAt: String?
) : Serializable
