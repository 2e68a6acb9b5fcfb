package app.calendar

import androidx.compose.runtime.MutableState
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlin.jvm.internal.Ref

/**
 * fsi=0 puts the body measure held by [zalreTecState] into the check-in state,
 * any other value puts the weight it holds there.
 */
class CheckInStateUpdater(
    val viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    val checkInState: MutableState<CheckInUIState?>?,
    val zalreTecState: MutableState<*>,
    val fsi: Int
) : Function0<Unit> {

    override fun invoke() {
        when (fsi) {
            0 -> {
                // The cast throws unless this state holds a ZalreTecImmutable.
                // ProgressPagerPage pairs fsi 0 with its body measure state.
                val bm = zalreTecState.value as ZalreTecImmutable
                // Fat percentage types 2 and 3 go to showBodyFatAnotherSource. Every other type goes to
                // showBodyFatDeleteConfirmation.
                if (bm.fatPercentageType != 2 && bm.fatPercentageType != 3) {
                    viewModelRef.element?.let { vm ->
                        vm.setCheckInState(vm.checkInState.value?.copy(showBodyFatDeleteConfirmation = bm))
                    }
                } else {
                    viewModelRef.element?.let { vm ->
                        vm.setCheckInState(checkInState!!.value!!.copy(showBodyFatAnotherSource = bm))
                    }
                }
            }
            else -> {
                // Any non-zero fsi expects a WeightImmutable. ProgressPagerPage pairs fsi 1 with
                // its weight state.
                val w = zalreTecState.value as WeightImmutable
                // Weights whose source differs from the one given to new placeholder weights go to
                // showCheckInAnotherSource; the app's own weights go to showCheckInDeleteConfirmation.
                if (w.source != "draleto") {
                    viewModelRef.element?.let { vm ->
                        vm.setCheckInState(checkInState!!.value!!.copy(showCheckInAnotherSource = w))
                    }
                } else {
                    viewModelRef.element?.let { vm ->
                        vm.setCheckInState(vm.checkInState.value?.copy(showCheckInDeleteConfirmation = w))
                    }
                }
            }
        }
    }
}
