/*
 * Reloads the current daily record by its ID, applies its defaults in the plan view model, clears
 * the selection and ends loading. It fails if the view model, the current record or the loaded
 * record is null.
 */
package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

suspend fun deleteRecordCoroutine(
    composeParams: ComposeParams,
) {
    val record = composeParams.planViewModel!!.loadDailyRecord(composeParams.planViewModel!!.dailyRecordLive.value!!.dailyRecordID)!!
    composeParams.planViewModel!!.setDailyRecordDefaults(record)
    composeParams.planViewModel!!.resetSelection(null)
    composeParams.planViewModel!!.setLoading(false)
}
