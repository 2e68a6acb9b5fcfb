/*
 * Runs deferred work that the caller picks through the constructor it uses: a String payload goes
 * with mode 0 or 1, and a PlanFragment2 always gets mode 2. Modes 0 and 1 work together through
 * static state on BaseDialogFragment2: sessionInfo, activeCount, lock, executor and
 * scheduledFuture. Mode 0 stamps the session and, while activeCount is not positive, schedules a
 * mode 1 instance on the executor. When that instance runs it clears the stored session only if
 * activeCount is still not positive. Mode 2 runs on the plan screen, flips view-model flags,
 * reports launch time and, once the session is ready, wires result listeners, observers and
 * coroutines to the fragment's current view.
 */
package app.session.task

import app.coach2.flattenMealItems
import app.planner2.DelayedAction
import app.planner2.resetPlannerFlags
import app.planner2.FlowLifecycleCollector
import app.planner2.loadPlannerTask
import app.planner2.planLoaded
import app.planner2.planReady
import app.planner2.plannerState
import app.planner2.reminderSyncLive
import app.planner2.FragmentStateCollector
import app.planner2.ObserveTask
import app.planner2.ObserveTask10
import app.planner2.ObserveTask11
import app.planner2.ObserveTask2
import app.planner2.ObserveTask3
import app.planner2.ObserveTask4
import app.planner2.ObserveTask5
import app.planner2.ObserveTask6
import app.planner2.ObserveTask7
import app.planner2.ObserveTask8
import app.planner2.ObserveTask9
import app.planner2.ObserverAdapter
import app.planner2.PlanFlowCollectCoroutine
import app.planner2.PlanFragment2
import app.planner2.PlanLifecycleCollector
import app.planner2.PlanStateObserveCoroutine
import app.planner2.PlanTabLoadCoroutine
import app.planner2.PlanTabObserver
import app.planner2.PlannerObserver
import app.common.AppUtils
import app.coach2.CoachUiHelpers
import app.recipes.coroutines.LiveDataObserver
import app.ui.actions2.ViewUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.google.firebase.analytics.FirebaseAnalytics
import safety.CrashGuard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.FragmentResults
import firebaseanalytics.b
import unnamed.LogFormatter
import java.util.concurrent.TimeUnit

// Mode 0 logs the time spent on a view and schedules mode 1, mode 1 ends the stored session,
// mode 2 finishes setting up the plan screen once it has rendered.
class DeferredAction private constructor(val mode: Int, val payload: Any, val timestamp: Long) : Runnable {

    /**
     * Pairs a String payload with a caller-chosen mode; the run branches for modes 0 and 1 cast
     * the payload back with as String, so only those modes should be used here, or the else
     * branch's cast to PlanFragment2 throws ClassCastException.
     */
    constructor(mode: Int, payload: String, timestamp: Long) : this(mode, payload as Any, timestamp)

    /**
     * Fixes the mode at 2 so a fragment payload always reaches the else branch of run; timestamp
     * is the start time later subtracted from the current time for the TIMERSTART log line.
     */
    constructor(fragment: PlanFragment2, timestamp: Long) : this(2, fragment, timestamp)

    /**
     * Dispatches on mode; any value other than 0 or 1 falls into the plan-screen branch, and each
     * branch ends in Unit so the when is used only for its side effects.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // The timestamp captured at construction is used rather than the current time, so
                // a delayed run still records when the event happened.
                val currentTimestamp = timestamp
                val activityName = payload as String
                // Lazily creates the shared session on first use so the lastTimestamp write and
                // the save call below always have an object to work on.
                if (BaseDialogFragment2.sessionInfo == null) {
                    BaseDialogFragment2.sessionInfo =
                        CheckInFragment(currentTimestamp, null)
                }

                // Refreshes the session's last-seen time on every mode 0 run, including those
                // where a mode 1 run is already pending.
                BaseDialogFragment2.sessionInfo?.lastTimestamp = currentTimestamp
                // The end-of-session run is scheduled only while activeCount is zero or negative;
                // any positive count skips scheduling.
                if (BaseDialogFragment2.activeCount.get() <= 0) {
                    // Carries the same activity name and timestamp forward so mode 1 saves the
                    // session under the view that triggered it.
                    val newDeferredAction = DeferredAction(1, activityName, currentTimestamp)
                    // Writes to scheduledFuture happen under lock, matching mode 1, which nulls
                    // the field under the same lock.
                    synchronized(BaseDialogFragment2.lock) {
                        val scheduledExecutor = BaseDialogFragment2.executor
                        val settings =
                            FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
                        // Falls back to 60 seconds when no cached app settings exist for the
                        // application id. For example, a null settings object schedules mode 1 one
                        // minute after this run.
                        val sessionTimeoutSeconds = settings?.d ?: 60
                        // The returned future is kept so other code sharing this state can see
                        // that an end-of-session run is pending; a new schedule replaces the
                        // stored reference.
                        BaseDialogFragment2.scheduledFuture = scheduledExecutor.schedule(
                            newDeferredAction,
                            sessionTimeoutSeconds.toLong(),
                            TimeUnit.SECONDS
                        )
                    }
                }

                // Seconds since the last pause, or 0 when none was recorded
                val timeSinceLastPause =
                    if (BaseDialogFragment2.lastPauseTime > 0) (currentTimestamp - BaseDialogFragment2.lastPauseTime) / 1000 else 0L
                val logger = ShareDayMealsContent.logger
                val context = FacebookSdk.getApplicationContext()

                // Queries app settings with the id; when the call returns null the whole
                // time-spent event is skipped, but the session is still saved below.
                FetchedAppSettingsManager.queryAppSettings(
                    FacebookSdk.getApplicationId(),
                    false
                )?.let {
                    if (it.f && timeSinceLastPause > 0) {
                        val logger = com.facebook.appevents.k_2(context, null)
                        // The bundle is sized for its single entry, the view name, so the logged
                        // event can be grouped by activity.
                        val parameters = Bundle(1).apply {
                            putCharSequence(
                                "fb_aa_time_spent_view_name",
                                activityName
                            )
                        }
                        // CrashGuard.isObjectCrashing gates the call on the logger object, and
                        // CrashGuard.handleThrowable receives any Throwable from the call, so a
                        // failure in event logging does not escape run.
                        if (com.facebook.S_2.b() && !CrashGuard.isObjectCrashing(logger)) {
                            // The elapsed seconds go out as a double. For example, a current
                            // timestamp of 10_500 with lastPauseTime 5_000 gives (5_500 / 1000) =
                            // 5 by integer division, logged as 5.0.
                            try {
                                logger.e(
                                    "fb_aa_time_spent_on_view",
                                    timeSinceLastPause.toDouble(),
                                    parameters,
                                    false,
                                    BaseDialogFragment2.getCurrentSessionId()
                                )
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(logger, e)
                            }
                        }
                    }
                }

                // Persists the session after the timestamp update, whether or not a time-spent
                // event was logged; the safe call skips the save if sessionInfo was nulled in the
                // meantime.
                BaseDialogFragment2.sessionInfo?.save()
                Unit
            }

            // Ends the session that mode 0 scheduled after the timeout; it also runs if
            // constructed directly with mode 1.
            1 -> {
                val currentTimestamp = timestamp
                val activityName = payload as String

                // Recreates a session if none exists, so the save call below always receives a
                // non-null sessionInfo at this point.
                if (BaseDialogFragment2.sessionInfo == null) {
                    BaseDialogFragment2.sessionInfo =
                        CheckInFragment(currentTimestamp, null)
                }

                // Checked again at run time because activeCount may have risen during the timeout;
                // if it is positive, the session and its stored keys are left intact and only the
                // future is cleared.
                if (BaseDialogFragment2.activeCount.get() <= 0) {
                    // Saves the final session with the activity name and the static sourceInfo
                    // before the stored copies are removed.
                    GetAllWeightsContinuation.saveSessionInfo(
                        activityName,
                        BaseDialogFragment2.sessionInfo,
                        BaseDialogFragment2.sourceInfo
                    )
                    // Removes the persisted session start, end, interruption count and id keys
                    // from the default preferences so the next session starts fresh; apply writes
                    // asynchronously.
                    PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                        .edit()
                        .remove("com.facebook.appevents.SessionInfo.sessionStartTime")
                        .remove("com.facebook.appevents.SessionInfo.sessionEndTime")
                        .remove("com.facebook.appevents.SessionInfo.interruptionCount")
                        .remove("com.facebook.appevents.SessionInfo.sessionId")
                        .apply()
                    // Also drops the stored source application details, so a later session does
                    // not inherit the calling package or applink flag.
                    PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                        .edit()
                        .remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
                        .remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
                        .apply()

                    // Clearing sessionInfo makes the next mode 0 or mode 1 run build a new
                    // CheckInFragment session from its own timestamp.
                    BaseDialogFragment2.sessionInfo = null
                }
                // Runs whether or not the session was ended, so a finished or skipped run never
                // leaves a stale future reference behind.
                synchronized(BaseDialogFragment2.lock) {
                    BaseDialogFragment2.scheduledFuture = null
                }
                Unit
            }

            else -> {
                // The cast holds when the instance was built through the fragment constructor; a
                // String payload with a mode other than 0 or 1 throws here.
                val fragment = payload as PlanFragment2
                // Only an explicit false is flipped to true; a null value fails the == false test
                // and is left as is.
                if (fragment.plannerViewModel.planLoaded.value == false) {
                    fragment.plannerViewModel.planLoaded.value = true
                }
                println("RENDERIZZADO")
                // The elapsed milliseconds since the timestamp given at construction are passed to
                // AppUtils.formatLong with the TIMERSTART label and printed.
                val timeStartVar = AppUtils.formatLong(System.currentTimeMillis() - timestamp, "TIMERSTART ")
                println(timeStartVar)
                // A stored startUpTime of 0, the default when the key is absent, means no launch
                // is pending measurement, so the analytics block is skipped.
                if (fragment.preferences.prefs.getLong("startUpTime", 0) != 0L) {
                    // Float division keeps fractions of a second. For example, a start 2_500 ms
                    // ago gives 2500 / 1000f = 2.5, reported as launchtime 2.5 with the device
                    // info.
                    val launchTime =
                        (System.currentTimeMillis() - fragment.preferences.prefs.getLong("startUpTime", 0)) / 1000f
                    val formattedLogText = LogFormatter.concatWithFloat("LAUNCHTIME ", launchTime)
                    println(formattedLogText)
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
                    val bundle = Bundle().apply {
                        putString("device", fragment.draletoUtilsRefactor.getDeviceInfo())
                        putDouble("launchtime", launchTime.toDouble())
                    }
                    // The bundle is passed to the analytics instance under the launch_time name.
                    firebaseAnalytics.b(bundle, "launch_time")
                    // Resetting startUpTime to 0 makes the launch time report at most once per
                    // stored start time, since later runs fail the != 0L test.
                    fragment.preferences.prefs.edit()
                        .putLong("startUpTime", 0)
                        .apply()
                }

                // Nothing below runs until the session is ready, except resetPlannerFlags, which
                // runs whenever the session is ready.
                if (fragment.checkSessionReady()) {
                    // Everything from the listeners through the delayed Handler post depends on
                    // ViewUtils.checkFragmentState accepting the fragment.
                    if (ViewUtils.checkFragmentState(fragment, fragment)) {
                        if (ViewUtils.checkFragmentState(fragment, fragment)) {
                            // These six listeners and the two below are registered through
                            // FragmentResults on the fragment, each under its request key, and
                            // each one forwards the key and result bundle to the matching fragment
                            // callback.
                            FragmentResults.setResultListener(
                                fragment,
                                "ARGS_NEW_FEATURE_TRY_NOW"
                            ) { requestKey, bundle -> fragment.newFeatureResultCallbackFunction(requestKey, bundle) }
                            FragmentResults.setResultListener(
                                fragment,
                                "CALLBACK_EASY_CONFIGURATION"
                            ) { requestKey, bundle -> fragment.setupResultCallbackFunction(requestKey, bundle) }
                            FragmentResults.setResultListener(
                                fragment,
                                "ARGS_CALLLBACK_INSERT"
                            ) { requestKey, bundle -> fragment.changeResultCallback(requestKey, bundle) }
                            FragmentResults.setResultListener(
                                fragment,
                                "ARGS_EXERCISE_LEVEL_CALLBACK"
                            ) { requestKey, bundle -> fragment.exerciseLevelResultCallback(requestKey, bundle) }
                            FragmentResults.setResultListener(
                                fragment,
                                "TIMER_ADJUST_SERVINGS"
                            ) { requestKey, bundle -> fragment.timerAdjustResultCallBack(requestKey, bundle) }
                            FragmentResults.setResultListener(
                                fragment,
                                "OPEN_LOG_FOODS"
                            ) { requestKey, bundle -> fragment.alarmCallBack(requestKey, bundle) }
                        }
                        // A separate check guards the two plan-view listeners, so they can be
                        // registered even when the group above was skipped.
                        if (ViewUtils.checkFragmentState(fragment, fragment)) {
                            FragmentResults.setResultListener(
                                fragment,
                                "CALL_CHECK_IN_PLAN_VIEW"
                            ) { requestKey, bundle ->
                                fragment.checkForMealPlanResultCallback(
                                    requestKey,
                                    bundle
                                )
                            }
                            FragmentResults.setResultListener(
                                fragment,
                                "CALLBACK_IS_PLANNER_USED"
                            ) { requestKey, bundle ->
                                fragment.checkForPlanResultCallback(
                                    requestKey,
                                    bundle
                                )
                            }
                        }
                        println("settingObserverAgain")
                        // Readiness is checked again before any observer is attached; each view
                        // of the page registers them once.
                        if (fragment.checkSessionReady() && fragment.view != null && fragment.observedView !== fragment.view) {
                            // Storing the current view makes later mode 2 runs for the same view
                            // skip this block; a recreated fragment view is a new instance, so
                            // observers attach again to the new viewLifecycleOwner.
                            fragment.observedView = fragment.view
                            // Coroutines launched in viewLifecycleOwner.lifecycleScope are
                            // cancelled when the view is destroyed, so these tasks end with the
                            // view they were registered for.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask(fragment).execute()
                            }
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                PlanStateObserveCoroutine(fragment).execute()
                            }
                            // Several observers are kept in fragment fields (onboardingDialog,
                            // breakfastSection, lunchSection, lunchDialog and others) rather than
                            // passed inline, so the fragment holds a reference to each one it
                            // registered.
                            fragment.onboardingDialog = PlannerObserver(fragment, 27)
                            (fragment.plannerViewModel.dailyRecordTrigger).observe(
                                fragment.viewLifecycleOwner,
                                fragment.onboardingDialog!!
                            )
                            fragment.breakfastSection = ObserverAdapter(fragment)
                            (fragment.userViewModel.userLive).observe(
                                fragment.viewLifecycleOwner,
                                fragment.breakfastSection!!
                            )
                            fragment.lunchSection = ObserverAdapter(fragment)
                            (fragment.secondaryViewModel.fastingState).observe(
                                fragment.viewLifecycleOwner,
                                fragment.lunchSection!!
                            )
                            fragment.lunchDialog = PlannerObserver(fragment, 0)
                            fragment.planStateViewModel.planSync.observe(
                                fragment.viewLifecycleOwner,
                                fragment.lunchDialog!!
                            )
                            // These LiveDataObserver wrappers each get a PlanTabObserver with its
                            // own index; observe ties them to viewLifecycleOwner, so they are
                            // removed when the view is destroyed.
                            fragment.secondaryViewModel.fastingEvents.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 0),
                                    14
                                )
                            )
                            fragment.plannerViewModel.mealsLive.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 1),
                                    14
                                )
                            )
                            fragment.plannerViewModel.scrollRequest.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 2),
                                    14
                                )
                            )
                            // The LiveData from loadPlannerTask is observed through
                            // AppUtils.observeLiveData with the view's lifecycle owner rather than
                            // by a direct observe call.
                            AppUtils.observeLiveData(
                                fragment.plannerViewModel.loadPlannerTask(),
                                fragment.viewLifecycleOwner,
                                PlannerObserver(fragment, 1)
                            )
                            fragment.premiumDialog = PlannerObserver(fragment, 2)
                            (fragment.plannerViewModel.updatedRecordLive).observe(
                                fragment.viewLifecycleOwner,
                                fragment.premiumDialog!!
                            )
                            fragment.plannerViewModel.pendingMeal.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 9),
                                    14
                                )
                            )
                            fragment.plannerViewModel.mealItemChange.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 10),
                                    14
                                )
                            )
                            fragment.userViewModel.premiumStatus.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 11),
                                    14
                                )
                            )
                            fragment.waterDialog = PlannerObserver(fragment, 23)
                            (fragment.plannerViewModel.waterLive).observe(
                                fragment.viewLifecycleOwner,
                                fragment.waterDialog!!
                            )
                            fragment.dailyRecordObserver = PlannerObserver(fragment, 24)
                            (fragment.plannerViewModel.weightLive).observe(
                                fragment.viewLifecycleOwner,
                                fragment.dailyRecordObserver!!
                            )

                            fragment.mealTrackerObserver = PlannerObserver(fragment, 25)
                            (fragment.mealTrackerViewModel.trackerLive).observe(
                                fragment.viewLifecycleOwner,
                                fragment.mealTrackerObserver!!
                            )

                            fragment.weightDialog = PlannerObserver(fragment, 26)
                            (fragment.plannerViewModel.generationLive).observe(
                                fragment.viewLifecycleOwner,
                                fragment.weightDialog!!
                            )

                            fragment.plannerViewModel.restartTimerEvent.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 12),
                                    14
                                )
                            )

                            fragment.userViewModel.subscriptionLive.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 13),
                                    14
                                )
                            )
                            // Unlike its neighbours, this task runs in the fragment's own
                            // lifecycleScope, so it is not cancelled when the view is destroyed
                            // and lives until the fragment itself is destroyed.
                            fragment.lifecycleScope.launch {
                                ObserveTask2(fragment).execute()
                            }
                            fragment.mealRecordViewModel.discountRefreshEvent.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 14),
                                    14
                                )
                            )

                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask3(fragment).execute()
                            }
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask4(fragment).execute()
                            }
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask5(fragment).execute()
                            }
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask6(fragment).execute()
                            }

                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask7(fragment).execute()
                            }

                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask8(fragment).execute()
                            }

                            // The launched coroutines have no ordering between them; each starts
                            // independently once the main thread is free.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                PlanLifecycleCollector(fragment).run()
                            }

                            fragment.goalDialog = PlannerObserver(fragment, 28)
                            (fragment.plannerViewModel.cookingModeLive).observe(
                                fragment.viewLifecycleOwner,
                                fragment.goalDialog!!
                            )

                            fragment.reminderDialog = PlannerObserver(fragment, 29)
                            (fragment.plannerViewModel.viewPagerPositionLive).observe(
                                fragment.viewLifecycleOwner,
                                fragment.reminderDialog!!
                            )

                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask9(fragment).execute()
                            }
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask10(fragment).execute()
                            }
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                // Both collectors use the view's lifecycle scope, so their
                                // collection stops when the view is destroyed.
                                FragmentStateCollector(fragment).collect()
                            }
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                FlowLifecycleCollector(fragment).collect()
                            }
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ObserveTask11(fragment).execute()
                            }
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                PlanFlowCollectCoroutine(fragment).execute()
                            }
                            fragment.plannerViewModel.reminderSyncLive.observe(
                                fragment.viewLifecycleOwner,
                                LiveDataObserver(
                                    PlanTabObserver(fragment, 15),
                                    14
                                )
                            )

                            // The last coroutine for this view invokes PlanTabLoadCoroutine as a
                            // function.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                PlanTabLoadCoroutine(fragment)()
                            }
                        }
                        // The record-opening logic runs only while preferences.isStartupComplete
                        // is false; currentUser is asserted non-null, so a null user throws here.
                        if (!fragment.preferences.isStartupComplete()) {
                            val currentUser = fragment.currentUser!!
                            val record = fragment.dailyRecord
                            val progress = record?.mealProgress
                            val meals = progress?.meals

                            // Opens the record directly when the diet requires a plan update, the
                            // record, progress and meals all exist, the flattened meal list is
                            // empty, and the AB_TESTING_IKEA preference is anything but 1 (0 when
                            // absent).
                            val shouldOpenRecord = currentUser.diet.requireUpdatePlan &&
                                    record != null &&
                                    progress != null &&
                                    meals != null &&
                                    CoachUiHelpers.flattenMealItems(meals).isEmpty() &&
                                    fragment.preferences.prefs.getInt(
                                        "AB_TESTING_IKEA",
                                        0
                                    ) != 1

                            // The three outcomes are exclusive: open the record, evaluate the
                            // planner case, or post false to showOnboardingLive.
                            if (shouldOpenRecord) {
                                PlanFragment2.openRecord(fragment.dailyRecord!!, fragment)
                            } else if (currentUser.diet.isPlannerOn && fragment.dailyRecord != null) {
                                // With the planner on, dailyRecord is checked to be non-null
                                // before the !! below.
                                val currentRecord = fragment.dailyRecord!!
                                val flattenMealItems = CoachUiHelpers.flattenMealItems(currentRecord.mealProgress.meals).isEmpty()

                                // With the planner on, the record opens only when it has no meals
                                // and plannerState already holds a value; otherwise
                                // showOnboardingLive gets false.
                                if (flattenMealItems && fragment.plannerViewModel.plannerState.value != null) {
                                    if (com.google.android.gms.internal.mlkit_common.a_2.b(fragment.dailyRecord!!.realRegistrationDate) >= 0) {
                                        PlanFragment2.openRecord(fragment.dailyRecord!!, fragment)
                                    } else {
                                        // postValue hands the false to the main thread
                                        // asynchronously, so observers see it after this run
                                        // returns.
                                        fragment.plannerViewModel.showOnboardingLive.postValue(false)
                                    }
                                } else {
                                    fragment.plannerViewModel.showOnboardingLive.postValue(false)
                                }
                            } else {
                                fragment.plannerViewModel.showOnboardingLive.postValue(false)
                            }
                        }
                        // As with planLoaded, only an explicit false becomes true; null is left
                        // unchanged.
                        if (fragment.plannerViewModel.planReady.value == false) {
                            fragment.plannerViewModel.planReady.value = true

                        }
                        // A null or empty allFast list triggers a load; a non-empty one is treated
                        // as already loaded, and fastingLoaded is set directly.
                        if (fragment.secondaryViewModel.allFast.value == null || fragment.secondaryViewModel.allFast.value!!.isEmpty()) {
                            val viewModel = fragment.secondaryViewModel
                            val scope = viewModel.viewModelScope
                            // The load runs on Dispatchers.IO in viewModelScope, so it is tied to
                            // the view model's lifetime, not the fragment's view.
                            scope.launch(Dispatchers.IO) {
                                viewModel.loadData()
                            }
                        } else {
                            // Setting value here assumes the main thread, where a mode 2 instance
                            // is expected to run since it touches the fragment's view.
                            fragment.secondaryViewModel.fastingLoaded.value = true
                        }
                        // Posts DelayedAction with index 2 to the main looper 800 ms later; it
                        // runs even if the fragment is gone by then, because the Handler is not
                        // tied to any lifecycle.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(fragment, 2), 800)
                    }
                    // Launched in the fragment's lifecycleScope, so it is cancelled only when the
                    // fragment is destroyed.
                    fragment.lifecycleScope.launch {
                        resetPlannerFlags(
                            fragment
                        )
                    }
                }
            }
        }
    }
}
