package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass

import android.content.Context
import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.R

/**
 * One of the plan's quick actions for adding food (suggestions for you, recent list, food
 * database, barcode scan, voice), with whether the user keeps it in the shortcuts row. Stored in
 * the user's document as {"id": ..., "isChecked": ...}.
 */
@Keep
data class ShortCut(
    val id: String,
    val title: String,
    var isChecked: Boolean
) {
    /** The shortcut as the user's document stores it: {"id": ..., "isChecked": ...}. */
    fun toFirebaseHashmap(): HashMap<String, Any> = hashMapOf("id" to id, "isChecked" to isChecked)

    companion object {
        /** The shortcut ids in the order the row shows them. */
        val DEFAULT_IDS = listOf("forYou", "list", "database", "scan", "voice")

        private fun titleFor(context: Context, id: String): String = when (id) {
            "forYou" -> context.getString(R.string.foryou)
            "list" -> context.getString(R.string.RECENT)
            "database" -> context.getString(R.string.database)
            "scan" -> context.getString(R.string.scan_button)
            "voice" -> context.getString(R.string.voice)
            else -> id
        }

        /** Every shortcut, all kept in the row: a new user's list. */
        @JvmStatic
        fun getDefaultShortCutList(context: Context): List<ShortCut> =
            DEFAULT_IDS.map { ShortCut(it, titleFor(context, it), true) }

        /**
         * The shortcuts read from the user's document: each entry a map with "id" and
         * "isChecked", or a plain id (kept). Unknown ids are dropped; with nothing stored the
         * default list is used.
         */
        @JvmStatic
        fun createShortCuts(context: Context, stored: List<*>?): List<ShortCut> {
            if (stored.isNullOrEmpty()) return getDefaultShortCutList(context)
            return stored.mapNotNull { entry ->
                val id: String
                val isChecked: Boolean
                when (entry) {
                    is Map<*, *> -> {
                        id = entry["id"]?.toString() ?: return@mapNotNull null
                        isChecked = entry["isChecked"]?.toString()?.toBoolean() ?: true
                    }
                    is String -> {
                        id = entry
                        isChecked = true
                    }
                    else -> return@mapNotNull null
                }
                if (id in DEFAULT_IDS) ShortCut(id, titleFor(context, id), isChecked) else null
            }
        }
    }
}
