/*
 * Reloads the selected daily record from the plan view model and, only when the load returns a
 * record, applies its defaults without updating state and refreshes.
 */
package app.calories

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

suspend fun reloadOptionalPlanRecord(
    composeParams: ComposeParams
) {
    // The selected holder value must be a DailyRecord, or the cast throws; a null load result
    // skips both later steps.
    composeParams.planViewModel!!.loadDailyRecord(
        (composeParams.planViewModel!!.selectedRecordHolder.value as DailyRecord).dailyRecordID
    )?.let { dailyRecord ->
        composeParams.planViewModel!!.setDailyRecordDefaults(
            dailyRecord = dailyRecord,
            updateState = false
        )
        composeParams.planViewModel!!.refresh()
    }
}
