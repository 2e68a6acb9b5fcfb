/*
 * Routes many planner LiveData streams through one Observer class, picking the handler by the
 * caseId fixed at construction rather than by the payload's type. Each onChanged casts the untyped
 * payload to what its case expects, such as PlanSync, Response, DailyRecord, User, Boolean, List
 * or Int. It then reads and writes state on the fragment, its plannerViewModel and the adapter in
 * bannerListener. Many cases first compare the fragment's dailyRecord ID with the ID built from
 * the selected date and current user. On a mismatch they remove an observer from a LiveData
 * instead of touching the view. Several cases feed records back into setDailyRecordDefaults, so
 * one update can trigger other observers.
 */
package app.planner2

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import app.plan.ui.PlanAdapter
import app.ui.actions2.scrollTo
import app.ui.actions2.setProgressVisible
import app.ui.actions2.setScreenBusy
import app.ui.actions2.showAlertDialog
import app.ui.actions2.showMessage
import app.ui.actions2.showNoInternet
import livedata.observeLiveData
import app.meals.ui.CoachHelpers
import analytics2.CrashLogger
import plan.ui.models.CopyMealData
import plan.ui.models.MealViewParams

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAdjustServings
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterCopyFromYesterday
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDashboardCalories
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.ResponseTallaria

import java.util.Date

/**
 * Observador genérico del planificador — despacha por caseId.
 *
 * Muchos casos solo actúan si el registro del fragmento es el del día seleccionado;
 * si no lo es, el observador se da de baja de su LiveData.
 */
class PlannerObserver(
    val fragment: PlanFragment2,
    val caseId: Int
) : Observer<Any?> {
    /**
     * The newest refresh action built by case 27. It is replaced on every case-27 update, so the
     * single planList observer always calls updatePlanList with the latest record and list.
     */
    private var planListUpdate: (() -> Unit)? = null
    /**
     * The view lifecycle owner that the planList observer was last registered with. Case 27
     * compares it by identity, so only one observer is added per view, and a new one is added once
     * the fragment's view is recreated.
     */
    private var planListOwner: LifecycleOwner? = null

    /**
     * The branch is chosen by caseId alone, and every branch casts without checking. A payload of
     * the wrong type throws ClassCastException. A null payload throws in the branches that cast to
     * a non-null type: 0, 1, 5, 7, 8, 18, 20, 21 and 22.
     */
    override fun onChanged(payload: Any?) {
        when (caseId) {
            // Case 0 applies a PlanSync to the record header. It acts only when a user is signed
            // in, a record is loaded, and this fragment's record belongs to the selected date.
            // Otherwise the payload is ignored and the observer stays subscribed.
            0 -> {
                val data = payload as PlanSync
            // The user is checked before the ID comparison, so the getCurrentUser()!! below runs
            // only after a null user has been ruled out.
            if (this.fragment.getCurrentUser() != null && this.fragment.plannerViewModel.dailyRecordLive.getValue() != null) {
                // The expected ID is rebuilt from the selected date and the user ID. If the
                // selected date has moved to another day, this fragment's record ID no longer
                // matches and the header is left as it is.
                if (this.fragment.dailyRecord?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(
                        this.fragment.plannerViewModel.selectedDateLive.value as Date,
                        this.fragment.getCurrentUser()!!.userID
                    )
                ) {
                    println("======== PLAN SYNC  ======")
                    if (this.fragment.plannerViewModel.dailyRecordLive.getValue() != null) {
                        // Passes both the live record and the sync payload to the adapter's
                        // updateDailyRecordHeader.
                        this.fragment.bannerListener?.updateDailyRecordHeader(
                            this.fragment.plannerViewModel.dailyRecordLive.getValue() as DailyRecord,
                            data
                        )
                    }
                }
            }
            }

            // Case 1 handles a Response whose success value is a Boolean. When it is true, the
            // record for selectedRecordId is fetched again after 4000 ms on the main looper. A
            // false value and an error both do nothing.
            1 -> {
                val data = payload as Response<*>
                when (data) {
                    is Response.Success<*> -> {
                        println("have to show notifications ${data.data}")
                        // The success data must be a non-null Boolean; null or any other type
                        // throws here.
                        if ((data.data as Boolean)) {
                            // The posted lambda reads selectedRecordId when it runs, four seconds
                            // later, not when it is posted. If the selection changes in between,
                            // the newly selected record is the one fetched.
                            Handler(Looper.getMainLooper()).postDelayed({
                                this.fragment.plannerViewModel.fetchDailyRecord(this.fragment.plannerViewModel.selectedRecordId)
                            }, 4000)
                        }
                    }

                    is Response.Error -> {}
                }
            }

            // Case 2 handles a saved record for the selected day. For each meal, every item not
            // yet eaten is refreshed in the adapter, then all of that meal's items are saved. Next
            // the adjust-servings row is dropped from the list, the record is stored, and the goal
            // and user are refreshed in a coroutine.
            2 -> {
                val updatedDailyRecord = payload as DailyRecord?
            if (this.fragment.dailyRecord?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(
                    this.fragment.plannerViewModel.selectedDateLive.value as Date,
                    this.fragment.getCurrentUser()!!.userID
                )
            ) {
                // A null payload is skipped, so updatedRecordLive is reset only after a real
                // record has been handled.
                updatedDailyRecord?.let { dailyRecord ->
                    dailyRecord.fetchMeals().forEach { meal ->
                        meal.fetchMealItems().forEach { mealItem ->
                            if (!mealItem.isEaten) {
                                this.fragment.bannerListener?.let {
                                    // with(PlanAdapter) brings PlanAdapter's scope into reach, so
                                    // updateMealItem can be called on the adapter held in
                                    // bannerListener; 2 is passed as its second argument.
                                    with(PlanAdapter) { it.updateMealItem(mealItem, 2) }
                                }
                            }
                        }
                        // Saves every item of the meal, eaten or not, once per meal after its
                        // uneaten items have been refreshed.
                        this.fragment.plannerViewModel.saveMealItems(meal.fetchMealItems())
                    }
                    this.fragment.bannerListener?.let { it ->
                        val accept = (it.planItemList.items)
                        // Only the first PlanAdapterAdjustServings row is removed. When there is
                        // none, index is -1 and the list is left untouched.
                        val index = accept.indexOfFirst { it is PlanAdapterAdjustServings }
                        if (index != -1) {
                            accept.removeAt(index)
                            // The row is removed from items before notifyItemRemoved, so the
                            // adapter's count and the notified position match.
                            it.notifyItemRemoved(index)
                        }
                    }
                    this.fragment.plannerViewModel.storeDailyRecord(dailyRecord)
                    // updateGoal and fetchUser run one after the other in a single coroutine on
                    // the fragment's lifecycleScope. fetchUser starts only after updateGoal
                    // returns, and both are cancelled if the fragment is destroyed.
                    this.fragment.lifecycleScope.launch {
                        TrackingManager.updateGoal(dailyRecord, fragment.draletoAnalyticsManager)
                        fragment.fetchUser()
                    }
                    // Once updatedRecordLive is null, an observer that attaches later receives
                    // null, which the let above skips, so this record is not handled twice.
                    this.fragment.plannerViewModel.updatedRecordLive.value = null
                }
            } else {
                // The fragment's record is not the selected day's, so the observer held in
                // premiumDialog is removed from updatedRecordLive.
                this.fragment.premiumDialog?.let { this.fragment.plannerViewModel.updatedRecordLive.removeObserver(it) }
            }
            }

            // Case 3 rebuilds the adapter's plan data from the new record, with tracking and food
            // items turned off. A null record throws at recordData's !!, and a signed-out user
            // throws at userData's !!.
            3 -> {
                val updatedDailyRecord = payload as DailyRecord?
            this.fragment.bannerListener?.setPlanData(
                MealViewParams(
                    recordData = updatedDailyRecord!!,
                    userData = this.fragment.getCurrentUser()!!,
                    contextData = this.fragment.requireContext(),
                    composeParams = this.fragment.createComposeParams(),
                    isTrackerActivated = false,
                    foodItemsVisibility = false,
                    mealRecordViewModelData = this.fragment.mealRecordViewModel,
                    launcherData = this.fragment.launcher,
                    deleteLauncherData = this.fragment.deleteLauncher
                ),
                null
            )
            }

            // Handled exactly like case 3.
            4 -> {
                val updatedDailyRecord = payload as DailyRecord?
            this.fragment.bannerListener?.setPlanData(
                MealViewParams(
                    recordData = updatedDailyRecord!!,
                    userData = this.fragment.getCurrentUser()!!,
                    contextData = this.fragment.requireContext(),
                    composeParams = this.fragment.createComposeParams(),
                    isTrackerActivated = false,
                    foodItemsVisibility = false,
                    mealRecordViewModelData = this.fragment.mealRecordViewModel,
                    launcherData = this.fragment.launcher,
                    deleteLauncherData = this.fragment.deleteLauncher
                ),
                null
            )
            }

            // Case 5 handles the Response of a save. On success it sets the save-in-progress flag,
            // gives the adapter a copy of its own plan data, applies the record as default and
            // updates the water text. The busy and progress indicators are cleared on both success
            // and error.
            5 -> {
                val data = payload as Response<*>
            val succesfulUpdate: DailyRecord? = when (data) {
                is Response.Success<*> -> data.data as DailyRecord?
                is Response.Error -> null
            }
            succesfulUpdate?.let {
                this.fragment.preferences.setSaveInProgress(true)
                this.fragment.bannerListener?.let {
                    // copy() passes setPlanData a new object with the same values. A null planData
                    // throws at the !! on the next line.
                    val planData = it.planData?.copy()
                    it.setPlanData(planData!!, null)
                }
                this.fragment.plannerViewModel.setDailyRecordDefaults(it)
                this.fragment.plannerViewModel.updateWaterText(
                    this.fragment.getCurrentUser()!!,
                    it,
                    this.fragment.requireContext()
                )
            }
            this.fragment.setScreenBusy(false)
            this.fragment.setProgressVisible(false)
            }

            // Case 6 handles a record that arrives after a save. Unlike cases 5, 9 and 15, it
            // clears the save-in-progress flag, passes notifyObservers = false to
            // setDailyRecordDefaults, and leaves the busy flag as it is.
            6 -> {
                val it = payload as DailyRecord?
            it?.let{
                this.fragment.preferences.setSaveInProgress(false)
                this.fragment.plannerViewModel.setDailyRecordDefaults(it, notifyObservers = false)
                this.fragment.setProgressVisible(false)
            }
            }

            // Case 7 handles the Response of a record update. On success the record is applied. On
            // NoInternetConnection the no-internet screen is shown; any other failure shows a
            // cancelable alert with one accept button whose handlers do nothing. Progress and busy
            // are cleared after either outcome.
            7 -> {
                val it = payload as Response<*>
            when (it) {
                is Response.Success<*> -> {
                    (it.data as DailyRecord?)?.let {
                        this.fragment.plannerViewModel.setDailyRecordDefaults(it)
                    }
                }

                is Response.Error -> {
                        if(it.failure is Failure.NoInternetConnection){
                            this.fragment.showNoInternet()
                        }
                        else
                        {
                            this.fragment.showAlertDialog(
                                AlertDialogObject(
                                    title =this.fragment. getString(R.string.general_ups),
                                    description = this.fragment.getString(R.string.general_error_have_not_saved_data),
                                    imageDrawable =R.drawable.planner_nointernet ,
                                    negativeBtnText = this.fragment.getString(R.string.general_accept),
                                    onVerticalNegativeBtnClick = {},
                                    onHorizontalNegativeBtnClick = {},
                                    isCancelable = true
                                )
                            )
                        }
                }
            }
            this.fragment.setProgressVisible(false)
            this.fragment.setScreenBusy(false)
            }

            // Case 8 handles the Response of an adjust-servings request. Success needs nothing
            // beyond hiding progress. An error prints its stack trace and turns three
            // adjust-servings failures into a short message; any other failure shows no message.
            8 -> {
                val it = payload as Response<*>
            this.fragment.setProgressVisible(false)
            when (it) {
                is Response.Success<*> -> {
                }

                is Response.Error -> {
                    it.failure.printStackTrace()
                    // The unit label is "kJ" when the user's metric preference is kilojoules, and
                    // otherwise the kcal abbreviation in lowercase. Both the user and its
                    // preferences are dereferenced with !!, so a missing one throws before any
                    // message appears.
                    val unitKey =
                        if (this.fragment.getCurrentUser()!!.preferences!!.metricPreferences.isKj) "kJ" else this.fragment.getString(
                            R.string.general_abbr_kcal
                        ).lowercase()
                    // The no-remaining-calories failure and the combined no-remaining, no-foods
                    // failure share the same text with the unit. The no-foods failure has its own
                    // text without a unit.
                    when (val failure = it.failure) {
                        is Failure.AdjustServingsNoRemainingCalories -> {
                            val errorMessage =
                                this.fragment.getString(R.string.ajustes_alerts_nocalorias, unitKey)
                            this.fragment.showMessage(errorMessage)
                        }

                        is Failure.AdjustServingsNoFoodsToAdjust -> {
                            val errorMessage =
                                this.fragment.getString(R.string.pregunta_error_ajustes_comida)
                            this.fragment.showMessage(errorMessage)
                        }

                        is Failure.AdjustServingsNoRemainingNoFoodsToAdjust -> {
                            val errorMessage =
                                this.fragment.getString(R.string.ajustes_alerts_nocalorias, unitKey)
                            this.fragment.showMessage(errorMessage)
                        }
                    }
                    this.fragment.plannerViewModel.setLoadingState(false)
                }
            }
            // This runs for every outcome, so the loading state is turned off after a success as
            // well.
            this.fragment.plannerViewModel.setLoadingState(false)
            }

            // Case 9 applies a non-null record with default notification; null is ignored.
            9 -> {
                val updatedDailyRecord = payload as DailyRecord?
            updatedDailyRecord?.let {
                println("dailyrecord updated")
                this.fragment.plannerViewModel.setDailyRecordDefaults(
                    it
                )
            }
            }

            // Case 10 is the view-generation trigger with a Boolean payload; null does nothing. If
            // selectedRecordId differs from this fragment's record, the page saves its scroll
            // position and drops four observers. If they match and generationFlag is false, true
            // builds the view and false only logs.
            10 -> {
                val it = payload as Boolean?
            Log.d(
                "INIT_PLANNER",
                "======INIT FRAGMENT dailyRecordIDViewModel : ${this.fragment.plannerViewModel.selectedRecordId
                } dailyRecordData : ${this.fragment.dailyRecordData?.dailyRecordContent?.dailyRecordID} ${this.fragment.dailyRecordData?.dailyRecordContent?.dailyRecordID}  =======")

            it?.let {
                // When the selection moves from record A to record B, the fragment showing A sees
                // selectedRecordId equal to B and takes this branch.
                if (this.fragment.plannerViewModel.selectedRecordId != this.fragment.dailyRecordData?.dailyRecordID) {
                    // Guarda la posición del listado antes de soltar los observadores de este día
                    this.fragment.dailyRecordData?.dailyRecordID?.let { dailyRecordID ->
                        this.fragment.plannerViewModel.recyclerStates[dailyRecordID] =
                            this.fragment.binding!!.planRecycler.layoutManager?.onSaveInstanceState()
                    }
                    // Each dialog field holds an observer. Removing them stops this page from
                    // reacting to progressLive, viewPagerPositionLive, cookingModeLive and
                    // generationLive once it is no longer selected.
                    this.fragment.waterDialog?.let {
                        this.fragment.plannerViewModel.progressLive.removeObserver(it)
                    }
                    this.fragment.reminderDialog?.let {
                        this.fragment.plannerViewModel.viewPagerPositionLive.removeObserver(it)
                    }
                    this.fragment.goalDialog?.let {
                        this.fragment.plannerViewModel.cookingModeLive.removeObserver(it)
                    }
                    this.fragment.weightDialog?.let {
                        this.fragment.plannerViewModel.generationLive.removeObserver(it)
                    }
                    Log.d(
                        "INIT_PLANNER",
                        "cancelating generation DATA : ${this.fragment.dailyRecordData?.dailyRecordID} DAILYRECORDSELECTED : ${this.fragment.plannerViewModel.selectedRecordId}"
                    )
                } else if (!(this.fragment.plannerViewModel.generationFlag.value as Boolean)) {
                    if (this.fragment.plannerViewModel.blockCreateView &&
                        this.fragment.plannerViewModel.selectedRecordId != this.fragment.dailyRecordData?.dailyRecordID
                    ) {
                        println("blockedcreateview")
                        return
                    }
                    Log.d("INIT_PLANNER", "accepting generation ${this.fragment.plannerViewModel.selectedRecordId} ")
                    // When true, the record argument decides what happens next: if it matches the
                    // already loaded record, that record is shown directly; otherwise records are
                    // fetched.
                    if (it) {
                        Log.d("INIT_PLANNER", "=======INIT FRAGMENT GENERATING PLAN VIEW ========")
                            val dailyRecordArgument =
                                this.fragment.dailyRecordData?.dailyRecordContent
                            Log.d("INIT_PLANNER", "dailyRecordArgumentTARGET ${dailyRecordArgument?.realRegistrationDate.toString()}")
                            // Selection is reset and the fragment's dailyRecord is taken from
                            // dailyRecordLive before the comparison. The ID checks in the other
                            // cases then see this record.
                            this.fragment.plannerViewModel.resetSelection(null)
                            this.fragment.dailyRecord =
                                this.fragment.plannerViewModel.dailyRecordLive.value
                            // Fast path: the live record is already the argument's record, so it
                            // is shown without a fetch.
                            if (this.fragment.plannerViewModel.dailyRecordLive.value != null && this.fragment.plannerViewModel.dailyRecordLive.value?.dailyRecordID == dailyRecordArgument?.dailyRecordID) {
                                Log.d("INIT_PLANNER", "SONIGUALES")

                                // The two IDs are stored as crash-report keys. Any exception from
                                // the logger is caught and printed, so it cannot stop the view
                                // from being built.
                                try {
                                    CrashLogger.getInstance().setCustomKey(
                                        "currentDailyRecordLiveID",
                                        this.fragment.plannerViewModel.dailyRecordLive.value?.dailyRecordID.toString()
                                    )
                                    CrashLogger.getInstance().setCustomKey(
                                        "dailyRecordArgumentID",
                                        dailyRecordArgument?.dailyRecordID.toString()
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                this.fragment.plannerViewModel.setCurrentText(
                                    dailyRecordArgument?.dailyRecordID!!
                                )
                                this.fragment.plannerViewModel.skipNextLoad = false
                                this.fragment.showDailyRecord(this.fragment.plannerViewModel.dailyRecordLive.value!!)
                            } else {
                                // Slow path: a registration date is derived from the fragment's
                                // own record ID and passed, together with the selected date and
                                // the user, to fetchRecordsToSpecificDate. A null ID throws at the
                                // !! below.
                                val dailyRecord = this.fragment.dailyRecordData?.dailyRecordID
                                val date =
                                    DailyRecord.fetchRealRegistrationDate(dailyRecord!!)
                                this.fragment.plannerViewModel.resetLive.value = null
                                this.fragment.plannerViewModel.setRefreshing(false)
                                // Each pass registers a new observer on the returned LiveData,
                                // bound to the view's lifecycle. onRecordsLoaded receives every
                                // emission together with the same target date.
                                this.fragment.plannerViewModel.fetchRecordsToSpecificDate(
                                    this.fragment.plannerViewModel.selectedDateLive.value!!,
                                    date,
                                    this.fragment.getCurrentUser()!!
                                )
                                    .observe(this.fragment.viewLifecycleOwner) { records ->
                                        this.fragment.onRecordsLoaded(records, date)
                                    }
                            }
                    } else {
                        println("not visible")
                    }
                }
            }
            }

            // Case 11 rebuilds plan data from createMealViewParams(), replacing only recordData.
            // Every other setting comes from the fragment's defaults instead of the fixed false
            // flags used in cases 3, 4 and 19.
            11 -> {
                val updatedDailyRecord = payload as DailyRecord?
            updatedDailyRecord?.let {
                this.fragment.bannerListener?.let {
                    it.setPlanData(
                        this.fragment.createMealViewParams().copy(
                            recordData = updatedDailyRecord
                        ), null
                    )
                }
            }
            }

            // Case 12 handles new user data. It acts only when a record is loaded: it hands the
            // user to the adapter, sets viewPagerPositionLive to 2, and observes the loaded record
            // with a case-16 observer.
            12 -> {
                val it = payload as User?
            it?.let { user ->
                println("userdashboarddddddddddddddd ${user.preferences}")
                if (this.fragment.plannerViewModel.dailyRecordLive.value != null) {
                    this.fragment.bannerListener?.let {
                        it.user = user
                    }
                    this.fragment.plannerViewModel.viewPagerPositionLive.value = 2
                    Log.d("FORCING_FASTING", "responseLauncherFasting")
                    // observeDailyRecord receives the loaded record's ID. The case-16 observer is
                    // bound to viewLifecycleOwner through observeLiveData.
                    this.fragment.plannerViewModel.observeDailyRecord(this.fragment.plannerViewModel.dailyRecordLive.value!!.dailyRecordID)
                        .observeLiveData(this.fragment.viewLifecycleOwner, PlannerObserver(this.fragment, 16))
                }
            }
            }

            // Case 13 works like case 12 but has no loaded-record check and no pager change, and
            // it observes with a case-17 observer. dailyRecordLive.value!! throws when no record
            // is loaded.
            13 -> {
                val it = payload as User?
            it?.let { user ->
                    this.fragment.bannerListener?.let {
                        it.user = user
                    }
                    this.fragment.plannerViewModel.observeDailyRecord(this.fragment.plannerViewModel.dailyRecordLive.value!!.dailyRecordID)
                        .observeLiveData(this.fragment.viewLifecycleOwner, PlannerObserver(this.fragment, 17))
            }
            }

            // Case 14 marks the user as premium and passes it to updateUser. With a null payload
            // the flag is skipped and updateUser receives null.
            14 -> {
                val it = payload as User?
            it?.isPremium = true
            this.fragment.plannerViewModel.updateUser(it)
            }

            // Case 15 behaves like case 9: a non-null record is applied with default notification.
            15 -> {
                val it = payload as DailyRecord?
            it?.let {
                println("forcing update")
                this.fragment.plannerViewModel.setDailyRecordDefaults(
                    it
                )
            }
            }

            // Cases 16 and 17 receive the records observed in cases 12 and 13. Each applies a
            // non-null record with true as the second argument.
            16 -> {
                val it = payload as DailyRecord?
            it?.let {
                this.fragment.plannerViewModel.setDailyRecordDefaults(
                    it,
                    true
                )
            }
            }

            // Identical to case 16; this is the observer created in case 13.
            17 -> {
                val it = payload as DailyRecord?
            it?.let {
                this.fragment.plannerViewModel.setDailyRecordDefaults(
                    it,
                    true
                )
            }
            }

            // Case 18 works like case 5 but without the save flag or the adapter redraw. The
            // indicators are cleared first, then on success the record is applied and the water
            // text is updated.
            18 -> {
                val data = payload as Response<*>
            val succesfulUpdate: DailyRecord? = when (data) {
                is Response.Success<*> -> data.data as DailyRecord?
                is Response.Error -> null
            }
            this.fragment.setScreenBusy(false)
            this.fragment.setProgressVisible(false)
            succesfulUpdate?.let {
                this.fragment.plannerViewModel.setDailyRecordDefaults(it)
            }
            succesfulUpdate?.let {
                this.fragment.plannerViewModel.updateWaterText(
                    this.fragment.getCurrentUser()!!,
                    it,
                    this.fragment.requireContext()
                )
            }
            }

            // Case 19 handles a saved record. It redraws the plan with tracking and food items
            // off, stores the record in the view model, saves it through the fragment, then
            // restarts contextMenuHelper with cancel followed by start.
            19 -> {
                val it = payload as DailyRecord?
            it?.let { savedRecord ->
                this.fragment.bannerListener?.setPlanData(
                    MealViewParams(
                        recordData = savedRecord,
                        userData = this.fragment.getCurrentUser()!!,
                        composeParams = this.fragment.createComposeParams(),
                        contextData = this.fragment.requireContext(),
                        isTrackerActivated = false,
                        foodItemsVisibility = false,
                        mealRecordViewModelData = this.fragment.mealRecordViewModel,
                        launcherData = this.fragment.launcher,
                        deleteLauncherData = this.fragment.deleteLauncher
                    ),
                    null
                )
                this.fragment.plannerViewModel.storeDailyRecord(savedRecord)
                this.fragment.saveDailyRecord()
                this.fragment.contextMenuHelper.cancel()
                this.fragment.contextMenuHelper.start()
            }
            }

            // Case 20 needs a non-null record. It hides progress, sets progressLive to true and
            // applies the record, then sets a shared-preferences flag.
            20 -> {
                val data = payload as DailyRecord
            this.fragment.setProgressVisible(false)
            this.fragment.plannerViewModel.progressLive.value = true
            this.fragment.plannerViewModel.setDailyRecordDefaults(data)
            // The write happens only while the flag is still false, so once it is set, later calls
            // skip it.
            if (!this.fragment.preferences.sharedPrefs.getBoolean(
                    "AB_TESTING_IKEA_ALL_MEALS_COMPLETED",
                    false
                )
            ) {
                CoachHelpers.saveBooleanPref(
                    this.fragment.preferences.sharedPrefs,
                    "AB_TESTING_IKEA_ALL_MEALS_COMPLETED",
                    true
                )
            }
            }

            // Case 21 inserts a PlanAdapterCopyFromYesterday row just below the header of the same
            // meal type for each CopyMealData. It skips entries whose header is missing or whose
            // meal type already has a row. Example: header for type 2 at index 3 and no row yet,
            // so the row goes in at 4 and notifyItemInserted(4) is sent.
            21 -> {
                val list = payload as List<*>
            this.fragment.bannerListener?.let{ adapter ->
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    // Each element is cast to CopyMealData, and an element of any other type
                    // throws.
                    val copyMealData = iterator.next() as CopyMealData
                    val index = adapter.planItemList.items.indexOfFirst { it is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(
                                    it
                                ) == copyMealData.dailyRecord.mealTypeModel.id
                            }
                    if(index!=-1){
                        println("INDEXX $index")
                        // Checking for an existing row stops repeated deliveries of the same list
                        // from adding duplicate rows.
                        val plamAdapterCopyFromYesterdayAlreadyExists = adapter.planItemList.items.find {
                            it is PlanAdapterCopyFromYesterday && it.copyFromYesterdayData.dailyRecord.mealTypeModel.id  == copyMealData.dailyRecord.mealTypeModel.id
                        }
                        if(plamAdapterCopyFromYesterdayAlreadyExists==null){
                            adapter.planItemList.items.add(
                                index+1, PlanAdapterCopyFromYesterday(copyMealData.dailyRecord.dailyRecordID,copyMealData))
                            adapter.notifyItemInserted(index+1)
                        }
                    }
                }

                adapter.planItemList.items.map {
                    println(it.javaClass.toString())
                }
            }
            }

            // Case 22 handles a Response whose success value is a Pair. Only the first element is
            // used: if it is a non-null DailyRecord, it is applied with true as the second
            // argument. The second element and any error are ignored.
            22 -> {
                val it = payload as Response<*>
            when (it) {
                is Response.Success<*> -> {
                    val pairDailyRecord = it.data as Pair<*, *>
                    (pairDailyRecord.first as DailyRecord?)?.let { dailyRecord ->
                        this.fragment.plannerViewModel.setDailyRecordDefaults(dailyRecord, true)
                    }
                }

                is Response.Error -> {
                }
            }
            }

            // Case 23 is a scroll-to-top request; a null payload does nothing. The selected day's
            // fragment scrolls to position 0, then sets scrollToTopLive to false and progressLive
            // to null. Other fragments remove the waterDialog observer from progressLive.
            23 -> {
                val it = payload as Boolean?
            it?.let {
                if (this.fragment.dailyRecord?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(this.fragment.plannerViewModel.selectedDateLive.value as Date, this.fragment.getCurrentUser()!!.userID)) {
                    this.fragment.binding!!.planRecycler.scrollToPosition(0)
                    this.fragment.plannerViewModel.scrollToTopLive.value = false
                    this.fragment.plannerViewModel.progressLive.value = null
                } else {
                    this.fragment.waterDialog?.let {
                        this.fragment.plannerViewModel.progressLive.removeObserver(it)
                    }
                }
            }
            }

            // Case 24 handles a ResponseTallaria for the selected day. If minMealID's header is in
            // pendingMeals, it scrolls there, recomputes calories on the record copy, shows it,
            // keeps it in memory, saves it, reloads the day and may show the streak sheet. Other
            // fragments drop dailyRecordObserver from tallariaItemsLive.
            24 -> {
                val it = payload as ResponseTallaria?
            if (this.fragment.dailyRecord?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(this.fragment.plannerViewModel.selectedDateLive.value as Date, this.fragment.getCurrentUser()!!.userID)) {
                it?.let {
                    println("tallariaItems ")
                    val dailyRecord = it.dailyRecord
                    val minMealID = it.minMealID
                    println("dailyRecordNotNUll min ${it.minMealID}")
                    // The meal is looked up in pendingMeals first. The adapter list is searched
                    // separately for the scroll index, and -1 there skips only the scroll, not the
                    // update.
                    val indexPlanAdapterMeal =
                        this.fragment.pendingMeals.indexOfFirst { it is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(it) == minMealID }

                    if (indexPlanAdapterMeal != -1) {
                        val index = this.fragment.bannerListener?.planItemList?.items?.indexOfFirst { it is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(it) == minMealID }
                            ?: -1
                        if (index != -1) this.fragment.binding!!.planRecycler.scrollTo(index)
                        // copy keeps the same mealProgress object. updateConsumedCalories below
                        // therefore changes it in both the original record and the copy.
                        val updatedDailyRecord = dailyRecord.copy(
                            mealProgress = dailyRecord.mealProgress)
                            updatedDailyRecord
                                .also { it.mealProgress.updateConsumedCalories() }
                            .also {
                                this.fragment.bannerListener?.setPlanData(
                                    this.fragment.createMealViewParams().copy(
                                        recordData = it
                                    ), null
                                )
                            }
                            .also {
                                this.fragment.plannerViewModel.saveDailyRecordInMemory(it)
                            }.let {
                                // let replaces the chain's value with saveDailyRecord's result.
                                // The steps that follow do not use that value; they read the
                                // fragment's state directly.
                                this.fragment.saveDailyRecord()
                            }
                            .also {
                                this.fragment.plannerViewModel.loadDayRecord(
                                    this.fragment.plannerViewModel.selectedDateLive.value as Date,
                                    false
                                )
                            }
                            .also {
                                // The stored streak data decides whether the streak sheet is
                                // shown, using the filtered record IDs from planDataLive, or an
                                // empty list when there is no plan data. If no streak data is
                                // stored, nothing happens.
                                val streakData = this.fragment.preferences.fetchStreakData()
                                streakData?.let {
                                    val forbbbidenIds =
                                        (this.fragment.plannerViewModel.planDataLive.value as PlanData?)?.dailyRecordIDByDailyRecordPlanDataListFiltered
                                            ?: emptyList()
                                    it.streakBottomMustBeShown(
                                        forbbbidenIds,
                                        this.fragment.draletoAnalyticsManager
                                    ) { this.fragment.showStreakBottomSheet() }
                                }
                            }
                    }
                    // This runs after any non-null payload, even when minMealID matched no pending
                    // meal.
                    this.fragment.plannerViewModel.tallariaItemsLive.value = null
                }
            } else {
                println("borrando observer rseponseTallariaItems dailyRecordUpdatedRecycler ${this.fragment.dailyRecord?.dailyRecordID}")
                this.fragment.dailyRecordObserver?.let { this.fragment.plannerViewModel.tallariaItemsLive.removeObserver(it) }
            }
            }

            // Case 25 handles a logged meal item for the selected day. It passes the item, its
            // record and the adapter index of the header with the item's meal type to
            // addLoggedMealItem in a coroutine. Other fragments remove mealTrackerObserver from
            // foodViewModel.mealTrackerLive.
            25 -> {
                val mealItem = payload as ResponseMealItemPlanner?
            if (this.fragment.dailyRecord?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(this.fragment.plannerViewModel.selectedDateLive.value as Date, this.fragment.getCurrentUser()!!.userID)) {
                mealItem?.let {
                    val ddailyRecordID =
                        (this.fragment.plannerViewModel.dailyRecordLive.value as DailyRecord).dailyRecordID
                    println("logMealItem ddailyRecordID ${ddailyRecordID} ")
                    val dailyRecord = it.dailyRecord
                    // copyIndex stays -1 when there is no adapter, no item list, or no header that
                    // matches the meal type.
                    var copyIndex: Int = -1
                    this.fragment.bannerListener?.let {
                        it.planItemList?.items?.indexOfFirst { planAdapterMain ->
                            planAdapterMain is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(
                                planAdapterMain
                            ) == mealItem.meal?.mealTypeModel?.id
                        }?.let { index -> copyIndex = index }
                    }
                    this.fragment.lifecycleScope.launch {
                        fragment.addLoggedMealItem(it, copyIndex, dailyRecord)
                    }
                }
            } else {
                println("borrando observer dailyRecordUpdatedRecycler ${this.fragment.dailyRecord?.dailyRecordID}")
                this.fragment.mealTrackerObserver?.let { this.fragment.foodViewModel.mealTrackerLive.removeObserver(it) }
            }
            }

            // Case 26: for the selected day's fragment, any payload, null included, reloads the
            // record data. Other fragments remove the weightDialog observer from generationLive.
            26 -> {
                val it = payload as Boolean?
            if (this.fragment.dailyRecord?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(this.fragment.plannerViewModel.selectedDateLive.value as Date, this.fragment.getCurrentUser()!!.userID)) {
                this.fragment.loadDailyRecordData()
            } else {
                println("borrando observer rseponseTallariaItems dailyRecordUpdatedRecycler ${this.fragment.dailyRecord?.dailyRecordID}")
                this.fragment.weightDialog?.let {
                    this.fragment.plannerViewModel.generationLive.removeObserver(it)
                }
            }
            }

            // Case 27 is the record trigger and needs a signed-in user and a selected date. For
            // the selected day, a non-null record resets dailyRecordTrigger, builds the adapter
            // rows, and refreshes through the single planList observer. Other fragments remove
            // dailyRecordUpdatedRecycler from dailyRecordTrigger.
            27 -> {
                val updatedDailyRecord = payload as DailyRecord?
            if (this.fragment.getCurrentUser() != null && this.fragment.plannerViewModel.selectedDateLive.value != null) {
                if (this.fragment.dailyRecord?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(this.fragment.plannerViewModel.selectedDateLive.value as Date, this.fragment.getCurrentUser()!!.userID)) {
                    updatedDailyRecord?.let {
                        // The trigger is reset to null right away. An observer that receives it
                        // afterwards gets null and skips this block, so each record is built only
                        // once.
                        this.fragment.plannerViewModel.dailyRecordTrigger.value = null
                        // Unlike cases 3, 4 and 19, this list is built with tracking and food
                        // items visible, and it also carries planStateViewModel.
                        val list = DailyRecord.fetchListForPlanAdapter(
                            MealViewParams(
                                recordData = it,
                                userData = this.fragment.getCurrentUser()!!,
                                contextData = this.fragment.requireContext(),
                                composeParams = this.fragment.createComposeParams(),
                                isTrackerActivated = true,
                                foodItemsVisibility = true,
                                mealRecordViewModelData = this.fragment.mealRecordViewModel,
                                planStateViewModelData = this.fragment.planStateViewModel,
                                launcherData = this.fragment.launcher,
                                deleteLauncherData = this.fragment.deleteLauncher
                            )
                        )
                        // One observer is added per view. Every list change reruns
                        // updatePlanList with the latest list built here.
                        val record = it
                        planListUpdate = { this.fragment.updatePlanList(record, list) }
                        val owner = this.fragment.viewLifecycleOwner
                        // A recreated view brings a new viewLifecycleOwner, which fails this
                        // identity check, so an observer is added for the new view. The old
                        // observer was bound to the old owner.
                        if (planListOwner !== owner) {
                            planListOwner = owner
                            // The observer runs whatever planListUpdate holds when the list
                            // changes, not the action that existed at registration.
                            this.fragment.plannerViewModel.planListLive().observeLiveData(
                                owner,
                                Observer { _ -> planListUpdate?.invoke() }
                            )
                        } else if (this.fragment.plannerViewModel.planListLive().value != null) {
                            // On the same owner no new observer is added, so the refresh runs
                            // directly if a list value exists. If there is no value yet, the
                            // existing observer runs the refresh when one arrives.
                            planListUpdate?.invoke()
                        }
                    }
                } else {
                    println("borrando observer dailyRecordUpdatedRecycler ${this.fragment.dailyRecord?.dailyRecordID}")
                    this.fragment.dailyRecordUpdatedRecycler?.let {
                        this.fragment.plannerViewModel.dailyRecordTrigger.removeObserver(
                            it
                        )
                    }
                }
            }
            }

            // Case 28 handles a cooking-mode change. For the selected day, a non-null value clears
            // the save flag, shows the live record again and resets cookingModeLive;
            // dailyRecordLive.value!! throws if no record is loaded. Other fragments remove the
            // goalDialog observer from cookingModeLive.
            28 -> {
                val cookingMode = payload as Boolean?
            if (this.fragment.dailyRecord?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(this.fragment.plannerViewModel.selectedDateLive.value as Date, this.fragment.getCurrentUser()!!.userID)) {
                cookingMode?.let {
                    this.fragment.preferences.setSaveInProgress(false)
                    this.fragment.showDailyRecord(
                        this.fragment.plannerViewModel.dailyRecordLive.value!!
                    )
                    this.fragment.plannerViewModel.cookingModeLive.value = null
                }
            } else {
                println("borrando observer turnOffCookingModeObserver turnOffCookingModeObserver ${this.fragment.dailyRecord?.dailyRecordID}")
                this.fragment.goalDialog?.let {
                    this.fragment.plannerViewModel.cookingModeLive.removeObserver(it)
                }
            }
            }

            else -> {
                // Default branch for any caseId not listed above; the payload is a view-pager
                // position. The selected day's fragment with a calories row stores it and
                // refreshes the dashboard, and other fragments drop the reminderDialog observer.
                // Example: caseId 29 with payload 1 stores 1 in selectedViewPagerPositionLive.
                val position = payload as Int?
            position?.let {
                if (this.fragment.dailyRecord?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(this.fragment.plannerViewModel.selectedDateLive.value as Date, this.fragment.getCurrentUser()!!.userID)) {
                    // Only the first PlanAdapterDashboardCalories row is used. Without one nothing
                    // happens, not even the reset of viewPagerPositionLive.
                    this.fragment.bannerListener?.planItemList?.items?.firstOrNull { it is PlanAdapterDashboardCalories }?.let { main ->
                        this.fragment.plannerViewModel.progressLive.value = true
                        this.fragment.plannerViewModel.selectedViewPagerPositionLive.value = position
                        val calories = main as PlanAdapterDashboardCalories
                        this.fragment.lifecycleScope.launch {
                            fragment.updateDashboardCalories(calories)
                        }
                        // Cleared right after the coroutine is launched, without waiting for
                        // updateDashboardCalories to complete.
                        this.fragment.plannerViewModel.viewPagerPositionLive.value = null
                    }
                } else {
                    println("borrando observer fullTopAndChangedViewPagerPosition  ${this.fragment.dailyRecord?.dailyRecordID}")
                    this.fragment.reminderDialog?.let {
                        this.fragment.plannerViewModel.viewPagerPositionLive.removeObserver(it)
                    }
                }
            }
            }

        }
    }
}
