/*
 * Save handler for the weight dialog. It parses the typed text into a number and checks it against
 * minWeight..maxWeight. A positive value outside that range only flags errorSaveWeight on the view
 * model's dialog state. Otherwise it builds a Weight for registrationDate and the current user,
 * clears loadingState, hides the keyboard and asks the view model to save. onSaveCallback is
 * launched in coroutineScope from the save's completion callback.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chat.ui.extractNumbers
import app.progress.ProgressTrackerViewModel
import app.util.dates.toUtcDate
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Date

internal class WeightSaveAction(
    private val weightState: MutableState<WeightUIState?>?,
    private val minWeight: Double,
    private val maxWeight: Double,
    private val viewModelHolder: ObjectRef<ProgressTrackerViewModel?>,
    private val registrationDate: Date?,
    private val userState: MutableState<User?>?,
    private val keyboardController: SoftwareKeyboardController?,
    private val loadingState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val onSaveCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // A missing state holder or state ends the click with nothing done.
        val state = weightState ?: return
        val currentState = state.value ?: return
        val sanitizedWeightDouble =
            currentState.weightText.extractNumbers().toDouble()
        // Zero and negative values skip the range check. With a range of 50 to 500, 20 is
        // rejected, but 0 goes on to be saved.
        if (sanitizedWeightDouble > 0 && (sanitizedWeightDouble < minWeight || sanitizedWeightDouble > maxWeight)) {
            // Copies the view model's own waterDialogState, not weightState, to raise the error
            // flag.
            viewModelHolder.element?.let { vm ->
                vm.updateWaterDialog(
                    vm.waterDialogState.value?.copy(
                        errorSaveWeight = true,
                    )
                )
            }
            return
        }
        // An existing weight keeps its other fields, with a new ID and date taken from
        // registrationDate. Its source is "draleto" unless the state is marked as synced with Health
        // Connect.
        val editedWeight = state.value?.weight?.copy(
            WeightModel.generateWeightID(registrationDate!!, userState!!.value!!.userID),
            sanitizedWeightDouble,
            WeightModel.fetchRegistrationDateInThePast(registrationDate).toUtcDate(),
            source = state.value.let { if (it != null && !it.isWeihtSyncWithHealthConnect) "draleto" else "healthConnect" }
        )
        // With no existing weight, a new one is built with an empty list and source "draleto".
        val finalWeight = editedWeight?.toWeight() ?: Weight(
            WeightModel.generateWeightID(registrationDate!!, userState!!.value!!.userID),
            sanitizedWeightDouble,
            WeightModel.fetchRegistrationDateInThePast(registrationDate).toUtcDate(),
            ArrayList<String>(),
            "draleto"
        )
        // Reached only after the ID lines above, which throw if registrationDate or the user is
        // null.
        loadingState.value = false
        keyboardController?.hide()
        // With no view model held, nothing is saved and onSaveCallback never runs, but loading and
        // the keyboard have already been changed.
        viewModelHolder.element?.saveUserWeight(finalWeight) {
            // onSaveCallback runs in a coroutine launched on coroutineScope, not directly inside
            // the save callback.
            coroutineScope.launch {
                onSaveCallback()
            }
        }
    }
}
