package com.dalrivo.technologies.Draleto.refactor.data.local.models.family

import androidx.annotation.Keep
import com.google.firebase.auth.FirebaseAuth
import java.io.Serializable

/**
 * The user's family plan: its id, the plan type, how many members it takes, the code others join
 * with, and its members.
 */
@Keep
data class PriveRia(
    val id: Int,
    val planType: String,
    val maxCapacity: Int,
    val inviteCode: String,
    val members: List<PriveRiaMember>
) : Serializable {
    fun toFamilyModel(): FamilyModel = FamilyModel(id, planType, maxCapacity, inviteCode, members)

    /** The plan's owner: the host lists the owner as the first member. */
    fun fetchMaster(): PriveRiaMember? = members.firstOrNull()

    /** The member with this user id, or null when the user isn't in the plan. */
    fun fetchCurrentUser(userId: String): PriveRiaMember? = members.firstOrNull { it.userId == userId }

    /** Whether the signed-in user owns the plan (is its [fetchMaster]). */
    fun isMaster(): Boolean {
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: return false
        return fetchMaster()?.userId == uid
    }
}
