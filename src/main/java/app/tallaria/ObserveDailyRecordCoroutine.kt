package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet

/** 2) Observar stateFlowD y, si no es nulo, guardar los logs + resetear. */
internal suspend fun observeDailyRecord(sheet: TallariaLogItemsBottomSheet) {
    // Kind 1 writes the logs into the daily record, then clears stateFlowD.
    sheet.tallariaLogViewModel.stateFlowD.collect(
        TallariaStateCollector(sheet, kind = 1)
    )
}
