package app.planner2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.activity.ActivityLauncher
import app.activity.DialogActionHandler
import app.binding.PlanBinding
import app.compat.TypefaceMealHelper
import app.compose.util.AppUtils
import app.dailyrecord.listeners.DailyRecordActionListener
import app.dialogs2.ExercisePopupDialog
import app.dialogs2.NpsDialogFragment
import app.exercises.ExerciseDialogFragment
import app.exercises.listeners.ExerciseActionListener
import app.importdata.ui.ScreenActionMapper
import app.locale.SearchSource
import androidx.navigation.NavOptions
import app.navigation.UiHelpers
import app.plan.ui.PlanAdapter
import app.plan.ui.PlannerItemTouchCallback
import app.transition.ActivityTransitionOptions
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.ui.helpers.ComposeUiHelpers
import app.ui.listeners.ActionListener
import app.util.dates.addWeekDays
import dates.debugDaysDiff
import app.util.dates.fromUtcFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import plan.ui.models.MealItemMenuOption
import plan.ui.models.MealMenuItem
import plan.ui.models.MealOptionSpacer
import plan.ui.models.MenuDivider
import plan.ui.models.MenuEntry
import plan.ui.models.PlanItemList
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialobOject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlannerLinearLayoutManager
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity
import java.util.Date

class PlanFragment2 : BasePlannerFragment(), ActionListener, ExerciseActionListener, DailyRecordActionListener {

    @JvmField
    var foodPopup: PopupWindow? = null

    var isExpanded = false

    var binding: PlanBinding? = null

    private lateinit var itemTouchHelper: ItemTouchHelper
    var bannerListener: PlanAdapter? = null

    private val pendingMeals = ArrayList<PlanAdapterMain>()

    private val mealItems = ArrayList<Any>()

    val launcher = ActivityLauncher({ })

    val exerciseLevelLauncher = ActivityLauncher({ })

    val activityLauncher = ActivityLauncher({ })

    val exportLauncher = ActivityLauncher({ })

    fun populateRecyclerViewPlanner(dailyRecord: DailyRecord, isReadOnly: Boolean) {
        println(
            "======= INSERTING RECYCLERVIEW PLANNER " + dailyRecord.dailyRecordID + " " + isVisible +
                " ======== "
        )
        // Read-only mode turns off both editing and dragging. Every other view parameter is kept.
        val planItems = DailyRecord.fetchListForPlanAdapter(
            mealViewParams.copy(
                dailyRecord = dailyRecord,
                isEditable = !isReadOnly,
                isDragEnabled = !isReadOnly
            )
        )
        // pendingMeals is refilled in place, not reassigned. The adapter below gets its own
        // ArrayList copy, so later changes to pendingMeals do not reach the adapter's list.
        pendingMeals.clear()
        pendingMeals.addAll(planItems)
        val context = requireContext()
        bannerListener = PlanAdapter(
            context,
            dailyRecord,
            currentUser!!,
            PlanItemList(ArrayList(pendingMeals)),
            this,
            plannerViewModel,
            composeParams,
            mealViewParams,
            false,
            mealItems = mealItems
        )
        binding!!.recyclerViewPlanner.adapter = bannerListener
        // Fails early when the fragment is no longer attached
        requireContext()
        val layoutManager = PlannerLinearLayoutManager()
        binding!!.recyclerViewPlanner.layoutManager = layoutManager
        // Scroll state is stored per dailyRecordID, so each day restores its own position. It is
        // restored only after the new layout manager is installed, because the state is applied to
        // whichever manager is current.
        val savedState = plannerViewModel.recyclerScrollStates[dailyRecord.dailyRecordID] as Parcelable?
        if (savedState != null) {
            binding!!.recyclerViewPlanner.layoutManager?.onRestoreInstanceState(savedState)
            // The second argument tells the layout listener whether a saved position was restored
            // (0) or the list is being laid out fresh (1).
            binding!!.recyclerViewPlanner.addOnLayoutChangeListener(PlannerLayoutChangeListener(this, 0))
        } else {
            binding!!.recyclerViewPlanner.addOnLayoutChangeListener(PlannerLayoutChangeListener(this, 1))
        }
        val touchCallback = PlannerItemTouchCallback(
            requireContext(),
            PlannerItemMoveListener(this),
            presentationPreferences,
            plannerViewModel
        )
        // Every call builds a new adapter and a new touch helper. The adapter is given the same
        // helper that is attached to the RecyclerView.
        itemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper.attachToRecyclerView(binding!!.recyclerViewPlanner)
        bannerListener?.itemTouchHelper = itemTouchHelper
    }

    override fun handleBannerAction(planItemType: Int, typeBanner: String?) {
        // Banner types not listed here are ignored.
        when (typeBanner) {
            "track_calories_tutorial" -> {
                val intent = Intent(context, OnBoardingActivity::class.java)
                intent.putExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", true)
                intent.putExtra("ARGS_IS_FROM_PLAN_FRAGMENT", true)
                launcher.launch(intent, null)
            }

            "starts in" -> {
                val record =
                    presentationPreferences.getCurrentDailyRecordMealPlanBuilder()
                var from: Date? = null
                if (record != null) {
                    from = fromUtcFields(Date(record.startTime))
                    if (from != null) {
                        val recordTemp =
                            presentationPreferences.getCurrentDailyRecordMealPlanBuilder()
                        if (recordTemp != null) {
                            val to = fromUtcFields(Date(recordTemp.endTime))
                            if (to != null) {
                                // The + 1 makes the day count include both ends of the plan range,
                                // so a date difference of 6 logs 7. The event is logged only when
                                // both start and end dates parse.
                                val numberDaysToGo = debugDaysDiff(to, from) + 1
                                draletoAnalyticsManager.logTapBanner(
                                    "starts in", numberDaysToGo
                                )
                            }
                        }
                        // This request depends only on the start date. It still runs when the end
                        // date is missing and the analytics event was skipped.
                        plannerViewModel.requestDailyRecord(
                            DailyRecordModel.generateDailyRecordIDModel(from, currentUser!!.userID)
                        )
                    }
                }
            }

            "end days" -> {
                val options =
                    ActivityTransitionOptions
                        .makeCustomAnimation(com.dalrivo.technologies.Draleto.R.anim.slide_in_right, requireActivity())
                val exportIntent = Intent(context, MealPlanBuilderActivity::class.java)
                exportIntent.putExtra("IS_FROM_MENU_ACTIVITY", true)


                val dailyRecordTemp =
                    presentationPreferences.getCurrentDailyRecordMealPlanBuilder()
                var to: Date? = null

                if (dailyRecordTemp != null) {
                    to = fromUtcFields(Date(dailyRecordTemp.endTime))
                    if (to != null) {
                        val recordTemp =
                            presentationPreferences.getCurrentDailyRecordMealPlanBuilder()
                        if (recordTemp != null) {
                            val from = fromUtcFields(Date(recordTemp.startTime))
                            if (from != null) {
                                val numberDaysToGo = debugDaysDiff(to, from) + 1
                                draletoAnalyticsManager.logTapBanner(
                                    "end days", numberDaysToGo
                                )
                            }
                        }
                        // This extra is set only when the plan end date parses. Otherwise the
                        // builder opens without a forced selected day, but the tap is still logged
                        // and the launch still happens.
                        exportIntent.putExtra(
                            "ARGS_FORCE_INITIAL_SELECTED_DAY",
                            addWeekDays(1, to).time
                        )
                    }
                }
                // This is logged whether or not a builder record exists.
                draletoAnalyticsManager.logTapMPB("banner")

                exportLauncher.launch(exportIntent, options)
            }

            "empty plan" -> {
                draletoAnalyticsManager.logTapBanner(
                    "empty plan", null
                )
                val optionsMealPlanBuilderLaunch =
                    ActivityTransitionOptions
                        .makeCustomAnimation(com.dalrivo.technologies.Draleto.R.anim.slide_in_right, requireActivity())
                // Non-premium users see the gate and return before any launch. Only the banner tap
                // itself is logged for them.
                if (!currentUser!!.isPremium) {
                    ViewUtils.showPremiumGate(
                        this,
                        null,
                        null,
                        "MealPlanBuilder",
                        7
                    )
                    return
                } else {
                    val intent = Intent(context, MealPlanBuilderActivity::class.java)
                    intent.putExtra("IS_FROM_MENU_ACTIVITY", true)

                    draletoAnalyticsManager.logTapMPB("banner")

                    exportLauncher.launch(intent, optionsMealPlanBuilderLaunch)
                }
            }

            "shopping List" -> {
                draletoAnalyticsManager.logTapBanner("shopping List", null)
                // The banner is hidden, removed from the adapter and switched off in preferences
                // before navigating, so it does not come back on return.
                ViewUtils.setShowShoppingBanner(this, false)
                if (bannerListener != null) {
                    bannerListener!!.removeMealPlanBuilderPosition(planItemType, typeBanner)
                }
                presentationPreferences.setBannerMealPlanBuilderShoppingList(false)
                val navController = UiHelpers.findNavController(this)
                val args = Bundle().apply {
                    putString(
                        "SHOPPING_LIST_SOURCE",
                        "banner"
                    )
                }
                navController.navigate(
                    2131362041, args, NavOptions(
                        isLaunchSingleTop = false,
                        restoreState = false,
                        popUpTo = -1,
                        isPopUpToInclusive = false,
                        popUpToSaveState = false,
                        enterAnimRes = com.dalrivo.technologies.Draleto.R.anim.slide_in_right,
                        exitAnimRes = com.dalrivo.technologies.Draleto.R.anim.slide_out_left,
                        popEnterAnimRes = com.dalrivo.technologies.Draleto.R.anim.slide_in_left,
                        popExitAnimRes = com.dalrivo.technologies.Draleto.R.anim.slide_out_right
                    )
                )
            }

            "first week" -> {
                draletoAnalyticsManager.logTapBanner("first week", null)
                val optionsMealPlanBuilderLaunch =
                    ActivityTransitionOptions
                        .makeCustomAnimation(com.dalrivo.technologies.Draleto.R.anim.slide_in_right, requireActivity())
                val intent = Intent(context, MealPlanBuilderActivity::class.java)
                intent.putExtra("IS_FROM_MENU_ACTIVITY", true)

                draletoAnalyticsManager.logTapMPB("banner")

                exportLauncher.launch(intent, optionsMealPlanBuilderLaunch)
            }

            "ab_testing_product_canceled" -> ViewUtils.showPremiumGate(
                this,
                null,
                null,
                "FREETRIAL_ENDED",
                7
            )

            "GEASS_TRACKER" -> {
                // Log event geass
                val params = Bundle()
                params.putBoolean(
                    "premium", this.currentUser?.isPremium ?: false
                )
                // The event is logged even when the scanner below does not open.
                Log.d("LogEvent", "========  geassBannerTap   =======")
                draletoAnalyticsManager.eventLogger.logEvent(params, "geassBannerTap")

                // Open scanner
                plannerViewModel.dailyRecordLive.value
                    ?.mealProgress
                    ?.meals
                    ?.firstOrNull()
                    ?.let { meal ->
                        TypefaceMealHelper.newLogItemSheet(meal, SearchSource.SCANNER)
                            .show(parentFragmentManager, "")
                    }
            }
        }
    }

    fun showNpsDialog() {
        // isExpanded guards against stacked dialogs. Once set, later calls show nothing until
        // something resets it.
        if (!isExpanded) {
            isExpanded = true
            val bundle = Bundle()
            val npsDialogFragment = NpsDialogFragment()
            bundle.putString("NPS_SOURCE", null)
            npsDialogFragment.arguments = bundle
            npsDialogFragment.show(parentFragmentManager, "")
        }
    }

    override fun observeDailyRecord() {
        // With no current record there is nothing to observe, so the observer is never registered.
        if (plannerViewModel.dailyRecordLive.value == null) return
        val dailyRecordModel = plannerViewModel.dailyRecordLive.value!!

        AppUtils.observeLiveData(
            plannerViewModel.loadDailyRecordForPlanAdapter(dailyRecordModel),
            viewLifecycleOwner,
            PlanLiveDataObserver(this, 7)
        )
    }

    fun openExerciseLevelActivity() {
        val intent = Intent(requireContext(), ExerciseLevelActivity::class.java)
        exerciseLevelLauncher.launch(intent, null)
    }

    fun loadPlannerData() {
        if (presentationPreferences.shouldShowOnboarding()) {
            ViewUtils.showPlanLimit(this, presentationPreferences, plannerViewModel)
        }
        // The refresh runs on the IO dispatcher and is not awaited. The exercise level screen
        // opens right away, even when the plan limit was shown.
        plannerViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RefreshSuspend(plannerViewModel)
        )
        openExerciseLevelActivity()
    }

    override fun showAdjustServingsAlert() {
        // The dismissal flag is set on the value returned by deepCopy, not on the live record.
        // That value is then pushed to the view model, saved on the IO dispatcher and cached.
        val deepCopy =
            SerializationUtils.deepCopy(plannerViewModel.dailyRecordLive.value!!)
        deepCopy!!.didDimissAdjustServingsView = true
        // The record is updated in the view model before the save starts, so the save works on the
        // dismissed state.
        plannerViewModel.updateDailyRecord(deepCopy)
        plannerViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = SaveRecordSuspend(plannerViewModel)
        )
        plannerViewModel.cacheDailyRecord(deepCopy)

        // The alert appears only when the stored close count is exactly 3. A missing key reads as
        // 0, and any other count skips the alert.
        if (presentationPreferences.preferences.getInt(
                "ADJUST_SERIVNGS_BANNER_CLOSED", 0
            ) == 3
        ) {
            ViewUtils.showAlertDialog(
                this,
                AlertDialobOject(
                    " ",
                    getString(2132020389),
                    -1,
                    getString(2132020978),
                    getString(2132017559),
                    null,
                    null,
                    DialogActionHandler(19),
                    PlanDialogActionListener(this, 2),
                    null,
                    null,
                    false,
                    false,
                    false,
                    ScreenActionMapper(9),
                    "",
                    false
                ),
                false, 6
            )
        }
    }

    fun showExerciseDialog(isRecurrent: Boolean) {
        // During onboarding the plan limit is shown instead, with no vibration and no dialog.
        if (presentationPreferences.shouldShowOnboarding()) {
            ViewUtils.showPlanLimit(
                this,
                presentationPreferences,
                plannerViewModel
            )

        } else {
            ViewUtils.vibrate(
                this, presentationPreferences
                    .isPhoneVibrationEnabled
            )
            // A missing preference counts as true. The info popup is shown only for recurrent
            // requests while that flag holds.
            if (presentationPreferences.preferences.getBoolean(
                    "HAVE_TO_SHOW_EXERCISE_POPUP_INFO", true
                )
                && isRecurrent
            ) {
                val bundle = Bundle()
                val calorieExercisePopupDialog = ExercisePopupDialog()
                calorieExercisePopupDialog.arguments = bundle

                calorieExercisePopupDialog.show(parentFragmentManager, "")
            } else {
                // Any other path opens the dialog for a new entry. Both extras are false and the
                // date comes from the current record.
                val dailyRecord = plannerViewModel.dailyRecordLive.value!!

                val realRegistrationDate = dailyRecord.getRealRegistrationDate()
                val bundle = Bundle()
                bundle.putBoolean("ARGS_IS_RECURRENT_EXERCISE", false)
                bundle.putBoolean("ARGS_IS_UPDATE_EXERCISE", false)
                bundle.putSerializable("ARGS_DATE", realRegistrationDate)
                val exerciseDialogFragment = ExerciseDialogFragment()
                exerciseDialogFragment.arguments = bundle
                exerciseDialogFragment.show(parentFragmentManager, "")
            }
        }
    }

    override fun onAdjustServingsClicked() {
        // Non-premium users only get the premium gate. The record, the loading flag and the
        // processing view stay untouched.
        if (this.currentUser!!.isPremium) {
            // The loading flag and processing view are set before observing, so they are in place
            // before any result arrives.
            plannerViewModel.loading = true
            val dailyRecord =
                SerializationUtils.deepCopy(plannerViewModel.dailyRecordLive.value!!)

            dailyRecord!!.didDimissAdjustServingsView = true
            ViewUtils.setAdjustServingsProcessing(this, true)

            AppUtils.observeLiveData(
                plannerViewModel.createAdjustServingsLiveData(dailyRecord, this.currentUser!!),
                viewLifecycleOwner,
                PlanLiveDataObserver(this, 8)
            )
        } else {
            ViewUtils.showPremiumGate(
                this,
                null,
                null,
                "ADJUST_SERVINGS",
                7
            )
        }
    }

    fun showMealOptionsPopup(context: Context, mealView: View, meal: Meal, isMealEmpty: Boolean) {
        // Any open popup is closed first, so at most one meal popup is open at a time.
        dismissPopups()

        val items: MutableList<MenuEntry> = ArrayList<MenuEntry>()

        // --- Copy Meal ---
        run {
            // The last constructor argument pairs this meal with an action code (5–10). Each
            // option has its own code.
            items.add(
                MealItemMenuOption(
                    "copy_meal",
                    context.getString(2132017872),
                    2131232364,
                    false,
                    true,
                    currentUser?.isPremium ?: false,
                    MealMenuActionHandler(meal, this, 5)
                )
            )
        }
        items.add(MenuDivider)

        // --- Paste Meal ---
        run {
            // Only this option's fourth argument depends on state: it is true only while a meal
            // has been copied in the view model.
            items.add(
                MealItemMenuOption(
                    "paste_meal",
                    context.getString(2132020101),
                    2131232628,
                    plannerViewModel.copiedMeal != null,
                    true,
                    currentUser?.isPremium ?: false,
                    MealMenuActionHandler(meal, this, 6)
                )
            )
        }
        items.add(MenuDivider)

        // --- Repeat Meal ---
        run {
            items.add(
                MealItemMenuOption(
                    "repeat_meal",
                    context.getString(2132020742),
                    2131232720,
                    false,
                    true,
                    currentUser?.isPremium ?: false,
                    MealMenuActionHandler(meal, this, 7)
                )
            )
        }
        items.add(MenuDivider)

        // --- Clear Meal ---
        run {
            // This option's fourth argument follows whether the meal has items, and its next two
            // arguments are fixed false, unlike the other options.
            items.add(
                MealItemMenuOption(
                    "clear_meal",
                    context.getString(2132017697),
                    2131232393,
                    !isMealEmpty,
                    false,
                    false,
                    MealMenuActionHandler(meal, this, 8)
                )
            )
        }

        // --- Separator ---
        items.add(MealOptionSpacer)

        // --- Adjust Servings ---
        run {
            items.add(
                MealItemMenuOption(
                    "adjust_servings",
                    context.getString(2132017248),
                    2131232262,
                    false,
                    true,
                    currentUser?.isPremium ?: false,
                    MealMenuActionHandler(meal, this, 9)
                )
            )
        }
        items.add(MenuDivider)

        // --- Save in Recipes ---
        run {
            items.add(
                MealItemMenuOption(
                    "save_in_recipes",
                    context.getString(2132020861),
                    2131232725,
                    false,
                    true,
                    currentUser?.isPremium ?: false,
                    MealMenuActionHandler(meal, this, 10)
                )
            )
        }

        // --- Separator ---
        items.add(MealOptionSpacer)

        run {
            items.add(
                MealMenuItem(
                    context.getString(2132021023),
                    CopyMealAction(this, context, meal)
                )
            )
        }

        // Popup anchored to the meal view.
        foodPopup = ComposeUiHelpers.showDensePopup(
            context, mealView, items,
            false,
            userViewModel.heightFlow.value ?: 0.0f
        )
        // The dismiss listener is attached after the popup is created, so foodPopup must be
        // non-null at this point.
        foodPopup!!.setOnDismissListener(PlanPopupDismissListener(this, 1))
    }
}
