package com.dalrivo.technologies.Draleto.refactor.data.local.models.family

import androidx.annotation.Keep
import java.io.Serializable

/** A member of the user's family plan: the member's user id, name and profile photo. */
@Keep
data class PriveRiaMember(
    val userId: String,
    val name: String,
    val photoUrl: String?
) : Serializable
