package app.importdata.ui

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.importData.ImportDataViewModel

/** The import screen's weight unit sheet, in compiled form (ImportDataKt.kt's weightUnitSelector). */
object ImportSheetComposables {
    @JvmStatic
    fun ImportSheetContent(viewModel: ImportDataViewModel, onUnitChosen: (String) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { weightUnitSelector(viewModel, onUnitChosen) }
}
