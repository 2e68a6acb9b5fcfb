package app.planner2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.actions.ActionListener
import app.coach.CoachChatSource
import app.coach.CoachChatSubSource
import app.compat.TypefaceMealHelper
import app.compose.util.AppUtils
import app.compose.util.ComposeNodeUpdater
import app.dailyrecord.DailyRecordActionListener
import app.dialogs2.PlanBottomSheetFragment
import app.exercise.ExerciseActionListener
import app.locale.PlanTab
import app.locale.SearchSource
import app.locale.ShoppingListSource
import app.locale.data.WinbackDiscount
import app.meals.mealIterator
import app.plan.ui.PlanAdapter
import app.referral.ReferralBottomSheet
import app.result.ActivityLauncher
import app.time.nowMillis
import app.transitions.AnimationOptions
import app.ui.actions2.ViewUtils
import app.ui.compose4.WinbackOfferId
import app.ui.extensions.findFirstMeal
import app.ui.extensions.openCollapsedNavHost
import app.ui.extensions.openDailyRecordEditor
import app.ui.extensions.scrollTo
import app.ui.extensions.showPaywall
import app.ui.extensions.showSnackbar
import app.ui.helpers.ComposeUiHelpers
import app.water.WaterReminderFragment
import app.widgets.WidgetsBottomSheet
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.OpenViewData
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuickRecordDayActivity
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanFragment2 : BasePlannerFragment(), ActionListener, ExerciseActionListener, DailyRecordActionListener {
    var bannerListener: PlanAdapter? = null

    var sectionController: PlanSectionController? = null

    var stateHolder: PlanStateHolder? = null

    var bottomSheetStateManager: BottomSheetStateManager? = null

    /**
     * The result callback is empty, so whatever the coach screen returns is ignored.
     */
    val coachLauncher =
        ActivityLauncher(this) {
        }

    lateinit var lazyValue: Lazy<*>

    /**
     * Results from the onboarding screen are ignored.
     */
    val launcher =
        ActivityLauncher(this) {
        }

    /**
     * Shared by every ProfilePlanActivity launch, and its result is ignored.
     */
    val cameraLauncher2 =
        ActivityLauncher(this) {
        }

    /**
     * Used for both compare and food-size launches, and its result is ignored.
     */
    val compareLauncher =
        ActivityLauncher(this) {
        }

    /**
     * Routes an incoming open view id to the screen, sheet or list action it names. An id that
     * matches no branch does nothing.
     */
    fun handleOpenView(openView: OpenViewData?) {

        // Every open view is printed, including a null one.
        println("OPEN_VIEW_PLAN_FRAGMENT $openView")

        val openViewId = openView?.openViewId

        when (openViewId) {
            // The plan tab needs no action from this handler.
            PlanTab.PLAN_TAB.viewId() -> {}
            PlanTab.CALENDAR.viewId() -> {
                println("calendar")
                val s2 = PlanBottomSheetFragment()
                val args = Bundle()
                s2.arguments = args
                s2.show(parentFragmentManager, "")
            }
            PlanTab.PROFILE.viewId() -> {
                val options =
                    AnimationOptions.customAnimation(R.anim.slide_up, requireActivity())
                cameraLauncher2.launch(Intent(requireActivity(), ProfilePlanActivity::class.java),
                    options)
            }
            PlanTab.EXERCISE_SETTINGS.viewId() -> {
                showExerciseSettings()
            }
            PlanTab.WATER_SETTINGS.viewId() -> {
                val args = Bundle()
                val s2 = WaterReminderFragment()
                s2.arguments = args
                s2.show(parentFragmentManager, "")
            }
            PlanTab.REFERRAL_PROGRAMS.viewId() -> {
                val s2 = ReferralBottomSheet()
                val args = Bundle()
                // Marks the referral sheet as opened manually.
                args.putString(
                    "ARGS_SOURCE", "MANUAL"
                )
                s2.arguments = args
                s2.show(parentFragmentManager, "")
            }
            PlanTab.QUICK_RECORD.viewId(), PlanTab.SMART_TEST.viewId() -> {

                    // With quick record enabled, the in-place editor opens. Otherwise the daily
                    // record for the selected date (today when none is selected) is observed for
                    // the view's lifetime, and ScreenObserver takes the prepared intent.
                    if(preferences.isQuickRecordEnabled()) {
                        openDailyRecordEditor(preferences, plannerViewModel)
                    }else{
                        val intent = Intent(requireContext(), QuickRecordDayActivity::class.java)

                        AppUtils.observeLiveData(
                            liveData = plannerViewModel.dailyRecordFor(plannerViewModel.selectedDateLive.value ?: Date()),
                            lifecycleOwner = viewLifecycleOwner,
                            observer = ScreenObserver(
                                intent,
                                openViewId,
                                this
                            )
                        )
                    }
            }



            PlanTab.NUTRITION_SETTINGS.viewId() -> {
                val options =
                    AnimationOptions.customAnimation(R.anim.slide_up, requireActivity())
                cameraLauncher2.launch(Intent(requireActivity(), ProfilePlanActivity::class.java),
                    options)
            }
            PlanTab.SELECT_FOODS_MENU.viewId(), PlanTab.SELECT_FOODS_BREAKFAST.viewId(), PlanTab.SELECT_FOODS_MORNING_SNACK.viewId(), PlanTab.SELECT_FOODS_LUNCH.viewId(), PlanTab.SELECT_FOODS_AFTERNOON_SNACK.viewId(), PlanTab.SELECT_FOODS_DINNER.viewId(), PlanTab.NUMBER_OF_MEAL_SETTINGS.viewId(), PlanTab.GOAL_AND_CALORIES_SETTINGS.viewId(), PlanTab.GOAL_WEIGHT_SETTINGS.viewId(), PlanTab.CALORIES_SETTINGS.viewId(), PlanTab.DIET_TYPE_AND_MACROS_SETTINGS.viewId(), PlanTab.SUGGESTION_TYPES_SETTINGS.viewId(), PlanTab.SERVING_SYSTEM_SETTINGS.viewId(), PlanTab.HEALTH_SYNC_SETTINGS.viewId(), PlanTab.USER_DATA_SETTINGS.viewId(), PlanTab.REDO_PLAN.viewId(), PlanTab.SYNC_PLAN_SETTINGS.viewId(), PlanTab.SMART_FEATURES.viewId(), PlanTab.PLAN_BUILDER.viewId() -> {
                //no premium
                val menuUser = composeParams.menuSharedViewModel?.userLiveData?.value
                // A non-premium user gets the upsell dialog and the return leaves handleOpenView,
                // so none of the settings below opens. When the menu user has not loaded yet
                // (null), the gate is skipped and the screen opens as for a premium user.
                if (menuUser != null && !menuUser.isPremium) {
                    ComposeUiHelpers.newInstance().show(parentFragmentManager, "")
                    return
                }

                // Sync plan settings open as a bottom sheet inside this screen. Every other id in
                // this group goes to ProfilePlanActivity with the id in the "openView" extra.
                if(PlanTab.SYNC_PLAN_SETTINGS.viewId() == openViewId){
                    val bundle = ComposeNodeUpdater.createBoolBundle("ARGS_IS_BOTTOMSHEET", true)
                    val planBottomSheet = SyncPlanFragment().apply { arguments = bundle }
                    planBottomSheet.show(parentFragmentManager, "")

                }else{
                    val options =
                        AnimationOptions.customAnimation(R.anim.slide_up, requireActivity())
                    val intent = Intent(requireActivity(), ProfilePlanActivity::class.java).apply {
                        putExtra("openView", openViewId)
                    }
                    cameraLauncher2.launch(intent, options)
                }
            }
            PlanTab.NOTIFICATION_SETTINGS.viewId(), PlanTab.NOTIFICATION_FOOD.viewId(), PlanTab.NOTIFICATION_WEIGHT.viewId() -> {
                val options =
                    AnimationOptions.customAnimation(R.anim.slide_up, requireActivity())
                val intent = Intent(requireActivity(), ProfilePlanActivity::class.java).apply {
                    putExtra("openView", openViewId)
                }
                cameraLauncher2.launch(intent, options)
            }

            PlanTab.SHOPPING_LIST.viewId() -> {
                // currentUser must be loaded; the !! throws otherwise. Non-premium users get the
                // shopping-list paywall instead.
                if(currentUser!!.isPremium) {
                    // The nav host is switched to collapsed before navigating to the shopping
                    // list.
                    openCollapsedNavHost(false)
                    findNavController()
                        .navigate(R.id.shoppingListRootFragment, Bundle().apply {
                            putString(
                                "SHOPPING_LIST_SOURCE",
                                ShoppingListSource.UNKNOWN.viewId()
                            )
                        }, NavOptions.Builder()
                            .setEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_right)
                            .setExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_left)
                            .setPopEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_left)
                            .setPopExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_right)
                            .build())
                }else{
                    showPaywall(
                        paywallSource = "SHOPPING_LIST"
                    )
                }
            }
            PlanTab.COMPARE_FOODS.viewId() -> {
                    val intent = Intent(context, CompareFoodActivity::class.java)
                    // The selected date in milliseconds, or the current time when no date is
                    // selected.
                    intent.putExtra("COMPARE_FOOD_DATE", plannerViewModel.selectedDateLive.value?.time ?: nowMillis())
                    // Saved items are attached only when there are some, so the activity sees no
                    // extra rather than an empty list.
                    if (plannerViewModel.compareFoodItems.isNotEmpty()) {
                        val compareFoodItems = plannerViewModel.compareFoodItems
                        intent.putExtra("COMPARE_FOOD_ITEMS_SAVED", compareFoodItems)
                    }
                    compareLauncher.launch(intent, null)
            }
            PlanTab.CALCULATE_FOOD_SIZE.viewId() -> {
                    val intent = Intent(context, CompareFoodActivity::class.java)
                    intent.putExtra("COMPARE_FOOD_DATE", plannerViewModel.selectedDateLive.value?.time ?: nowMillis())
                    if (plannerViewModel.compareFoodItems.isNotEmpty()) {
                        val compareFoodItems = plannerViewModel.compareFoodItems
                        intent.putExtra("COMPARE_FOOD_ITEMS_SAVED", compareFoodItems)
                    }
                    // Identical to COMPARE_FOODS except for the "openView" extra, which is the
                    // only thing that tells the activity which mode to open in.
                    intent.putExtra("openView", openViewId)
                    compareLauncher.launch(intent, null)
            }
            PlanTab.MEAL_SUGGESTION.viewId() -> {
                val currentUserDailyRecord = currentUser!!
                // calculateMealToSuggest receives the pending position, which may be null.
                val mealSuggest = FilterData.calculateMealToSuggest(currentUserDailyRecord, menuSharedViewModel.pendingPosition)
                // The pending position is consumed here, so a later open view starts from a
                // cleared value and cannot reuse it.
                menuSharedViewModel.pendingPosition = null
                Log.d(
                    "mealNotification", mealSuggest.toString()
                )

                // Meal type index of the suggested meal, lunch when unknown
                val mealStart = when(mealSuggest?.uid){
                    "BREAKFAST" -> 0
                    "MIDMORNING" -> 1
                    "LUNCH" -> 2
                    "MIDAFTERNOON" -> 3
                    "DINNER" -> 4
                    else -> {
                        2
                    }
                }

                // Falls back to the first meal in list order when no meal has the suggested type
                // id. selectedRecordLive must already hold a record, and first() throws if that
                // record has no meals.
                val meal =
                    plannerViewModel.selectedRecordLive.value!!.mealIterator().find {
                        it.mealTypeModel.id == mealStart
                    } ?:
                    plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.first()

                val data = plannerViewModel.mealLiveData(meal.mealTypeModel.id, meal.realRegistrationDate)
                AppUtils.observeLiveData(data, viewLifecycleOwner, MealActionHandler(meal, this))
            }

            PlanTab.WIDGETS.viewId() -> {
                val s2 = WidgetsBottomSheet()
                val args = Bundle()
                args.putBoolean(
                    "ARGS_IS_FROM_DRALETO_COACH", false
                )
                s2.arguments = args
                s2.show(parentFragmentManager, "")
            }
            PlanTab.EXPORT_PLAN.viewId() -> {
                // Export is only flagged on the view model here; nothing is opened directly.
                plannerViewModel.exportRequested.value = true
            }
            PlanTab.TALLARIA.viewId(), PlanTab.SNAP_TO_TRACK.viewId(), PlanTab.SPEAK_TO_TRACK.viewId(), PlanTab.TALLARIA_WRITE_TO_TRACK.viewId() -> {
                val currentUserDailyRecord = currentUser!!
                val mealSuggest = FilterData.calculateMealToSuggest(currentUserDailyRecord, menuSharedViewModel.pendingPosition)
                // Cleared right after use, as in MEAL_SUGGESTION, so the position applies to one
                // open view only.
                menuSharedViewModel.pendingPosition = null
                Log.d(
                    "mealNotification", mealSuggest.toString()
                )

                // Same uid-to-type mapping as MEAL_SUGGESTION. An unknown or null suggestion maps
                // to 2.
                val mealStart = when(mealSuggest?.uid){
                    "BREAKFAST" -> 0
                    "MIDMORNING" -> 1
                    "LUNCH" -> 2
                    "MIDAFTERNOON" -> 3
                    "DINNER" -> 4
                    else -> {
                        2
                    }
                }

                // Falls back to the first meal in list order. This throws if the record is unset
                // or has no meals.
                val meal =
                    plannerViewModel.selectedRecordLive.value!!.mealIterator().find {
                        it.mealTypeModel.id == mealStart
                    } ?:
                    plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.first()


                // The meal type id is set on the search view model before the sheet opens, for
                // whichever source branch runs below.
                searchViewModel.setProgressValue(meal.mealTypeModel.id)


                when {
                    openViewId == PlanTab.TALLARIA_WRITE_TO_TRACK.viewId() -> {
                    TypefaceMealHelper.newLogItemSheet(meal, SearchSource.TALLARIA).show(parentFragmentManager, "")
                }
                    openViewId == PlanTab.TALLARIA.viewId() -> {
                        TypefaceMealHelper.newLogItemSheet(meal, SearchSource.TALLARIA).show(parentFragmentManager, "")
                    }
                    openViewId == PlanTab.SPEAK_TO_TRACK.viewId() -> {

                            // Voice logging opens only when isParameterTallariaVoice is on; otherwise
                            // the user gets a snackbar. The cast requires the binding root to be a
                            // FrameLayout.
                            if (preferences.isParameterTallariaVoice) TypefaceMealHelper.newLogItemSheet(meal, SearchSource.TALLARIA_VOICE).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
                            else showSnackbar(binding.root as FrameLayout, getString(R.string.plan_fragment_tallaria_warning), R.drawable.ic_info)


                    }
                    openViewId == PlanTab.SNAP_TO_TRACK.viewId() -> {

                        if (preferences.isGeassActivated) {
                            // Barcode selection is cleared before the scanner sheet opens.
                            preferences.setBarcodeSelected(false)
                            TypefaceMealHelper.newLogItemSheet(meal, SearchSource.SCANNER).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
                        }else{
                            showSnackbar(binding.root as FrameLayout, getString(R.string.plan_fragment_tallaria_warning), R.drawable.ic_info)
                        }
                    }
                }

            }
            PlanTab.CREATE_RECIPE.viewId(), PlanTab.CREATE_FOOD.viewId(), PlanTab.DATABASE_TAB.viewId(), PlanTab.DATABASE_RECENTS.viewId(), PlanTab.DATABASE_FAVORITES.viewId(), PlanTab.DATABASE_MYFOODS.viewId(), PlanTab.COUNTRY_DATABASE.viewId(), PlanTab.SCAN_FOOD.viewId(), PlanTab.MANUAL_ENTRY.viewId(), PlanTab.SEND_PRODUCT.viewId(), PlanTab.SEND_PRODUCT_HISTORY.viewId(), PlanTab.DATABSE_FEEDBACK_POPUP.viewId(), PlanTab.REPORT_DATABASE.viewId() -> {
                // These ids are forwarded as the "openView" argument so the database destination
                // can pick its own sub-screen.
                findNavController().navigate(
                    R.id.databaseRootFragment,
                    Bundle().apply { putString("openView", openViewId) },
                    null
                )
            }
            PlanTab.RECIPE_TAB.viewId(), PlanTab.RECIPE_FOODS.viewId(), PlanTab.RECIPE_FILTER.viewId(), PlanTab.RECIPES_FAVORITES.viewId(), PlanTab.RECIPE_MY_RECIPES.viewId(), PlanTab.RECIPE_FOR_YOU.viewId() -> {
                // Recipe ids are forwarded the same way to the recipe root.
                findNavController().navigate(
                    R.id.recipeRootFragment,
                    Bundle().apply { putString("openView", openViewId) },
                    null
                )
            }
            PlanTab.WAITING_ROOMS.viewId(), PlanTab.CREATE_TEAM.viewId(), PlanTab.FILTER_WAITING_ROOMS.viewId(), PlanTab.JOIN_TEAM_WITH_CODE.viewId(), PlanTab.TEAM.viewId(), PlanTab.TEAM_SCORE_INFO.viewId(), PlanTab.TEAM_CHAT.viewId(), PlanTab.TEAMS_SUGGESTION.viewId(), PlanTab.TEAM_SETTING.viewId(), PlanTab.TEAM_NOTIFICATIONS.viewId() -> {
                // Team and waiting-room ids are forwarded to the challenge root.
                findNavController().navigate(
                    R.id.challengeRoot,
                    Bundle().apply { putString("openView", openViewId) },
                    null
                )
            }
            PlanTab.PROGRESS_TAB.viewId(), PlanTab.CHECKIN_BOTTOMSHEET.viewId(), PlanTab.CHECKIN_BOTTOMSHEET_BODY_MEASURE_OPEN.viewId(), PlanTab.BODY_MEASURE_RECORD.viewId(), PlanTab.HELP_CENTER_CRISP.viewId(), PlanTab.CHECKINS_LIST_MODE.viewId(), PlanTab.CHECKINS_IMAGE_MODE.viewId(), PlanTab.CHECKINS_COMPARE_SELECT.viewId(), PlanTab.CHECKINS_COMPARE_VERTICAL.viewId(), PlanTab.CHECKINS_COMPARE_HORIZONTAL.viewId(), PlanTab.CHECKINS_COMPARE_DIAGONAL.viewId() -> {
                // Progress and check-in ids are forwarded to the progress root.
                findNavController().navigate(
                    R.id.progressRootFragment,
                    Bundle().apply { putString("openView", openViewId) },
                    null
                )
            }
            PlanTab.PAYWALL.viewId() -> {

                val currentUserProfile = currentUser!!
                // Premium users reach this branch with no effect.
                if (!currentUserProfile.isPremium)
                    showPaywall(
                        paywallSource = "PAYWALL_FROM_OPEN_VIEW"
                    )
            }

            PlanTab.LANGUAGE_AND_UNTIS.viewId(), PlanTab.APPEARANCE_AND_HAPTICS.viewId(), PlanTab.REPORT_PROBLEM.viewId(), PlanTab.PUBLIC_PROFILE_INFO.viewId(), PlanTab.PUBLIC_PROFILE_EDIT.viewId(), PlanTab.PRIVATE_PROFILE.viewId() -> {
                val options =
                    AnimationOptions.customAnimation(R.anim.slide_up, requireActivity())
                val intent = Intent(requireActivity(), ProfilePlanActivity::class.java).apply {
                    putExtra("openView", openViewId)
                }
                cameraLauncher2.launch(intent, options)
            }

            PlanTab.SHORTCUTS.viewId() -> {
                val position = bannerListener?.shortcutsPosition
                // Scrolls only when an adapter listener is set and it reports a position.
                position?.let { pos -> scrollTo((binding.recycler), pos) }
                // The shortcuts request is posted even when no scroll happened.
                composeParams.planViewModel!!.shortcutsRequest.postValue(true)
            }
            PlanTab.WATER_SECTION.viewId() -> {
                val position = bannerListener?.waterPosition
                // Does nothing when no adapter listener or water position is available.
                position?.let { pos -> scrollTo((binding.recycler), pos) }
            }
            PlanTab.PLAN_THREE_DOTS_MENU.viewId() -> {
                // The list is brought to the top before the three-dots target is set.
                binding.recycler.scrollToPosition(0)
                plannerViewModel.threeDotsTarget.value  = PlanTab.PLAN_THREE_DOTS_MENU.viewId()
            }
            PlanTab.PLAN_TAB_FIBER.viewId() -> {
                // Scrolls to the top first, then runs the entry animation if a listener is
                // attached.
                binding.recycler.scrollToPosition(0)
                bannerListener?.runEntryAnimation()
            }

            PlanTab.MEAL_THREE_DOTS.viewId()  ->{
                // Uses the first meal in list order, unsorted, and posts nothing when the list is
                // empty.
                plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.firstOrNull()?.let {
                    plannerViewModel.postMealAction(Pair(it.mealTypeModel.id, PlanTab.MEAL_THREE_DOTS.viewId()))
                }

                // The continue-card animation is launched on the main dispatcher after the meal
                // action has been posted.
                CoroutineScope(Dispatchers.Main).launch {
                    animateContinueCardIfNeeded()
                }
            }
            PlanTab.EXERCISE_SEARCH.viewId() -> showExerciseDialog(false)

            PlanTab.FASTING_MENU.viewId() -> {
                // Fasting is toggled only for premium users; others see the fasting paywall.
                if(currentUser!!.isPremium) {
                    secondaryViewModel.toggleFasting(true)
                }else {
                    showPaywall(
                        paywallSource = "FASTINGS"
                    )
                }
            }

            PlanTab.OPEN_LAST_ACTION.viewId() -> {
                val currentUserDailyRecord = currentUser!!
                val mealSuggest = FilterData.calculateMealToSuggest(currentUserDailyRecord, menuSharedViewModel.pendingPosition)
                menuSharedViewModel.pendingPosition = null
                Log.d(
                    "mealNotification", mealSuggest.toString()
                )

                // Same mapping as the other suggestion branches. A null or unknown uid gives 2.
                val mealStart = when(mealSuggest?.uid){
                    "BREAKFAST" -> 0
                    "MIDMORNING" -> 1
                    "LUNCH" -> 2
                    "MIDAFTERNOON" -> 3
                    "DINNER" -> 4
                    else -> {
                        2
                    }
                }

                // Unlike MEAL_SUGGESTION there is no first-meal fallback here. A missing meal of
                // the suggested type shows the fallback message instead of opening a sheet.
                val meal =
                    plannerViewModel.selectedRecordLive.value!!.mealIterator().find {
                        it.mealTypeModel.id == mealStart
                    }

                if (meal != null) {
                    // prepareForLastAction runs before the sheet opens, and only when a meal was
                    // found.
                    prepareForLastAction()
                    searchViewModel.setProgressValue(meal.mealTypeModel.id)
                    // The sheet's source is the last database action stored in preferences.
                    TypefaceMealHelper.newLogItemSheet(meal, SearchSource.fromValue(preferences.getLastActionDatabase())).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
                } else {
                    ViewUtils.showFallbackMessage(this)
                }
            }

            PlanTab.DATABASE_BOTTOMSHEET_MENU.viewId() -> {

                // This branch does something only when a pending position was set before the open
                // view arrived. Without one, only the fallback message is shown and no suggestion
                // is computed.
                if(menuSharedViewModel.pendingPosition != null) {
                    val currentUserDailyRecord = currentUser!!
                    val mealSuggest = FilterData.calculateMealToSuggest(currentUserDailyRecord, menuSharedViewModel.pendingPosition)
                    // Consumed once, as in the other suggestion branches.
                    menuSharedViewModel.pendingPosition = null
                    Log.d(
                        "mealNotification", mealSuggest.toString()
                    )

                    // Same mapping again. A null or unknown uid gives 2.
                    val mealStart = when(mealSuggest?.uid){
                        "BREAKFAST" -> 0
                        "MIDMORNING" -> 1
                        "LUNCH" -> 2
                        "MIDAFTERNOON" -> 3
                        "DINNER" -> 4
                        else -> {
                            2
                        }
                    }

                    val meal =
                        plannerViewModel.selectedRecordLive.value!!.mealIterator().find {
                            it.mealTypeModel.id == mealStart
                        }

                    meal?.let {

                        searchViewModel.setProgressValue(it.mealTypeModel.id)

                        val searchSource = when{
                            openViewId == PlanTab.OPEN_LAST_ACTION.viewId() -> SearchSource.fromValue(preferences.getLastActionDatabase())
                            else -> SearchSource.SEARCH_DATABASE
                        }
                        TypefaceMealHelper.newLogItemSheet(it, searchSource).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
                    } ?: ViewUtils.showFallbackMessage(this)

                }else{
                    ViewUtils.showFallbackMessage(this)
                }
            }

            PlanTab.TALLARIA_SIMPLIFIED.viewId() -> {
                val intent = Intent(context, OnBoardingActivity::class.java)
                // Both flags go to the onboarding activity so it can go to the planner tutorial.
                intent.putExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", true)
                intent.putExtra("ARGS_IS_FROM_PLAN_FRAGMENT", true)
                launcher.launch(intent, null)
            }

            PlanTab.SWAP_FOOD.viewId() -> {
                // Picks the lowest meal type id that has regular items. For example, with meals 0,
                // 2 and 4 where meal 0 is empty, the swap goes to meal 2. If no meal has items, a
                // snackbar is shown and nothing is posted.
                val mealPlus = plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.sortedBy { it.mealTypeModel.id }.firstOrNull { it.fetchRegularItems().isNotEmpty() }

                if(mealPlus != null) {
                    plannerViewModel.postMealAction(Pair(mealPlus.mealTypeModel.id, PlanTab.SWAP_FOOD.viewId()))
                }else{
                    showSnackbar(binding.root as FrameLayout, getString(R.string.dailyrecord_editor_fragment_snack_bar_no_foods))
                }
            }


            PlanTab.MEAL_PHOTO.viewId() -> {
                // Sorting by type id targets the earliest meal whatever the list order is. An
                // empty meal list posts nothing.
                plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.sortedBy { it.mealTypeModel.id }.firstOrNull()?.let {
                    plannerViewModel.postMealAction(Pair(it.mealTypeModel.id, PlanTab.MEAL_PHOTO.viewId()))

                }
            }

            PlanTab.LOG_FOOD_FOCUS.viewId() -> {
                // Same rule as MEAL_PHOTO: the lowest type id is used, and nothing is posted when
                // there are no meals.
                plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.sortedBy { it.mealTypeModel.id }.firstOrNull()?.let {
                    plannerViewModel.postMealAction(Pair(it.mealTypeModel.id, PlanTab.LOG_FOOD_FOCUS.viewId()))

                }
            }

            PlanTab.UNIVERSAL_SEARCH.viewId() -> showUniversalSearch()

            PlanTab.MEAL_PLAN_CALENDAR.viewId() -> openMealPlanBuilder()

            PlanTab.MEAL_PLAN_GO_TO_DAILYRECORD_START.viewId() -> {
                // The stored meal-plan-builder record supplies the date. Together with the user
                // id, it forms the id of the record to load.
                if(preferences.getCurrentDailyRecordMealPlanBuilder() != null) {
                    plannerViewModel.loadRecord(DailyRecordModel.generateDailyRecordIDModel(preferences.getCurrentDailyRecordMealPlanBuilder()!!.date, currentUser!!.userID))
                }
            }
            PlanTab.OPEN_TALLARIA_VOICE.viewId() ->{

                // findFirstMeal is preferred. If it gives null, the lowest type id is used, and an
                // empty meal list posts nothing.
                val meal = findFirstMeal(plannerViewModel.selectedRecordLive.value!!.mealProgress.meals) ?: plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.sortedBy { it.mealTypeModel.id }.firstOrNull()
                meal?.let {
                    plannerViewModel.postMealAction(Pair(it.mealTypeModel.id, PlanTab.OPEN_TALLARIA_VOICE.viewId()))
                }
            }
            PlanTab.OPEN_GEASS.viewId() ->{
                // Same meal choice as OPEN_TALLARIA_VOICE.
                val meal = findFirstMeal(plannerViewModel.selectedRecordLive.value!!.mealProgress.meals) ?: plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.sortedBy { it.mealTypeModel.id }.firstOrNull()
                meal?.let {
                    plannerViewModel.postMealAction(Pair(it.mealTypeModel.id, PlanTab.OPEN_GEASS.viewId()))
                }
            }
            PlanTab.FITI_COACH_MEAL_PLAN.viewId() -> {
                // Runs only when a daily record is loaded. The selected date is moved to that
                // record before the chat request is built, and first() throws if the record has no
                // meals.
                plannerViewModel.dailyRecordLive.value?.let { dailyRecord ->
                    plannerViewModel.setSelectedRecordDate(dailyRecord.realRegistrationDate)
                    val request = CreateChatAndReplyRequest.createChatAndReplyRequestMealPlan(
                        meal = dailyRecord.mealProgress.meals.first(), dailyRecord)

                    val intent = DraletoCoachActivity.newCoachIntent(
                        context = requireContext(), chatSource = CoachChatSource.OPEN_VIEW, subSource = CoachChatSubSource.OPEN_VIEW, requests = request, requestId = openView?.chatId
                    )

                    coachLauncher.launch(intent, null)
                }
            }

            PlanTab.BILLING_RETRY.viewId() -> {
                // The open is logged before the attempt, so it is counted even if no activity can
                // show the page.
                draletoAnalyticsManager.logNotificationBillingRetryOpen()
                // The intent first targets the Play Store package so the subscriptions page opens
                // in that app. If the package is absent, ActivityNotFoundException leads to the
                // same URL with no package set.
                try {
                    val deepLink = "https://play.google.com/store/account/subscriptions"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                    intent.setPackage("com.android.vending")
                    requireContext().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val fallback = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )

                    requireContext().startActivity(fallback)
                }
            }


            PlanTab.FAMILY_PLAN.viewId() -> {
                val options = AnimationOptions.customAnimation(R.anim.slide_up, requireActivity())
                val intent = Intent(requireActivity(), ProfilePlanActivity::class.java)
                intent.putExtra("openView", openViewId)
                cameraLauncher2.launch(intent, options)
            }
            PlanTab.WIN_BACK.viewId() -> {
                // A null or unrecognised winback id matches no branch and applies nothing. Each
                // offer builds a TemporaryDiscount dated now with its own discount code.
                when(openView?.winbackId){
                    WinbackOfferId.winback_cancelled_2months_annual40.viewId() -> payViewModel.applyDiscount(
                        TemporaryDiscount(
                            purchaseDate = Date(),
                            expirationDate = androidx.fragment.app.e0_2.s(1),
                            discount = WinbackDiscount.CANCELLED_2_MONTHS_ANNUAL_40.code()),
                        DialogActionHandler(this))
                    WinbackOfferId.winback_cancelled_1month_annual_40.viewId() -> payViewModel.applyDiscount(
                        TemporaryDiscount(
                            purchaseDate = Date(),
                            expirationDate = androidx.fragment.app.e0_2.s(1),
                            discount = WinbackDiscount.CANCELLED_1_MONTH_ANNUAL_40.code()),
                        DialogActionHandler(this))
                    WinbackOfferId.winback_cancelled_1week_monthly50.viewId() -> payViewModel.applyDiscount(
                        TemporaryDiscount(
                            purchaseDate = Date(),
                            expirationDate = androidx.fragment.app.e0_2.s(1),
                            discount = WinbackDiscount.CANCELLED_1_WEEK_MONTHLY_50.code()),
                        DialogActionHandler(this))
                    WinbackOfferId.winback_expired_immediate_free7.viewId() -> payViewModel.applyDiscount(
                        TemporaryDiscount(
                            purchaseDate = Date(),
                            expirationDate = androidx.fragment.app.e0_2.s(1),
                            discount = WinbackDiscount.EXPIRED_IMMEDIATE_FREE_7.code()),
                        DialogActionHandler(this))
                    WinbackOfferId.winback_expired_3months_annual40.viewId() -> payViewModel.applyDiscount(
                        TemporaryDiscount(
                            purchaseDate = Date(),
                            expirationDate = androidx.fragment.app.e0_2.s(1),
                            discount = WinbackDiscount.EXPIRED_IMMEDIATE_FREE_3_MONTHS_ANNUAL_40.code()),
                        DialogActionHandler(this))
                    WinbackOfferId.winback_expired_6months_free30.viewId() -> payViewModel.applyDiscount(
                        TemporaryDiscount(
                            purchaseDate = Date(),
                            expirationDate = androidx.fragment.app.e0_2.s(1),
                            discount = WinbackDiscount.EXPIRED_IMMEDIATE_FREE_6_MONTHS_ANNUAL_30.code()),
                        DialogActionHandler(this))
                    WinbackOfferId.winback_expired_9months_monthly50.viewId() -> payViewModel.applyDiscount(
                        TemporaryDiscount(
                            purchaseDate = Date(),
                            expirationDate = androidx.fragment.app.e0_2.s(1),
                            discount = WinbackDiscount.EXPIRED_IMMEDIATE_FREE_9_MONTHS_ANNUAL_50.code()),
                        DialogActionHandler(this))
                }
            }
        }
    }

}
