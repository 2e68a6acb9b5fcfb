package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * One member of a shared plan (table PlanSyncMemberModel, the user id in column id): when the
 * user joined, whether the user is the master, the name and picture shown in the member list,
 * and which of the master's plan, favourites and shopping list the user follows.
 */
@Keep
data class PlanSyncMember(
    val userID: String,
    val planSyncID: String,
    val joinDate: Date,
    val isMaster: Boolean,
    val name: String,
    val pictureUrl: String,
    var syncPlan: Boolean,
    var syncFavorites: Boolean,
    var syncShoppingList: Boolean
) : Serializable {

    companion object {
        /** The entry of userID among members, or null when the user is not one of them. */
        @JvmStatic
        fun fetchCurrentMemberInMemberlist(members: List<PlanSyncMember>, userID: String): PlanSyncMember? =
            members.find { it.userID == userID }
    }
}
