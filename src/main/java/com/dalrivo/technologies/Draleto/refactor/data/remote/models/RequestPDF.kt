package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The body of the plan export to PDF (CloudFunctionApi.fetchExportPlanPDF, "exportPlan"): the
 * file's name, the user's name, language and unit system, and the meals of each exported day
 * keyed by the day as the document shows it.
 */
@Keep
data class RequestPDF(
    val fileName: String,
    val userName: String,
    val language: String,
    val massSystem: String,
    val days: Map<String, List<MealExportExcel>>
) : Serializable
