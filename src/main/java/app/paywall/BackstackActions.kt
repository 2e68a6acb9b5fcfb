/*
 * Runs one of six follow-up actions, picked by id, over a shared view model reference and the
 * l5.g_2 object mainRef. The cancellation-flow ids either log a keep event and then remove
 * matching entries with removeIf, or pass DismissEvent or ConfirmEvent to mainRef.e depending on
 * the days remaining. The progress ids work on a ProgressTrackerViewModel instead.
 * viewModelRef.element is cast separately in each branch, so the object it holds must match the
 * id.
 */
package app.paywall

import android.os.Bundle
import android.util.Log
import app.navigation.BackStackEntryMatcher
import app.analytics.logEvent
import l5.e
import app.progress.ProgressTrackerViewModel
import app.progress.confirmTrueWeight
import app.paywall2.PaywallViewModel
import kotlin.jvm.internal.Ref.ObjectRef

internal class BackstackActions(
    private val id: Int,
    private val viewModelRef: ObjectRef<*>,
    private val mainRef: l5.g_2
)  : Function0<Unit> {

    /**
     * Uses id 5, which falls to the else branch.
     */
    constructor(mainRef: l5.g_2, viewModelRef: ObjectRef<*>) : this(5, viewModelRef, mainRef)

    override fun invoke() {
        when (id) {
            0 -> {
                (viewModelRef.element as PaywallViewModel?)?.payWallConfig?.let { listScrollState ->
                    try {
                        Log.d("LogEvent", " ======= cancelFlowRenewalDateKeep ==========")
                        // A logging failure is printed and swallowed, so the removeIf call below
                        // still runs.
                        listScrollState.analytics.logEvent(
                            Bundle(),
                            "cancelFlowRenewalDateKeep"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                mainRef.removeIf(BackStackEntryMatcher(6))
            }

            1 -> {
                // A null view model counts as 0 days and so dismisses; for example, 0 days
                // remaining gives DismissEvent and 3 gives ConfirmEvent.
                if (((viewModelRef.element as PaywallViewModel?)?.getDaysRemaining()
                        ?: 0) < 1
                ) {
                    mainRef.e(DismissEvent)
                } else {
                    mainRef.e(ConfirmEvent)
                }
            }

            2 -> {
                (viewModelRef.element as PaywallViewModel?)?.payWallConfig?.let { listScrollState ->
                    try {
                        Log.d("LogEvent", " ======= cancelFlowComparisonKeep ==========")
                        listScrollState.analytics.logEvent(
                            Bundle(),
                            "cancelFlowComparisonKeep"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                mainRef.removeIf(BackStackEntryMatcher(8))
            }

            3 -> {
                if (((viewModelRef.element as PaywallViewModel?)?.getDaysRemaining()
                        ?: 0) < 1
                ) {
                    mainRef.e(DismissEvent)
                } else {
                    mainRef.e(ConfirmEvent)
                }
            }

            // The log call is skipped when element is null, but the non-null cast on the following
            // statement throws in that case.
            4 -> {
                (viewModelRef.element as ProgressTrackerViewModel?)?.healthManager?.logProgressSummaryPhaseOptions(
                    "keep my weight"
                )
                (viewModelRef.element as ProgressTrackerViewModel).confirmTrueWeight(
                    BackStackCallbacks(mainRef, 19)
                )
            }

            else -> {
                // Both removeLast calls run before refreshData, so the view model refreshes only
                // after mainRef has lost two entries.
                mainRef.removeLast()
                mainRef.removeLast()
                (viewModelRef.element as ProgressTrackerViewModel).refreshData()
            }
        }
    }

}
