/*
 * Runs one UI action per callback object, chosen by the integer variant, on whatever object the
 * shared Ref.ObjectRef holds at the moment invoke() runs rather than when the callback is built.
 * Most variants read a state object from a view model, copy it with one flag cleared, and write it
 * back through a setter or a state holder's value. Variant 8 builds a second invoker (variant 27)
 * on the same holder and passes it to confirmTrueWeight. Any variant above 28 copies
 * waterDialogState and throws if that state is null.
 */
package app.ui.compose2

import app.progress.confirmTrueWeight
import app.paywall.PayWallDismissEvent
import app.paywall2.PaywallViewModel
import app.progress.ProgressTrackerViewModel
import android.app.TimePickerDialog as TimePickerDialog2
import priveria.coroutines.PriveRiaViewModel
import kotlin.jvm.internal.Ref

// Runs the UI action selected by [variant] on the object held in [holder].
class ActionInvoker(val holder: Ref.ObjectRef<*>, val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // Ends editing mode; if the view model is present but uiState holds null, the !!
            // throws a NullPointerException.
            0 -> { val vm = holder.element as PriveRiaViewModel?
            vm?.uiState?.value = vm?.uiState?.value!!.copy(isEditing = false)
            }
            // Toggles isEditing, so true becomes false and false becomes true. The second,
            // non-null cast runs only when the copy receiver is non-null. A null uiState value
            // writes null back.
            1 -> { val vm = holder.element as PriveRiaViewModel?
            val state = vm?.uiState?.value?.copy(isEditing = !(holder.element as PriveRiaViewModel).uiState?.value!!.isEditing)
            (holder.element as PriveRiaViewModel?)?.uiState?.value = state
            }
            // The non-null cast throws when the holder is empty, while variant 3 below does
            // nothing in that case.
            2 -> { (holder.element as TimePickerDialog2).show()
            }
            3 -> { (holder.element as TimePickerDialog2?)?.show()
            }
            // Variants 4 and 5 are identical: each sends PayWallDismissEvent as a purchase request
            // and is skipped when no view model is held.
            4 -> { val vm = holder.element as PaywallViewModel?
            vm?.sendPurchaseRequest(PayWallDismissEvent)
            }
            5 -> { val vm = holder.element as PaywallViewModel?
            vm?.sendPurchaseRequest(PayWallDismissEvent)
            }
            6 -> { val vm = holder.element as ProgressTrackerViewModel
            // Hides both the waist-measure dialog and the delete-measures alert in one copy; a
            // null form state passes null to updateZalreTecForm.
            vm.updateZalreTecForm(vm.zalreTecFormState.value?.copy(showDialogWaistMeasureRequire = false, showDeleteMeasuresAlert = null))
            }
            7 -> { val vm = holder.element as ProgressTrackerViewModel?
            vm?.updateZalreTecForm(vm.zalreTecFormState.value?.copy())
            }
            8 -> { val vm = holder.element as ProgressTrackerViewModel
            // The callback is variant 27 on the same holder, so confirming resets
            // selectedDateState.showCongratulationsPopup to false.
            val snTrueWeight = ActionInvoker(holder, 27)
            // confirmTrueWeight is called before the analytics log, so the log runs even when
            // confirmation only stores the callback.
            vm.confirmTrueWeight(snTrueWeight)
            // Re-reads the holder instead of reusing vm, so the log goes to whatever object the
            // holder holds after confirmTrueWeight returns.
            val vm2 = holder.element as ProgressTrackerViewModel?
            vm2?.healthManager?.logProgressSummaryPhaseOptions("keep my weight")
            }
            // Logs a date change with the source label "chevron"; nothing happens if the holder is
            // empty.
            9 -> { val vm = holder.element as ProgressTrackerViewModel?
            vm?.healthManager?.logProgressUpdateChangeDate("chevron")
            }
            10 -> { val vm = holder.element as ProgressTrackerViewModel
            // Variants 10 to 12 are identical: each clears the delete-confirmation flag by setting
            // it to null, and passes null to setCheckInState when checkInState holds no value.
            vm.setCheckInState(vm.checkInState.value?.copy(showCheckInDeleteConfirmation = null))
            }
            11 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showCheckInDeleteConfirmation = null))
            }
            12 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showCheckInDeleteConfirmation = null))
            }
            13 -> { val vm = holder.element as ProgressTrackerViewModel
            // Variants 13 to 15 clear showBodyFatAnotherSource in the same way.
            vm.setCheckInState(vm.checkInState.value?.copy(showBodyFatAnotherSource = null))
            }
            14 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showBodyFatAnotherSource = null))
            }
            15 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showBodyFatAnotherSource = null))
            }
            16 -> { val vm = holder.element as ProgressTrackerViewModel
            // Variants 16 to 20 clear showCheckInAnotherSource in the same way.
            vm.setCheckInState(vm.checkInState.value?.copy(showCheckInAnotherSource = null))
            }
            17 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showCheckInAnotherSource = null))
            }
            18 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showCheckInAnotherSource = null))
            }
            19 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showCheckInAnotherSource = null))
            }
            20 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showCheckInAnotherSource = null))
            }
            21 -> { val vm = holder.element as ProgressTrackerViewModel
            // Variants 21 and 22 clear showBodyFatDeleteConfirmation.
            vm.setCheckInState(vm.checkInState.value?.copy(showBodyFatDeleteConfirmation = null))
            }
            22 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showBodyFatDeleteConfirmation = null))
            }
            23 -> { val vm = holder.element as ProgressTrackerViewModel
            // Variants 23 and 24 set showUpdatedData to false rather than null.
            vm.setCheckInState(vm.checkInState.value?.copy(showUpdatedData = false))
            }
            24 -> { val vm = holder.element as ProgressTrackerViewModel
            vm.setCheckInState(vm.checkInState.value?.copy(showUpdatedData = false))
            }
            // Variants 25 to 27 hide the congratulations popup; the assignment is skipped when the
            // view model or its selectedDateState is null.
            25 -> { val vm = holder.element as ProgressTrackerViewModel?
            vm?.selectedDateState?.value = vm?.selectedDateState?.value?.copy(showCongratulationsPopup = false)
            }
            26 -> { val vm = holder.element as ProgressTrackerViewModel?
            vm?.selectedDateState?.value = vm?.selectedDateState?.value?.copy(showCongratulationsPopup = false)
            }
            27 -> { val vm = holder.element as ProgressTrackerViewModel?
            vm?.selectedDateState?.value = vm?.selectedDateState?.value?.copy(showCongratulationsPopup = false)
            }
            // Here the holder contains a plain function, not a view model, and this variant only
            // calls it.
            28 -> { (holder.element as () -> Unit).invoke()
            }
            else -> { val vm = holder.element as ProgressTrackerViewModel?
            vm?.updateWaterDialog(vm.waterDialogState.value!!.copy())
            }
        }
    }
}
