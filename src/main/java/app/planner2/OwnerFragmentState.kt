/*
 * Routes one of several plan-screen actions to PlanFragment, chosen by the integer passed in with
 * the fragment. Each branch casts the single invoke argument to the type it needs (View,
 * notification id, Bundle of link extras, Intent or PaymentStartDate). It then checks premium
 * status or stored preference flags and either opens a dialog, navigates, launches a pay wall or
 * starts a task. Task results come back through LiveData observed with the fragment's view
 * lifecycle and are passed to PlanFragmentCallback, MealItemResponseObserver or ResultObserver.
 * Shared state is read and written through the fragment's view models and mSharedPreferences.
 */
package app.planner2

import app.data.preferences.getFreeTrialManager
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.blog.MealItemResponseObserver
import app.exerciselevel.ResultObserver as ResultCallback
import app.dialog.TemplateBottomSheetFragment
import app.dialogs2.NpsDialogFragment
import app.dialogs2.ProgressPlanFragment
import app.dialogs2.RealTimeMigrationDialogFragment
import app.exerciselevel.ResultObserver
import fasting.FastingViewModel
import extensions.LiveDataExtensions as LiveDataHelpers
import app.menu.MenuDataTask
import app.navigation.UiHelpers
import app.referral.ReferralBottomSheet
import app.share.ShareInputType
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.google.android.gms.internal.mlkit_common.ComparisonUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PaymentStartDate
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Used wherever a one-argument function is expected, so one class serves many listeners; caseId is
 * fixed at construction, and argsv must match the type that caseId's branch casts it to, or invoke
 * throws ClassCastException.
 */
class OwnerFragmentState(val fragment: PlanFragment, val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(argsv: Any?) {


        // Cases 0 to 6 are fixed actions; every other caseId falls to the else branch, which
        // treats argsv as a PaymentStartDate.
        when(caseId){
            0 -> {
                val it = argsv as View
                // Popups are dismissed before the blocked check, so they close even when the
                // action is then refused.
                fragment.dismissPopups();

                // A blocked account only sees the blocked-action dialog; no analytics event is
                // logged and nothing is cleared.
                if(fragment.mSharedPreferences.isActionBlocked()) {
                    ViewUtils.showBlockedActionDialog(fragment)
                } else {
                    var bundle = Bundle()
                    fragment.draletoAnalyticsManager.firebaseAnalytics.logEvent(bundle, "clearDay")
                    val planViewModel = fragment.composeParams.planViewModel!!
                    // Runs in the view model's scope on the IO dispatcher, so the clear continues
                    // if the fragment view goes away; its result is not observed here.
                    planViewModel.viewModelScope.launch(Dispatchers.IO, block = ClearDayTask(planViewModel, null))
                }
            }
            1 -> {
                val it = argsv as View
                fragment.dismissPopups()

                // Non-premium users are sent to the pay wall tagged "ADJUST_SERVINGS" instead of
                // adjusting the day.
                if (fragment
                    .mUserViewModel!!.isPremium
                ) {
                    // The loading flag is raised before the task starts; PlanFragmentCallback with
                    // code 10 receives the task's output.
                    fragment.planViewModel.setLoading(true)
                    val draletoAnalyticsManager = fragment.draletoAnalyticsManager
                    Log.d("LogEvent", "====== logevent adjustDay ======")
                    draletoAnalyticsManager.firebaseAnalytics.logEvent(Bundle(), "adjustDay")

                    val planViewModel = fragment.planViewModel
                    // The day record must already be loaded; a null value makes !! throw before
                    // any task starts.
                    val dailyRecord: DailyRecord =
                        fragment.planViewModel.dailyRecordLive
                            .getValue()!! as DailyRecord

                    // The liveData builder runs AdjustDayTask only once the LiveData has an active
                    // observer, so it starts when observed below and is cancelled if the view
                    // lifecycle ends first.
                    val data = liveData(planViewModel.coroutineContext,
                        block = AdjustDayTask(null, dailyRecord, fragment.mUserViewModel!!, planViewModel))
                    LiveDataHelpers.observe(data, fragment.viewLifecycleOwner, PlanFragmentCallback(fragment, 10))

                } else {
                    ViewUtils.openPayWall(fragment.composeParams.fragment!!,
                        source = "ADJUST_SERVINGS")


                }
            }
            2 -> {
                val it = argsv as View
                fragment.dismissPopups()

                if (fragment.mUserViewModel!!.isPremium) {
                    val planViewModel = fragment.planViewModel
                    // The export runs on IO in the view model scope and its result is not awaited.
                    planViewModel.viewModelScope.launch(Dispatchers.IO, block = ExportDayTask(planViewModel, null))
                    // The request flag is set right after launching, not after the export
                    // finishes; setValue requires the main thread.
                    fragment.composeParams.planViewModel!!.exportDayRequested.setValue(true);
                } else {
                    ViewUtils.openPayWall(fragment.composeParams.fragment!!,
                        source = "EXPORT_DAY")
                }
            }
            3 -> {
                // A notification id of -100 skips all handling; any other id must be non-null,
                // since !! below throws on null.
                val notificationId = argsv as Int?

                println("NOTIFICATION ID INTENT");
                if (notificationId != -100) {
                    val intValue = notificationId!!
                    println("showViewByNotificationId $intValue");
                    // The selected tab is set to -100 before dispatch, so ids that match no branch
                    // still reset it.
                    fragment.mMenuSharedViewModels.setSelectedTab(-100);

                    when (intValue) {
                        in 1..5 -> {
                            fragment.mMenuSharedViewModels.setSelectedTab(-100);
                            // Meal notifications only act when the planner is off; with the
                            // planner on, ids 1 to 5 do nothing beyond the tab reset.
                            if (!fragment.mUserViewModel!!.diet.isPlannerOn) {
                                // Zero-based meal position for notification ids 1..5
                                val selectedMealType = when (intValue) {
                                    // Each id maps to id minus one, for example id 3 becomes meal
                                    // position 2.
                                    1 -> 0
                                    2 -> 1
                                    3 -> 2
                                    4 -> 3
                                    5 -> 4
                                    else -> -1
                                }

                                // A missing activity, intent, extras or key all yield an empty
                                // string, which matches neither custom action, so nothing opens.
                                val customAction = fragment.activity?.intent?.extras?.getString("customAction", "") ?: ""
                                println("customAction -> $customAction");
                                if (customAction == "noMealItems") {
                                    // The pending meal position is stored before a view is opened
                                    // so the opened view can read it.
                                    fragment.mMenuSharedViewModels.pendingPosition = if (selectedMealType == -1) null else selectedMealType;

                                    // The view to open is chosen from the last stored action; an
                                    // unknown or absent value clears the pending position and
                                    // falls back to "tallaria".
                                    val lastAction = fragment.mSharedPreferences.getLastAction()

                                    when (lastAction) {
                                        "log_foods" -> {
                                            println("LastAction.LOG_FOODS");
                                            fragment.mMenuSharedViewModels.openView("tallaria");
                                        }
                                        "search_database" -> {
                                            println("LastAction.SEARCH_DATABASE");
                                            fragment.mMenuSharedViewModels.openView("databaseBottomSheetMenu");
                                        }
                                        "build_meal" -> {
                                            println("LastAction.BUILD_MEAL");
                                            fragment.mMenuSharedViewModels.openView("mealSuggestion");
                                        }
                                        else -> {
                                            fragment.mMenuSharedViewModels.pendingPosition = null;
                                            println("LastAction NONE");
                                            fragment.mMenuSharedViewModels.openView("tallaria");
                                        }
                                    }
                                } else if (customAction == "scrollToMealSelected") {
                                    // Instead of opening a view, the planner list is asked to
                                    // scroll to the meal position taken from the id.
                                    fragment.planViewModel.scrollToMealPosition.setValue(selectedMealType);
                                }
                            }



                        }

                        39 -> {
                            val activityIntentExtras = fragment.activity?.intent?.extras?.toString()
                            println("activityIntentExtras $activityIntentExtras")
                            // If the activity, intent, extras or DATE_SELECTED are missing, this
                            // falls back to now. A non-numeric string throws
                            // NumberFormatException at toLong.
                            val dateMillis = fragment.activity?.intent?.extras?.getString("DATE_SELECTED")
                                ?: Date().time.toString()
                            println("dateMilis $dateMillis")
                            val date = Date(dateMillis.toLong())
                            println("dateee $date")
                            // The daily record id is built from the parsed date and the user id,
                            // so one date string always selects the same user's record.
                            val dailyRecordId = DailyRecordModel.generateDailyRecordIDModel(date, fragment.mUserViewModel!!.userID)
                            val data = fragment.planViewModel.observeDailyRecord(dailyRecordId)
                            // PlanFragmentCallback with code 5 receives the observed record.
                            LiveDataHelpers.observe(data, fragment.viewLifecycleOwner, PlanFragmentCallback(fragment, 5))
                        }

                        29 -> {
                            fragment.mMenuSharedViewModels.setSelectedTab(-100);
                            // Navigation to the connection check only happens when
                            // ViewUtils.canNavigate allows it; the upload-product branch below
                            // navigates without that check.
                            if (ViewUtils.canNavigate(fragment, fragment)) {
                                UiHelpers.findNavController(fragment)
                                    .navigate(R.id.navigation_check_connection, null, null)
                            }
                        }
                        31 -> {
                            fragment.mMenuSharedViewModels.setSelectedTab(-100);
                            UiHelpers.findNavController(fragment)
                                .navigate(R.id.fragment_upload_product, Bundle().apply {
                                    putBoolean("NAVIGATION_UPLOAD_PRODUCT", true)
                                }, null)

                        }

                        // Ids 32, 33 and 34 all end in the same fasting-settings request; the cast
                        // throws if settingsViewModel.value is not a FastingViewModel.
                        33 -> {
                            fragment.mMenuSharedViewModels.setSelectedTab(-100);
                            (fragment.settingsViewModel.value as FastingViewModel).setShowFastingSettings(true);
                        }

                        32 -> {
                            fragment.mMenuSharedViewModels.setSelectedTab(-100);
                            (fragment.settingsViewModel.value as FastingViewModel).setShowFastingSettings(true);
                        }

                        34 -> {
                            fragment.mMenuSharedViewModels.setSelectedTab(-100);
                            (fragment.settingsViewModel.value as FastingViewModel).setShowFastingSettings(true)
                        }

                        // Ids 40 and 53 both open the referral sheet with source "MANUAL".
                        40 -> {
                            fragment.mMenuSharedViewModels.setSelectedTab(-100);
                            val dialog = ReferralBottomSheet()
                            dialog.arguments = Bundle().apply { putString("ARGS_SOURCE", "MANUAL") }
                            dialog.show(fragment.parentFragmentManager, "")
                        }

                        53 -> {
                            fragment.mMenuSharedViewModels.setSelectedTab(-100);
                            val dialog = ReferralBottomSheet()
                            dialog.arguments = Bundle().apply { putString("ARGS_SOURCE", "MANUAL") }
                            dialog.show(fragment.parentFragmentManager, "")
                        }

                        19 -> {
                            // Ids 19 and 20 differ only in the source tag given to the pay wall;
                            // both pass a callback that runs PlanFragmentAction with code 27.
                            val intent = Intent(fragment.requireContext(), PayWallActivity::class.java)
                            val options = "NOTIFICATION_AFTER_INIT_24HOURS_PROMO"
                            ViewUtils.openPayWall(fragment,
                                intent, callback = { PlanFragmentAction(fragment, 27)() }, source = options)

                        }

                        20 -> {
                            val intent = Intent(fragment.requireContext(), PayWallActivity::class.java)
                            val options = "NOTIFICATION_BEFORE_ENDING_24HOURS_PROMO"
                            ViewUtils.openPayWall(fragment,
                                intent, callback = { PlanFragmentAction(fragment, 27)() }, source = options)
                        }

                        52 -> {
                            val draletoAnalyticsManager =  fragment.draletoAnalyticsManager
                            // Analytics failures are caught and printed, so the NPS dialog below
                            // is still shown when logging throws.
                            try {

                                Log.d("LogEvent", "====== openNPSNotification   ======== ")
                                val bundle = Bundle()
                                draletoAnalyticsManager.firebaseAnalytics.logEvent(bundle, "openNPSNotification")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            fragment.mMenuSharedViewModels.setSelectedTab(-100);
                            val dialog = NpsDialogFragment()
                            // NPS_SOURCE is put into the arguments with a null value.
                            dialog.arguments = Bundle().apply { putString("NPS_SOURCE", null) }
                            dialog.show(fragment.parentFragmentManager, "")
                        }
                    }
                }
                Unit
            }
            4 -> {
                // The argument is the Bundle of incoming link extras; an empty Bundle does nothing
                // at all.
                val extras = argsv as Bundle
                var planFragment = fragment
                if (!extras.isEmpty) {

                    val objectId = extras.getString("mealItemObjectId")
                    val isForcedUnLocked = extras.getBoolean("isForcedUnlocked")
                    // geassDocumentId, creatorID and objectId are checked independently, so one
                    // Bundle can start up to three fetches.
                    val creatorID = extras.getString("creatorID")

                    println("MEALITEM: viewsForDynamicsLink")
                    println("MEALITEM: objectId $objectId")
                    println("MEALITEM: creatorID $creatorID")
                    println("MEALITEM: isForcedUnlocked $isForcedUnLocked");

                    val geassDocumentId = extras.getString("geassDocumentId")
                    geassDocumentId?.let {
                        val planViewModel = planFragment.planViewModel
                        val data = liveData(planViewModel.coroutineContext,
                            block = GeassDocumentTask(planViewModel, it, null))
                        // PlanFragmentCallback with code 2 handles the document loaded for the
                        // given id.
                        LiveDataHelpers.observe(data, planFragment.viewLifecycleOwner, PlanFragmentCallback(planFragment, 2))
                    }
                    if (creatorID != null) {

                        // A missing Firestore id becomes an empty string, so the fetch still runs
                        // keyed only by creator.
                        val mealItemId = extras.getString("mealItemFirestoreId") ?: ""

                        // isRecipe may arrive as a Boolean or a String; toString then toBoolean
                        // gives true only for "true" in any letter case, and a missing key gives
                        // false.
                        val isRecipe = extras.get("isRecipe")?.toString()?.toBoolean() ?: false

                        println("MEALITEM: CreatorId -> $creatorID")
                        println("MEALITEM: mealItemId -> $mealItemId")
                        println("MEALITEM: isRecipe -> $isRecipe");

                        // The loading indicator is switched on before each fetch; the observers
                        // given the fetch results receive the forced-unlock flag and ids.
                        ViewUtils.showLoading(planFragment, true);
                        LiveDataHelpers.observe(planFragment.planViewModel.fetchMealItem(creatorID, mealItemId, isRecipe),
                            planFragment.viewLifecycleOwner,
                            MealItemResponseObserver(planFragment,isForcedUnLocked,creatorID,mealItemId,isRecipe, 1));
                    }

                    if (objectId != null) {

                        val isRecipe = extras.get("isRecipe")?.toString()?.toBoolean() ?: false

                        ViewUtils.showLoading(planFragment, true);
                        LiveDataHelpers.observe(planFragment.planViewModel.fetchMealItemByObjectId(objectId,isRecipe),
                            planFragment.viewLifecycleOwner,
                            ResultObserver(5, planFragment, isForcedUnLocked));
                    }
                    // The recommendation LiveData is reset to an empty Bundle for any non-empty
                    // extras, whichever keys were present.
                    planFragment.mMenuSharedViewModels.recommendationLiveData.setValue(Bundle());
                }
                Unit
            }

            5 -> {
                val it = argsv as View

                // The tap is logged as sharing all meals as an image before the share sheet opens.
                fragment.draletoAnalyticsManager.logSharePlanOptionTap("allMeals", "image")

                val title = fragment.getString(R.string.share_plan)

                val shareInputType =  ShareInputType(title)
                val dialogFragment =  TemplateBottomSheetFragment()
                val bundle = Bundle()
                bundle.putBoolean("IS_FROM_SCREENSHOT",false)
                // The share type carries the localized "share plan" title; IS_FROM_SCREENSHOT
                // false tells the sheet it was opened from the menu.
                bundle.putSerializable("ARGS_INPUT_SHARE_TYPE", shareInputType)
                dialogFragment.arguments = bundle
                dialogFragment.show(fragment.parentFragmentManager, "ShareBottomSheet")

                // Popups are dismissed only after the sheet is shown.
                fragment.dismissPopups();
                Unit
            }

            6 ->{
                val intent: Intent = argsv as Intent
                // The caller supplies the Intent; it is started through the fragment's settings
                // launcher with no launch options.
                fragment.settingsLauncher.launch(intent, null)
            }

            else ->{
                val paymentStartDate: PaymentStartDate? = argsv as PaymentStartDate?
                val planFragment = fragment

                // A null payment start date skips every check below, including the discount
                // refresh.
                if(paymentStartDate != null) {
                    val isPremium = paymentStartDate.isPremium

                    // REQUIRE_MIGRATION_REALTIME defaults to true, so a premium user with no
                    // stored value sees the migration dialog; the else-if means the data-migration
                    // dialog appears only when the first one does not.
                    if(planFragment.mSharedPreferences.prefs.getBoolean("REQUIRE_MIGRATION_REALTIME", true) && isPremium) {
                        Log.d("UpdatingToRealTimeVersionDialog", "SHOWWWWW")
                        val dialog = RealTimeMigrationDialogFragment()
                        dialog.arguments = Bundle()
                        dialog.show(planFragment.parentFragmentManager, "")
                    }else if (planFragment.mSharedPreferences.prefs.getBoolean("HAVE_TO_MIGRATE_DATA_FOR_PURCHASE", false) && isPremium) {
                        val dialog = ProgressPlanFragment()
                        dialog.arguments = Bundle()
                        dialog.show(planFragment.parentFragmentManager, "")
                    }

                    // The expired-trial pay wall is only for non-premium users with a stored free
                    // trial manager.
                    if(!isPremium) {
                        val freeTrialManager = planFragment.mSharedPreferences.getFreeTrialManager()
                        if(freeTrialManager != null) {
                            if(freeTrialManager.isStateExpired && planFragment.mSharedPreferences.prefs.getBoolean("ARGS_HAVE_TO_SHOW_FREE_TRIAL_EXPIRED", false)){
                                // The show flag is cleared before the pay wall launches, so each
                                // time the flag is set the pay wall opens once.
                                val editor = planFragment.mSharedPreferences.prefs.edit()
                                editor.putBoolean("ARGS_HAVE_TO_SHOW_FREE_TRIAL_EXPIRED", false)
                                editor.apply()
                                val intent = Intent(planFragment.requireContext(), PayWallActivity::class.java)
                                intent.putExtra("SHOW_FREE_TRIAL_EXPIRED", true)
                                planFragment.settingsLauncher.launch(intent, null)
                            }
                        }
                    }

                    if(planFragment.mUserViewModel != null) {
                        val planViewModel = planFragment.planViewModel
                        // CheckUserTask's result goes to PlanFragmentCallback with code 6.
                        val data = liveData(planViewModel.coroutineContext,
                            block = CheckUserTask(planViewModel, planFragment.mUserViewModel!!, null))
                        LiveDataHelpers.observe(data, planFragment.viewLifecycleOwner, PlanFragmentCallback(planFragment, 6))

                        // Menu data is fetched only while the plan view model reports it has not
                        // been loaded, and its result goes to PlanFragmentCallback with code 7.
                        if(!planFragment.planViewModel.hasLoadedMenuData) {
                            val menuSharedViewModels = planFragment.mMenuSharedViewModels
                            val menuData = liveData(menuSharedViewModels.coroutineContext,
                                block = MenuDataTask(menuSharedViewModels, null))
                            LiveDataHelpers.observe(menuData, planFragment.viewLifecycleOwner, PlanFragmentCallback(planFragment, 7))
                        }
                    }


                    if (planFragment.mUserViewModel != null) {
                        val userPlanRepository = planFragment.mSharedPreferences
                        // Automatic planner shutdown applies only to non-premium users with the
                        // planner on and SHOULD_DEACTIVATE_PLANNER_AFTER_ONE_WEEK not set to true.
                        if (!planFragment.mUserViewModel!!.isPremium && planFragment.mUserViewModel!!.diet.isPlannerOn
                            && !userPlanRepository.preferences.getBoolean("SHOULD_DEACTIVATE_PLANNER_AFTER_ONE_WEEK", false)) {

                            var todayDate = AppUtils.endOfDay(Date())

                            var startDate = AppUtils.startOfDay(planFragment.mUserViewModel!!.accountCreationDate)

                            Log.d("todayDate", AppUtils.startOfDay(AppUtils.addWeekDays(-7, todayDate)).toString())
                            Log.d("startDate", startDate.toString())
                            // Compares the start of the day returned by AppUtils.addWeekDays(-7,
                            // end of today) with the start of the account creation day; when both
                            // are the same day, >= holds and the planner is disabled.
                            if(AppUtils.startOfDay(AppUtils.addWeekDays(-7, todayDate)).time >= AppUtils.startOfDay(startDate).time){
                                val planViewModel = planFragment.planViewModel
                                // Disabling starts as soon as the condition holds; the dialog
                                // below is shown while the task runs, not after it, and
                                // ResultCallback with code 19 observes its result.
                                val data = liveData(planViewModel.coroutineContext,
                                    block = DisablePlannerTask(planViewModel, null))
                                LiveDataHelpers.observe(data, planFragment.viewLifecycleOwner, ResultCallback(19))
                                val dialog = Dialog(planFragment.requireContext())
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                dialog.setContentView(R.layout.dialog_edit_meal_message)
                                val window = dialog.window
                                // A transparent window background lets the layout's own shape show
                                // instead of the default dialog frame.
                                window?.let { ComparisonUtils.setWindowBackground(Color.TRANSPARENT, it) }
                                dialog.show()

                                val okButton = dialog.findViewById<Button>(R.id.okButton)
                                val cancelButton = dialog.findViewById<TextView>(R.id.cancelButton)


                                // Both buttons must exist in dialog_edit_meal_message or !!
                                // throws; codes 0 and 1 let one listener class tell OK from
                                // cancel.
                                okButton!!.setOnClickListener(PlannerDialogClickListener(planFragment, dialog, 0))

                                cancelButton!!.setOnClickListener(PlannerDialogClickListener(planFragment, dialog, 1))

                            }

                        }
                    }


                    // postValue queues the refresh onto the main thread, and it runs for every
                    // non-null payment start date whatever the branches above did.
                    planFragment.discountViewModel.discountRefreshEvent.postValue(null);

                }



            }
        }





    }
}
