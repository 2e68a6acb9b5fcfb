/*
 * A zero-argument callback that, when invoked, reads whatever object the shared reference holds at
 * that moment. It uses its fixed kind number to cast that object to a focus requester or a view
 * model, then calls one method on it.
 */
package app.ui.main

import app.progress.ProgressTrackerViewModel
import app.planner2.PlanViewModel
import app.coach.CoachViewModel
import app.paywall2.PaywallViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.compose4.OfferStatus
import app.ui.compose2.CoachClearEvent
import app.ui.compose2.openCoach
import app.ui.compose2.uiEvents
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref.ObjectRef

internal class DismissViewModelAction(
    private val viewModelRef: ObjectRef<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0 to 3 all request focus, and each of them throws if the reference is still
            // null.
            0, 1, 2, 3 -> (viewModelRef.element as FocusRequester).requestFocus()
            // Nullable casts like this one skip the call when the reference is null. The non-null
            // casts in kinds 6, 8, 10, 13 and 14, and in the fallback branch, throw instead.
            4 -> (viewModelRef.element as PlanViewModel?)?.updatePlanState(true)
            5 -> {
                val viewModel = viewModelRef.element as ProgressTrackerViewModel?
                viewModel?.healthManager?.logProgressSummaryPhaseOptions("start new goal")
            }
            6 -> (viewModelRef.element as HomeViewModel).updateOfferStatus(OfferStatus.CLOSE)
            7 -> (viewModelRef.element as PaywallViewModel?)?.updateDialogVisibility(false)
            8 -> (viewModelRef.element as PaywallViewModel).updateDialogVisibility(false)
            9 -> (viewModelRef.element as PaywallViewModel?)?.updateDialogVisibility(false)
            10 -> (viewModelRef.element as PaywallViewModel).updateOfferVisibility(false)
            11 -> (viewModelRef.element as PaywallViewModel?)?.dismiss()
            12 -> (viewModelRef.element as PaywallViewModel?)?.updateDialogVisibility(true)
            13 -> (viewModelRef.element as PaywallViewModel).updateDialogVisibility(false)
            // Kind 14 hands CoachClearEvent to uiEvents. Every other kind, including negative
            // ones, opens the coach with "icon".
            14 -> (viewModelRef.element as CoachViewModel).uiEvents.e(CoachClearEvent)
            else -> (viewModelRef.element as CoachViewModel).openCoach("icon")
        }
    }
}
