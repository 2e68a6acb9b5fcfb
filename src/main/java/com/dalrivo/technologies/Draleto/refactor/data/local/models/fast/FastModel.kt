package com.dalrivo.technologies.Draleto.refactor.data.local.models.fast

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import java.io.Serializable
import java.util.Date

/**
 * The stored form of a fast (table FastModel): when it started, when it was planned to end, when
 * it was finished (null while it runs), its length in seconds, its status and how it was entered.
 */
@Keep
data class FastModel(
    val uid: String,
    val startDateUTC: Date,
    val endDateUTC: Date,
    val finishDateUTC: Date?,
    val duration: Double?,
    val status: String,
    val entryType: String?
) : Serializable {

    fun toFast(): Fast = Fast(
        uid = uid,
        startDateUTC = startDateUTC,
        endDateUTC = endDateUTC,
        finishDateUTC = finishDateUTC,
        duration = duration,
        status = status,
        entryType = entryType
    )
}
