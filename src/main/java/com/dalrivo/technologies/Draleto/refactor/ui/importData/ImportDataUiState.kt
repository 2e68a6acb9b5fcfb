package com.dalrivo.technologies.Draleto.refactor.ui.importData

/**
 * The import screens' state: the chosen source app and the data it brings, combined by
 * ImportDataViewModel.uiState from its two flows. Both are null until a source is chosen.
 */
data class ImportDataUiState(
    val uiData: ImportUiData? = null,
    val csvData: ImportCSVData? = null,
)
