package app.diary

import androidx.lifecycle.LiveDataScope
import java.util.Date
import kotlin.coroutines.Continuation

/**
 * The block of the live data the plan builder's range page (ViewAction 20) observes after a day is
 * picked: it loads the records of the picked days, or of [date]'s day when none is picked
 * (PlanCalendarViewModel.loadCalendarData), and emits them. [selectedDays] is the page's list of
 * days, handed on to the observer; [completion] the continuation slot of the compiled form, unused.
 */
class FetchRecordsLiveDataSuspend(
    private val viewModel: PlanCalendarViewModel,
    private val date: Date,
    @Suppress("unused") private val selectedDays: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(viewModel.loadCalendarData(date))
    }
}
