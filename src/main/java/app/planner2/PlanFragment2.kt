/*
 * Shows one day of the planner as a RecyclerView and sends the page's taps, deep-link ids and
 * banner actions to sheets, popups, activities and navigation destinations. The view is inflated
 * in onCreateView, and onViewCreated checks that a session exists. It then fills the list
 * read-only from createEmptyDailyRecord() and observes initFragmentIsReadyToUpdate. Each value
 * from that observer goes through showDailyRecord, which rebuilds an editable adapter via
 * populateRecyclerViewPlanner and runs the NPS, feature-sheet and subscription checks. The view
 * models are resolved lazily through injectViewModels factories that read lateinit members, so
 * those members must be set before the view models are first used. onDestroyView detaches the
 * stored observers, clears the list's adapter and clears its layout manager.
 */
package app.planner2

import actions.ActionListener
import app.dispatch4.MultiRoleAdapter
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper as F_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlanBinding
import app.util.dates.AppUtils
import app.meal.suggestions.RecyclerScrollListener
import app.plan.ui.PlanAdapter
import app.sync.EventLogger
import app.ui.actions2.ViewUtils
import app.ui.fragments.AppCountDownTimer
import badges.BadgeStateStore
import app.progress.CheckInViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity
import app.plan.actions.ConfigurationPlanViewModel
import app.database.DatabaseViewModel
import exercise.ExerciseActionListener
import priveria.coroutines.PriveRiaViewModel
import fasting.FastingViewModel
import app.pushnotification.sheet.HomeViewModel
import observers.observeLiveData
import app.paywall2.PaywallViewModel
import plan.ui.models.CopyMealData
import app.exercises.PlanExerciseViewModel
import plansync.PlanSyncViewModel
import storage.saveBoolean
import records.DailyRecordActionListener
import app.storage.StringResources
import app.dialog.ShareAsTemplateViewModel
import app.coroutines.RecordSource
import app.importdata.ui.DefaultValueSupplier
import common.CommonUtils
import app.helpers.PermissionsManager
import java.util.Date
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import chat.ChatSource as CoachChatSource
import chat.ChatSubSource as CoachChatSubSource
import app.compat.TypefaceMealHelper
import app.compose.util.ComposeNodeUpdater
import app.dialogs2.PlanBottomSheetFragment
import app.locale.PlanTab
import app.locale.SearchSource
import app.locale.ShoppingListSource
import app.locale.data.WinbackDiscount
import app.meals.mealIterator
import app.referral.ReferralBottomSheet
import launcher.ActivityLauncher
import app.time.nowMillis
import app.transitions.AnimationOptions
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity
import dates.addDays
import app.util.dates.startOfDay
import app.exercises.ExerciseEditSheet
import geass.RecipeGeassSheet
import app.ui.actions2.SerializationUtils
import app.quickitem.QuickItemSheet
import app.util2.HelperFunctions
import app.helpers2.DraletoHelpers
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.view.StreakAlertLiveService
import resources.ContextResources
import menuviews.MenuViewFactory
import plan.ui.models.MealItemMenuOption
import plan.ui.models.MenuDivider
import plan.ui.models.PlanModalReactivePremium
import plan.ui.models.StreakEvent
import collections.ArrayHelpers
import collections.CollectionHelpers
import collections.EmptyItemList
import mathutils.MathHelpers
import dateformat.DateFormatting
import datechecks.DateChecks
import logitem.newLogItemSheet
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import im.crisp.client.data.SessionEvent
import android.os.Build
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.data.preferences.AppPreferences
import app.helpers.AppHelpers
import app.repository.IntentExtras
import app.sync.DraletoEventLogger
import app.ui.actions2.DismissOnClickListener
import app.util3.findViewByIdInChildren
import app.priveria.ui.BundleFactory
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.customviews.CustomSwipeRefreshLayout
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordData
import plan.ui.models.MealViewParams
import plan.ui.models.MenuEntry
import collections.CollectionUtils
import utils.FitiaUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import bottomsheets.CoachBottomSheet
import bottomsheets.GeassBottomSheet
import chat.ChatSource
import chat.ChatSubSource
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import livedata.observeOnce
import app.meals.ui.CoachHelpers
import app.session.task.DeferredAction
import time.TimeUtils
import transitions.ActivityTransitionOptions
import android.os.Parcelable
import androidx.recyclerview.widget.ItemTouchHelper
import app.activity.DialogActionHandler
import app.dialogs2.ExercisePopupDialog
import app.dialogs2.NpsDialogFragment
import app.exercises.ExerciseDialogFragment
import app.importdata.ui.ScreenActionMapper
import app.navigation.UiHelpers
import app.plan.ui.PlannerItemTouchCallback
import app.util.dates.addWeekDays
import dates.debugDaysDiff
import app.util.dates.fromUtcFields
import plan.ui.models.MealMenuItem
import plan.ui.models.MealOptionSpacer
import plan.ui.models.PlanItemList
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlannerLinearLayoutManager
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity

// Planner screen fragment.
class PlanFragment2 : BasePlannerFragment(),
    ActionListener, ExerciseActionListener, DailyRecordActionListener {

    /**
     * The record this page shows. showDailyRecord assigns it. dismissCopyView and
     * loadDailyRecordData return early while it is null. openPelneTec passes it to the next screen
     * as ARGS_CURRENT_DAILY_RECORD.
     */
    var dailyRecord: DailyRecord? = null
    /**
     * An observer on plannerViewModel.dailyRecordLive. When set, onDestroyView removes it by
     * reference, because it was not registered against viewLifecycleOwner.
     */
    var dailyRecordObserver: PlannerObserver? = null
    private var alertDialog: PlannerObserver? = null
    private var plannerObserver: PlannerObserver? = null
    private var syncObserver: PlannerObserver? = null
    private var scrollObserver: PlannerObserver? = null
    private var dialogObserver: PlannerObserver? = null
    private var updateObserver: PlannerObserver? = null
    private lateinit var commonUtils: CommonUtils
    lateinit var nutrientBinder: PermissionsManager

    lateinit var bottomSheetStateManager: BottomSheetStateManager
    /**
     * When set, onDestroyView removes this observer from mealTrackerViewModel.trackedMeals by
     * reference.
     */
    var mealTrackerObserver: PlannerObserver? = null

    lateinit var analyticsManager: EventLogger
    /**
     * These view models are scoped to the host activity, so sibling fragments share them.
     * createComposeParams reads the separately injected lazies further down, not these delegates.
     */
    private val goalViewModel by activityViewModels<PriveRiaViewModel>()
    private val billingViewModel by activityViewModels<ConfigurationPlanViewModel>()
    private val chatViewModel by activityViewModels<CheckInViewModel>()
    private val foodSearchViewModel by activityViewModels<PlanExerciseViewModel>()
    private val activityViewModel by activityViewModels<FastingViewModel>()
    private val shoppingViewModel by activityViewModels<ShareAsTemplateViewModel>()
    private val subscriptionViewModel by activityViewModels<BadgeStateStore>()

    /**
     * Cleared and refilled on each populateRecyclerViewPlanner call with the rows from
     * DailyRecord.fetchListForPlanAdapter. The adapter receives a new ArrayList copy, so later
     * edits to this list do not reach the adapter.
     */
    val pendingMeals = ArrayList<PlanAdapterMain>()
    /**
     * The same list instance is passed to every PlanAdapter this fragment builds, so its contents
     * outlive each adapter rebuild.
     */
    private val mealItems = ArrayList<Any>()

    internal val contextMenuHelper = AppCountDownTimer(this)
    /**
     * The drag helper for the current adapter. populateRecyclerViewPlanner detaches the previous
     * helper before it attaches a new one, so only one helper handles drags at a time.
     */
    var itemTouchHelper: F_2? = null
    /**
     * The layout-change listener currently attached to the planner list. It is removed before a
     * new one is added, so repeated populate calls do not stack listeners.
     */
    private var plannerLayoutListener: View.OnLayoutChangeListener? = null
    /**
     * Result launchers are registered as property initialisers because the Activity Result API
     * requires registration before the fragment is created. Each launcher passes ResultCallback a
     * different integer. This one opens the coach screen from FITI_COACH_MEAL_PLAN and
     * showUniversalSearch.
     */
    val coachLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 5
    )
    )
    private val mealDateHelper = lazy(DialogActionHandler(
        this, 4
    )
    )
    val sharedTextHelper = lazy(DefaultValueSupplier(2))

    /**
     * Opens OnBoardingActivity for the tutorial, both from the TALLARIA_SIMPLIFIED id and from the
     * track_calories_tutorial banner. It is also passed on as mealViewParams.launcher.
     */
    val launcher = registerForActivityResult(X(false), ResultCallback(
        this, 12
    )
    )
    /**
     * Launches ProfilePlanActivity with the slide_up animation from the PROFILE,
     * NUTRITION_SETTINGS, settings, notification, profile-settings and FAMILY_PLAN branches of
     * handleOpenView.
     */
    val cameraLauncher2 = registerForActivityResult(X(false), ResultCallback(
        this, 0
    )
    )

    /**
     * Used only by openExerciseLevelActivity.
     */
    val exerciseLevelLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 1
    )
    )


    /**
     * Used by onExerciseClicked to open HealthConnectActivity when a SyncExercise is tapped.
     */
    val barcodeLauncher =
        this.registerForActivityResult(X(false), ResultCallback(
            this, 2
        )
        )

    /**
     * Unlike its neighbours, it is registered with MultiRoleAdapter instead of ResultCallback.
     * openMealPlanBuilder uses it.
     */
    val activityLauncher = this.registerForActivityResult(X(false), MultiRoleAdapter(23))
    /**
     * Opens CompareFoodActivity from both the COMPARE_FOODS and CALCULATE_FOOD_SIZE ids.
     */
    val compareLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 3
    )
    )

    private var isScrollLocked = false
    private val scanCountdown = HowManyMealsComponent(3000, 1000)

    /**
     * Not launched here. It is passed to the adapter as mealViewParams.deleteMealActivityLauncher.
     */
    val deleteLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 4
    )
    )

    /**
     * onMealPictureRequested uses it to open the camera when a meal has no picture yet.
     */
    val cameraLauncher = this.registerForActivityResult(X(false), ResultCallback(
        this, 6
    )
    )


    /**
     * Private to this fragment. It is reached only through openPelneTec, which adds the lifecycle
     * checks.
     */
    private val pelneTecLauncher = registerForActivityResult(X(false), ResultCallback(
        this, 7
    )
    )
    /**
     * Not launched here. It is passed to the adapter as mealViewParams.filterMealActivityLauncher.
     */
    val permissionLauncher = registerForActivityResult(X(false), ResultCallback(
        this, 8
    )
    )

    // The fasting and settings screens the plan opens; the plan is read again when one returns
    // RESULT_OK (ResultCallback's default branch).
    val settingsLauncher = registerForActivityResult(X(false), ResultCallback(this, 9))
    private var isReceiverRegistered = false

    /**
     * Registered with the same ResultCallback index as settingsLauncher, so both results are
     * handled the same way. The banner handlers use it to open MealPlanBuilderActivity.
     */
    val exportLauncher =
        registerForActivityResult(X(false), ResultCallback(this, 9))



    private val scrollDecoration = RecyclerScrollListener(this, 8)


    // cache of last values to avoid duplicate state writes
    private var lastScrollFraction: Float = -1f
    /**
     * Both caches start at -1, which lies outside the 0..1 range that updateScrollState produces,
     * so the first call always publishes.
     */
    private var lastFabFraction: Float = -1f

    // constant offsets in px
    private val collapsedOffsetPx = ViewUtils.dpToPx(125f)
    /**
     * The distance over which the header collapses: the pixel value of 200 dp minus
     * collapsedOffsetPx. updateScrollState divides by it, so it must stay positive.
     */
    private val scrollRangePx = ViewUtils.dpToPx(200f) - collapsedOffsetPx

    var scrollProgress = 0f

    /**
     * When set, onDestroyView removes this observer from plannerViewModel.onboardingState.
     */
    var onboardingDialog: PlannerObserver? = null
    /** The view whose observers the first render (DeferredAction mode 2) registered. */
    var observedView: View? = null
    /**
     * Set by showMealMenu. The popup getter returns it only while it is showing.
     */
    private var mealMenuPopup: PopupWindow? = null
    /**
     * Set by showMealItemMenu. dismissMealItemMenu and dismissPopups clear it.
     */
    private var itemMenuPopup: PopupWindow? = null
    /**
     * onDestroyView removes this observer from userViewModel.userLiveData, and removes
     * lunchSection from secondaryViewModel.fastingState.
     */
    var breakfastSection: ObserverAdapter? = null
    var lunchSection: ObserverAdapter? = null
    /**
     * dismissPopups dismisses it and then nulls it.
     */
    var helpPopup: PopupWindow? = null

    /** The menu popup open on the page (a meal's, else an item's), if any: a pull of the list closes it. */
    val popup: PopupWindow?
        get() = mealMenuPopup?.takeIf { it.isShowing } ?: itemMenuPopup

    /** A pull of the list has started: a running fling stops, so the list follows the pulled header. */
    fun onPullStarted() {
        (binding?.recyclerView as? androidx.recyclerview.widget.RecyclerView)?.stopScroll()
    }
    var waterDialog: PlannerObserver? = null

    private val resultLauncherAmount =
        registerForActivityResult(
            X(false), ResultCallback(this, 10)
        )

    private val extraResultLauncher =
        registerForActivityResult(
            X(false), ResultCallback(this, 11)
        )

    /**
     * These helpers take the fragment as a parameter, so they can read its private scroll caches
     * without holding an instance.
     */
    companion object {

        // Counts planner deletions in a seven-day window kept in the default SharedPreferences. It
        // returns true at most once per window, on the deletion that brings the count to 40. If
        // shouldShow is false, it returns false and does not touch preferences. Example: the
        // stored count is 39 and the alert flag is false. The count becomes 40, the flag is saved
        // as true and the method returns true. The count is not written on that path, so the next
        // call reads 39 again, gets 40, sees the flag and only saves 40.
        fun shouldShowChangeTypeAlert(context: Context, shouldShow: Boolean): Boolean {
            if (shouldShow) {
                val sharedPref = StringResources.getDefaultPreferences(context)
                val maxCount = 40
                val daysInterval = 7
                var deleteCount = sharedPref.getInt("countItemsPlanificadorDelete", 0)
                var isAlertChangeTypeOfPlan = sharedPref.getBoolean("isShownAlertChangeTypeOfPlan", false)
                // A value of 0 means no window has started yet. The block below then stores the
                // current time as the window start.
                val dateFirstDeleteItemPlannerAux = sharedPref.getLong("dateFirstDeleteItemPlanner", 0) // Milisegundos como Long
                Log.i("ALERTDIALOG_CHANGE_TYPE_OF_PLAN: dateFirstDeleteItemPlannerAux - ", dateFirstDeleteItemPlannerAux.toString())
                // A new Date is the current time. A stored start overwrites it; otherwise that
                // current time is persisted as the new window start.
                val dateFirstDeleteItemPlanner = Date().apply {
                    if (dateFirstDeleteItemPlannerAux > 0) {
                        time = dateFirstDeleteItemPlannerAux
                    } else {
                        sharedPref.edit().putLong("dateFirstDeleteItemPlanner", time).apply()
                    }
                }
                Log.i("ALERTDIALOG_CHANGE_TYPE_OF_PLAN: dateFirstDeleteItemPlanner - ", dateFirstDeleteItemPlanner.toString())
                val currentDate = Date()
                Log.i("ALERTDIALOG_CHANGE_TYPE_OF_PLAN: diff days - ", AppUtils.wholeDaysBetween(currentDate, dateFirstDeleteItemPlanner).toString())
                // Verificar si han pasado más de daysInterval días desde la primera eliminación
                if (AppUtils.wholeDaysBetween(currentDate, dateFirstDeleteItemPlanner) >=daysInterval) {
                    // Resetear el contador y la fecha ya que han pasado más de daysInterval días
                    dateFirstDeleteItemPlanner.time = currentDate.time
                    // The window has expired, because at least seven whole days passed since its
                    // start. The start moves to now, the counter and alert flag reset in
                    // preferences and in the local copies, and the increment below makes this
                    // deletion the first of the new window.
                    sharedPref.edit().putLong("dateFirstDeleteItemPlanner", dateFirstDeleteItemPlanner.time).apply()
                    sharedPref.edit().putInt("countItemsPlanificadorDelete", 0).apply()
                    sharedPref.edit().putBoolean("isShownAlertChangeTypeOfPlan", false).apply()
                    deleteCount = 0
                    isAlertChangeTypeOfPlan =false
                }else if(AppUtils.wholeDaysBetween(currentDate, dateFirstDeleteItemPlanner) <0){
                    // A negative day difference means the stored start lies after now, as when the
                    // device clock is set back. The window restarts at now and the alert flag
                    // clears, but unlike the expiry branch the counter is kept.
                    dateFirstDeleteItemPlanner.time = currentDate.time
                    sharedPref.edit().putLong("dateFirstDeleteItemPlanner", dateFirstDeleteItemPlanner.time).apply()
                    sharedPref.edit().putBoolean("isShownAlertChangeTypeOfPlan", false).apply()
                    isAlertChangeTypeOfPlan = false
                }

                // Incrementar el contador de eliminaciones
                deleteCount++

                // Verificar si la cantidad de eliminaciones ha alcanzado el umbral o más
                if (deleteCount >= maxCount && !isAlertChangeTypeOfPlan) {
                    // Marks the alert as shown for this window. The caller shows the dialog when
                    // this returns true.
                    sharedPref.saveBoolean("isShownAlertChangeTypeOfPlan", true)
                    // Mostrar el AlertDialog
                    return true
                } else {

                    Log.i("ALERTDIALOG_CHANGE_TYPE_OF_PLAN: ",deleteCount.toString())
                    // Guardar el contador actualizado
                    sharedPref.edit().putInt("countItemsPlanificadorDelete", deleteCount).apply()
                }
                return false
            }
            return false
        }

        // Turns the list's scroll position into a collapse fraction from 0 to 1 and its
        // complement. Both are published to plannerViewModel.scrollFraction and fabFraction.
        // Passing vm as true forces a publish and calls refreshScrollState first.
        fun updateScrollState(fragment: PlanFragment2, rv: RecyclerView, vm: Boolean) {
            // Any layout manager other than a LinearLayoutManager leaves both fractions untouched.
            val lm = rv.layoutManager as? LinearLayoutManager ?: return

            // 1) todavía no hay scroll → no colapsa nada
            val isAtTop = !rv.canScrollVertically(-1)

            // A list that cannot scroll further up sits at the top, so the header counts as fully
            // expanded (1).
            val scrollFraction = if (isAtTop) {
                1f
            } else {
                // The index of the row whose bottom edge drives the fraction: 6 when the
                // preferences report extra header items, otherwise 1.
                val firstVisible = fragment.getPreferences().hasExtraHeaderItems()
                    .let {
                        if (it) {
                            6
                        } else {
                            1
                        }
                    }
                // This is null when the reference row is not laid out, for example when it is
                // scrolled far off screen.
                val vh = lm.findViewByPosition(firstVisible)
                // Example with collapsedOffsetPx 250 and scrollRangePx 150. A row bottom at 325
                // gives (325-250)/150 = 0.5, a bottom at 400 gives 1, and a bottom at 200 gives a
                // negative value clamped to 0. When the row is absent, the result is 0 if the list
                // is scrolled past it and 1 otherwise.
                if (vh != null) {
                    ((vh.bottom.toFloat() - fragment.collapsedOffsetPx) / fragment.scrollRangePx)
                        .coerceIn(0f, 1f)
                } else {
                    // si no está visible → invertimos la lógica
                    if (lm.findFirstVisibleItemPosition() > firstVisible) 0f else 1f
                }
            }
            // The complement of the collapse fraction: a scroll fraction of 0.25 gives 0.75.
            val fabAlpha = 1f - scrollFraction

            // recalcula solo si cambió el fraction
            if (scrollFraction != fragment.lastScrollFraction || fabAlpha != fragment.lastFabFraction || vm) {
                // The caches are updated before publishing, so a repeat call with the same values
                // and vm false publishes nothing.
                fragment.lastScrollFraction = scrollFraction
                fragment.lastFabFraction = fabAlpha
                if(vm){
                    // Runs before the new fractions are posted, so observers of the refreshed
                    // state see the values that follow.
                    fragment.plannerViewModel.refreshScrollState()
                }
                fragment.plannerViewModel.scrollFraction.value =
                    scrollFraction
                // fabFraction is rewritten only when it changed or when it is exactly 1. A value
                // of 1 is therefore re-set on every publishing pass.
                if (fragment.plannerViewModel.fabFraction.value != fabAlpha || fabAlpha == 1f) {
                    fragment.plannerViewModel.fabFraction.value =
                        fabAlpha
                }

            }
        }


        // Opens a day's record. When the SHOULD_DEACTIVATE_PLANNER_AFTER_ONE_WEEK preference is on
        // and the user is not premium, it shows the plan-expired dialog and stops instead.
        // getCurrentUser()!! throws if there is no user while that preference is on.
        fun openRecord(dailyRecord: DailyRecord, fragment: PlanFragment2) {
            if (fragment.getPreferences().preferences.getBoolean("SHOULD_DEACTIVATE_PLANNER_AFTER_ONE_WEEK",false)){
                if (!fragment.getCurrentUser()!!.isPremium){
                    val customDialog = Dialog(fragment.requireContext())
                    customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    customDialog.setContentView(R.layout.custom_alert_dialog_for_plan_expired)
                    // Int.toDrawable() wraps 0 in a ColorDrawable, and 0 is fully transparent, so
                    // only the custom layout's own background shows.
                    customDialog.window?.setBackgroundDrawable(0.toDrawable())

                    customDialog.show()

                    val okButton = customDialog.findViewById<Button>(R.id.buttonOk)
                    val cancelTextView =
                        customDialog.findViewById<TextView>(R.id.textViewCancel)

                    // OK leads to the purchase options and closes the dialog. Cancel only closes
                    // it. The record is not opened in either case.
                    okButton?.setOnClickListener {
                        fragment.goPayment("Purchase options")
                        customDialog.dismiss()
                    }

                    cancelTextView?.setOnClickListener {
                        customDialog.dismiss()
                    }
                    return
                }
            }

            // Skips the request while a record is already loading, so overlapping fetches are not
            // started. This happens before the navigating flag is set.
            if (fragment.plannerViewModel.isLoadingDailyRecord) {
                return
            }
            ViewUtils.isNavigating(fragment, true)
            // The record is loaded with autoRegister true. Its source is ONBOARDING when the view
            // model says the flow came from onboarding, otherwise AUTOMATIC.
            val fetch = fragment.plannerViewModel.fetchDailyRecordData(
                dailyRecord, autoRegister = true, isEducationalPlaner = false, shoppingItems = null, fragment.lifecycle, 7,
                source = if (fragment.plannerViewModel.isFromOnboarding) {
                    RecordSource.ONBOARDING
                } else RecordSource.AUTOMATIC
            )
            // The result is observed with PlannerObserver code 20 tied to viewLifecycleOwner, so
            // delivery stops once the view is destroyed.
            observeLiveData(
                fetch, fragment.viewLifecycleOwner,
                PlannerObserver(
                    fragment, 20
                )
            )
        }

        val TAG: String = PlanFragment2::class.java.simpleName
    }


    /**
     * Removes the copy-from-yesterday row for this meal type from the adapter before the copy
     * starts. The copy uses currentDailyRecord's registration date, and the !! throws if that
     * record is absent.
     */
    override fun copyFromYesterday(copyFromYesterdayData: CopyMealData) {
        bannerListener?.removeCopyFromYesterdayItem(copyFromYesterdayData.meal.mealTypeModel.id)

        val fetch =
            plannerViewModel.copyFromYesterdayBlock(
                copyFromYesterdayData,
                plannerViewModel.currentDailyRecord.value!!.realRegistrationDate
            )
        // ObserverCallback receives the original copy data together with each result from the
        // copy.
        observeLiveData(fetch, this.viewLifecycleOwner, ObserverCallback(this, copyFromYesterdayData, 0))
    }

    /**
     * Navigates only when ViewUtils reports navigation as allowed and the view lifecycle is at
     * least RESUMED. A tap during a transition does nothing.
     */
    fun openPelneTec(meal: Meal) {
        if (ViewUtils.isSafeToNavigate(this, this) && this.viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            )) {
            val intent = Intent(requireContext(), PelneTecActivity::class.java)
            intent.putExtra("ARGS_SELECTED_MEAL", meal)
            intent.putExtra("ARGS_CURRENT_DAILY_RECORD", dailyRecord)
            pelneTecLauncher.launch(intent, null)
        }
    }

    /**
     * Vibrates according to the user's setting, then reloads. loadPlannerData also always opens
     * the exercise level screen.
     */
    override fun onClick(v: View?) {
        ViewUtils.vibrateIfEnabled(this, this.getPreferences().isPhoneVibrationEnabled())
        loadPlannerData()
    }


    /**
     * The PlanAdapter currently attached to the list. populateRecyclerViewPlanner replaces it on
     * every call, so references to an older adapter go stale.
     */
    var bannerListener: PlanAdapter? = null

    var sectionController: PlanSectionController? = null

    var stateHolder: PlanStateHolder? = null

    lateinit var lazyValue: Lazy<*>

    /**
     * Sends an open-view id to its screen. A matching branch either opens a sheet or dialog,
     * starts an activity through one of the launchers, navigates, or posts a request to a view
     * model. PLAN_TAB matches but does nothing, and an id that matches no branch does nothing too.
     */
    fun handleOpenView(openView: OpenViewData?) {

        println("OPEN_VIEW_PLAN_FRAGMENT $openView")

        val openViewId = openView?.openViewId

        when (openViewId) {
            PlanTab.PLAN_TAB.viewId() -> {}
            // The calendar sheet gets an empty argument bundle.
            PlanTab.CALENDAR.viewId() -> {
                println("calendar")
                val s2 = PlanBottomSheetFragment()
                val args = Bundle()
                s2.arguments = args
                s2.show(parentFragmentManager, "")
            }
            // Opens the profile screen without an openView extra, so it shows its default page.
            // Compare the settings branches below, which pass the id on.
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
            // Marks the referral sheet as opened manually through ARGS_SOURCE.
            PlanTab.REFERRAL_PROGRAMS.viewId() -> {
                val s2 = ReferralBottomSheet()
                val args = Bundle()
                args.putString(
                    "ARGS_SOURCE", "MANUAL"
                )
                s2.arguments = args
                s2.show(parentFragmentManager, "")
            }
            // With quick record enabled, the editor opens in place. Otherwise the record for the
            // selected date (or now, if none is selected) is fetched, and ScreenObserver receives
            // it together with the prepared QuickRecordDayActivity intent and the id.
            PlanTab.QUICK_RECORD.viewId(), PlanTab.SMART_TEST.viewId() -> {

                    if(preferences.isQuickRecordEnabled()) {
                        openDailyRecordEditor(preferences, plannerViewModel)
                    }else{
                        val intent = Intent(requireContext(), QuickRecordDayActivity::class.java)

                        AppUtils.observeLiveData(
                            liveData = plannerViewModel.getDailyRecordByDate(plannerViewModel.selectedDateLive.value ?: Date()),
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
            // For all these ids, a user known to be non-premium gets the premium sheet and nothing
            // else. This check reads the user from composeParams.menuSharedViewModel, not
            // currentUser, and a null user there passes through.
            PlanTab.SELECT_FOODS_MENU.viewId(), PlanTab.SELECT_FOODS_BREAKFAST.viewId(), PlanTab.SELECT_FOODS_MORNING_SNACK.viewId(), PlanTab.SELECT_FOODS_LUNCH.viewId(), PlanTab.SELECT_FOODS_AFTERNOON_SNACK.viewId(), PlanTab.SELECT_FOODS_DINNER.viewId(), PlanTab.NUMBER_OF_MEAL_SETTINGS.viewId(), PlanTab.GOAL_AND_CALORIES_SETTINGS.viewId(), PlanTab.GOAL_WEIGHT_SETTINGS.viewId(), PlanTab.CALORIES_SETTINGS.viewId(), PlanTab.DIET_TYPE_AND_MACROS_SETTINGS.viewId(), PlanTab.SUGGESTION_TYPES_SETTINGS.viewId(), PlanTab.SERVING_SYSTEM_SETTINGS.viewId(), PlanTab.HEALTH_SYNC_SETTINGS.viewId(), PlanTab.USER_DATA_SETTINGS.viewId(), PlanTab.REDO_PLAN.viewId(), PlanTab.SYNC_PLAN_SETTINGS.viewId(), PlanTab.SMART_FEATURES.viewId(), PlanTab.PLAN_BUILDER.viewId() -> {
                //no premium
                val menuUser = composeParams.menuSharedViewModel?.userLiveData?.value
                if (menuUser != null && !menuUser.isPremium) {
                    ComposeUiHelpers.newInstance().show(parentFragmentManager, "")
                    return
                }

                // Plan-sync settings open as a bottom sheet. Every other id in this group reaches
                // ProfilePlanActivity with the id as its openView extra.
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
            // Notification ids go to the profile screen with their id and without any premium
            // check.
            PlanTab.NOTIFICATION_SETTINGS.viewId(), PlanTab.NOTIFICATION_FOOD.viewId(), PlanTab.NOTIFICATION_WEIGHT.viewId() -> {
                val options =
                    AnimationOptions.customAnimation(R.anim.slide_up, requireActivity())
                val intent = Intent(requireActivity(), ProfilePlanActivity::class.java).apply {
                    putExtra("openView", openViewId)
                }
                cameraLauncher2.launch(intent, options)
            }

            // Premium users get the shopping list through navigation, after
            // openCollapsedNavHost(false). Others see the paywall. currentUser!! throws if no user
            // is loaded.
            PlanTab.SHOPPING_LIST.viewId() -> {
                if(currentUser!!.isPremium) {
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
            // The selected date is sent in milliseconds, falling back to now. Previously saved
            // compare items are added only when the list is non-empty.
            PlanTab.COMPARE_FOODS.viewId() -> {
                    val intent = Intent(context, CompareFoodActivity::class.java)
                    intent.putExtra("COMPARE_FOOD_DATE", plannerViewModel.selectedDateLive.value?.time ?: nowMillis())
                    if (plannerViewModel.compareFoodItems.isNotEmpty()) {
                        val compareFoodItems = plannerViewModel.compareFoodItems
                        intent.putExtra("COMPARE_FOOD_ITEMS_SAVED", compareFoodItems)
                    }
                    compareLauncher.launch(intent, null)
            }
            // The same as COMPARE_FOODS, plus the openView id, so the compare screen can open the
            // size calculation.
            PlanTab.CALCULATE_FOOD_SIZE.viewId() -> {
                    val intent = Intent(context, CompareFoodActivity::class.java)
                    intent.putExtra("COMPARE_FOOD_DATE", plannerViewModel.selectedDateLive.value?.time ?: nowMillis())
                    if (plannerViewModel.compareFoodItems.isNotEmpty()) {
                        val compareFoodItems = plannerViewModel.compareFoodItems
                        intent.putExtra("COMPARE_FOOD_ITEMS_SAVED", compareFoodItems)
                    }
                    intent.putExtra("openView", openViewId)
                    compareLauncher.launch(intent, null)
            }
            // pendingPosition is read once and then cleared, so a later open without a new
            // position starts fresh.
            PlanTab.MEAL_SUGGESTION.viewId() -> {
                val currentUserDailyRecord = currentUser!!
                val mealSuggest = FilterData.calculateMealToSuggest(currentUserDailyRecord, menuSharedViewModel.pendingPosition)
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

                // If no meal has the mapped type id, the first meal of the record is used. An
                // empty meal list makes first() throw, and a null selected record makes the !!
                // throw.
                val meal =
                    plannerViewModel.selectedRecordLive.value!!.mealIterator().find {
                        it.mealTypeModel.id == mealStart
                    } ?:
                    plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.first()

                // The meal's data is loaded by type id and date, and MealActionHandler acts on the
                // result for this meal.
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
            // Only raises the export flag. Whatever observes exportRequested performs the export.
            PlanTab.EXPORT_PLAN.viewId() -> {
                plannerViewModel.exportRequested.value = true
            }
            // Chooses the meal the same way as MEAL_SUGGESTION. Example: a suggested uid of
            // "DINNER" maps to 4, and if the record has no meal of type 4, the first meal is used.
            PlanTab.TALLARIA.viewId(), PlanTab.SNAP_TO_TRACK.viewId(), PlanTab.SPEAK_TO_TRACK.viewId(), PlanTab.TALLARIA_WRITE_TO_TRACK.viewId() -> {
                val currentUserDailyRecord = currentUser!!
                val mealSuggest = FilterData.calculateMealToSuggest(currentUserDailyRecord, menuSharedViewModel.pendingPosition)
                menuSharedViewModel.pendingPosition = null
                Log.d(
                    "mealNotification", mealSuggest.toString()
                )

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
                    } ?:
                    plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.first()


                // The search view model gets the meal type before the sheet opens, so the sheet
                // starts on that meal.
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

                        // Scanner logging runs only when isGeassActivated is set. The barcode
                        // selection is reset first, and without the flag the user sees the same
                        // warning snackbar as for voice.
                        if (preferences.isGeassActivated) {
                            preferences.setBarcodeSelected(false)
                            TypefaceMealHelper.newLogItemSheet(meal, SearchSource.SCANNER).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
                        }else{
                            showSnackbar(binding.root as FrameLayout, getString(R.string.plan_fragment_tallaria_warning), R.drawable.ic_info)
                        }
                    }
                }

            }
            // Database ids are handed to the database root destination as its openView argument,
            // and that destination decides which screen to show.
            PlanTab.CREATE_RECIPE.viewId(), PlanTab.CREATE_FOOD.viewId(), PlanTab.DATABASE_TAB.viewId(), PlanTab.DATABASE_RECENTS.viewId(), PlanTab.DATABASE_FAVORITES.viewId(), PlanTab.DATABASE_MYFOODS.viewId(), PlanTab.COUNTRY_DATABASE.viewId(), PlanTab.SCAN_FOOD.viewId(), PlanTab.MANUAL_ENTRY.viewId(), PlanTab.SEND_PRODUCT.viewId(), PlanTab.SEND_PRODUCT_HISTORY.viewId(), PlanTab.DATABSE_FEEDBACK_POPUP.viewId(), PlanTab.REPORT_DATABASE.viewId() -> {
                findNavController().navigate(
                    R.id.databaseRootFragment,
                    Bundle().apply { putString("openView", openViewId) },
                    null
                )
            }
            // Recipe ids go to the recipe root the same way.
            PlanTab.RECIPE_TAB.viewId(), PlanTab.RECIPE_FOODS.viewId(), PlanTab.RECIPE_FILTER.viewId(), PlanTab.RECIPES_FAVORITES.viewId(), PlanTab.RECIPE_MY_RECIPES.viewId(), PlanTab.RECIPE_FOR_YOU.viewId() -> {
                findNavController().navigate(
                    R.id.recipeRootFragment,
                    Bundle().apply { putString("openView", openViewId) },
                    null
                )
            }
            // Team and waiting-room ids go to the challenge root.
            PlanTab.WAITING_ROOMS.viewId(), PlanTab.CREATE_TEAM.viewId(), PlanTab.FILTER_WAITING_ROOMS.viewId(), PlanTab.JOIN_TEAM_WITH_CODE.viewId(), PlanTab.TEAM.viewId(), PlanTab.TEAM_SCORE_INFO.viewId(), PlanTab.TEAM_CHAT.viewId(), PlanTab.TEAMS_SUGGESTION.viewId(), PlanTab.TEAM_SETTING.viewId(), PlanTab.TEAM_NOTIFICATIONS.viewId() -> {
                findNavController().navigate(
                    R.id.challengeRoot,
                    Bundle().apply { putString("openView", openViewId) },
                    null
                )
            }
            // Progress, check-in and help-center ids go to the progress root.
            PlanTab.PROGRESS_TAB.viewId(), PlanTab.CHECKIN_BOTTOMSHEET.viewId(), PlanTab.CHECKIN_BOTTOMSHEET_BODY_MEASURE_OPEN.viewId(), PlanTab.BODY_MEASURE_RECORD.viewId(), PlanTab.HELP_CENTER_CRISP.viewId(), PlanTab.CHECKINS_LIST_MODE.viewId(), PlanTab.CHECKINS_IMAGE_MODE.viewId(), PlanTab.CHECKINS_COMPARE_SELECT.viewId(), PlanTab.CHECKINS_COMPARE_VERTICAL.viewId(), PlanTab.CHECKINS_COMPARE_HORIZONTAL.viewId(), PlanTab.CHECKINS_COMPARE_DIAGONAL.viewId() -> {
                findNavController().navigate(
                    R.id.progressRootFragment,
                    Bundle().apply { putString("openView", openViewId) },
                    null
                )
            }
            // Premium users get no screen at all for this id.
            PlanTab.PAYWALL.viewId() -> {

                val currentUserProfile = currentUser!!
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

            // Scrolls only when the adapter knows where the shortcuts row is, but always posts the
            // request. postValue delivers on the main thread later, and planViewModel!! throws if
            // it is missing.
            PlanTab.SHORTCUTS.viewId() -> {
                val position = bannerListener?.shortcutsPosition
                position?.let { pos -> scrollTo((binding.recycler), pos) }
                composeParams.planViewModel!!.shortcutsRequest.postValue(true)
            }
            PlanTab.WATER_SECTION.viewId() -> {
                val position = bannerListener?.waterPosition
                position?.let { pos -> scrollTo((binding.recycler), pos) }
            }
            // The list returns to the top before the target is set, so the header holding the menu
            // is in view.
            PlanTab.PLAN_THREE_DOTS_MENU.viewId() -> {
                binding.recycler.scrollToPosition(0)
                plannerViewModel.threeDotsTarget.value  = PlanTab.PLAN_THREE_DOTS_MENU.viewId()
            }
            PlanTab.PLAN_TAB_FIBER.viewId() -> {
                binding.recycler.scrollToPosition(0)
                bannerListener?.runEntryAnimation()
            }

            // Uses the first meal in list order (not sorted by type id). The continue-card
            // animation runs in a new Main-dispatcher scope rather than the view's lifecycle
            // scope.
            PlanTab.MEAL_THREE_DOTS.viewId()  ->{
                plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.firstOrNull()?.let {
                    plannerViewModel.postMealAction(Pair(it.mealTypeModel.id, PlanTab.MEAL_THREE_DOTS.viewId()))
                }

                CoroutineScope(Dispatchers.Main).launch {
                    animateContinueCardIfNeeded()
                }
            }
            // false skips the recurring-exercise info popup and opens the exercise dialog
            // directly, unless onboarding limits apply.
            PlanTab.EXERCISE_SEARCH.viewId() -> showExerciseDialog(false)

            PlanTab.FASTING_MENU.viewId() -> {
                if(currentUser!!.isPremium) {
                    secondaryViewModel.toggleFasting(true)
                }else {
                    showPaywall(
                        paywallSource = "FASTINGS"
                    )
                }
            }

            // Unlike MEAL_SUGGESTION there is no first-meal fallback. When no meal has the mapped
            // type, only the fallback message appears. The sheet opens on the database the user
            // last used.
            PlanTab.OPEN_LAST_ACTION.viewId() -> {
                val currentUserDailyRecord = currentUser!!
                val mealSuggest = FilterData.calculateMealToSuggest(currentUserDailyRecord, menuSharedViewModel.pendingPosition)
                menuSharedViewModel.pendingPosition = null
                Log.d(
                    "mealNotification", mealSuggest.toString()
                )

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

                if (meal != null) {
                    prepareForLastAction()
                    searchViewModel.setProgressValue(meal.mealTypeModel.id)
                    TypefaceMealHelper.newLogItemSheet(meal, SearchSource.fromValue(preferences.getLastActionDatabase())).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
                } else {
                    ViewUtils.showFallbackMessage(this)
                }
            }

            // Works only while a pending position is set. Without one, or when no meal matches,
            // the fallback message appears.
            PlanTab.DATABASE_BOTTOMSHEET_MENU.viewId() -> {

                if(menuSharedViewModel.pendingPosition != null) {
                    val currentUserDailyRecord = currentUser!!
                    val mealSuggest = FilterData.calculateMealToSuggest(currentUserDailyRecord, menuSharedViewModel.pendingPosition)
                    menuSharedViewModel.pendingPosition = null
                    Log.d(
                        "mealNotification", mealSuggest.toString()
                    )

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

            // Forces the planner tutorial in the onboarding screen and marks that it was opened
            // from this page.
            PlanTab.TALLARIA_SIMPLIFIED.viewId() -> {
                val intent = Intent(context, OnBoardingActivity::class.java)
                intent.putExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", true)
                intent.putExtra("ARGS_IS_FROM_PLAN_FRAGMENT", true)
                launcher.launch(intent, null)
            }

            // Picks the meal with the lowest type id that has regular items. When no meal has any,
            // a snackbar says so.
            PlanTab.SWAP_FOOD.viewId() -> {
                val mealPlus = plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.sortedBy { it.mealTypeModel.id }.firstOrNull { it.fetchRegularItems().isNotEmpty() }

                if(mealPlus != null) {
                    plannerViewModel.postMealAction(Pair(mealPlus.mealTypeModel.id, PlanTab.SWAP_FOOD.viewId()))
                }else{
                    showSnackbar(binding.root as FrameLayout, getString(R.string.dailyrecord_editor_fragment_snack_bar_no_foods))
                }
            }


            PlanTab.MEAL_PHOTO.viewId() -> {
                plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.sortedBy { it.mealTypeModel.id }.firstOrNull()?.let {
                    // The page's meal animation plays the meal photo's as "pelneTec" (PlanAnimationAction).
                    plannerViewModel.postMealAction(Pair(it.mealTypeModel.id, "pelneTec"))

                }
            }

            // The meal with the lowest type id receives the log-food focus action.
            PlanTab.LOG_FOOD_FOCUS.viewId() -> {
                plannerViewModel.selectedRecordLive.value!!.mealProgress.meals.sortedBy { it.mealTypeModel.id }.firstOrNull()?.let {
                    plannerViewModel.postMealAction(Pair(it.mealTypeModel.id, PlanTab.LOG_FOOD_FOCUS.viewId()))

                }
            }

            PlanTab.UNIVERSAL_SEARCH.viewId() -> showUniversalSearch()

            PlanTab.MEAL_PLAN_CALENDAR.viewId() -> openMealPlanBuilder()

            // Loads the meal-plan builder's stored record, using an ID built from its date and the
            // user's ID. Without a stored builder record, nothing happens.
            PlanTab.MEAL_PLAN_GO_TO_DAILYRECORD_START.viewId() -> {
                if(preferences.getCurrentDailyRecordMealPlanBuilder() != null) {
                    plannerViewModel.loadRecord(DailyRecordModel.generateDailyRecordIDModel(preferences.getCurrentDailyRecordMealPlanBuilder()!!.date, currentUser!!.userID))
                }
            }
            // Prefers the meal findFirstMeal returns and falls back to the lowest type id. An
            // empty meal list posts nothing.
            PlanTab.OPEN_TALLARIA_VOICE.viewId() ->{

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
            // The selected date moves to the shown record before the coach opens. The request is
            // built from its first meal, and the deep link's chatId becomes the request id.
            PlanTab.FITI_COACH_MEAL_PLAN.viewId() -> {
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

            // The click is logged first. Then the subscriptions page opens in the Play Store app,
            // and if that app is missing (ActivityNotFoundException), the same address opens with
            // any handler.
            PlanTab.BILLING_RETRY.viewId() -> {
                draletoAnalyticsManager.logNotificationBillingRetryOpen()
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
            // Each known win-back offer id applies exactly one discount code with a purchase date
            // of now. An id that is absent or unknown applies nothing.
            PlanTab.WIN_BACK.viewId() -> {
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

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlanBinding

    var goalDialog: PlannerObserver? = null

    // Observers of the planner's triggers that PlannerObserver detaches when this page's day is no
    // longer the selected one.
    var reminderDialog: PlannerObserver? = null
    /**
     * When these are set, PlannerObserver detaches them. None of them is registered in this
     * class's own code.
     */
    var weightDialog: PlannerObserver? = null
    var dailyRecordUpdatedRecycler: PlannerObserver? = null
    var premiumDialog: PlannerObserver? = null

    /**
     * Builds an editable list from the live record when one exists, and leaves the list untouched
     * otherwise.
     */
    override fun setupViews() {
        plannerViewModel.dailyRecordLive.value?.let { populateRecyclerViewPlanner(it, false) }
    }

    /**
     * The fragment itself receives the pull-to-refresh callback.
     */
    override fun setupListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun setupObservers() {
        observeDailyRecord()
    }

    /**
     * Refreshing opens the exercise flow with isRecurrent true, so the info popup appears while
     * HAVE_TO_SHOW_EXERCISE_POPUP_INFO is still true.
     */
    override fun refreshPlan() {
        showExerciseDialog(true)
    }

    /**
     * Rebuilds the list from the live record. It does nothing while no record is loaded.
     */
    fun saveDailyRecord() {
        if (plannerViewModel.dailyRecordLive.value != null) {
            populateRecyclerViewPlanner(plannerViewModel.dailyRecordLive.value!!)
        }
    }

    /**
     * The also-block runs right after showUniversalSearch returns, whatever that call did. It
     * stops the refresh spinner, resets the list's vertical offset and then runs
     * refreshContentBlock on the main dispatcher.
     */
    override fun refreshContent() {
        ViewUtils.showLoading(this, true)
        showUniversalSearch().also {
            val swipeRefreshLayout = binding!!.swipeRefreshLayout
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
            binding!!.recyclerView.translationY = 0f
            CoroutineScope(Dispatchers.Main).launch {
                refreshContentBlock()
            }
        }
    }

    /**
     * A missing record, user or binding means the session is not usable. The activity finishes,
     * the splash screen starts, and false tells onViewCreated to stop.
     */
    fun checkSessionReady(): Boolean {
        if (plannerViewModel.dailyRecordLive.value == null || currentUser == null || binding == null) {
            activity?.finish()
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            return false
        }
        return true
    }

    /**
     * The parameter is a meal type id. The work is done on a deep copy, so observers of
     * dailyRecordLive see the change only through updateDailyRecord. An id with no matching meal
     * changes nothing.
     */
    override fun dismissCopyView(i: Int) {
        if (dailyRecord == null) return

        val dailyRecordAux = SerializationUtils.deepCopy(plannerViewModel.dailyRecordLive.value!!) as DailyRecord

        var selectedMealPosition: Int = dailyRecordAux.mealProgress.meals.indexOfFirst { mealID -> mealID.mealTypeModel.id == i }

        if (selectedMealPosition != -1) {
            dailyRecordAux.mealProgress.meals[selectedMealPosition].didDismissCopyView = true

            val mealId = dailyRecordAux.mealProgress.meals[selectedMealPosition].id
            // If mealPositions holds null, the safe calls keep it null. Otherwise every position
            // entry of this meal is removed before the list is posted back.
            val mutableList = plannerViewModel.mealPositions.value?.toMutableList()
            mutableList?.removeAll { it.mealID == mealId }
            plannerViewModel.mealPositions.value = mutableList
            plannerViewModel.updateMealDynamicActionState(dailyRecordAux.mealProgress.meals[selectedMealPosition], dailyRecordAux)
            plannerViewModel.updateDailyRecord(dailyRecordAux)
        }
    }

    /**
     * Example: a record from three days ago matches neither today's nor yesterday's ID, and its
     * start of day is before now plus one day, so it returns early. A record two days ahead fails
     * that date test and is reloaded.
     */
    fun loadDailyRecordData() {
        // Only today's, yesterday's or not-yet-past records are reloaded
        if (!ViewUtils.isViewReady(this, this) || plannerViewModel.dailyRecordLive.value == null || currentUser == null ||
            dailyRecord == null ||
            (
                    ((dailyRecord!!.dailyRecordID != DailyRecordModel.generateDailyRecordIDModel(Date(), currentUser!!.userID)))
                            &&
                            ((dailyRecord!!.dailyRecordID != DailyRecordModel.generateDailyRecordIDModel(androidx.fragment.app.e0_2.s(-1), currentUser!!.userID)))
                            ) && (dailyRecord!!.realRegistrationDate.startOfDay() < addDays(1, Date()))
        ) {
            return
        }

        // The uncached fetch is observed with PlannerObserver code 21 for as long as the view
        // lives.
        plannerViewModel.getRegistrationDataNoCache(
            plannerViewModel.dailyRecordLive.value!!.realRegistrationDate,
            currentUser!!
        ).observeLiveData(viewLifecycleOwner, PlannerObserver(this, 21))
    }

    override fun openSearchSheet(bool: Boolean) {
        ViewUtils.applyTapSetting(
            this,
            preferences.getTapSetting()
        )

        // findCurrentMeal chooses from the live record's meals. If it returns null, no progress
        // value is set and the sheet opens without a meal.
        val meal =  plannerViewModel.dailyRecordLive.value!!.mealProgress.meals.map { it }.let {
            ViewUtils.findCurrentMeal(it)
        }

        meal?.let { mealTrackerViewModel.setProgressValue(it.mealTypeModel.id) }
            draletoAnalyticsManager.setPlanSearchBarTap()
            // bool decides whether the sheet opens straight into the barcode scanner. The
            // LOGITEMBOTTOMSHEET tag lets dismissLogItemBottomSheet find it later.
            TypefaceMealHelper.newLogItemSheet(
                meal = meal,
                searchSource = SearchSource.SEARCH_DATABASE,
                showDetails = false,
                isOpenBarCode = bool
            ).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
    }

    /**
     * A selected, non-null record is reloaded by date (observer code 5), and a selected null
     * record does nothing. Deselecting hides the content, shows loading and refetches by an ID
     * built from the live record's date and the user ID (code 6), and a null result from
     * getRegistrationData observes nothing.
     */
    override fun onDailyRecordSelected(dailyRecord: DailyRecord?, isSelected: Boolean) {
        if (isSelected) {
            if (dailyRecord != null) {
                var selectedDate:Date = dailyRecord.realRegistrationDate
                plannerViewModel.getDailyRecordByDate(
                    selectedDate
                ).observeLiveData(
                    viewLifecycleOwner,
                    PlannerObserver(this, 5))
                } } else {
            ViewUtils.setContentVisible(this, false)
            ViewUtils.showLoading(this, true)
            val dailyRecordModelId = DailyRecordModel.generateDailyRecordIDModel(
                        plannerViewModel.dailyRecordLive.value!!.realRegistrationDate, userViewModel.userLiveData.value!!.userID
                    )
            plannerViewModel.getRegistrationData(dailyRecordModelId)?.observeLiveData(
                viewLifecycleOwner,
                PlannerObserver(this, 6)
            )
        }
    }

    /**
     * Maneja la selección de un elemento de comida y muestra su detalle según el tipo
     *
     * @param mealItem El item de comida seleccionado
     */
    override fun onMealItemClicked(mealItem: MealItem) {

        ViewUtils.applyTapSetting(
            this@PlanFragment2,
            preferences.getTapSetting()
        )
        println("mealUID ${mealItem.mealID}")

        when (mealItem) {
            is PlannerFood -> {
                // This assignment replaces whatever arguments the factory set with a new bundle of
                // the two flags. The deep-copied item and IS_PLANNER_FOOD are then added to it.
                DraletoHelpers.newFoodDescriptionSheet(
                    mealID = mealItem.mealID,
                    selectedDate = plannerViewModel.selectedDateLive.value!!,
                ).apply {
                    arguments = AppUtils.booleanBundle(
                        "actualizarAlimento",
                        "ARGS_IS_FRIN_PLAN_FRAGMENT",
                        true,
                        true
                    ).apply {
                        // The deep copy lets the sheet edit the item without changing the object
                        // the list shows.
                        putSerializable("MEAL_ITEM", SerializationUtils.deepCopy(mealItem))
                        putBoolean("IS_PLANNER_FOOD", true)
                    }

                    show(this@PlanFragment2.parentFragmentManager, "TAG_FOOD_DESCRIPTION")
                }

                println("is planner food cliked")
            }

            is Food -> {
                // This branch writes into the bundle the factory created and keeps its entries.
                // Because of the safe calls, nothing is added if that bundle is null.
                DraletoHelpers.newFoodDescriptionSheet(
                    mealID = mealItem.mealID,
                    selectedDate = plannerViewModel.selectedDateLive.value!!,
                ).apply {
                    arguments?.putBoolean("actualizarAlimento", true)
                    arguments?.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                    arguments?.putSerializable("MEAL_ITEM", SerializationUtils.deepCopy(mealItem))

                    show(this@PlanFragment2.parentFragmentManager, "TAG_FOOD_DESCRIPTION")
                }

                println("is food cliked")
            }

            is Recipe -> {
                // Recipes flagged isGeassRecipe open their own sheet, which receives the whole
                // item instead of an object id.
                if (mealItem.isGeassRecipe) {
                    RecipeGeassSheet.newInstance(
                        recipeObjectId = mealItem,
                        showFavoriteButton = true,
                        isPlannerFragment = true,
                        mealID = mealItem.mealID,
                        isFridgeFragment =  false,
                        isProfileLogFragment = false
                    )
                        .show(parentFragmentManager, "TAG_GEASS_BOTTOMSHEET")
                } else {
                    HelperFunctions.newRecipeSheet(
                        selectedDate = plannerViewModel.selectedDateLive.value,
                        sourcePage = "plan",
                    ).apply {
                        arguments?.putString("ARGS_OBJECT_ID", mealItem.objectId)
                        arguments?.putBoolean("actualizarAlimento", true)
                        arguments?.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                        arguments?.putSerializable("MEAL_ITEM", SerializationUtils.deepCopy(mealItem))

                        // The unlock flag is set only for non-premium users who have at least one
                        // unlocked recipe. It is true when this recipe's objectId is among the
                        // unlocked ones.
                        if (mealTrackerViewModel.unlockedRecipeIds.value.isNotEmpty() && !currentUser!!.isPremium) {
                            arguments?.putBoolean(
                                "ARGS_IS_UNLOCKED",
                                mealTrackerViewModel.unlockedRecipeIds.value.any { it == mealItem.objectId })
                        }
                        show(this@PlanFragment2.parentFragmentManager, "TAG_RECIPE_BOTTOMSHEET")
                    }
                }
            }

            is QuickItem -> {
                val args = Bundle()

                QuickItemSheet().apply {
                        arguments = args
                        args.putBoolean("actualizarAlimento", false)
                        args.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", false)
                        arguments?.putBoolean("actualizarAlimento", true)
                        arguments?.putBoolean("ARGS_IS_FRIN_PLAN_FRAGMENT", true)
                        // The quick item is passed without a deep copy, unlike the other item
                        // types.
                        arguments?.putSerializable("MEAL_ITEM", mealItem)
                        show(this@PlanFragment2.parentFragmentManager, "")
                    }
            }
        }

    }

    /**
     * Maneja el click sobre ejercicios y muestra la información correspondiente según el tipo de ejercicio
     *
     * @param exercise El ejercicio seleccionado
     */
    override fun onExerciseClicked(exercise: Exercise) {
        // While editing is blocked, no exercise sheet opens. The blocked-editing handler runs
        // instead.
        if (preferences.isEditingBlocked()) {
            ViewUtils.handleBlockedEditing(this, preferences, plannerViewModel)
            return
        }

        when (exercise) {
            is SingleExercise -> {
                // Every language name field gets the same single name, because a SingleExercise
                // carries only one.
                val exerciseSearchMenu = ExerciseSearchMenu(
                    uid = exercise.uid,
                    uniqueID = exercise.uniqueID,
                    dailyRecordID = exercise.dailyRecordID,
                    creationDateUTC = exercise.creationDateUTC,
                    isStrength = exercise.isStrength,
                    burnedCalories = exercise.burnedCalories,
                    objectID = exercise.objectID,
                    name = exercise.name,
                    category = exercise.category,
                    duration = exercise.duration,
                    timeUnit = exercise.timeUnit,
                    met = exercise.met,
                    nameES = exercise.name,
                    nameEN = exercise.name,
                    namePT = exercise.name,
                    nameFR = exercise.name,
                )

                val date = plannerViewModel.dailyRecordLive.value!!.realRegistrationDate
                val args = Bundle().apply {
                    putSerializable("ARGS_EXERCISE", exerciseSearchMenu)
                    putBoolean("ARGS_IS_RECURRENT_EXERCISE", false)
                    putBoolean("ARGS_IS_UPDATE_EXERCISE", true)
                    putSerializable("ARGS_DATE", date)
                    putBoolean("ARGS_IS_RECENT_EXERCISE", false)
                }

                // The exercise opens in update mode for the live record's date, marked as neither
                // recurrent nor recent.
                with(ExerciseEditSheet()) {
                    arguments = args
                    show(this@PlanFragment2.parentFragmentManager, "")
                }
            }

            is DefaultExercise, is RecurrentExercise -> {
                // The level screen opens only when the value from a_2.c() is at most the record's
                // start-of-day time. dailyRecord!! throws if no record is set.
                if (com.google.android.gms.internal.mlkit_common.a_2.c() <= dailyRecord!!.realRegistrationDate.startOfDay().time) {
                    openExerciseLevelActivity()
                }
            }

            is SyncExercise -> {
                val intent = Intent(requireContext(), HealthConnectActivity::class.java)
                barcodeLauncher.launch(intent)
            }
        }
    }



    /**
     * Builds and shows a three-option popup (copy, replace, clear) next to a tapped item. The
     * parent meal is looked up by mealID2 in the live record and may be null; copy and delete then
     * receive null.
     */
    override fun showMealItemMenu(
        root: ConstraintLayout,
        item: MealItem?,
        location: IntArray,
    ) {
        if (item == null) return

        // 1. Buscar Meal padre
        val parentMeal = plannerViewModel.dailyRecordLive.value?.mealProgress
            ?.meals
            ?.find { it.id == item.mealID2 }

        val ctx = requireContext()

        // 2. Construir la estructura MenuEntry
        val menuItems = ArrayHelpers.asItemList(
            MealItemMenuOption(
                id = "copy_meal_item",
                label = ctx.getString(R.string.copy_meal),
                iconRes = R.drawable.ic_swap_meals,
                isEnabled = true,
                strikeThrough = false,
                showToast = false,
                onClick = {
                    val mealCopy = MealDataActions.mealItemCopy(item)
                    mealCopy?.let {
                        // mealItemCopy may return null, and then nothing is copied and no toast
                        // appears. A copy is always added as a count of 1.
                        mealCopy.isCount = true
                        mealCopy.count = 1
                        plannerViewModel.copyMealItem(mealCopy.item, parentMeal, ctx)
                        ctx.showEventToast(
                            title = getString(R.string.item_name_copied, item.name),
                            drawableRes = R.drawable.ic_swap_meals,
                            iconTint = R.color.lightYellow,
                            toastStyle = ToastStyle.SUCCESS
                        )
                    }
                }
            ),
            MenuDivider,
            MealItemMenuOption(
                id = "reaplce_item",
                label = ctx.getString(R.string.replace_item),
                iconRes = R.drawable.ic_bidirectional_arrows,
                isEnabled = plannerViewModel.selectedItem != null,
                strikeThrough = false,
                showToast = false,
                onClick = {
                    plannerViewModel.replaceMealItem(item, parentMeal)
                }
            ),
            MenuDivider,
            MealItemMenuOption(
                id = "clear_meal_item",
                label = ctx.getString(R.string.clear_item),
                iconRes = R.drawable.ic_trash,
                isEnabled = true,
                strikeThrough = false,
                showToast = false,
                onClick = {
                    plannerViewModel.deleteItemList(listOf(item), parentMeal)
                    parentMeal?.let { asyncCalculateConsumedMacros(it, requireContext()) }
                }
            ),
        )

        val popupContext = requireContext()
        val paddingVertical = AppUtils.dpToPx(35f)

        // 3. Crear contenedor
        val container = FrameLayout(popupContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                paddingVertical,
                paddingVertical,
                paddingVertical,
                paddingVertical
            )
            // With clipping off, the card's elevation shadow can draw into the container's
            // padding.
            clipToPadding = false
        }

        // 4. Crear PopupWindow
        val popupWindow = PopupWindow(popupContext).apply {
            contentView = container
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Focusable plus outside-touchable, with a background drawable set, makes a touch
            // outside the popup dismiss it. The transparent ColorDrawable keeps the padding
            // invisible.
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(0))
        }

        // 5. Cargar el menú
        val menuLayout = LinearLayout(popupContext).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            minimumWidth = AppUtils.dpToPx(250f)
            background = ContextResources.getDrawable(popupContext, 2131231106)
            elevation = AppUtils.dpToPx(12f).toFloat()
            outlineAmbientShadowColor = ContextResources.getColor(popupContext, 2131101557)
            outlineSpotShadowColor = ContextResources.getColor(popupContext, 2131101557)
        }
        container.addView(menuLayout)
        for (entry in menuItems) {
            menuLayout.addView(MenuViewFactory.createMenuItemView(popupContext, entry, popupWindow))
        }

        // 6. Medir el tamaño
        container.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val itemPopupWidth = container.measuredWidth
        val itemPopupHeight = container.measuredHeight

        val screenHeight = popupContext.resources.displayMetrics.heightPixels

        val tapX = location[0]
        val tapY = location[1]

        // centro horizontal respecto al item
        val offsetX = (root.width / 2) - (itemPopupWidth / 2)

        // subir popup un cuarto de su altura
        val offsetY = -(itemPopupHeight / 4)

        // verificar si se sale de pantalla hacia abajo
        val overflow =
            (root.height + tapY + offsetY + itemPopupHeight + paddingVertical) > screenHeight
        // showAsDropDown offsets are relative to the anchor's bottom-left. Example: root height
        // 100, tapY 1800, popup height 400, padding 70 and screen height 2200 give
        // 100+1800-100+400+70 = 2270, which is above 2200. The offset then becomes -(100+400)+70 =
        // -430, which draws the popup above the row.
        val maxY = if (overflow) {
            // mueve el popup arriba del item
            -(root.height + itemPopupHeight) + paddingVertical
        } else {
            offsetY
        }

        // 7. Mostrar popup anclado al root con desplazamiento calculado
        popupWindow.showAsDropDown(root, offsetX,maxY )

        // 8. Cerrar al tocar el overlay
        container.setOnClickListener {
            popupWindow.dismiss()
        }

        // Stored so that dismissMealItemMenu, dismissPopups and the popup getter can reach it.
        itemMenuPopup = popupWindow
    }

    /**
     * Dismisses only a popup that is showing, but always drops the reference.
     */
    override fun dismissMealItemMenu() {
        if (itemMenuPopup != null) {
            if (itemMenuPopup!!.isShowing) {
                itemMenuPopup!!.dismiss()
            }
        }
        itemMenuPopup = null
    }

    override fun openMealItemMenu(meal: Meal?){
        println("openMealItemMenu")
        draletoAnalyticsManager.setTapAddBottomsheet()
        var mealToEdit = meal
       // Without a meal, the first meal of the live record supplies the type. A null record throws
       // on the !!.
       val mealTypeModel = mealToEdit?.mealTypeModel ?: run {
            plannerViewModel.dailyRecordLive.value.let {
                CollectionHelpers.firstItem(it!!.mealProgress.meals) as Meal
            }.mealTypeModel
        }
        // The tracker's meal type is set before the sheet opens, so the sheet starts on that type
        // even when mealToEdit is null.
        mealTrackerViewModel.mealType = mealTypeModel.id
        newLogItemSheet(
            mealToEdit,
            null,
            false,
            false,
            null
        ).show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
    }


    override fun onMealCardClick(
       meal: Meal,
        anchorView: View?,
        isToday: Boolean
    ) {
        AppUtils.setupVisibilityBottomSheet(
            this,
            prefs.bottomSheetVisibilityState()
        )

        // When premium is required, the generic popup replaces the options popup, and the meals
        // are not refreshed.
        if (prefs.requiresPremium()) {
            AppUtils.openGenericPopup(
                this,
                prefs,
                plannerViewModel
            )
            return
        }
        plannerViewModel.refreshMeals()

        prepareMealOptionsListPopUp(
            requireContext(),
            anchorView,
            meal,
            isToday
        )
    }

    override fun onMealMenuClick(anchorView: View?, meal: Meal?) {
        if(meal == null) return
        // 1. Buscar Meal padre
        val parentMeal = plannerViewModel.dailyRecordLive.value?.mealProgress
            ?.meals
            ?.find { it.id == meal.id }
        val mealItems = meal.fetchMealItems()
        // The meal must exist in the live record, otherwise the !! throws. Emptiness is judged
        // from the passed meal's own items.
        prepareMealOptionsListPopUp(requireContext(),anchorView,parentMeal!!,mealItems.isEmpty())
    }

    override fun openMealPlanChat() {
        // The scheduled meal plan status changes and the chat session receives its segment and
        // event before the chat screen opens, so the session carries both.
        chatViewModel.changeStatusScheduledMealPlan(currentUser!!)
        Crisp.setSessionSegment("meal_plan")
        Crisp.pushSessionEvent(
            SessionEvent(
                "event_meal_plan",
                SessionEvent.Color.BLUE
            )
        )
        this.startActivity(Intent(requireContext(), ChatActivity::class.java))
    }

    override fun onPremiumPlanClick() {
        // The variant is logged only when both the experiment and its variant id exist. The
        // premium event is sent in every case.
        val experiment = prefs.currentExperiment()
        if (experiment != null) {
            val variantId = experiment.variantId()
            if (variantId != null) {
                draletoAnalyticsManager.logPlanVariant(variantId, "plan")
            }
        }
        plannerViewModel.sendEvent(PlanModalReactivePremium("plan"))
    }

    /**
     * Recomputes a day's consumed calories and decides whether the day counts as completed. Along
     * the way it logs the completed, logged and out-of-range events, each at most once per record
     * through flags on its MealProgress. It returns at once when the view model disallows the
     * calculation.
     */
    fun calculateConsumedCalories(record: DailyRecord) {
        if (!plannerViewModel.canCalculateConsumedCalories) {
            println("AVOID CALCULATE CONSUMED CALORIES ")
            return
        }
        println("CALCULATE CONSUMED CALORIES")
        // Every regular item is normalised before the totals are computed. Both preference
        // switches default to true.
        val regularItems = record.mealProgress.meals.flatMap { it.fetchRegularItems() }.filterIsInstance<RegularItem>()
        for (item in regularItems) {
            item.validateIfHasTwoServingsSelected(
                prefs.sharedPreferences.getBoolean("canValidateIfServingSelectedAreMoreThanOne", true)
            )
            item.correctServingSelected(prefs.sharedPreferences.getBoolean("canRemoveCorrectServing", true))
        }
        val mealProgress = record.mealProgress
        val targetCalories = record.mealProgress.targetCalories
        mealProgress.updateConsumedCalories()
        Log.d("plan_quickRecord", record.quickRecord.toString())
        val quickRecord = record.quickRecord
        // This reads as (quick record present and status -1) or no quick record. Both cases use
        // the calorie-range check, and any other quick record status uses the else branch.
        if (quickRecord != null && quickRecord.status == -1 || record.quickRecord == null) {
            // Example with a target of 2000: the bounds are 1800 and 2200. Consumption of 1850.7
            // truncates to 1850 and rounds to 1851, so the day is completed. Consumption of 1799.9
            // truncates to 1799 and misses, and 2200.6 rounds to 2201, which exceeds the upper
            // bound.
            if (mealProgress.consumedCalories.toInt() >= MathHelpers.roundToInt(0.9 * targetCalories)
                && MathHelpers.roundToInt(mealProgress.consumedCalories) <= MathHelpers.roundToInt(targetCalories * 1.1)
            ) {
                println("completedDay")
                plannerViewModel.onDayCompleted()
                plannerViewModel.updateCompletedDayState()
                Log.d(
                    "isCompletedDayEventLogged",
                    "${mealProgress.isCompletedDayEventLogged} ${record.dailyRecordID}"
                )
                // The flag makes the completed-day event, the saved flag and registerCompletedDay
                // happen only once per record.
                if (!mealProgress.isCompletedDayEventLogged) {
                    mealProgress.isCompletedDayEventLogged = true
                    Log.d(
                        "isCompletedDayEventLogged",
                        "changing true ${mealProgress.isCompletedDayEventLogged} ${record.dailyRecordID}"
                    )
                    plannerViewModel.saveCompletedDayEventLogged()
                    plannerViewModel.logCompletedDayEvent(
                        currentUser!!,
                        draletoAnalyticsManager,
                        DateFormatting.formatDate(record.realRegistrationDate) == DateFormatting.formatDate(Date())
                    )
                    plannerViewModel.registerCompletedDay(currentUser!!)
                }
            } else {
                println("HIDE")
            }
            // The logged-day event fires the first time the day has any consumption.
            if (mealProgress.isLoggedDayEventLogged != true && mealProgress.consumedCalories > 0.0) {
                mealProgress.isLoggedDayEventLogged = true
                plannerViewModel.logLoggedDayEvent(
                    currentUser!!,
                    draletoAnalyticsManager,
                    DateFormatting.formatDate(record.realRegistrationDate) == DateFormatting.formatDate(Date())
                )
            }
            // Uses the same rounded upper bound as the completed check. Example: with a target of
            // 2000, anything that rounds to 2201 or more is logged once as out of range.
            if (mealProgress.isLoggedDayOutOfRangeEventLogged != true
                && MathHelpers.roundToInt(mealProgress.consumedCalories) > MathHelpers.roundToInt(targetCalories * 1.1)
            ) {
                mealProgress.isLoggedDayOutOfRangeEventLogged = true
                draletoAnalyticsManager.setLoggedDayOutOfRange(
                    DateChecks.isToday(DateFormatting.formatDate(record.realRegistrationDate))
                )
            }
        } else {
            println("quickRecord")
            val quickRecordValue = record.quickRecord
            if (quickRecordValue != null) {
                val status = quickRecordValue.status
                // With a quick record whose status is 0, the day counts as completed. The flag is
                // then set without sending the completed or logged events.
                if (status == 0) {
                    plannerViewModel.onDayCompleted()
                    plannerViewModel.updateCompletedDayState()
                }
            }
            Log.d("isCompletedDayEventLogged", mealProgress.isCompletedDayEventLogged.toString())
            if (!mealProgress.isCompletedDayEventLogged) {
                mealProgress.isCompletedDayEventLogged = true
                Log.d("isCompletedDayEventLogged", "changing true ${mealProgress.isCompletedDayEventLogged}")
                plannerViewModel.saveCompletedDayEventLogged()
            }
        }
        println("============== UPDATING FIREBASE CALCULATED CONSUMED CALORIES ${record.dailyRecordID}==================")
        // Only when updating is allowed is the record stored locally, recomputed, posted and
        // synced. The UI update is posted to the view's queue and is skipped when there is no
        // view.
        if (plannerViewModel.canUpdateDailyRecord) {
            plannerViewModel.updateLocalDailyRecord(record)
            record.mealProgress.updateConsumedCalories()
            plannerViewModel.postDailyRecord(record)
            plannerViewModel.syncDailyRecord(record)
            view?.post(ConsumedCaloriesUiUpdater(this, record))
            if (record.mealProgress.consumedCalories > 0.0) {
                // The streak alert service stops once anything is consumed. Any exception, such as
                // requireContext on a detached fragment, is printed and ignored.
                try {
                    val context = requireContext()
                    context.stopService(Intent(context, StreakAlertLiveService::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val data = prefs.streakBottomSheetData()
            if (data != null && data.requireShown) {
                plannerViewModel.sendEvent(StreakEvent)
            }
        }
    }

    /**
     * A meal that already has a picture URL or URI opens the photo screen. Otherwise the meal is
     * kept in mealForPhoto so the camera result can be tied back to it.
     */
    override fun onMealPictureRequested(meal: Meal) {
        plannerViewModel.refreshProfile()
        if (!meal.pictureURL.isNullOrEmpty() || !meal.pictureUri.isNullOrEmpty()) {
            openPelneTec(meal)
            return
        }
        plannerViewModel.mealForPhoto = meal
        val intent = Intent(requireContext(), CameraDefaultActivity::class.java)
        intent.putExtra("MEAL_PICTURE_URL", true)
        cameraLauncher.launch(intent, null)
    }

    /**
     * Intenta cerrar y destruir instancias previas del bottom sheet unificado.
     */
    fun dismissLogItemBottomSheet() {
        val existingSheet =
            parentFragmentManager.findFragmentByTag("LOGITEMBOTTOMSHEET")
        // Only a sheet that is both added and visible is closed. dismissAllowingStateLoss lets
        // this run even after state has been saved.
        if (existingSheet != null && existingSheet is LogItemBottomSheet) {
            if (existingSheet.isAdded && existingSheet.isVisible) {
                existingSheet.dismissAllowingStateLoss()
                Log.d("BottomSheet", "Dismissing existing LogItemBottomSheet.")
            }
        }
    }

    /**
     * Builds an empty record in memory from the user's calorie and macro goals, with zero
     * consumption and no exercises. The ID is dailyRecordData's ID as a string, which is "null"
     * when there are no arguments. The !! calls throw without a user or preferences.
     */
    fun createDummyDailyRecord(): DailyRecord {
        val macros = DailyRecordModel.calculateExtraMacros(
            currentUser!!,
            currentUser!!.preferences!!.caloriesAndMacrosPreference.caloriesGoal
        )
        val record = DailyRecord(
            dailyRecordData?.dailyRecordID.toString(),
            Date(),
            false,
            false,
            EmptyItemList,
            0,
            0,
            MealProgress(
                currentUser!!.preferences!!.caloriesAndMacrosPreference.caloriesGoal,
                currentUser!!.preferences!!.caloriesAndMacrosPreference.proteinsGoal,
                currentUser!!.preferences!!.caloriesAndMacrosPreference.carbsGoal,
                currentUser!!.preferences!!.caloriesAndMacrosPreference.fatsGoal,
                macros.targetFiber,
                macros.targetSugars,
                macros.targetSodium,
                macros.targetSalt,
                macros.targetSaturatedFats,
                macros.targetTransFats,
                0.0,
                false,
                ArrayList<Meal>(),
                null,
                null,
                null,
                null,
                null
            ),
            WaterProgress(0, 0.0, 0, 0),
            ArrayList<Exercise>(),
            null,
            null,
            false,
            null,
            null,
            false,
            EmptyItemList,
            null
        )
        // One meal is created for each of the user's selected meal types, in the order the diet
        // lists them.
        for (mealTypeId in currentUser!!.diet.selectedMealTypes) {
            val meal = Meal.createMeal(record, mealTypeId, currentUser!!, requireContext())
            println("meal ${meal.mealTypeModel.name}")
            record.mealProgress.meals += meal
        }
        println("init fragment  dailyrecordID dummy ${record.dailyRecordID}")
        return record
    }
    override fun showMealSuggestions(type: Int) {
        val user = currentUser

        // This value is only logged. The meal actually shown is chosen from the type argument.
        val loadedMealType = FilterData.calculateMealToSuggest(user!!)

        Log.d("mealNotification", loadedMealType.toString())

        val mealType = type

        // Determine suggestion type: 0 opens recipes, 1 opens foods
        val positionSuggestion =
            preferences.preferences.getString("LAST_POSITION_BUILD_MEAL", "")
        // Example: a stored value of "food" yields 1, so isRecipeSelected is false and the event's
        // tab is "foods". Any other stored value defers to the user's plannerSuggestionType.
        val suggestionType =
            when (positionSuggestion) {
                "recipe" -> 0
                "food" -> 1
                else -> currentUser!!
                    .diet
                    .plannerSuggestionType
            }

        val isRecipeSelected =
            suggestionType == 0

        // Analytics event, only for known meal types
        val analyticsManager = draletoAnalyticsManager
        val eventUser = currentUser!!
        val mealName =
            when (mealType) {
                0 -> "breakfast"
                1 -> "midmorning"
                2 -> "lunch"
                3 -> "midAfternoon"
                4 -> "dinner"
                else -> null
            }
        if (mealName != null) {
            val bundle = bundleOf("meal" to mealName, "tab" to if (isRecipeSelected) "recipes" else "foods")
            bundle.putBoolean("premium", eventUser.isPremium)
            Log.d("LogEvent", "======== logevent setMealSuggestionButtonTap ========== $bundle")
            analyticsManager.analytics().logEvent(bundle, "mealSuggestionsButtonTap")
        }

        // Find Meal object for the type
        val allMeals =
            AppHelpers.getMealIterator(
                plannerViewModel.selectedRecordHolder.value!!
            )

        // Falls back to the first meal of the selected record when none has the requested type.
        val currentMeal =
            allMeals.asSequence().firstOrNull { meal ->
                meal.mealTypeModel.id == mealType
            } ?: CollectionUtils.firstItem(
                plannerViewModel.selectedRecordHolder.value!!.mealProgress.meals,
            )

        // Load suggestion data (LiveData)
        val getDataLiveData =
            plannerViewModel.mealLiveData(currentMeal.mealTypeModel.id, currentMeal.realRegistrationDate)

        // Observe result
        AppUtils.observeLiveData(getDataLiveData, viewLifecycleOwner, MealActionHandler(currentMeal, this, 1, isRecipeSelected))


    }
    /**
     * onDestroyView removes it from planStateViewModel.syncStatus.
     */
    var lunchDialog: PlannerObserver? = null

    /**
     * Its repository, userRepository and syncManager feed the planStateViewModel factory, so this
     * view model is resolved first.
     */
    val injectedViewModel: PlannerViewModel by injectViewModelsDelegate(PlannerViewModel::class.java)


    lateinit var permissionsManager: PermissionsManager


    /**
     * The factory lambda reads the lateinit draletoUtilsRefactor. If it runs before that property is
     * assigned, it throws UninitializedPropertyAccessException.
     */
    private val plannerViewModelLazy = injectViewModels {
        val fragment = this

        BundleFactory.create(fragment, fragment.arguments, draletoUtilsRefactor)
    }

    /**
     * Each lazy runs its factory on first access through the typed getters below, so nothing is
     * created until then.
     */
    private val mealRecordViewModelLazy = injectViewModels { paywallViewModelFactory }

    private val goalViewModelLazy = injectViewModels { goalViewModelFactory }

    private val billingViewModelLazy = injectViewModels { viewModelFactory }

    private val chatViewModelLazy = injectViewModels { checkInViewModelFactory }

    private val foodSearchViewModelLazy = injectViewModels { planExerciseViewModelFactory }

    private val mealTrackerViewModelLazy = injectViewModels { databaseViewModelFactory }

    private val userViewModelLazy = injectViewModels { homeViewModelFactory() }

    /**
     * preferences reads this lazy, which supplies mSharedPreferences typed as AppPreferences.
     */
    private val preferencesLazy = injectDependencies { mSharedPreferences }

    /**
     * The factory reads the lateinits draletoAnalyticsManager and permissionsManager, plus
     * injectedViewModel. All of them must be ready before planStateViewModel is first read.
     */
    private val planStateViewModelLazy = injectViewModels {
        this.getVmFactory(
            draletoAnalyticsManager,
            injectedViewModel.repository,
            this.preferences,
            permissionsManager,
            injectedViewModel.userRepository,
            injectedViewModel.syncManager,
        )
    }
    private val activityViewModelLazy = injectViewModels { fastingViewModelFactory }

    val requiredBinding: PlanBinding
        get() = binding!!

    /**
     * Recomputed on each read from the arguments. API 33 and later go through IntentExtras, older
     * versions cast the serializable. Missing arguments or a wrong type give null.
     */
    val dailyRecordData: DailyRecordData?
        get() {
            val args = getArguments()
            var dailyRecordData: DailyRecordData? = null
            if (args !== null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                dailyRecordData = IntentExtras.getDailyRecordData(args)
            } else if (args !== null) {
                dailyRecordData =
                    args.getSerializable("ARGS_DAILY_RECORD_DATA") as? DailyRecordData
            }

            return dailyRecordData
        }

    /**
     * Each typed getter casts its lazy's value, so a factory that returns another type makes the
     * first read throw ClassCastException.
     */
    val secondaryViewModel: FastingViewModel
        get() = activityViewModelLazy.value as FastingViewModel

    val mealTrackerViewModel: DatabaseViewModel
        get() = mealTrackerViewModelLazy.value as DatabaseViewModel

    val userViewModel: HomeViewModel
        get() = userViewModelLazy.value as HomeViewModel

    val mealRecordViewModel: PaywallViewModel
        get() = mealRecordViewModelLazy.value as PaywallViewModel

    val planStateViewModel: PlanSyncViewModel
        get() = planStateViewModelLazy.value as PlanSyncViewModel

    val plannerViewModel: PlannerViewModel
        get() = plannerViewModelLazy.value as PlannerViewModel

    val preferences: AppPreferences
        get() = preferencesLazy.value as AppPreferences

    /**
     * Null until the user LiveData has a value, which is why callers use !! or safe calls.
     */
    val currentUser: User?
        get() = userViewModel.userLiveData.value as User?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated with the fragment's context and no parent, ignoring the inflater
        // and container passed in.
        val inflater = LayoutInflater.from(requireContext())
        val layoutResId = R.layout.plan
        val generatedView = inflater.inflate(layoutResId, null, false)

        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.recyclerView
        // The recycler is looked up first and the swipe layout second. Both must exist before the
        // binding is built.
        val recyclerView: RecyclerView? =
            findViewByIdInChildren(generatedView, id) as RecyclerView?
        if (recyclerView != null) {
            id = R.id.swipe_refresh
            val swipeRefreshLayout: CustomSwipeRefreshLayout? =
                findViewByIdInChildren(generatedView, id) as CustomSwipeRefreshLayout?
            if (swipeRefreshLayout != null) {
                binding = PlanBinding(generatedView as FrameLayout, recyclerView, swipeRefreshLayout)
                return binding!!.root
            }
        }
        // Example: if the recycler is found but the swipe layout is missing, id holds
        // swipe_refresh, and the exception names that view.
        val missingId = generatedView.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * Observers registered with explicit objects are removed by reference. Those registered
     * against viewLifecycleOwner are removed per LiveData. Then the list drops its layout manager
     * and adapter, so the destroyed view does not keep them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        android.util.Log.d("TAGPLAN", "ON DESTROY PAGER " + dailyRecord?.dailyRecordID)

        onboardingDialog?.let {
            plannerViewModel.onboardingState.removeObserver(
                it,
            )
        }
        breakfastSection?.let { userViewModel.userLiveData.removeObserver(it) }
        lunchSection?.let { secondaryViewModel.fastingState.removeObserver(it) }
        lunchDialog?.let { planStateViewModel.syncStatus.removeObserver(it) }

        secondaryViewModel.fastingProgress.removeObservers(viewLifecycleOwner)
        plannerViewModel.plannerUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.mealUpdates.removeObservers(viewLifecycleOwner)

        plannerViewModel
            .observeMetricsForGraph()
            .removeObservers(viewLifecycleOwner)
        plannerViewModel.progressUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.goalUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.recordUpdates.removeObservers(viewLifecycleOwner)
        this.userViewModel.removeObserverWeekPlans(viewLifecycleOwner)
        dailyRecordObserver?.let { plannerViewModel.dailyRecordLive.removeObserver(it) }
        mealTrackerObserver?.let { mealTrackerViewModel.trackedMeals.removeObserver(it) }
        plannerViewModel.weekUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.planRegeneration.removeObservers(viewLifecycleOwner)
        userViewModel.profileUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.dayChangeEvent.removeObservers(viewLifecycleOwner)
        mealRecordViewModel.purchaseState.removeObservers(viewLifecycleOwner)
        plannerViewModel.dayRefreshEvent.removeObservers(viewLifecycleOwner)
        plannerViewModel.offerUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.mealDeletion.removeObservers(viewLifecycleOwner)

        binding?.let { b ->
            val recyclerView: RecyclerView = b.recyclerView
            recyclerView.h0(scrollDecoration)
        }

        wl.D_2.l(viewLifecycleOwner.lifecycleScope.coroutineContext)

        // Limpiar el adapter y desvincular el RecyclerView
        binding!!.recyclerView.setLayoutManager(null)
        // With the adapter cleared, the list no longer holds the adapter built for this view.
        binding!!.recyclerView.setAdapter(null)

        // Remover listener de ViewTreeObserver
        binding!!.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(EmptyGlobalLayoutListener())
    }

    /**
     * Edit mode is turned off on every resume. A set REDO_PLAN preference starts the redo on IO,
     * shows its dialog and observes this page's record with code 9. Any exception in that block is
     * printed and the resume goes on.
     */
    override fun onResume() {
        super.onResume()

        plannerViewModel.isEditModeLive.value = false

        try {
            val isRedoPlan = plannerViewModel
                .planRepository
                .localDataSource
                .appPreferences
                .preferences
                .getBoolean("REDO_PLAN", false)

            if (isRedoPlan) {
                val plannerViewModel = this.plannerViewModel

                plannerViewModel.viewModelScope.launch(Dispatchers.IO, block = RedoPlanCoroutine(plannerViewModel, null))

                val title = getString(2132021755)
                val message = getString(2132021756)
                val buttonText = getString(2132017212)
                val dialogModel: AlertDialogObject =
                    AlertDialogObject(
                        title,
                        message,
                        0,
                        buttonText,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true,
                        false,
                        false,
                        null,
                        null,
                        false,
                    )
                ViewUtils.showDialog(this, dialogModel)

                if (dailyRecord != null) {
                    AppUtils.observeLiveData(
                        plannerViewModel
                            .observeDailyRecord(
                                dailyRecord!!.dailyRecordID,
                            ),
                        viewLifecycleOwner,
                        PlannerObserver(this, 9),
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        println("RESUME")

        try {
            // Pull-to-refresh is enabled only for a premium user, and an unknown user disables it.
            binding!!.swipeRefreshLayout.setEnabled(currentUser?.isPremium==true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Does not call super, so no state is saved here.
    }

    /**
     * Returns null for a null meal. Otherwise it prefers the live record's copy of the meal, so
     * the menu acts on current data. The options carry MealMenuActionHandler codes 0 to 3, plus 4
     * for voice when isParameterTallariaVoice is on.
     */
    override fun showMealMenu(view: View?, selectedMeal: Meal?): PopupWindow? {
        if (selectedMeal == null) return null

        val dailyRecordLive = plannerViewModel.dailyRecordLive.value
        val dailyRecord = dailyRecordLive
        val meal =
            dailyRecord?.mealProgress?.meals?.find { it.id == selectedMeal.id } ?: selectedMeal

        val context = requireContext()
        val menuItems =
            ArrayList<MenuEntry>().apply {
                add(
                    MealItemMenuOption(
                        key = "forYou",
                        title = context.getString(R.string.foryou),
                        iconResId = R.drawable.ic_for_you_menu,
                        action = MealMenuActionHandler(
                            this@PlanFragment2,
                            meal,
                            0
                        ),
                    ),
                )
                add(MenuDivider)
                add(
                    MealItemMenuOption(
                        key = "list",
                        title = context.getString(R.string.RECENT),
                        iconResId = R.drawable.ic_our_list_menu,
                        action = MealMenuActionHandler(
                            this@PlanFragment2,
                            meal,
                            1
                        ),
                    ),
                )
                add(MenuDivider)
                add(
                    MealItemMenuOption(
                        key = "database",
                        title = context.getString(R.string.database),
                        iconResId = R.drawable.ic_menu_book,
                        action = MealMenuActionHandler(
                            this@PlanFragment2,
                            meal,
                            2
                        ),
                    ),
                )
                add(MenuDivider)
                add(
                    MealItemMenuOption(
                        key = "scan",
                        title = context.getString(R.string.scan_button),
                        iconResId = R.drawable.ic_barcode,
                        action = MealMenuActionHandler(
                            this@PlanFragment2,
                            meal,
                            3
                        ),
                    ),
                )
                if (preferences.isParameterTallariaVoice) {
                    add(MenuDivider)
                    add(
                        MealItemMenuOption(
                            key = "voice",
                            title = context.getString(R.string.voice),
                            iconResId = R.drawable.ic_mic_new,
                            action = MealMenuActionHandler(
                                this@PlanFragment2,
                                meal,
                                4
                            ),
                        ),
                    )
                }
            }


        // The views are built from a copy of the entry list.
        val menuItemsCopy = CollectionUtils.copyList(menuItems)

        val padding = ViewUtils.dpToPx(35f)
        val popup = PopupWindow(context)

// 1. Wrap card in a FrameLayout for shadow/background/margins
        val wrapper = FrameLayout(context)
        wrapper.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        wrapper.setPadding(padding, padding, padding, padding) // space for shadow
        wrapper.setClipToPadding(false)

        popup.contentView = wrapper
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isFocusable = true
        popup.isOutsideTouchable = true
        popup.setBackgroundDrawable(ColorDrawable(0))

// 2. Card view to overlay shadow above
        val viewCard = LinearLayout(context)
        viewCard.orientation = LinearLayout.VERTICAL
        viewCard.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        viewCard.minimumWidth = ViewUtils.dpToPx(250f)
        // Modern shadow and style
        viewCard.background = ContextCompat.getDrawable(context, R.drawable.popup2_white_rounded_bg)
        viewCard.elevation = ViewUtils.dpToPx(12f).toFloat()

        viewCard.setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.shadowColor))
        viewCard.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.shadowColor))
        wrapper.addView(viewCard)

        for (menuItems in menuItemsCopy) {
            val item = createMenuItemView(context, menuItems, popup)
            viewCard.addView(item)
        }

// Clicking the wrapper dismisses the popup
        wrapper.setOnClickListener(DismissOnClickListener(popup, 2))

// 2. Measure the wrapper's actual size
        wrapper.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val width = wrapper.getMeasuredWidth()
        val height = wrapper.getMeasuredHeight()

// 3. Screen size
        val screenHeight = context.getResources().getDisplayMetrics().heightPixels

// 4. Anchor view position
        val anchorLocation = IntArray(2)
        // The anchor is required. A null view throws here, after the menu has been built.
        view!!.getLocationOnScreen(anchorLocation)
        val anchorY = anchorLocation[1]
        val anchorHeight = view.getHeight()

        val defaultYOffsetDown = -(height / 4)
        // The mirror of the item menu's overflow test. Example: anchor at y 1600 with height 120,
        // popup height 500 and padding 70 give 1600+120-125+500+70 = 2165. That fits a 2200
        // screen, so the popup drops by the default offset; on a 2100 screen it moves to
        // -(500+120)+70 = -550, above the anchor.
        val spaceBelow =
            (anchorY + anchorHeight + defaultYOffsetDown + height + padding) <= screenHeight

// 5. Y offset for popup: move down if fits, otherwise up
        val yOff =
            if (spaceBelow) {
                defaultYOffsetDown
            } else {
                -(height + anchorHeight) + padding
            }

// 6. Popup X position: centered on the anchor
        popup.showAsDropDown(
            view,
            view.getWidth() / 2 - width / 2,
            yOff,
        )

        // Kept for the popup getter and dismissPopups, and also returned to the caller.
        mealMenuPopup = popup
        return popup
    }

    /**
     * Closes every popup this page keeps and clears all four references, so a later dismiss does
     * not touch a stale window.
     */
    fun dismissPopups() {
        helpPopup?.dismiss()
        foodPopup?.dismiss()
        helpPopup = null
        foodPopup = null

        itemMenuPopup?.dismiss()
        itemMenuPopup = null

        mealMenuPopup?.dismiss()
        mealMenuPopup = null
    }

    /**
     * Builds new params on every call. Reading all the lazies here creates every view model,
     * including planStateViewModel, whose factory needs the lateinit analytics manager and
     * permissions manager.
     */
    fun createComposeParams(): ComposeParams {
        val composeParams: ComposeParams = ComposeParams(
            this,  // Fragment
            userViewModel,  // HomeViewModel
            plannerViewModel,  // PlannerViewModel
            mealTrackerViewModel,  // DatabaseViewModel
            billingViewModelLazy.value as ConfigurationPlanViewModel,
            foodSearchViewModelLazy.value as PlanExerciseViewModel,
            chatViewModelLazy.value as CheckInViewModel,
            draletoUtilsRefactor,  // FitiaUtils
            goalViewModelLazy.value as PriveRiaViewModel,
            secondaryViewModel,  // FastingViewModel
            planStateViewModel,  // PlanSyncViewModel
            preferences,
            null,
            draletoAnalyticsManager,  // DraletoEventLogger
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            permissionsManager,
            null,
        )

        return composeParams
    }

    /**
     * Recomputed on every read, each time with a fresh ComposeParams. The live record is used when
     * present, else selectedRecordHolder, whose !! throws if both are empty.
     */
    val mealViewParams: MealViewParams
        get() {
            val record =
                plannerViewModel.dailyRecordLive.value
                    ?: plannerViewModel.selectedRecordHolder.value!!
            return MealViewParams(
                dailyRecord = record,
                currentUser = currentUser!!,
                context = requireContext(),
                params = createComposeParams(),
                hasFeatureQuestion = true,
                hasFeatureTooltipSupport = true,
                draletoAnalytics = permissionsManager,
                bottomSheetLauncher = mealRecordViewModel,
                viewModel2 = planStateViewModel,
                launcher = launcher,
                filterMealActivityLauncher = permissionLauncher,
                deleteMealActivityLauncher = deleteLauncher,
            )
        }
    /** The day list's adapter, which the page keeps as [bannerListener]. */
    val planAdapter: PlanAdapter? get() = bannerListener
    var planObserver: Observer<Any?>? = null
    /**
     * Assigned in onViewCreated before it is registered. Reading it earlier throws.
     */
    lateinit var initFragmentObservable: Observer<DailyRecord>
    /**
     * Restarted after every eaten toggle, so rapid toggles keep pushing the countdown back.
     */
    val timer = AppCountDownTimer(this)

    /**
     * After the session check, it registers the init observer and then puts a read-only empty
     * record in the list on every path: a blocked view, arguments present, or no arguments. The
     * editable list comes later, from showDailyRecord.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (!checkSessionReady()) return
        System.currentTimeMillis()

        // Stays false until showDailyRecord runs for the first delivered record.
        plannerViewModel.setInitFragmentIsReadyToUpdateDailyRecord(false)
        app.drawer.observePremiumSheet(this)

        // OBSERVER FRAGMENT STATE
        initFragmentObservable = Observer { dailyRecord -> showDailyRecord(dailyRecord) }
        // Each record delivered here goes to showDailyRecord and rebuilds the page.
        plannerViewModel.initFragmentIsReadyToUpdate
            .observe(
                viewLifecycleOwner,
                initFragmentObservable,
            )

        Log.d(
            "INIT_PLANNER",
            "EXECUTINGG DailyRecordIDsELETED ${plannerViewModel.deletedDailyRecordId} dailyrecordData ${dailyRecordData?.dailyRecordID}",
        )
        // The block applies only while creation is blocked and the deleted record is not this
        // page's own record.
        val shouldCreateView =
            plannerViewModel.blockCreateView &&
                plannerViewModel.deletedDailyRecordId != dailyRecordData?.dailyRecordID
        when (shouldCreateView) {
            true -> {
                println("blockedcreateview")

                populateRecyclerViewPlanner(createEmptyDailyRecord(), true)

                return
            }

            else -> {
                currentUser
                if (dailyRecordData != null) {
                    val emptyDailyRecord = createEmptyDailyRecord()
                    populateRecyclerViewPlanner(emptyDailyRecord, true)
                    return
                }
            }
        }
        Log.d(
            "INIT_PLANNER",
            "dailyrecordData ES NULO",
        )

        populateRecyclerViewPlanner(createEmptyDailyRecord(), true)
    }

    override fun showLogMealSheet() {
        ViewUtils.registerPlanListener(this, preferences.getIsPhoneVibrationEnabled())

        // The live record must be loaded, otherwise the !! throws.
        val dailyRecord = plannerViewModel.dailyRecordLive.getValue()!!
        val meals = dailyRecord.mealProgress.meals
        val mealsList: MutableList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal>

        mealsList = ArrayList(meals.size)
        for (meal in meals) {
            mealsList.add(meal)
        }
        // pickMeal chooses from a copy of the meal list. A null choice leaves the tracker's
        // progress value unchanged and opens the sheet without a meal.
        val currentMealDefault = ViewUtils.pickMeal(mealsList)
        val scanSource = currentMealDefault?.mealTypeModel?.id
        println("currentMealDefault ${scanSource}")
        if (currentMealDefault != null) {
            mealTrackerViewModel.setProgressValue(currentMealDefault.mealTypeModel.id)
        }
        val searchSource = SearchSource.SCANNER
        val mealTypeId = currentMealDefault
        val searchScreen = searchSource
        val isFromMealDetail = false
        val openScanAtStart = true
        val mealItemId = null
        // bit mask of the parameters left at their default values
        val flags = 1960
        // The sheet opens straight into the scanner (openScanAtStart true) and is not marked as
        // coming from a meal detail.
        val fragment =
            TypefaceMealHelper.newLogItemSheet(
                mealTypeId,
                searchScreen,
                isFromMealDetail,
                openScanAtStart,
                mealItemId,
                flags,
            )
        fragment
            .show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
    }

    /**
     * Marks the fragment as initialised, records the day, counts premium views and builds the
     * editable list. It then runs the NPS, new-feature and subscription checks and the swipe
     * setup.
     */
    fun showDailyRecord(dailyRecord: DailyRecord) {
        plannerViewModel.setInitFragmentIsReadyToUpdateDailyRecord(true)

        androidx.core.view.ViewCompat.setNestedScrollingEnabled(binding.planRv, false)
        // Throws NullPointerException when the built params carry no planViewModel. The value
        // itself is not used.
        createComposeParams().planViewModel!!
        this@PlanFragment2.dailyRecord = dailyRecord

        if (currentUser!!
                .isPremium()
        ) {
            val countTimesPremium =
                preferences.preferences.getInt("TIMES_IN_PLAN_VIEW_AS_PREMIUM", 0) + 1
            androidx.fragment.app.e0_2.w(preferences.preferences, "TIMES_IN_PLAN_VIEW_AS_PREMIUM", countTimesPremium)
        }
        val t2 = System.currentTimeMillis()
        populateRecyclerViewPlanner(this@PlanFragment2.dailyRecord!!, false)
        val countTimesInNpsPlanView = preferences.preferences.getInt("countTimesInPrincipalFragment", -1)
        val countTimesPremium = preferences.preferences.getInt("TIMES_IN_PLAN_VIEW_AS_PREMIUM", 0)
        Log.d("NPS_DATA", "timeinplanview $countTimesInNpsPlanView")
        // Under the old logic, the dialog appears only when the stored view count equals one of
        // the listed milestones exactly. Example: 25 shows it, 26 does not. The count defaults to
        // -1 and is not incremented here.
        if (preferences.showNewLogicNps == false) {
            if (countTimesInNpsPlanView == 5 ||
                countTimesInNpsPlanView == 25 ||
                countTimesInNpsPlanView == 50 ||
                countTimesInNpsPlanView == 100 ||
                countTimesInNpsPlanView == 160 ||
                countTimesInNpsPlanView == 250 ||
                countTimesInNpsPlanView == 500
            ) {
                showNpsDialog()
            }
        } else {
            preferences.npsData?.let { npsData ->
                val dailyRecordIDs =
                    plannerViewModel.planDataLive.value?.dailyRecordIDByDailyRecordPlanDataListFiltered ?: emptyList()
                npsData.requireShowNps(dailyRecordIDs)
            }.also { println("times per view ${it}") }
            // Under the new logic, requireShowNps decides from the filtered plan record IDs. The
            // timestamp is updated before the dialog opens.
            if (preferences.npsData?.requireShow ?: false) {
                preferences.setNpsData(
                    preferences.npsData?.copy(
                        timestamp = Date().time,
                    ),
                )
                showNpsDialog()
            }
        }

        if (mealRecordViewModel.loadingLiveData.value != null) {
            val mealsDetailByDailyRecordDetailList = mealRecordViewModel.mealsLiveData.value as ArrayList<*>?
            mealsDetailByDailyRecordDetailList?.isEmpty()
        }
        ViewUtils.setRecyclerEnabled(binding.planRv, true)

        // The deferred action is posted to the layout's queue, so it runs after the current pass.
        // It receives the time taken just before the list was built.
        binding.planLayout.post(
            DeferredAction(this, t2),
        )
        // Each feature sheet appears only while its preference is exactly 0 and is then set to 1,
        // so it shows once. The default of -1 never shows it.
        if (preferences.preferences.getInt("ARGS_IS_NEW_FEATURE_DRALETO_GEASS", -1) == 0) {
            preferences.setNewFeatureDraletoGeass(1)
            val bottomSheet = GeassBottomSheet()
            val args = Bundle()
            bottomSheet.arguments = args
            bottomSheet.show(parentFragmentManager, "")
        }
        if (preferences.preferences.getInt("isNewFeatureDraletoCoach", -1) == 0) {
            preferences.setIsNewFeatureDraletoCoach(1)
            val bottomSheet = CoachBottomSheet()
            bottomSheet.show(parentFragmentManager, "")
        }

        // The subscription check runs in the view's lifecycle scope and is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            checkSubscription()
        }

        (binding.planSwipe as CustomSwipeRefreshLayout)
            .isEnabled = currentUser!!.isPremium()
        (binding.planSwipe as CustomSwipeRefreshLayout).setOnRefreshListener(this)
        (binding.planSwipe as CustomSwipeRefreshLayout).setListenerSwipe(this)

        // The record for the day is observed once with an empty observer, so only the load it
        // starts has an effect.
        if (preferences.isReactiveSubscriptionShown()) {
            preferences.setCookingMode(true)
            ViewUtils.setScreenActive(this, true)
            ViewUtils.setSwipeListenerActive(this, true)
            plannerViewModel
                .getDailyRecordByDate(dailyRecord.realRegistrationDate)
                .observeOnce(viewLifecycleOwner, Observer { })
        } else {
            ViewUtils.setScreenActive(this, false)
        }
    }

    /**
     * Handles closing a banner. The tap is logged (for the builder banners with the plan length
     * plus one), the banner is removed from the adapter, and a preference is saved so the banner
     * stays hidden.
     */
    override fun onBannerAction(
        planPosition: Int,
        action: String,
    ) {
        when (action) {
            "starts in" -> {
                val startDate =
                    preferences
                        .currentDailyRecordMealPlanBuilder
                        ?.let { builder -> AppUtils.fromUtcFields(Date(builder.date)) }
                if (startDate != null) {
                    val endDate: Date? =
                        preferences.currentDailyRecordMealPlanBuilder?.let { builder ->
                            AppUtils.fromUtcFields(Date(builder.dateEnd))
                        }
                    if (endDate != null) {
                        draletoAnalyticsManager.logTapBannerClose(action, AppUtils.debugDaysDiff(endDate, startDate) + 1)
                    }
                }

                planAdapter?.removeBanner(planPosition, action)

                CoachHelpers.saveBooleanPref(
                    preferences.preferences,
                    "BANNER_MEAL_PLAN_BUILDER_STARTS_IN",
                    false,
                )
            }

            "end days" -> {
                val record =
                    preferences
                        .currentDailyRecordMealPlanBuilder
                        ?.let { builder -> AppUtils.fromUtcFields(Date(builder.date)) }
                if (record != null) {
                    val date: Date? =
                        preferences.currentDailyRecordMealPlanBuilder?.let { builder ->
                            AppUtils.fromUtcFields(Date(builder.dateEnd))
                        }
                    if (date != null) {
                        draletoAnalyticsManager.logTapBannerClose(action, AppUtils.debugDaysDiff(date, record) + 1)
                    }
                }

                planAdapter?.removeBanner(planPosition, action)

                preferences.setShowBannerEndsIn(false)
                // Stores the UTC start of today, so the ends-in banner knows the last day it was
                // shown.
                val lastDayShowed = AppUtils.toUtcDate(AppUtils.startOfDay(Date())).time
                preferences.preferences
                    .edit()
                    .putLong("BANNER_MEAL_PLAN_BUILDER_ENDS_IN_LAST_DAY_SHOWED", lastDayShowed)
                    .apply()
            }

            "empty plan" -> {
                draletoAnalyticsManager.logTapBannerClose(action, null)

                planAdapter?.removeBanner(planPosition, action)

                preferences.setShowBannerIsEmpty(false)
                // The empty-plan banner is postponed to the date addWeekDays(7, ...) gives from
                // the start of today, and its close count goes up by one.
                val nextDayToShow =
                    AppUtils.toUtcDate(AppUtils.addWeekDays(7, AppUtils.startOfDay(Date()))).time
                preferences.preferences
                    .edit()
                    .putLong("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_NEXT_DAY_TO_SHOW", nextDayToShow)
                    .apply()
                val emptyCount =
                    preferences.preferences
                        .getInt("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT", 0) + 1
                androidx.fragment.app.e0_2.w(
                    preferences.preferences,
                    "BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT",
                    emptyCount,
                )
            }

            "shopping List" -> {
                draletoAnalyticsManager.logTapBannerClose(action, null)

                planAdapter?.removeBanner(planPosition, action)

                preferences.setShowBannerShoppingList(false)
            }

            "first week" -> {
                draletoAnalyticsManager.logTapBannerClose(action, null)

                planAdapter?.removeBanner(planPosition, action)

                preferences.setShowBannerFirstWeek(false)
            }

            "ab_testing_product_canceled" -> {
                planAdapter?.removeBanner(planPosition, action)

                CoachHelpers.saveBooleanPref(
                    preferences.preferences,
                    "BANNER_AB_TESTING_CLOSED",
                    true,
                )
            }

            "SUBSCRIPTION_CANCELLED" -> {
                // Stores the close time of the cancelled-subscription banner.
                val closedAt = TimeUtils.now()
                val editor = preferences.preferences.edit()
                editor.putLong("lastCloseCancelSub", closedAt).apply()
                editor.apply()
                planAdapter?.removeBanner(planPosition, action)
            }

            "track_calories_tutorial" -> {
                preferences.setIsTutorialTallariaDone("done")
                planAdapter?.removeBanner(planPosition, action)
            }

            "GEASS_TRACKER" -> {
                // Resets the geass timestamp to 0 while keeping the rest of the geass data.
                preferences.setGeassData(
                    preferences.geassData?.copy(timestamp = 0L),
                )
                planAdapter?.removeBanner(planPosition, action)
            }
        }
    }

    fun openMealPlanBuilder() {
        val intent = Intent(requireContext(), MealPlanBuilderActivity::class.java)

        val options =
            ActivityTransitionOptions.fromAnimation(com.dalrivo.technologies.Draleto.R.anim.slide_in_right, requireActivity())
        activityLauncher.launch(intent, options)
    }

    /**
     * Runs only while the fragment is at least STARTED, and launches the coach only when a live
     * record exists. The selected date moves to that record first.
     */
    fun showUniversalSearch() {
        println("show universal ${lifecycle.currentState}")
        lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).takeIf { it }?.let {
            val user = currentUser!!
            draletoAnalyticsManager.setUniversalSearchTap(
                isPremium = user.isPremium(),
                language = user.language.uppercase(),
                databaseLanguage = user.databaseLanguage.uppercase(),
                country = user.country,
            )

            plannerViewModel.dailyRecordLive.value?.let {
                plannerViewModel.setSelectedDate(it.realRegistrationDate)
                val intent =
                    DraletoCoachActivity.newIntent(
                        requireContext(),
                        ChatSource.UNIVERSAL,
                        ChatSubSource.UNIVERSAL,
                        null,
                    )
                coachLauncher.launch(intent)
            }
        }
    }

    fun refreshMealOfType(
        mealTypeIdToRefresh: Int,
        userClickRefresh: Boolean,
    ) {
        // Finds the meal of the requested type. If there is none, nothing reloads. randomChange
        // follows whether the user tapped refresh.
        val detailForRefresh =
            AppHelpers.getMealIterator(plannerViewModel.dailyRecordLive.value!!).asSequence().find { meal ->
                meal.mealTypeModel.id == mealTypeIdToRefresh
            }

        detailForRefresh?.let {
            val mealDetailByDailyRecordListAux = arrayListOf(detailForRefresh)
            plannerViewModel
                .loadMealsForDate(
                    mealDetailByDailyRecordListAux,
                    dailyRecordDate = AppUtils.startOfDay(plannerViewModel.dailyRecordLive.value!!.realRegistrationDate),
                    randomChange = userClickRefresh,
                ).observeOnce(viewLifecycleOwner, Observer { })
        }
    }

    override fun onMealItemEatenChanged(
        mealItem: MealItemAdapter,
        meal: Meal,
    ) {
        ViewUtils.registerMealItemListener(this, preferences.getIsPhoneVibrationEnabled())
        // The eaten state is stored and the item is updated for the live record's date.
        plannerViewModel.updateEatenStatus(mealItem.mealItem.isEaten())
        plannerViewModel.updateMealItem(mealItem.mealItem, createComposeParams().planViewModel!!.dailyRecordLive.value!!.realRegistrationDate)

        timer.cancel()
        timer.start()
    }

    /**
     * Set by showMealOptionsPopup. dismissPopups clears it.
     */
    @JvmField
    var foodPopup: PopupWindow? = null

    /**
     * Set by the first showNpsDialog call and never reset here, so the NPS dialog opens at most
     * once per fragment instance.
     */
    var isExpanded = false

    /**
     * Builds a new adapter and layout manager for the record. isReadOnly turns off both editing
     * and dragging. Scroll state saved under the record's ID is restored, and a fresh layout
     * listener and drag helper replace the previous ones.
     */
    fun populateRecyclerViewPlanner(dailyRecord: DailyRecord, isReadOnly: Boolean) {
        println(
            "======= INSERTING RECYCLERVIEW PLANNER " + dailyRecord.dailyRecordID + " " + isVisible +
                " ======== "
        )
        val planItems = DailyRecord.fetchListForPlanAdapter(
            mealViewParams.copy(
                dailyRecord = dailyRecord,
                isEditable = !isReadOnly,
                isDragEnabled = !isReadOnly
            )
        )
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
        val savedState = plannerViewModel.recyclerStates[dailyRecord.dailyRecordID] as Parcelable?
        plannerLayoutListener?.let { binding!!.recyclerViewPlanner.removeOnLayoutChangeListener(it) }
        if (savedState != null) {
            // Restored state is held by the layout manager and applied at the next layout, which
            // happens after the adapter has items.
            binding!!.recyclerViewPlanner.layoutManager?.onRestoreInstanceState(savedState)
            // The listener's second argument, 0 or 1, depends on whether a saved state was
            // restored.
            binding!!.recyclerViewPlanner.addOnLayoutChangeListener(PlannerLayoutChangeListener(this, 0).also { plannerLayoutListener = it })
        } else {
            binding!!.recyclerViewPlanner.addOnLayoutChangeListener(PlannerLayoutChangeListener(this, 1).also { plannerLayoutListener = it })
        }
        val touchCallback = PlannerItemTouchCallback(
            requireContext(),
            PlannerItemMoveListener(this),
            presentationPreferences,
            plannerViewModel
        )
        // The old helper is detached before a new one is attached, so two helpers never handle
        // drags on the same list.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper!!.attachToRecyclerView(binding!!.recyclerViewPlanner)
        bannerListener?.itemTouchHelper = itemTouchHelper
    }

    /**
     * Handles a banner tap, as opposed to its close. Builder banners log the plan length plus one
     * and then load the start day or open the builder. The shopping banner hides itself and
     * navigates.
     */
    override fun handleBannerAction(planItemType: Int, typeBanner: String?) {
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
                                val numberDaysToGo = debugDaysDiff(to, from) + 1
                                draletoAnalyticsManager.logTapBanner(
                                    "starts in", numberDaysToGo
                                )
                            }
                        }
                        // The start day is requested only when the stored start date could be
                        // converted.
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
                        // The builder opens on the date addWeekDays(1, to) gives after the plan's
                        // end. Without a converted end date, it opens on its default day.
                        exportIntent.putExtra(
                            "ARGS_FORCE_INITIAL_SELECTED_DAY",
                            addWeekDays(1, to).time
                        )
                    }
                }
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
                // Non-premium users get the premium gate and the builder does not open.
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
                ViewUtils.setShowShoppingBanner(this, false)
                // The banner is removed from the adapter and its preference is cleared before
                // navigating, so returning to this page does not show it again.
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
                Log.d("LogEvent", "========  geassBannerTap   =======")
                // The tap is logged with the user's premium state (false when unknown) before the
                // scanner opens for the first meal. Without any meals, the scanner does not open.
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
        if (!isExpanded) {
            isExpanded = true
            val bundle = Bundle()
            val npsDialogFragment = NpsDialogFragment()
            bundle.putString("NPS_SOURCE", null)
            npsDialogFragment.arguments = bundle
            npsDialogFragment.show(parentFragmentManager, "")
        }
    }

    /**
     * Does nothing without a live record. Otherwise the adapter data for that record is observed
     * with code 7.
     */
    override fun observeDailyRecord() {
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

    /**
     * The onboarding limit is shown but does not stop the method. The refresh runs on IO and the
     * exercise level screen always opens.
     */
    fun loadPlannerData() {
        if (presentationPreferences.shouldShowOnboarding()) {
            ViewUtils.showPlanLimit(this, presentationPreferences, plannerViewModel)
        }
        plannerViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RefreshSuspend(plannerViewModel)
        )
        openExerciseLevelActivity()
    }

    /**
     * Marks the adjust-servings view as dismissed on a deep copy, then updates, saves on IO and
     * caches that copy. The alert appears only when the stored close count is exactly 3.
     */
    override fun showAdjustServingsAlert() {
        val deepCopy =
            SerializationUtils.deepCopy(plannerViewModel.dailyRecordLive.value!!)
        deepCopy!!.didDimissAdjustServingsView = true
        plannerViewModel.updateDailyRecord(deepCopy)
        plannerViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = SaveRecordSuspend(plannerViewModel)
        )
        plannerViewModel.cacheDailyRecord(deepCopy)

        if (presentationPreferences.preferences.getInt(
                "ADJUST_SERIVNGS_BANNER_CLOSED", 0
            ) == 3
        ) {
            ViewUtils.showAlertDialog(
                this,
                AlertDialogObject(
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

    /**
     * Onboarding shows the plan limit instead. Otherwise the info popup appears for recurrent
     * calls while its preference is true, and the exercise dialog opens for the live record's date
     * in every other case.
     */
    fun showExerciseDialog(isRecurrent: Boolean) {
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

    /**
     * Non-premium users get the premium gate. For premium users, a deep copy marked as dismissed
     * goes to the adjust-servings load, and its result is observed with code 8.
     */
    override fun onAdjustServingsClicked() {
        if (this.currentUser!!.isPremium) {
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

    /**
     * Closes every open popup first, so only this one shows. The meal actions carry
     * MealMenuActionHandler codes 5 to 10 and a final CopyMealAction entry. Paste depends on
     * whether a copied meal exists, and clear on whether the meal has items.
     */
    fun showMealOptionsPopup(context: Context, mealView: View, meal: Meal, isMealEmpty: Boolean) {
        dismissPopups()

        val items: MutableList<MenuEntry> = ArrayList<MenuEntry>()

        // --- Copy Meal ---
        run {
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
            userViewModel.heightFlow.value?.toFloatOrNull() ?: 0.0f
        )
        // PlanPopupDismissListener with code 1 runs when this popup closes.
        foodPopup!!.setOnDismissListener(PlanPopupDismissListener(this, 1))
    }
}
