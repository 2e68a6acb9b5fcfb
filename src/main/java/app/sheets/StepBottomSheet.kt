package app.sheets

import kotlinx.coroutines.flow.StateFlow

/**
 * A bottom sheet that walks through steps (KeyDismissListener, kind 2): the back key goes to the
 * previous step while nothing is loading and a previous step exists, else default back handling closes
 * the sheet.
 */
interface StepBottomSheet {
    /** Whether a previous step exists. */
    val canGoBack: StateFlow<Boolean>

    /** Whether the current step is loading. */
    fun isLoading(): Boolean

    /** Goes back one step. */
    fun goBack()
}
