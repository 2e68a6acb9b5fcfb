/*
 * Bundles four kinds of parameterless UI action into one callable object, and kind picks the
 * branch that invoke runs, with hasValue, first and second read differently for each kind. Kind 0
 * discards a voice log in a log-item bottom sheet and reports true to a callback. Kind 1 sends a
 * paywall button to the trial or default action. Kind 2 runs one of two functions, and any other
 * kind reopens the date range dialog for a daily record. The casts in invoke only hold when first
 * and second match the kind, which the secondary constructors guarantee.
 */
package app.ui.callbacks

import android.os.Bundle
import app.priveria.ui.PaywallActions
import app.billing.PaywallStateKind
import app.diary.MealPlanBuilderDayFragment
import app.helpers.AppHelpers
import app.sync.logEvent
import app.useraction.RecordingState
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallProductUiState
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet

/**
 * Acción diferida cuyo comportamiento depende de [kind]; con kind 2 se invoca [first] si [hasValue],
 * de lo contrario se invoca [second].
 */
internal class DeferredAction(
    private val hasValue: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * Builds kind 3, with the fragment as first and the record as second, the same order the else
     * branch casts them back in.
     */
    constructor(dailyRecord: DailyRecord, fragment: MealPlanBuilderDayFragment, b: Boolean) : this(
        hasValue = b,
        first = fragment,
        second = dailyRecord,
        kind = 3,
    )

    /**
     * Builds kind 0, with the sheet as first and the result callback as second; b later decides
     * whether the sheet is dismissed.
     */
    constructor(logItemBottomSheet: LogItemBottomSheet, b: Boolean, onResult: Function1<Any?, Any?>) :
        this(hasValue = b, first = logItemBottomSheet, second = onResult, kind = 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                val sheet = first as LogItemBottomSheet
                @Suppress("UNCHECKED_CAST")
                val callback = second as Function1<Any?, Any?>
                // cleanUp receives the cache directory before the flow is set to null, so any
                // existing recording state is cleaned up before it is dropped.
                val recordingState = sheet.tallariaViewModel.recordingStateFlow.value as RecordingState?
                if (recordingState != null) {
                    recordingState.cleanUp(sheet.requireContext().cacheDir)
                }
                sheet.tallariaViewModel.recordingStateFlow.value = null
                val analytic = sheet.draletoAnalyticManager
                val userVM = sheet.mUserViewModel!!
                val logType = sheet.logViewModel.fragmentSource
                // The discard analytics event, carrying the premium flag and the language and
                // country fields, is sent only when fragmentSource equals an empty string.
                if (logType == "") {
                    val logBundle = Bundle()
                    logBundle.putBoolean("premium", userVM.isPremium)
                    logBundle.putString("database_language", userVM.databaseLanguage)
                    logBundle.putString("databaseLanguage", userVM.databaseLanguage)
                    logBundle.putString("language", userVM.language)
                    logBundle.putString("country", userVM.country)
                    AppHelpers.logAndGetAnalytics("========== logevent setTallariaDiscardVoicelog ", logBundle, " ==========", "LogEvent", analytic)
                        .logEvent(logBundle, "tallariaVoiceLogDiscard")
                }
                // When hasValue is false the sheet stays open, but the discard flag, the behaviour
                // unlock and the callback still run.
                if (hasValue) {
                    sheet.dismiss()
                }
                sheet.tallariaViewModel.voiceLogDiscardedFlow.value = true
                // Only a sheet that is not embedded has its bottom sheet behaviour made hideable
                // and draggable again.
                if (!sheet.isEmbeddedFragment) {
                    sheet.mBottomSheetBehavior.isHideable = true
                    sheet.mBottomSheetBehavior.isDraggable = true
                }
                callback.invoke(true)
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val uiState = first as androidx.compose.runtime.State<PaywallUIState?>?
                val actions = second as PaywallActions

                // If hasValue is true, the default action runs whatever the paywall state is, so a
                // trial state with hasValue true still calls onDefaultAction.
                if (hasValue) {
                    actions.onDefaultAction()
                    return Unit
                }

                if (uiState?.value?.paywallState == PaywallStateKind.trial) {
                    actions.onTrialSelected()
                    return Unit
                }

                // This is reached only with hasValue false, and every state other than selection,
                // including standard or a null state, ends in onDefaultAction.
                if (hasValue || uiState?.value?.paywallState != PaywallStateKind.selection) {
                    if (uiState?.value?.paywallState == PaywallStateKind.standard) {
                        actions.onDefaultAction()
                        return Unit
                    }

                    actions.onDefaultAction()
                    return Unit
                }

                // The !! cannot fail here, because paywallState equalled selection;
                // onTrialSelected runs only when Qj.o_2.w0 returns true for the free-trial store
                // ids and the selected product.
                if (Qj.o_2.w0(
                        PaywallProductUiState.freeTrialStoreIds,
                        uiState!!.value!!.productSelected
                    )
                ) {
                    actions.onTrialSelected()
                    return Unit
                }

                actions.onDefaultAction()
                return Unit
            }
            2 -> {
                // Both values must be Function0: first runs when hasValue is true, second
                // otherwise.
                if (hasValue) (first as Function0<*>).invoke() else (second as Function0<*>).invoke()
                return Unit
            }
            else -> {
                val fragment = first as MealPlanBuilderDayFragment
                val dailyRecord = second as DailyRecord
                // Marks the day view model for refresh and editing and hides the loading overlay
                // before the dialog opens with hasValue passed on.
                fragment.dayViewModel.needsRefresh = true
                fragment.isLoading = false
                fragment.dayViewModel.isEditing = true
                MealPlanBuilderDayFragment.showDateRangeDialog(dailyRecord, fragment, hasValue)
                return Unit
            }
        }
    }
}

/**
 * The day page's loading overlay, as the paste confirmation (kind 3) clears it: writing shows or
 * hides it (Fragment.showLoading); reading tells whether the activity shows it now.
 */
private var MealPlanBuilderDayFragment.isLoading: Boolean
    get() = ViewUtils.isLoadingShown(this)
    set(value) {
        // Passes the value straight to ViewUtils.showLoading: true shows the overlay and false
        // hides it.
        ViewUtils.showLoading(this, value)
    }
