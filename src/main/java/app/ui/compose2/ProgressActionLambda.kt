/*
 * Runs the click actions of the profile and progress screens, chosen by caseIndex, against a view
 * model held in a Ref and a Compose state whose value type depends on the case. Most actions copy
 * the current UI state with one flag changed and push that copy back through the view model's
 * update method. The delete actions first remove the weight or body-fat entry named by the pending
 * confirmation and then clear that confirmation. The view model is read from the Ref at click
 * time, so it may be set after this object is built. Some cases tolerate a null element, while
 * others cast it directly and throw on null.
 */
package app.ui.compose2

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import app.dialogs.DialogAction as DefaultCallback
import app.ui.actions2.SerializationUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import zalretec.ZalreTecUiState
import phase.PhaseCompletedUIState
import profile.ProfileViewModel
import app.progress.ProgressTrackerViewModel
import app.progress.compose.CheckInState
import app.progress.compose.PhotoViewUIState

/**
 * Actions of the profile and progress screens; [caseIndex] selects the action.
 */
class ProgressActionLambda private constructor(
    val caseIndex: Int,
    val viewModelRef: Ref.ObjectRef<Any?>,
    val stateDelegate: MutableState<Any?>,
) : () -> Unit {

    /**
     * Both constructors store the same three fields; only the argument order differs.
     */
    constructor(stateDelegate: MutableState<Any?>, viewModelRef: Ref.ObjectRef<Any?>, caseIndex: Int) :
        this(caseIndex, viewModelRef, stateDelegate)

    constructor(viewModelRef: Ref.ObjectRef<Any?>, stateDelegate: MutableState<Any?>, caseIndex: Int) :
        this(caseIndex, viewModelRef, stateDelegate)

    override fun invoke() {
        when (caseIndex) {
            // Clears the state and, if a profile view model is present, marks its dialog as not
            // shown; case 1 does exactly the same.
            0 -> {
                stateDelegate.value = null
                (viewModelRef.element as ProfileViewModel?)?.setDialogShown(false)
            }

            1 -> {
                stateDelegate.value = null
                (viewModelRef.element as ProfileViewModel?)?.setDialogShown(false)
            }

            // Cases 2 and 3 require a non-null view model. A null or missing state passes null to
            // updateZalreTecUiState.
            2, 3 -> (viewModelRef.element as ProgressTrackerViewModel).updateZalreTecUiState(
                (stateDelegate?.value as ZalreTecUiState?)?.let { uiState ->
                    uiState.copy(isPhotoTaken = false)
                }
            )

            4 -> {
                // Sets the state to false, then closes the check-in flow; if the current check-in
                // state is null, null is passed on.
                stateDelegate.value = false
                (viewModelRef.element as ProgressTrackerViewModel?)?.let { viewModel ->
                    viewModel.updateCheckInUIState(
                        viewModel.checkInUIState.value?.copy(
                            showCheckInFlow = CheckInState.CLOSE
                        )
                    )
                }
            }

            5 -> {
                val viewModel = viewModelRef.element as ProgressTrackerViewModel
                // Needs a pending weight delete confirmation: if the state or its confirmation is
                // null, the !! below throws before anything is deleted.
                val confirmation = (stateDelegate?.value as CheckInUIState?)?.showCheckInDeleteConfirmation
                viewModel.deleteWeight(confirmation!!.toWeight())
                val updatedViewModel = viewModelRef.element as ProgressTrackerViewModel
                // Clears the confirmation by copying the view model's current check-in state, not
                // the value read from stateDelegate.
                updatedViewModel.updateCheckInUIState(
                    updatedViewModel.checkInUIState.value?.copy(
                        showCheckInDeleteConfirmation = null
                    )
                )
            }

            6 -> {
                // Both the state value and its body-fat confirmation must be non-null here, or the
                // !! throws before the delete.
                val confirmation = (stateDelegate.value!! as CheckInUIState).showBodyFatDeleteConfirmation!!
                // Works on a copy so the shown state object is not changed
                val measure = (SerializationUtils.deepCopy(confirmation.toZalreTec()) as ZalreTec).copy()
                val viewModel = viewModelRef.element as ProgressTrackerViewModel
                viewModel.deleteZalreTec(measure, DefaultCallback(19))
                val updatedViewModel = viewModelRef.element as ProgressTrackerViewModel
                updatedViewModel.updateCheckInUIState(
                    updatedViewModel.checkInUIState.value?.copy(
                        showBodyFatDeleteConfirmation = null
                    )
                )
            }

            // Here state holds a Boolean and is set even when the view model is null. A null
            // zalreTecUiState value stays null.
            7 -> {
                stateDelegate.value = true
                (viewModelRef.element as ProgressTrackerViewModel?)?.zalreTecUiState?.update { current ->
                    current?.copy(showBodyFatEditDialog = true)
                }
            }

            // Cases 8 to 10 each close one sheet of the phase completed screen by copying the
            // state with that sheet's flag set to false; a null state is passed on as null.
            8 -> {
                (viewModelRef.element as ProgressTrackerViewModel).updatePhaseCompletedUIState(
                    (stateDelegate.value as PhaseCompletedUIState?)?.copy(showWeightSheet = false)
                )
            }

            9 -> {
                (viewModelRef.element as ProgressTrackerViewModel).updatePhaseCompletedUIState(
                    (stateDelegate.value as PhaseCompletedUIState?)?.copy(showExerciseSheet = false)
                )
            }

            10 -> {
                (viewModelRef.element as ProgressTrackerViewModel).updatePhaseCompletedUIState(
                    (stateDelegate.value as PhaseCompletedUIState?)?.copy(showNutritionSheet = false)
                )
            }

            else -> {
                // An open comparison is closed and its selection cleared; otherwise the tap is logged and the view toggled
                if (stateDelegate != null && (stateDelegate.value as PhotoViewUIState?)?.isPhotoViewerVisible == true) {
                    (viewModelRef.element as ProgressTrackerViewModel).updatePhotoViewUIState(
                        (stateDelegate.value as PhotoViewUIState?)?.copy(
                            isPhotoViewerVisible = !((stateDelegate.value as PhotoViewUIState?)?.isPhotoViewerVisible ?: false),
                            selectedPhotos = emptyList()
                        )
                    )
                } else {
                    (viewModelRef.element as ProgressTrackerViewModel?)?.eventLogger?.let { logger ->
                        try {
                            // Reached when the viewer is not visible or the state is null, so the
                            // update below sets isPhotoViewerVisible to true, for example false
                            // becomes !false, which is true. A failure while logging the tap is
                            // caught and printed so that the update still runs.
                            Log.d("LogEvent", " ======= progressGalleryTapCompare ==========")
                            logger.analytics().logEvent("progressGalleryTapCompare", Bundle())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    (viewModelRef.element as ProgressTrackerViewModel?)?.updatePhotoViewUIState(
                        (stateDelegate?.value as PhotoViewUIState?)?.copy(
                            isPhotoViewerVisible = !((stateDelegate.value as PhotoViewUIState?)?.isPhotoViewerVisible ?: false)
                        )
                    )
                }
            }
        }
    }
}
