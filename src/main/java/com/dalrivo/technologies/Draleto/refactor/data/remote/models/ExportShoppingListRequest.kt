package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The naming rule of the exported shopping list: the PDF of a week is named after its first and
 * last day, so exporting the same week again replaces the earlier file.
 */
class ExportShoppingListRequest {
    companion object {
        /**
         * The file name of the shopping list of [startDate]..[endDate] without its extension, e.g.
         * "Draleto_ShoppingList_05-03-2024_11-03-2024".
         */
        fun fetchFileName(startDate: Date, endDate: Date, context: Context): String {
            val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
            val format = SimpleDateFormat("dd-MM-yyyy", locale)
            return "Draleto_ShoppingList_" + format.format(startDate) + "_" + format.format(endDate)
        }
    }
}
