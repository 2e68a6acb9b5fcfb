package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * A shared plan (table PlanSyncModel): users who join it get the master's plan, favourites and
 * shopping list as each member chooses. availablePlannerFoodIds and selectedMeals are the planner
 * settings the plan is generated with, suggestionType the planner's suggestion type, and
 * accessDeepLink the invitation link.
 */
@Keep
data class PlanSync(
    val planSyncID: String,
    val creationDate: Date,
    var status: String,
    val availablePlannerFoodIds: List<String>,
    val selectedMeals: List<String>,
    val suggestionType: Int,
    var accessDeepLink: String,
    var members: List<PlanSyncMember> = emptyList()
) : Serializable {

    /** The member entry of the user, or null when the user is not a member. */
    fun fetchCurrentMember(userID: String): PlanSyncMember? =
        PlanSyncMember.fetchCurrentMemberInMemberlist(members, userID)

    /** The member that created the plan and whose plan the others follow. */
    fun fetchMaster(): PlanSyncMember? = members.find { it.isMaster }
}
