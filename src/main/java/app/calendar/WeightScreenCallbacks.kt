/*
 * One callback type serves several screen hooks: the integer fixed at construction picks what
 * invoke does with its single untyped argument and its untyped state. Every branch casts these, so
 * each caller must pass an argument and state of the matching type. Branch 0 expects a Uri and a
 * weight state, and branch 3 expects a Boolean and a photo view state. The other branches only
 * wrap the same ref and state in a StateResetDisposable, using indexes 0, 1 and 2.
 */
package app.calendar

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.progress.DailyRecordSaver
import app.progress.ProgressTrackerViewModel
import app.progress.compose.PhotoViewUIState
import app.progress.compose.StateResetDisposable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Dispatch by [fsi]:
 * - 0 → puts the picked image on the weight, saves it and sets it in the check-in state
 * - 1, 2 and others → [StateResetDisposable] for a DisposableEffect
 * - 3 → updates the photo view state from a boolean
 */
class WeightScreenCallbacks(
    val viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    val weightState: MutableState<*>?,
    val fsi: Int
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = when (fsi) {
        0 -> {
            val uri = p0 as Uri?
            val weight1 = weightState!!.value as WeightImmutable?
            val images = weight1?.images?.toMutableList()
            // Clearing first leaves the weight with just the new image. A null uri becomes the
            // text null.
            images?.clear()
            images?.add(uri.toString())
            val weight2 = weightState.value as WeightImmutable?
            val weight3 = weight2?.copy(images = images?.toList() ?: emptyList())

            // When the state holds no weight, nothing is saved, but the check-in weight below is
            // still set to null.
            if (weight3 != null) {
                viewModelRef.element?.let { vm ->
                    val weight = weight3.toWeight()
                    // The save runs on the IO dispatcher in the view model's scope, so it outlives
                    // this call.
                    vm.viewModelScope.launch(Dispatchers.IO, block = DailyRecordSaver(vm, weight))
                }
            }

            // SETEAR EL STATE
            viewModelRef.element?.let { vm ->
                vm.setCheckInState(vm.checkInState.value?.copy(weightImmutable = weight3))
            }

            Unit
        }
        1 -> StateResetDisposable(viewModelRef, weightState, 0)
        2 -> StateResetDisposable(viewModelRef, weightState, 1)
        3 -> {
            // true gives full screen without thumbnail, and false gives the reverse.
            val booleanValue = p0 as Boolean
            viewModelRef.element?.let { vm ->
                vm.setPhotoViewState((weightState?.value as PhotoViewUIState?)?.copy(isFullScreen = booleanValue, isThumbnail = !booleanValue))
            }
            Unit
        }
        else -> StateResetDisposable(viewModelRef, weightState, 2)
    }

}
