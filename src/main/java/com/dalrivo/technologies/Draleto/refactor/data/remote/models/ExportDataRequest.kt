package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The naming rules of the exported files: the dates of the rows and the file name of a range.
 */
class ExportDataRequest {
    companion object {
        private fun localeOf(context: Context): Locale =
            context.resources.configuration.locales[0] ?: Locale.getDefault()

        /** A row's day as the export shows it, e.g. "05/03/2024" (day first, in the user's locale). */
        fun fetchDateFormat(date: Date, context: Context): String =
            SimpleDateFormat("dd/MM/yyyy", localeOf(context)).format(date)

        /**
         * The file name of an export of [startDate]..[endDate] without its extension; the same range
         * always gives the same name.
         */
        fun fetchFileName(startDate: Date, endDate: Date, context: Context): String {
            val format = SimpleDateFormat("dd-MM-yyyy", localeOf(context))
            return "Draleto_" + format.format(startDate) + "_" + format.format(endDate)
        }
    }
}
