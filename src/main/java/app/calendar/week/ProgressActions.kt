/*
 * Dispatches a single-argument callback to one of 29 numbered behaviours plus a fallback, chosen
 * by the case index fixed at construction. Each behaviour reads or replaces the value held in one
 * shared Ref.ObjectRef: a Compose state holder, a progress or paywall view model, a list of record
 * IDs, a growing list of prefetch states, or a permission callback. Most cases only forward the
 * argument to that value and return Unit; a few return a value that the caller acts on. The caller
 * must pair each index with a Ref whose element has the matching type.
 */
package app.calendar.week

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.ComposeView
import zalretec.ZalreTecErrorData
import app.calendar.DisposableStateReset
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState
import app.analytics.flags.PermissionCallback
import kotlin.jvm.internal.Ref
import kotlin.math.max
import app.paywall2.PaywallViewModel
import prefetch.PrefetchState
import prefetch.PrefetchStateNode
import app.progress.ProgressTrackerViewModel
import app.results.LaunchResult
import result.ResultActions
import androidx.compose.runtime.DisposableEffectScope as EffectScope
import androidx.compose.runtime.MutableState as StateValue
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.meals.ui.CoachHelpers
import androidx.compose.ui.unit.Dp as ProgressCount

/**
 * Single-argument callbacks shared by several screens; [caseIndex] picks the behaviour
 * and [capturedRef] holds the captured value it works on.
 */
class ProgressActions(val capturedRef: Ref.ObjectRef<Any?>, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts both p and capturedRef.element to its own types, so a mismatched argument
     * throws ClassCastException. The result is Unit except in cases 15 and 18 (a
     * DisposableStateReset), 23 (a Boolean) and 28 (a TraverseDescendantsAction).
     */
    override fun invoke(p: Any?): Any? {
        // The branch is chosen by the constructor's caseIndex, not by the argument, so the same
        // instance always runs the same behaviour.
        when (caseIndex) {
            0 -> {
                // Keeps the larger of the stored and incoming counts. For example, a stored 12 and
                // an incoming 20 pass 20.0f, while a stored 20 and an incoming 12 pass 20.0f
                // again, so repeated calls never lower the value.
                val count = p as ProgressCount
                val state = capturedRef.element as StateValue<ProgressCount>
                // The state holder itself is passed along with the new number; this branch never
                // writes state.value directly.
                CoachHelpers.setDpValue(
                    max(state.value.count, count.count).toFloat(),
                    state
                )
                return Unit
            }
            1 -> {
                // Same max rule as case 0, written with maxOf; both produce the same result.
                val p = p as ProgressCount
                val main = capturedRef.element as StateValue<ProgressCount>
                CoachHelpers.setDpValue(maxOf(main.value.count, p.count).toFloat(), main)
                return Unit
            }
            2 -> {
                // A null argument is accepted here and stored as is, which clears the held view.
                val p = p as View?

                val main : StateValue<View?> = capturedRef.element as StateValue<View?>
                main.value = p

                return Unit
            }
            3 -> {
                // Unlike cases 2, 4 and 5, the cast is to a non-null View, so a null argument
                // makes the cast fail.
                val p = p as View

                val main : StateValue<View> = capturedRef.element as StateValue<View>
                main.value = p

                return Unit
            }
            4 -> {
                val p = p as View?

                val main : StateValue<View?> = capturedRef.element as StateValue<View?>
                main.value = p

                return Unit
            }
            5 -> {
                val p = p as View?

                val main : StateValue<View?> = capturedRef.element as StateValue<View?>
                main.value = p

                return Unit
            }
            6 -> {
                // Cases 6 through 13 run the same steps on the view model's check-in state.
                val p = p as ZalreTecErrorData

                // A null view model makes the branch do nothing beyond the cast of the argument.
                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                if (main != null) {
                    // If the current check-in state is null, the safe copy yields null and
                    // setCheckInState receives null.
                    val main1 = main.checkInState.value as CheckInUIState?
                    main.setCheckInState(
                        main1?.copy(
                            isChestOutOfRange = p
                        )
                    )
                }
                return Unit
            }
            7 -> {
                val p = p as ZalreTecErrorData

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                if (main != null) {
                    val main1 = main.checkInState.value as CheckInUIState?
                    main.setCheckInState(
                        main1?.copy(
                            isChestOutOfRange = p
                        )
                    )
                }
                return Unit
            }
            8 -> {
                val p = p as ZalreTecErrorData

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                if (main != null) {
                    val main1 = main.checkInState.value as CheckInUIState?
                    main.setCheckInState(
                        main1?.copy(
                            isChestOutOfRange = p
                        )
                    )
                }
                return Unit
            }
            9 -> {
                val p = p as ZalreTecErrorData

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                if (main != null) {
                    val main1 = main.checkInState.value as CheckInUIState?
                    main.setCheckInState(
                        main1?.copy(
                            isChestOutOfRange = p
                        )
                    )
                }
                return Unit
            }
            10 -> {
                val p = p as ZalreTecErrorData

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                if (main != null) {
                    val main1 = main.checkInState.value as CheckInUIState?
                    main.setCheckInState(
                        main1?.copy(
                            isChestOutOfRange = p
                        )
                    )
                }
                return Unit
            }
            11 -> {
                val p = p as ZalreTecErrorData

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                if (main != null) {
                    val main1 = main.checkInState.value as CheckInUIState?
                    main.setCheckInState(
                        main1?.copy(
                            isChestOutOfRange = p
                        )
                    )
                }
                return Unit
            }
            12 -> {
                val p = p as ZalreTecErrorData

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                if (main != null) {
                    val main1 = main.checkInState.value as CheckInUIState?
                    main.setCheckInState(
                        main1?.copy(
                            isChestOutOfRange = p
                        )
                    )
                }
                return Unit
            }
            13 -> {
                val p = p as ZalreTecErrorData

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                if (main != null) {
                    val main1 = main.checkInState.value as CheckInUIState?
                    main.setCheckInState(
                        main1?.copy(
                            isChestOutOfRange = p
                        )
                    )
                }
                return Unit
            }
            14 -> {
                // The launch result is cast only to check its type; refreshData runs whatever the
                // result holds.
                val it = p as LaunchResult

                // A null view model skips the refresh without error.
                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                main?.refreshData()

                return Unit
            }
            15 -> {
                val p = p as EffectScope

                // The Ref itself is handed over rather than its current element, so the returned
                // object reads whatever view model the Ref holds when it uses it; index 0 picks
                // its behaviour.
                return DisposableStateReset(capturedRef as Ref.ObjectRef<ProgressTrackerViewModel?>, 0)
            }
            16 -> {
                // A null steps goal or a null view model leaves the goal unchanged.
                val p = p as StepsGoalUIState?

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                if (p != null) {
                    main?.let { safeMain ->
                        safeMain.updateStepsGoal(p)
                    }
                }
                return Unit
            }
            17 -> {
                // Same as case 14.
                val it = p as LaunchResult

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                main?.refreshData()

                return Unit
            }
            18 -> {
                val p = p as EffectScope

                // Same as case 15 but with index 1, so the returned object takes its other
                // behaviour.
                return DisposableStateReset(capturedRef as Ref.ObjectRef<ProgressTrackerViewModel?>, 1)
            }
            19 -> {
                // Only the exact string "1" maps to "weight"; any other value, including "2" or an
                // empty string, maps to "fat".
                val metricType = p as String

                // Both the view model and its healthManager must be non-null, or nothing is
                // logged.
                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                main?.let { safeMain ->
                    safeMain.healthManager?.let { safeHealthManager ->
                        safeHealthManager.logProgressGalleryHideData(if ((metricType == "1")) "weight" else "fat")
                    }
                }
                return Unit
            }
            20 -> {
                val it = p as ComposeView

                // The cast is to a non-null ComposeView, so a null argument fails.
                val main : StateValue<ComposeView> = capturedRef.element as StateValue<ComposeView>
                main.value = it

                return Unit
            }
            21 -> {
                // The chosen share option is logged as is, with no mapping, under the key
                // "option".
                val option = p as String

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                main?.let { safeMain ->
                    safeMain.healthManager?.let { safeHealthManager ->
                        try {
                            Log.d("LogEvent", " ======= progressGalleryShareOptions: option=" + option + " ==========")
                            val bundle: Bundle = Bundle()
                            bundle.putString("option", option)
                            safeHealthManager.analytics.logEvent(
                                "progressGalleryShareOptions",
                                bundle
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return Unit
            }
            22 -> {
                // Same mapping and null checks as case 19.
                val metricType = p as String

                val main : ProgressTrackerViewModel? = capturedRef.element as ProgressTrackerViewModel?
                main?.let { safeMain ->
                    safeMain.healthManager?.let { safeHealthManager ->
                        safeHealthManager.logProgressGalleryHideData(if ((metricType == "1")) "weight" else "fat")
                    }
                }
                return Unit
            }
            23 -> {
                // Returns true when the record's ID is in the captured list. A record with a null
                // ID matches only if the list also holds a null entry.
                val item = p as DailyRecord

                val main : ArrayList<String?> = capturedRef.element as ArrayList<String?>
                return main.contains(item.dailyRecordID)
            }
            24 -> {
                val it = p as String

                // The cast is to a non-null view model, so a null element throws before the dialog
                // flag is set.
                val main : PaywallViewModel = capturedRef.element as PaywallViewModel
                main.setShowDialog(true)
                // The element is read again with a nullable cast; because the cast above already
                // passed, this call always runs.
                val process : PaywallViewModel? = capturedRef.element as PaywallViewModel?
                process?.validatePromoCode(it, ResultActions(19))

                return Unit
            }
            25 -> {
                val it = p as String

                // Cases 25 and 27 set the dialog flag and then validate the code on the same view
                // model, using result case 19.
                val main : PaywallViewModel = capturedRef.element as PaywallViewModel
                main.setShowDialog(true)
                main.validatePromoCode(it, ResultActions(19))

                return Unit
            }
            26 -> {
                val it = p as String

                val main : PaywallViewModel = capturedRef.element as PaywallViewModel
                // Same as case 24.
                main.setShowDialog(true)
                val process1 : PaywallViewModel? = capturedRef.element as PaywallViewModel?
                process1?.validatePromoCode(it, ResultActions(19))

                return Unit
            }
            27 -> {
                val it = p as String

                // Same as case 25.
                val main : PaywallViewModel = capturedRef.element as PaywallViewModel
                main.setShowDialog(true)
                main.validatePromoCode(it, ResultActions(19))

                return Unit
            }
            28 -> {
                val p = p as TraversableNode

                // Every node this callback receives must be a PrefetchStateNode, or the cast
                // throws.
                val prefetchState : PrefetchState = (p as PrefetchStateNode).prefetchState
                var main1 : MutableList<PrefetchState>? = capturedRef.element as MutableList<PrefetchState>?
                main1 = if (main1 != null) {
                    main1.add(prefetchState)
                    main1
                } else {
                    mutableListOf(prefetchState)
                }

                // Writing the list back to the Ref is needed on the first call, when a new list
                // was created. Later calls store the same list again.
                capturedRef.element = main1
                // After a node is collected, its subtree is skipped and traversal moves on to its
                // siblings. A nested PrefetchStateNode below a collected one is therefore never
                // added.
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                // Any index outside 0 to 28, including a negative one, reaches this branch and
                // treats the argument as a permission result.
                val granted = p as Boolean

                // A null callback drops the result silently.
                val main : PermissionCallback? = capturedRef.element as PermissionCallback?
                main?.onResult(granted)

                return Unit
            }
        }
    }
}
