/*
 * Puts the pager's current date, plus the weight and body measure stored for that date, into the
 * view model's check-in state.
 */
package app.calendar

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.chat.ui.parseDate2
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class CheckInStateUpdateCoroutine(val dateKeys: List<String>, val pagerState: PagerState, val weightStates: MutableState<Map<String, WeightImmutable>?>?, val zalreTecStates: MutableState<Map<String, ZalreTecImmutable>?>?, val viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // currentPage indexes dateKeys directly, so the list needs one key for each page.
        val dateKey = dateKeys[pagerState.currentPage]
        val weight = weightStates?.value?.get(dateKey)
        val zalreTec = zalreTecStates?.value?.get(dateKey)
        // Does nothing while the ref holds no view model. A null check-in state makes copy yield
        // null, and that null is set. The !! throws if the key does not parse.
        viewModelRef.element?.let { vm ->
            vm.setCheckInState(vm.checkInState.value?.copy(currentDate = parseDate2(dateKey)!!, weightImmutable = weight, zalreTecImmutable = zalreTec))
        }
    }
}
