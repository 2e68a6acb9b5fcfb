package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSyncMember
import com.google.firebase.Timestamp
import java.util.Date

/**
 * The shared plan PlanSyncRepository.fetchPlanSync answers with, and whether it came from the
 * server on this call ([fromServer]) or is the one fetched earlier.
 */
data class PlanSyncResponse(
    val planSync: PlanSync,
    val fromServer: Boolean
) {
    companion object {

        /**
         * The shared plan of a "PlanSync" document's fields. Each entry of "members" is a member's
         * fields (userID, joinDate, isMaster, name, pictureUrl, syncPlan, syncFavorites,
         * syncShoppingList) or only the member's user id; missing fields take empty values, and a
         * member's sync flags default to on.
         */
        fun parsePlanSync(planSyncId: String, fields: Map<String, Any?>): PlanSync {
            val members = (fields["members"] as? List<*>).orEmpty().mapNotNull { entry ->
                when (entry) {
                    is String -> PlanSyncMember(entry, planSyncId, Date(0), false, "", "", true, true, true)
                    is Map<*, *> -> {
                        val userId = entry["userID"] as? String ?: return@mapNotNull null
                        PlanSyncMember(
                            userID = userId,
                            planSyncID = planSyncId,
                            joinDate = toDate(entry["joinDate"]),
                            isMaster = entry["isMaster"] as? Boolean ?: false,
                            name = entry["name"] as? String ?: "",
                            pictureUrl = entry["pictureUrl"] as? String ?: "",
                            syncPlan = entry["syncPlan"] as? Boolean ?: true,
                            syncFavorites = entry["syncFavorites"] as? Boolean ?: true,
                            syncShoppingList = entry["syncShoppingList"] as? Boolean ?: true
                        )
                    }
                    else -> null
                }
            }
            return PlanSync(
                planSyncID = planSyncId,
                creationDate = toDate(fields["creationDate"]),
                status = fields["status"] as? String ?: "",
                availablePlannerFoodIds = (fields["availablePlannerFoodIds"] as? List<*>).orEmpty().filterIsInstance<String>(),
                selectedMeals = (fields["selectedMeals"] as? List<*>).orEmpty().filterIsInstance<String>(),
                suggestionType = (fields["suggestionType"] as? Number)?.toInt() ?: 0,
                accessDeepLink = fields["accessDeepLink"] as? String ?: "",
                members = members
            )
        }

        private fun toDate(value: Any?): Date = when (value) {
            is Date -> value
            is Timestamp -> value.toDate()
            is Number -> Date(value.toLong())
            else -> Date(0)
        }
    }
}
