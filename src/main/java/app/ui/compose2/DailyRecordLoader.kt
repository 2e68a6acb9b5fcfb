/*
 * Reloads the plan view model's selected daily record by its ID, applies that record's defaults
 * and then signals the load; a null result ends it early with nothing changed.
 */
package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

suspend fun DailyRecordLoader(params: ComposeParams) {
    // Recarga el registro diario seleccionado y actualiza la interfaz
    val planViewModel = params.planViewModel!!
    val dailyRecord =
        planViewModel.loadDailyRecord((planViewModel.selectedRecordHolder.value as DailyRecord).dailyRecordID)
            ?: return
    planViewModel.setDailyRecordDefaults(dailyRecord)
    planViewModel.onDailyRecordLoaded()
}
