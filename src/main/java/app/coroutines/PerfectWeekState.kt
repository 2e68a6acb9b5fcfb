package app.coroutines

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * The perfect-week check's state (PerfectWeekUpdater), the SealedResult the plan reads
 * (PlanFragmentCollector kind 10): Reset before a check and after the plan handled it, Loading,
 * AdjustServingsSuspend outside the Monday-Tuesday window, NotPerfect, WeekSuccess, ErrorResult.
 */
abstract class PerfectWeekState : SealedResult() {
    object Loading : PerfectWeekState() {
        override fun toString(): String = "Loading"
    }

    object AdjustServingsSuspend : PerfectWeekState() {
        override fun toString(): String = "AdjustServingsSuspend"
    }

    object NotPerfect : PerfectWeekState() {
        override fun toString(): String = "NotPerfect"
    }

    companion object {
        val Reset: PerfectWeekState get() = PerfectWeekStateReset

        fun WeekSuccess(isPerfect: Boolean, dailyRecordWeekUpdated: List<DailyRecord>, showAnimationWeeklyBreakDown: Boolean): PerfectWeekState =
            app.coroutines.WeekSuccess(isPerfect, dailyRecordWeekUpdated, showAnimationWeeklyBreakDown)

        fun ErrorResult(error: Exception): PerfectWeekState = app.coroutines.ErrorResult(error)
    }
}
