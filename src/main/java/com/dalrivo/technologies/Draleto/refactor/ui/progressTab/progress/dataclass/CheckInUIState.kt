package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import app.progress.compose.CheckInState
import zalretec.ZalreTecErrorData
import java.util.Date

/**
 * lastUpdate is stamped when the object is built. copy() keeps the old value unless one is passed,
 * and because it takes part in equals, a fresh value makes otherwise identical states unequal.
 */
data class CheckInUIState(
    val currentDate:Date,
    val state:CheckInState=CheckInState.CLOSE,
    val isEditMode:Boolean=false,
    val weightImmutable: WeightImmutable?=null,
    val zalreTecImmutable: ZalreTecImmutable?=null,
    val isChestOutOfRange: ZalreTecErrorData?=null,
    val forceZalreTecVisible:Boolean=false,
    val forceFatPercentageVisible:Boolean=false,
    val showDeletePhotoDialog:Boolean=false,
    val showUpdatedData:Boolean=false,
    val showCheckInDeleteConfirmation: WeightImmutable ?= null,  // Para mostrar confirmación de eliminación
    val showCheckInAnotherSource: WeightImmutable ?= null,
    val showBodyFatAnotherSource: ZalreTecImmutable ?= null,
    val showBodyFatDeleteConfirmation: ZalreTecImmutable ?= null,
    val lastUpdate: Long = System.currentTimeMillis(),
    /** The check-in asks for the weight alone (opened to edit a weight); false asks for everything. */
    val checkOnlyWeight: Boolean = false,
    /**
     * A requested change of the check-in flow's [state] (the progress actions close the flow with it);
     * ProgressTrackerViewModel.updateCheckInUIState applies it to [state] and clears it.
     */
    val showCheckInFlow: CheckInState? = null
) {
    /** The check-in of [editingDate] in [checkInState] (the progress tab's update button opens today's). */
    constructor(checkInState: CheckInState, editingDate: Date) : this(currentDate = editingDate, state = checkInState)

    /** The check-in with [weight] as its weight, as the photo picker's result sets it (CaptureLambda kind 12). */
    fun copy(weight: WeightImmutable?): CheckInUIState = copy(weightImmutable = weight)
}
