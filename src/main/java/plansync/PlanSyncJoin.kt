package plansync

import androidx.lifecycle.LiveData

/**
 * The shared plan opened from a link with [code] (ViewAction kind 8: a meal-plan or shopping-list
 * link). No file tells how a code joins a shared plan, so the user's shared plan is loaded again
 * from the server (loadPlanSync(true)); the code is not read (a reading).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun PlanSyncViewModel.syncPlan(code: String): LiveData<Any?> = loadPlanSync(true) as LiveData<Any?>
