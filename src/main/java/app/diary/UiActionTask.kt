/*
 * Dispatches one of several UI side effects by an integer action code: delayed enabling of
 * meal-plan buttons, observing record LiveData to update fragments, flagging NPS display, logging
 * analytics taps, clearing the planner selection, updating editor state and building annotated
 * text from span actions. Target and payload are untyped and are cast inside each branch, so the
 * caller must pair each code with matching objects. Only code 10 returns a meaningful value.
 */
package app.diary

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import appcore.AppUtils
import firebaseanalytics.b
import app.data.preferences.AppPreferences
import app.dashboard.DashboardFragment
import app.dialogs2.NpsCallbackLambda
import app.dialogs2.ProgressPlanFragment
import app.dialogs2.ProgressPlanFragment as ProgressSummaryFragment
import app.editor.EditorValue
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import androidx.compose.runtime.MutableState
import app.sync.DraletoEventLogger
import androidx.compose.ui.text.AnnotatedString
import app.text.LayoutScope
import app.text.spans.SpanBuilder
import app.text.spans.SpanScope
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bundles a target, a payload and an action code into a no-argument function so they can be passed
 * around as a plain lambda; a target or payload of the wrong type for its code throws
 * ClassCastException when invoked.
 */
class UiActionTask(
    val target: Any?,
    val payload: Any?,
    val actionType: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (actionType) {
            // Same delayed enabling as DelayedButtonEnabler, but launched in the fragment's
            // lifecycleScope, so the wait is cancelled if the fragment is destroyed first.
            0 -> {
                val fragment = target as MealPlanBuilderFragment
                val onReady = payload as MealPlanBuilderCallback
                fragment.lifecycleScope.launch {
                    delay(300)
                    if (ViewUtils.isViewReady(fragment)) {
                        fragment.binding!!.finishButton.isEnabled = true
                        fragment.binding!!.cancelButton.isEnabled = true
                        onReady.invoke()
                    }
                }
            }

            // Observes the record LiveData built by the fragment's view model; on success it
            // clears fragmentToGo and shows the record's date on the checkbox, and errors are
            // ignored.
            1 -> {
                val fragment = target as MealPlanBuilderFragment
                val record = payload as DailyRecord
                val liveData =
                    fragment.viewModel.recordLiveDataBlock(
                        record,
                        fragment.viewModel
                    )
                AppUtils.observeLiveData(liveData, fragment.viewLifecycleOwner) { outer ->
                    when (outer) {
                        is Response.Success<*> -> {
                            fragment.fragmentToGo = null
                            fragment.binding!!.editDailyRecordToPlanCheckbox.text =
                                record.convertDateToString(fragment.requireContext())
                        }

                        is Response.Error -> {}
                    }
                }
            }

            // The payload is a Lazy whose value must be AppPreferences; npsData is copied with
            // requireShow set, or stays null if it was null, before the callback runs.
            2 -> {
                val preferences = payload as Lazy<*>
                (preferences.value as AppPreferences).npsData =
                    (preferences.value as AppPreferences).npsData?.copy(requireShow = true)
                (target as NpsCallbackLambda).invoke()
            }

            3 -> {
                val composeParams = target as ComposeParams
                composeParams.planViewModel?.dayTapped?.value = true
                // A payload that is not a DailyRecord selects a null ID; planViewModel must be
                // non-null here, since the dayTapped write above is skipped without it but this
                // call throws.
                composeParams.planViewModel!!.selectDailyRecord((payload as? DailyRecord)?.dailyRecordID)
                // Analytics is logged only when a manager exists, and any exception from logging
                // is caught and printed so the tap handling still completes.
                composeParams.draletoAnalyticsmanager?.let {
                    try {
                        Log.d("LogEvent", "=========== setStreaksCalendarTapDay ===============")
                        it.firebaseAnalytics.b(Bundle(), "streaksCalendarTapDay")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Logs a buttonTapped value of Maybe Later under the updateViewChoice event before
            // running the callback.
            4 -> {
                val logger = target as DraletoEventLogger
                val callback = payload as MealPlanBuilderActionLambda
                logger.firebaseAnalytics.b(Bundle().apply {
                    putString("buttonTapped", "Maybe Later")
                }, "updateViewChoice")
                callback.invoke()
            }

            // Clears the planner's selected record; the outside-tap log happens only when the
            // payload is a DraletoEventLogger.
            5 -> {
                (target as PlannerViewModel).setSelectedDailyRecord(null)
                (payload as? DraletoEventLogger)?.logNotificationReminderBottomSheet("outside tap")
                println("ON DISSMISS REWQUEST")
            }

            // Runs the target function first, then clears the selection only if the payload is a
            // PlannerViewModel.
            6 -> {
                (target as () -> Any?).invoke()
                (payload as? PlannerViewModel)?.setSelectedDailyRecord(null)
            }

            // Payload must be a Response.Success whose data is a Pair with a list of DailyRecord
            // second; the home view model turns the records into LiveData and each success result
            // updates the progress UI, while nothing runs once the fragment is no longer alive.
            7 -> {
                val fragment = target as ProgressPlanFragment
                if (ViewUtils.isAlive(fragment, fragment)) {
                    val vm = fragment.viewModel as HomeViewModel
                    val succ = payload as Response.Success<*>
                    val list = (succ.data as Pair<*, *>).second as List<DailyRecord>
                    val liveData = vm.dailyRecordsBlock(vm, list)
                    AppUtils.observeLiveData(liveData, fragment.viewLifecycleOwner) { response ->
                        when (response) {
                            is Response.Success<*> -> {
                                fragment.updateProgressUI(response)
                            }

                            is Response.Error -> {}
                        }
                    }
                }
            }

            // ProgressSummaryFragment is an import alias of ProgressPlanFragment, so this branch
            // does exactly what code 7 does.
            8 -> {
                val fragment = target as ProgressSummaryFragment
                if (ViewUtils.isAlive(fragment, fragment)) {
                    val vm = fragment.viewModel as HomeViewModel
                    val succ = payload as Response.Success<*>
                    val list = (succ.data as Pair<*, *>).second as List<DailyRecord>
                    val liveData = vm.dailyRecordsBlock(vm, list)
                    AppUtils.observeLiveData(liveData, fragment.viewLifecycleOwner) { response ->
                        when (response) {
                            is Response.Success<*> -> {
                                fragment.updateProgressUI(response)
                            }

                            is Response.Error -> {}
                        }
                    }
                }
            }

            9 -> {
                val newValue = target as EditorValue
                val state = payload as MutableState<EditorValue>
                // Only updates the state when offset or scope differ
                if (when {
                            !LayoutScope.sameOffset(newValue.offset, state.value.offset) -> false
                            newValue.scope != state.value.scope -> false
                            else -> true
                        }
                ) Unit else state.value = newValue
            }

            // With no builder, the payload is returned as the text, so it must be an
            // AnnotatedString.
            10 -> {
                val builder = target as SpanBuilder?
                return if (builder == null) {
                    payload as AnnotatedString
                } else {
                    // Applies the pending span actions and caches the resulting text
                    val actions = builder.actions
                    val text =
                        if (actions.isEmpty()) {
                            builder.text
                        } else {
                            val span = SpanScope(builder.text)
                            val count = actions.size
                            var index = 0
                            // Actions run in list order on one shared SpanScope, so later actions
                            // work on what earlier ones changed; each must accept a SpanScope.
                            while (index < count) {
                                (actions[index] as Function1<SpanScope, Unit>).invoke(span)
                                index++
                            }
                            span.text
                        }
                    // The result is written back into builder.text, so the next call starts from
                    // the spanned text; with no actions it rewrites the same value.
                    builder.text = text
                    // If the builder's text is null, the payload is returned instead.
                    text ?: payload as AnnotatedString

                }
            }

            else -> {
                // Any code other than 0 to 10, including negatives, lands here; haptic feedback
                // follows the vibration setting and defaults to off when preferences are missing.
                val fragment = target as DashboardFragment
                val record = payload as DailyRecord
                println("ANIMATION END")
                ViewUtils.performHaptic(
                    fragment.composeParams.fragment!!,
                    fragment.composeParams.sharedPreferencesDraleto?.isPhoneVibrationEnabled ?: false
                )
                fragment.composeParams.planViewModel!!.animationEnded = true
                // animationEnded is set before the selection block is launched, so the block sees
                // the animation as finished.
                fragment.lifecycleScope.launch {
                    fragment.dailyRecordSelectedBlock(fragment, record)
                }
            }
        }
        // Every branch except code 10 falls through to this Unit result.
        return Unit
    }

}
