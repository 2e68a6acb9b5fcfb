package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import android.content.Context
import app.locale.AppConfig
import java.io.Serializable

/**
 * A row of the nutrition label of a food or recipe detail: the nutrient's name as shown and its
 * place in the label (1 is the first row under the calories).
 */
data class MacroPosition(
    val nameMacro: String,
    val position: Int
) : Serializable {

    companion object {
        /** Label rows under the calories, in the order the label shows them by default. */
        private val DEFAULT_ROWS = intArrayOf(
            2132017160, 2132017162, 2132017163, 2132017164, 2132017168,
            2132017170, 2132017172, 2132017174, 2132017176
        )

        /** The sodium/salt row, which the label shows as salt in the countries that declare salt. */
        private const val SODIUM_OR_SALT_ROW = 2132017170

        private fun rows(context: Context, ids: List<Int>): List<MacroPosition> =
            ids.mapIndexed { index, id -> MacroPosition(context.getString(id), index + 1) }

        /** The label rows in the default order, for countries without an order of their own. */
        @JvmStatic
        fun fetchMacroArrayNullForMealItemName(context: Context): List<MacroPosition> =
            rows(context, DEFAULT_ROWS.toList())

        /**
         * The label rows per country code. Countries labelling under the European rules list salt
         * as the last row of the declaration.
         */
        @JvmStatic
        fun fetchMacroSortByCountryForMealItemName(context: Context): Map<String, List<MacroPosition>> {
            val saltLast = DEFAULT_ROWS.filter { it != SODIUM_OR_SALT_ROW } + SODIUM_OR_SALT_ROW
            val euRows = rows(context, saltLast)
            return AppConfig.saltCountryCodes().associateWith { euRows }
        }
    }
}
