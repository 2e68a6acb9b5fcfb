// Stand-in for connect-client's TimeRangeFilter.toProto() (package timefilters): the connect-client on
// the class path no longer ships its protobuf messages, so the time range of a request is this
// TimeSpec: start and end in epoch milliseconds, or local date-times when the filter is based on
// local time; an open end is null.
package timefilters

import androidx.health.connect.client.time.TimeRangeFilter
import java.time.LocalDateTime

/** DataProto.TimeSpec */
data class TimeSpec(
    val startTimeEpochMs: Long?,
    val endTimeEpochMs: Long?,
    val startLocalDateTime: LocalDateTime?,
    val endLocalDateTime: LocalDateTime?,
)

object TimeRangeConverter {
    @JvmStatic
    fun toProto(filter: TimeRangeFilter): TimeSpec = TimeSpec(
        filter.startTime?.toEpochMilli(),
        filter.endTime?.toEpochMilli(),
        filter.localStartTime,
        filter.localEndTime,
    )
}
