package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.google.firebase.Timestamp
import java.io.Serializable
import java.util.Date
import java.util.TimeZone

/**
 * A week in which every day was a perfect day. startDate is stored in UTC (as the backend keeps
 * it); startDateCurrentLocal is the same wall-clock day in the device's time zone.
 */
@Keep
data class PerfectWeek(
    val startDate: Date
) : Serializable {

    val startDateCurrentLocal: Date
        get() = Date(startDate.time - TimeZone.getDefault().getOffset(startDate.time))

    /** [startDate] in milliseconds, the key the user's weeks are told apart by. */
    val startDateUTC: Long
        get() = startDate.time

    companion object {
        /** The week from [weekStart] (to [weekEnd]), kept by its first day's start in UTC. */
        @Suppress("UNUSED_PARAMETER")
        fun builder(weekStart: Date, weekEnd: Date): PerfectWeek {
            val start = app.util.dates.AppUtils.startOfDay(weekStart)
            return PerfectWeek(Date(start.time + TimeZone.getDefault().getOffset(start.time)))
        }

        /** Reads the user document's "perfectWeeks" entries; entries without a start date are skipped. */
        fun fetchPerfectWeeksFromHashMap(perfectWeeks: List<HashMap<String, Any>>?): List<PerfectWeek>? {
            return perfectWeeks?.mapNotNull { map ->
                when (val start = map["startDate"]) {
                    is Timestamp -> PerfectWeek(start.toDate())
                    is Date -> PerfectWeek(start)
                    else -> null
                }
            }
        }
    }
}
