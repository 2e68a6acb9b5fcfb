package com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia

import androidx.annotation.Keep
import java.io.Serializable

/**
 * What an invite link shows before joining (GET /api/v1/families/{id}/metadata): the family, its
 * name, how many members it has and its owner, how many it takes (maxCapacity) and how many it
 * holds (currentCapacity); isJoined marks the family the user has joined. requireShow is the app's own flag: the join sheet
 * is opened while it is true, and cleared once shown.
 */
@Keep
data class CreatePriveRiaMetadataResponse(
    val familyId: Int,
    val name: String?,
    val membersCount: Int,
    val owner: String?,
    val requireShow: Boolean = true,
    val maxCapacity: Int = 0,
    val currentCapacity: Int = 0,
    val isJoined: Boolean = false
) : Serializable
