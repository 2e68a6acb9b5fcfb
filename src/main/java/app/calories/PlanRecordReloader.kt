/*
 * Reloads the current daily record, applies its defaults without updating state, refreshes the
 * plan view model, then clears its loading flag.
 */
package app.calories

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

suspend fun reloadPlanRecord(
    composeParams: ComposeParams
) {
    // Both the live record and the loaded result must be non-null, or the non-null assertions
    // throw before the refresh or loading reset runs.
    composeParams.planViewModel!!.setDailyRecordDefaults(
        dailyRecord = composeParams.planViewModel!!.loadDailyRecord(
            composeParams.planViewModel!!.dailyRecordLive.value!!.dailyRecordID
        )!!,
        updateState = false
    )
    composeParams.planViewModel!!.refresh()
    composeParams.planViewModel!!.setLoading(false)
}
