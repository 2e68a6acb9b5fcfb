package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep

/**
 * The quick record of a day as stored in the day's document: its title, tips and status code (-1
 * while none is set), under the keys QuickRecord.fetchHasmapQuickRecordRemote writes.
 */
@Keep
data class QuickRecordPlanItem(
    // Named as the day's document keeps them (the mapper writes the properties' names).
    val quickRecordTitle: String,
    val quickRecordTips: List<String>,
    val quickRecordStatusCode: Int
) {
    /** The stored form; the document keeps no score, so a record read back from it scores 0. */
    fun toQuickRecordModel(): com.dalrivo.technologies.Draleto.refactor.data.local.models.QuickRecordModel =
        com.dalrivo.technologies.Draleto.refactor.data.local.models.QuickRecordModel(quickRecordTitle, quickRecordTips, 0.0, quickRecordStatusCode)

    companion object {
        /** Reads the stored map; missing fields give an empty title, no tips and status -1. */
        @JvmStatic
        fun fetchQuickRecordPlanItemHashMap(hashMap: Map<String, Any?>): QuickRecordPlanItem {
            val tips = (hashMap["quickRecordTips"] as? List<*>)?.map { it.toString() } ?: emptyList()
            val status = (hashMap["quickRecordStatusCode"] as? Number)?.toInt() ?: -1
            return QuickRecordPlanItem(
                quickRecordTitle = hashMap["quickRecordTitle"]?.toString() ?: "",
                quickRecordTips = tips,
                quickRecordStatusCode = status
            )
        }
    }
}
