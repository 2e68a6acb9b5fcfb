package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet

/** Observar stateFlowE con un [TallariaSheetCollector]. */
internal suspend fun observeTallariaState(sheet: TallariaLogItemsBottomSheet) {
    // Uses TallariaSheetCollector rather than TallariaStateCollector, so no kind applies.
    sheet.tallariaLogViewModel.stateFlowE.collect(
        TallariaSheetCollector(sheet)
    )
}
