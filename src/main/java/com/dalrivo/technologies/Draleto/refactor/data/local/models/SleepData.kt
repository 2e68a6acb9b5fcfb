package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.google.firebase.Timestamp
import java.io.Serializable
import java.util.Date

/** One sleep session imported from a health app. */
@Keep
data class SleepData(
    val startTime: Date,
    val endTime: Date,
    val source: String?
) : Serializable {

    companion object {
        /**
         * Reads the "sleepData" map of a daily-record document (one entry per session); sessions
         * without both times are skipped. Null when the document holds no sleep data.
         */
        fun mapSleepDataDocumentSnapshot(map: Map<*, *>?): List<SleepData>? {
            if (map == null) return null
            return map.values.mapNotNull { entry ->
                val session = entry as? Map<*, *> ?: return@mapNotNull null
                val start = (session["startTime"] as? Timestamp)?.toDate() ?: return@mapNotNull null
                val end = (session["endTime"] as? Timestamp)?.toDate() ?: return@mapNotNull null
                SleepData(start, end, session["source"] as? String)
            }
        }
    }
}
