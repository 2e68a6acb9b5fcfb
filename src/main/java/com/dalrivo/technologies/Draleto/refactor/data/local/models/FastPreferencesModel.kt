package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.google.firebase.Timestamp
import java.io.Serializable
import java.util.Date

/**
 * The stored form of the fasting window (columns isEnabled, startTimeUTC, endTimeUTC and
 * lastEnableDateUTC of the preferences table, and the "fastPreferences" map of the user
 * document).
 */
@Keep
data class FastPreferencesModel(
    val isEnabled: Boolean,
    val startTimeUTC: Date,
    val endTimeUTC: Date,
    val lastEnableDateUTC: Date
) : Serializable {

    /** The "fastPreferences" map of the user document. */
    fun toFirebaseHashMap(): HashMap<String, Any> = hashMapOf(
        "isEnabled" to isEnabled,
        "startTimeUTC" to startTimeUTC,
        "endTimeUTC" to endTimeUTC,
        "lastEnableDateUTC" to lastEnableDateUTC
    )

    companion object {
        /**
         * Reads the "fastPreferences" map of the user document; null when the user never set a
         * fasting window or one of its dates is missing. Dates come as Timestamp, Date or epoch ms.
         */
        fun fetchFastFromDocument(data: HashMap<*, *>?): FastPreferencesModel? {
            val fast = data?.get("fastPreferences") as? Map<*, *> ?: return null
            val isEnabled = fast["isEnabled"]?.toString()?.toBoolean() ?: false
            val start = readDate(fast["startTimeUTC"]) ?: return null
            val end = readDate(fast["endTimeUTC"]) ?: return null
            val lastEnable = readDate(fast["lastEnableDateUTC"]) ?: start
            return FastPreferencesModel(isEnabled, start, end, lastEnable)
        }

        private fun readDate(value: Any?): Date? = when (value) {
            is Timestamp -> value.toDate()
            is Date -> value
            is Number -> Date(value.toLong())
            else -> null
        }
    }
}
