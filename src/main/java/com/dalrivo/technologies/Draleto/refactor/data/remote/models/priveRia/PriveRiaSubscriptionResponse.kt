package com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The user's family-plan subscription (GET /api/v1/users/{userID}/subscription): whether a family
 * membership gives premium, whether the user owns the family, and the family's id (null: none).
 */
@Keep
data class PriveRiaSubscriptionResponse(
    val userId: String,
    val premium: Boolean,
    val isOwner: Boolean,
    val familyId: Int?
) : Serializable
