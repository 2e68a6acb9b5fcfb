package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The body of the shopping-list export to PDF (CloudFunctionApi.fetchExportShoppingListPDF,
 * "exportShoppingList"): the file's name, the user's language and unit system, the first and last
 * day the list covers, and its foods, each with its shopping category (ShoppingListItemExportData),
 * by which the document groups them.
 */
@Keep
data class RequestShoppingListPDF(
    val fileName: String,
    val language: String,
    val massSystem: String,
    val startDate: String,
    val endDate: String,
    val items: List<ShoppingListItemExportData>
) : Serializable
