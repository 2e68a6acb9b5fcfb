package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet

/** Observar stateFlowH; si es true, mostrar el diálogo de error y resetear estado y flag. */
internal suspend fun observeDialog(sheet: TallariaLogItemsBottomSheet) {
    // Kind 2 casts each value to a non-null Boolean; a null value throws.
    sheet.tallariaLogViewModel.stateFlowH.collect(
        TallariaStateCollector(sheet, kind = 2)
    )
}
