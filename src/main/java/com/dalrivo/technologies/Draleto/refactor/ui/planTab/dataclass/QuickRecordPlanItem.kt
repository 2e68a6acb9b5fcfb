package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep

/**
 * The quick record of a day as stored in the day's document: its title, tips and status code (-1
 * while none is set), under the keys QuickRecord.fetchHasmapQuickRecordRemote writes.
 */
@Keep
data class QuickRecordPlanItem(
    val title: String,
    val tips: List<String>,
    val status: Int
) {
    /** The stored form; the document keeps no score, so a record read back from it scores 0. */
    fun toQuickRecordModel(): com.dalrivo.technologies.Draleto.refactor.data.local.models.QuickRecordModel =
        com.dalrivo.technologies.Draleto.refactor.data.local.models.QuickRecordModel(title, tips, 0.0, status)

    companion object {
        /** Reads the stored map; missing fields give an empty title, no tips and status -1. */
        @JvmStatic
        fun fetchQuickRecordPlanItemHashMap(hashMap: Map<String, Any?>): QuickRecordPlanItem {
            val tips = (hashMap["quickRecordTips"] as? List<*>)?.map { it.toString() } ?: emptyList()
            val status = (hashMap["quickRecordStatusCode"] as? Number)?.toInt() ?: -1
            return QuickRecordPlanItem(
                title = hashMap["quickRecordTitle"]?.toString() ?: "",
                tips = tips,
                status = status
            )
        }
    }
}
