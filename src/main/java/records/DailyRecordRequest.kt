package records

/**
 * A stored range of the meal plan builder: [type] says who stored it (3: the builder screen, each
 * time its shown day changes), [startTime] and [endTime] are the first and last selected days (start
 * of day, milliseconds), [dailyRecordId] the day that was shown. The builder opened again from the
 * splash screen applies it once and clears it.
 */
data class DailyRecordRequest(
    val type: Int,
    val startTime: Long,
    val endTime: Long,
    val dailyRecordId: String,
)
