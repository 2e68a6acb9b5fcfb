package com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia

import androidx.annotation.Keep
import java.io.Serializable

/**
 * What an invite link shows before joining (GET /api/v1/families/{id}/metadata): the family, its
 * name, how many members it has and its owner, how many it takes (maxCapacity) and how many it
 * holds (currentCapacity); isJoined marks the family the user has joined. priveRiaId and inviteCode are the invite's
 * own family id and code, kept with the answer for the join (PriveRiaJoinAction, the sign-ins' pending invite).
 * requireShow is the app's own flag: the join sheet
 * is opened while it is true, and cleared once shown. Every field has a default, so the class has the no-argument
 * constructor through which Gson keeps the defaults of fields an answer doesn't name (requireShow).
 */
@Keep
data class CreatePriveRiaMetadataResponse(
    val familyId: Int = 0,
    val name: String? = null,
    val membersCount: Int = 0,
    val owner: String? = null,
    val requireShow: Boolean = true,
    val maxCapacity: Int = 0,
    val currentCapacity: Int = 0,
    val isJoined: Boolean = false,
    val priveRiaId: Int? = null,
    val inviteCode: String? = null,
) : Serializable
