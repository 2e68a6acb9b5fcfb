package com.dalrivo.technologies.Draleto.refactor.data.local.models.family

import androidx.annotation.Keep
import java.io.Serializable

/** The stored form of PriveRia (table FamilyModel; members kept as JSON). */
@Keep
data class FamilyModel(
    val id: Int,
    val planType: String,
    val maxCapacity: Int,
    val inviteCode: String,
    val members: List<PriveRiaMember>
) : Serializable {
    fun toPriveRia(): PriveRia = PriveRia(id, planType, maxCapacity, inviteCode, members)
}
