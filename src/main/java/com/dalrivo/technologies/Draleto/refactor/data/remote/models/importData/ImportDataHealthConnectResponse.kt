/*
 * Groups the weight and body-fat import entries with an ImportCSVData value, so that one response
 * carries both lists and the import's information.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData

import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData

data class ImportDataHealthConnectResponse(
    val importWeights: List<ImportWeightHealhtConnect>,
    val importBodyFats: List<ImportBodyFatHealthConnect>,
    val importDataInfo: ImportCSVData
)
