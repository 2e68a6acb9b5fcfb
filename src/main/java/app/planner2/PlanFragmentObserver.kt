/*
 * Dispatches LiveData emissions for the plan screen: each instance is bound to one PlanFragment
 * and a fixed caseIndex, and invoke casts the emitted value to the type its branch expects, then
 * acts on the fragment's views, view models, navigation, dialogs or snackbars. Many branches treat
 * the emission as a one-shot event and reset the source LiveData or view-model flag after acting,
 * so a re-delivered value does not repeat the action. Heavier work goes to coroutine blocks
 * launched on the fragment's lifecycleScope or a view model's viewModelScope. Nested observations
 * are registered through PlanFragmentObserver2 with the fragment's viewLifecycleOwner.
 */
package app.planner2

import app.diary.numberOfMealsItems
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import dates.atStartOfDay
import app.dialogs.PlanDialogFactory
import app.dialogs2.PlanBottomSheetFragment
import app.dialogs2.UpdatingToRealTimeVersionAfterPurchaseDialog
import app.ui.actions2.SerializationUtils
import app.helpers2.isFragmentVisible
import app.helpers2.isSafeToUpdate
import app.ui.actions2.setVisible
import app.helpers2.showActionSnackbar
import app.ui.actions2.showAlertDialog
import app.helpers2.showErrorMessage
import app.helpers2.showGuestModeDialog
import app.helpers2.showPremiumPaywall
import app.helpers2.showProgressLoading
import app.livedata.observeLiveData
import app.util4.AppUtils.findNavController
import app.sync.ClickActionRunner
import transitions.ActivityTransitionOptions
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * caseIndex is fixed at construction and picks exactly one branch of invoke for every emission; 19
 * and 20 do nothing, and any index without its own branch (for example 29 or -1) falls into the
 * paste-day flow in the else branch.
 */
class PlanFragmentObserver(
    val fragment: PlanFragment,
    val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Holds the view lifecycle owner that planDialogEvent is already observed with, compared by
     * identity in case 2. A recreated view brings a new owner, so it gets a fresh registration,
     * while repeated true emissions for the same view add no duplicate observers.
     */
    private var planDialogEventOwner: LifecycleOwner? = null

    /**
     * Each branch casts p1 itself, so a value of the wrong type throws ClassCastException.
     * Branches written as "as T? ?: return" silently ignore null emissions.
     */
    override fun invoke(p1: Any?) {
        // planBinding is the fragment itself; the generated view binding is reached through
        // planBinding.binding, and most branches dereference it with !!, which throws if the view
        // is gone.
        val planBinding = fragment

        when (this.caseIndex) {

            // Only true shows the dialog; null and false are ignored. The flag is reset to false
            // right after showing, so the same request does not show a second dialog.
            0 -> {
                val shouldShow = p1 as Boolean?
                if (shouldShow == true) {
                    Log.d("UpdatingToRealTimeVersionAfterPurchaseDialog", "SHOWWWWW")
                    val progressDialog = UpdatingToRealTimeVersionAfterPurchaseDialog.newInstance()
                    progressDialog.show(planBinding.parentFragmentManager, "")
                    planBinding.updateAfterPurchaseViewModel.setShowUpdateDialog(false)
                }
            }

            // Same show-then-reset pattern: after a true emission the dialog is shown once and
            // showPlanDialog is set back to false.
            1 -> {
                val closePopUp = p1 as Boolean?
                if (closePopUp != null && closePopUp) {
                    val dialog = PlanDialogFactory.createPlanDialog(6, false, false)
                    dialog.show(planBinding.parentFragmentManager, "")
                    planBinding.mMenuSharedViewModels.showPlanDialog.value = false
                }
            }

            2 -> {
                // Non-null cast, so a null emission throws. The first true emission for a view
                // registers an observer on planDialogEvent.
                val showDialog = p1 as Boolean
                if (showDialog && planDialogEventOwner !== planBinding.viewLifecycleOwner) {
                    planDialogEventOwner = planBinding.viewLifecycleOwner
                    planBinding.mMenuSharedViewModels.planDialogEvent.observeLiveData(
                        planBinding.viewLifecycleOwner,
                        PlanFragmentObserver2(planBinding, 3)
                    )
                }
            }

            // A non-null record clears newDailyRecordEvent and turns on the progress loader. The
            // null that this reset re-emits lands in the null case and does nothing.
            3 -> {
                val dailyRecord = p1 as DailyRecord?
                if (dailyRecord != null) {
                    planBinding.planViewModel.newDailyRecordEvent.value = null
                    planBinding.showProgressLoading(true)
                }
            }

            4 -> {
                // isLoading!! makes a null emission throw NullPointerException instead of changing
                // the loader.
                val isLoading = p1 as Boolean?
                planBinding.binding!!.clAtomLoading.setVisible(isLoading!!)
            }

            5 -> {
                // After navigating to mealFragment the event is cleared, so a LiveData re-delivery
                // on re-observation carries null and hits the early return instead of navigating
                // again.
                val bundle = p1 as Bundle? ?: return
                findNavController(planBinding)
                    .navigate(R.id.mealFragment, bundle, null)
                planBinding.planViewModel.navigateToMealEvent.value = null
            }

            6 -> {
                val planData = p1 as PlanData? ?: return
                // Proceeds only when isSafeToUpdate passes and mUserViewModel is present.
                if (!planBinding.isSafeToUpdate(planBinding) ||
                    !planBinding.isSafeToUpdate(planBinding) ||
                    planBinding.mUserViewModel == null
                ) return

                // The preference defaults to false when absent, so until it is stored as true the
                // branch only hides the daily-records progress bar and never launches the build.
                if (!planBinding.mSharedPreferences.sharedPreferences.getBoolean("isAllDailyrecordsFetched", false)) {
                    planBinding.binding!!.progressDailyRecords.setVisible(false)
                    return
                }

                // The plan data is processed off the main thread on Dispatchers.Default, tied to
                // the fragment's lifecycleScope so it is cancelled with the fragment.
                planBinding.lifecycleScope.launch(
                    Dispatchers.Default,
                    block = CreateChatLambda(planBinding, planData)
                )
            }

            7 -> {
                val dailyRecord = p1 as DailyRecord? ?: return
                // Cases 7, 8 and 9 show the same actions snackbar and differ only in the payload
                // and runner: a daily record goes to DailyRecordActionRunnable, while a Meal or a
                // Pair goes to ClickActionRunner with its own code.
                planBinding.showActionSnackbar(
                    planBinding.binding!!.root,
                    planBinding.getString(R.string.actions),
                    R.drawable.ic_magic_restaurant,
                    true,
                    DailyRecordActionRunnable(dailyRecord, planBinding),
                    50
                )
            }

            8 -> {
                val meal = p1 as Meal? ?: return
                planBinding.showActionSnackbar(
                    planBinding.binding!!.root,
                    planBinding.getString(R.string.actions),
                    R.drawable.ic_magic_restaurant,
                    true,
                    ClickActionRunner(meal, planBinding, 22),
                    50
                )
            }

            9 -> {
                val params = p1 as Pair<*, *>? ?: return
                println("SHOW PREVIOUS ITEM SNACK BAR")
                // Unlike cases 7 and 8, this snackbar uses the previous_meal text; the Pair is
                // passed on unchecked, so ClickActionRunner receives whatever the pair holds.
                planBinding.showActionSnackbar(
                    planBinding.binding!!.root,
                    planBinding.getString(R.string.previous_meal),
                    R.drawable.ic_magic_restaurant,
                    true,
                    ClickActionRunner(params, planBinding, 21),
                    50
                )
            }

            10 -> {
                val action = p1 as String? ?: return
                // When the fragment is not visible, tutorialTarget is left set, so a later visible
                // delivery can still act on it.
                if (!planBinding.isFragmentVisible()) return
                planBinding.planViewModel.tutorialTarget.value = null

                // "planThreeDotsMenu" triggers the menu button; "planTabFiber" and any other
                // string only clear the target.
                when (action) {
                    "planThreeDotsMenu" ->
                        planBinding.binding!!.btnThreeDotsMenu.performClick()

                    "planTabFiber" -> {}
                }
            }

            11 -> {
                val dateKey = p1 as String? ?: return
                println("START MANUAL VIEWPAGER2 OBSERVER")
                // The key arrives serialized and is turned back into a date string before
                // observing that day's record; setDailyRecordIdToShow(null) then clears the
                // request so it runs once.
                planBinding.observePivotDailyRecord(
                    SerializationUtils.deserialize(dateKey) as String,
                    false,
                    true,
                    false
                )
                planBinding.planViewModel.setDailyRecordIdToShow(null)
            }

            12 -> {
                // The User emission only acts as a trigger; the title is read from
                // mUserViewModel's preferences, not from p1. Only the exact string "Keto" selects
                // keto_title; any other value, including other casing, shows macros_title.
                if (p1 as User? == null) return
                val fragmentBinding = planBinding.binding!!
                fragmentBinding.tvMacrosDistribution.text =
                    if (planBinding.mUserViewModel!!.preferences!!.caloriesAndMacrosPreference.macrosDistributionType == "Keto")
                        planBinding.getString(R.string.keto_title)
                    else
                        planBinding.getString(R.string.macros_title)
            }

            13 -> {
                val failure = p1 as Throwable? ?: return
                // NetworkConnectionError gets a blocking alert, NoInternetConnection gets a
                // lighter error message, and any other Throwable shows nothing.
                when (failure) {
                    is Failure.NetworkConnectionError -> {
                        planBinding.showAlertDialog(
                            AlertDialogObject(
                                title = planBinding.getString(R.string.warning_title),
                                message = planBinding.getString(R.string.network_connection_error),
                                img = R.drawable.ic_warning,
                                confirmText = planBinding.getString(R.string.accept),
                                showIcon = true
                            )
                        )
                    }

                    is Failure.NoInternetConnection -> {
                        planBinding.showErrorMessage(planBinding.getString(R.string.no_internet_connection))
                    }

                    else -> {}
                }
                // Runs for every non-null failure, including unhandled types, so each failure is
                // consumed once.
                planBinding.planViewModel.changeStateFailure(null)
            }

            14 -> {
                // A non-null record only consumes the updatedFromRealTime flag that case 17 sets.
                // A null record starts loading and fetches the record for selectedDateLive; that
                // value's !! throws if no date has been selected.
                val currentDailyRecord = p1 as DailyRecord?
                if (currentDailyRecord != null) {
                    Log.d("PlanFragment", "ok daily record " + currentDailyRecord.registrationDate)
                    if (planBinding.updatedFromRealTime) {
                        Log.d("FIREBASADO_UPDATE", "dailyrecord from currentdailyrecord observer")
                        planBinding.updatedFromRealTime = false
                    }
                } else {
                    Log.d("PlanFragment", "No existe daily record")
                    planBinding.showProgressLoading(true)
                    val planViewModel = planBinding.planViewModel
                    val date = planBinding.mPlanViewmodel.selectedDateLive.value!!
                    val fetchFlow = planViewModel.fetchDailyRecordByDate(date)
                    // Each fetch returns its own LiveData, observed with PlanFragmentObserver2
                    // case 8 for the current view's lifetime.
                    fetchFlow.observeLiveData(planBinding.viewLifecycleOwner, PlanFragmentObserver2(planBinding, 8))
                }
            }

            15 -> {
                val isLoadingLogo = p1 as Boolean?
                if (isLoadingLogo == true) {
                    println("SHIMMER SHOED")
                    planBinding.binding!!.layoutPlanContent.setVisible(false)
                    planBinding.binding!!.shimmerLayout.setVisible(true)
                    planBinding.planViewModel.showShimmer.value = null
                }
            }

            16 -> {
                val response = p1 as Response<*>?
                planBinding.lifecycleScope.launch(block = HandleResponseLambda(planBinding, response))
            }

            17 -> {
                val dailyRecords = p1 as List<DailyRecordsWithRelations>?
                Log.d("TAGPLAN", "DAILYRECORD REAL TIME ")

                // Without a current record there is nothing to refresh, and the realtime flag is
                // left untouched.
                val todayRecord = planBinding.planViewModel.currentDailyRecord.value ?: return
                val matchingRecord = dailyRecords!!.find { it.dailyRecordModel.dailyRecordID == todayRecord.dailyRecordID }

                // Refreshes when the incoming list contains the current record's ID or the
                // realtime-fetch flag is set. For example, with list IDs [A, B], current B
                // refreshes; current C with the flag false does not.
                if (matchingRecord != null || planBinding.mSharedPreferences.sharedPreferences.getBoolean("IS_FETCHING_DAILYRECORDS_REALTIME", false)) {
                    Log.d("FIREBASADO_Plan_Fragment", "update plan adapter")
                    planBinding.mMenuSharedViewModels.selectedMealItems.value = mutableListOf()
                    // The current record is re-applied, not the matched list entry, after selected
                    // meal items are cleared; updatedFromRealTime is then raised for case 14 to
                    // consume.
                    planBinding.planViewModel.changeDailyRecord(todayRecord, false, false)
                    planBinding.planViewModel.updateWaterText(planBinding.mUserViewModel!!, todayRecord, planBinding.requireContext())
                    planBinding.updatedFromRealTime = true
                    Log.d("FIREBASADO_UPDATE", "dailyrecord from dailyRecordsRealTime observer")
                }
                // Cleared whether or not a refresh happened, so the flag can force at most one
                // refresh.
                planBinding.mSharedPreferences.setFetchingDailyRecordsRealTime(false)
            }

            18 -> {
                // Non-null cast: a null emission throws. Only true launches the health update
                // coroutine on the main lifecycleScope.
                val shouldUpdate = p1 as Boolean
                if (shouldUpdate) {
                    println("health connect updating daily record")
                    planBinding.lifecycleScope.launch(
                        block = HealthConnectUpdateLambda(planBinding)
                    )
                }
            }

            20 -> {}

            21 -> {
                // The IO task is started in the view model's scope and the bottom sheet is shown
                // immediately, without waiting for the task.
                val planViewModel = planBinding.composeParams.planViewModel!!
                planViewModel.viewModelScope.launch(Dispatchers.IO, block = PlanViewModelIoTask(planViewModel))
                PlanBottomSheetFragment().apply { arguments = Bundle() }
                    .show(planBinding.parentFragmentManager, "")
            }

            22 -> {
                // Both dates are truncated to start of day. With no current record activeDate is
                // null, never equals today, and the code moves to the else-if branch.
                val today = Date().atStartOfDay()
                val activeDate = planBinding.planViewModel.currentDailyRecord.value?.realRegistrationDate?.atStartOfDay()

                if (today == activeDate) {
                    PlanBottomSheetFragment().apply { arguments = Bundle() }
                        .show(planBinding.parentFragmentManager, "")
                } else if (!planBinding.mPlanViewmodel.isLoadingDailyRecord) {
                    val newDailyRecordId = DailyRecordModel.generateDailyRecordIDModel(
                        Date(), (planBinding.composeParams.menuSharedViewModel!!.userLiveData.value!! as User).userID
                    )
                    planBinding.planViewModel.setDailyRecordIdToShow(newDailyRecordId)
                }
            }

            19 -> {}

            23 -> {
                // Opens ProfilePlanActivity through permissionLauncher with a fade-in transition
                // built from the hosting activity.
                val animation = ActivityTransitionOptions.fromAnimation(
                    R.anim.fade_in,
                    planBinding.composeParams.fragment!!.requireActivity()
                )
                planBinding.permissionLauncher.launch(
                    Intent(planBinding.requireActivity(), ProfilePlanActivity::class.java),
                    animation
                )
            }

            24 -> {
                // Expects a Pair of a DailyRecord and a section index. The pair itself is cast
                // non-null, while a null in either slot or a missing user model returns.
                val cardInfo = p1 as Pair<*, *>
                if (cardInfo.first == null || cardInfo.second == null || planBinding.mUserViewModel == null) return

                val micronutrientsIndex = cardInfo.second as Int
                val dailyRecord = cardInfo.first as DailyRecord?

                when (micronutrientsIndex) {
                    0 -> {
                        planBinding.binding!!.dashboardCollapseSecondary.setVisible(false)
                        planBinding.binding!!.dashboardCollapseMain.setVisible(true)
                        dailyRecord?.let(planBinding::bindCalorieAndMacroProgress)
                    }
                    1 -> {
                        planBinding.binding!!.dashboardCollapseSecondary.setVisible(true)
                        planBinding.binding!!.dashboardCollapseMain.setVisible(false)
                        dailyRecord?.let(planBinding::bindMicronutrients)
                    }
                    2 -> {
                        planBinding.binding!!.dashboardCollapseSecondary.setVisible(false)
                        planBinding.binding!!.dashboardCollapseMain.setVisible(true)
                        dailyRecord?.let(planBinding::bindCalorieAndMacroProgress)
                    }
                }
            }

            25 -> {
                // Ignores p1 and rebinds both dashboard sections from the latest updated record,
                // if there is one.
                planBinding.mCurrentDailyRecordViewModelUpdated?.let {
                    planBinding.bindCalorieAndMacroProgress(it)
                    planBinding.bindMicronutrients(it)
                }
            }

            26 -> {
                // The streak tap is logged before the bottom sheet opens.
                planBinding.draletoAnalyticsManager.tapStreaks()
                PlanBottomSheetFragment().apply { arguments = Bundle() }
                    .show(planBinding.parentFragmentManager, "")
            }

            27 -> {
                val intent = p1 as Intent
                // Launches the emitted intent through settingsLauncher with no options; a null
                // emission throws on the cast.
                planBinding.settingsLauncher.launch(intent, null)
            }

            28 -> {
                val workInfos = p1 as List<WorkInfo>?
                if (workInfos.isNullOrEmpty()) return

                // Only the first WorkInfo is inspected; null or empty lists are ignored.
                val workInfo = workInfos[0]
                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> {
                        Log.d("SyncDailyRecord", " WORKER RUNNING ")
                    }
                    WorkInfo.State.FAILED -> {
                        Log.d("SyncDailyRecord", " WORKER FAILED ")
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        Log.d("SyncDailyRecord", " WORKER SUCCESS ")
                        // A missing key or a non-Boolean value counts as false, so basic plan data
                        // is refetched only when the worker explicitly reports true.
                        val shouldUpdate = workInfo.outputData.keyValueMap["KEY_REQUIRE_UPDATED"] as? Boolean ?: false

                        if (shouldUpdate) {
                            Log.d("SyncDailyRecord", " WORKER SUCCESS FETCHING BASIC PLAN DATA")
                            planBinding.lifecycleScope.launch(
                                Dispatchers.IO,
                                block = FetchBasicPlanDataLambda(planBinding)
                            )
                        }
                    }
                    else -> {
                        // Every other state, such as ENQUEUED, BLOCKED or CANCELLED, is only
                        // logged as idle.
                        Log.d("SyncDailyRecord", " WORKER IDLE ")
                    }
                }
            }

            else -> {
                // Popups are dismissed before any gate, so they close even when a later check
                // returns.
                planBinding.dismissPopups()

                val dailyRecord = planBinding.composeParams.planViewModel?.currentDailyRecord?.value ?: return

                // Gate order is current record, then guest mode, then premium, so a guest sees the
                // guest dialog rather than the paywall.
                if (planBinding.mSharedPreferences.isGuestMode()) {
                    planBinding.showGuestModeDialog()
                    return
                }

                if (!planBinding.mUserViewModel!!.isPremium) {
                    planBinding.composeParams.fragment!!.showPremiumPaywall(null, null, "COPY_MEAL")
                    return
                }

                // An empty day is pasted into directly. The pasteDay event is logged before the
                // copied-items check, so it is recorded even when nothing is pasted.
                if (dailyRecord.mealProgress.numberOfMealsItems == 0) {
                    planBinding.draletoAnalyticsManager.analyticsLogger.logEvent(Bundle(), "pasteDay")

                    val planViewModel = planBinding.composeParams.planViewModel
                    if (planViewModel?.copiedItems.isNullOrEmpty()) return

                    planBinding.composeParams.planViewModel?.pasteDay(false)
                } else {
                    // A day that already has items needs confirmation; PlanFragmentAction 7
                    // handles confirm and 8 handles cancel, and the dialog can also be dismissed
                    // by swiping.
                    planBinding.showAlertDialog(
                        AlertDialogObject(
                            title = planBinding.getString(R.string.would_you_like_to_replace_the_current_day_by_the_day_you_copied),
                            message = "",
                            confirmText = planBinding.getString(2132020099),
                            cancelText = planBinding.getString(2132020100),
                            confirmAction = PlanFragmentAction(planBinding, 7),
                            cancelAction = PlanFragmentAction(planBinding, 8)
                        ),
                        canDismissOnSwipe = true
                    )
                }
            }
        }
    }
}
