package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The body of the data export (CloudFunctionApi.fetchExportDataExcel, "exportData"): the file's
 * name (ExportDataRequest.fetchFileName), the user's language and unit system, and the rows of
 * each sheet: meals, body check-ins and fasts of the exported range.
 */
@Keep
data class DataRequestExportExcel(
    val fileName: String,
    val language: String,
    val massSystem: String,
    val meals: List<MealExportExcel>,
    val bodies: List<BodyExportExcel>,
    val fasts: List<FastExportExcel>
) : Serializable
