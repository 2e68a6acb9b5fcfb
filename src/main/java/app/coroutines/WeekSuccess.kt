/*
 * Success state of the perfect-week check, carrying the updated week records and the animation
 * flag; toString labels it Success, not WeekSuccess.
 */
package app.coroutines

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

data class WeekSuccess(
    val isPerfect: Boolean,
    val dailyRecordWeekUpdated: List<DailyRecord>,
    val showAnimationWeeklyBreakDown : Boolean,
) :  PerfectWeekState() {

    override fun toString(): String =
        "Success(isPerfect=$isPerfect, dailyRecordWeekUpdated=$dailyRecordWeekUpdated, showAnimationWeeklyBreakDown=$showAnimationWeeklyBreakDown)"
}
