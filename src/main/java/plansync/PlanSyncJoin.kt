package plansync

import androidx.lifecycle.LiveData

/**
 * The shared plan opened from a link with [code] (ViewAction kind 8: a meal-plan or shopping-list
 * link): the user joins it ([PlanSyncViewModel.joinPlanSync]) and it is loaded from the server.
 */
@Suppress("UNCHECKED_CAST")
fun PlanSyncViewModel.syncPlan(code: String): LiveData<Any?> = joinPlanSync(code) as LiveData<Any?>
