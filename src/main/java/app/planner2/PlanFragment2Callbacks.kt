package app.planner2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch
import app.database.DatabaseViewModel
import app.exercises.PlanExerciseViewModel
import app.paywall2.PaywallViewModel
import app.plan.actions.ConfigurationPlanViewModel
import app.priveria.ui.BundleFactory
import app.progress.CheckInViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import fasting.FastingViewModel
import kotlinx.coroutines.CoroutineScope
import plansync.PlanSyncViewModel
import priveria.coroutines.PriveRiaViewModel
import utils.FitiaUtils

/**
 * Results of the screens the plan page starts for a result (selector = the launcher). The plan is
 * read again after a screen that may have changed it returned RESULT_OK; the compare-foods screen
 * (3) hands back the foods it compared, kept for its next opening.
 */
class ResultCallback(
    private val fragment: PlanFragment2,
    private val selector: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (!ViewUtils.isFragmentReady(fragment)) return
        when (selector) {
            3 -> {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val items = result.data?.getSerializableExtra("COMPARE_FOOD_ITEMS_SAVED") as? ArrayList<java.io.Serializable>
                fragment.plannerViewModel.compareFoodItems.clear()
                if (items != null) fragment.plannerViewModel.compareFoodItems.addAll(items)
            }
            // The meal photo's camera (onMealPictureRequested): the image it hands back ("ARGS_URI")
            // becomes the picture of the meal kept in mealForPhoto, stored with the day, and the meal
            // goes on to the photo share (openPelneTec), which uploads it.
            6 -> {
                val uri = result.data?.getStringExtra("ARGS_URI")
                val meal = fragment.plannerViewModel.mealForPhoto
                val record = fragment.dailyRecord
                if (result.resultCode == Activity.RESULT_OK && uri != null && meal != null && record != null) {
                    fragment.plannerViewModel.mealForPhoto = null
                    meal.pictureUri = uri
                    record.meals.firstOrNull { it.uid == meal.uid }?.pictureUri = uri
                    fragment.plannerViewModel.updateDailyRecord(record)
                    fragment.plannerViewModel.saveStoredMeals(record)
                    val owner = fragment.viewLifecycleOwner
                    owner.lifecycleScope.launch { owner.withResumed { fragment.openPelneTec(meal) } }
                } else if (result.resultCode == Activity.RESULT_OK) {
                    fragment.plannerViewModel.refreshMeals()
                }
            }
            else -> if (result.resultCode == Activity.RESULT_OK) {
                fragment.plannerViewModel.refreshMeals()
            }
        }
        Log.d("PlanFragment2", "result $selector: ${result.resultCode}")
    }
}

/**
 * A countdown the page keeps for its scan hint (total and tick in milliseconds); finished turns
 * true when it ran out.
 */
class HowManyMealsComponent(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    var finished = false
        private set
    var millisLeft = millisInFuture
        private set

    override fun onTick(millisUntilFinished: Long) {
        millisLeft = millisUntilFinished
    }

    override fun onFinish() {
        millisLeft = 0
        finished = true
    }
}

/**
 * Shows the page's day again when the user or the fasting state it depends on changed; without a
 * user (signed out) there is no day to show.
 */
class ObserverAdapter(private val fragment: PlanFragment2) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val record = fragment.plannerViewModel.dailyRecordLive.value ?: return
        if (fragment.currentUser == null) return
        if (ViewUtils.isViewReady(fragment)) fragment.populateRecyclerViewPlanner(record, false)
    }
}

/** Which section of the day the page has open (meal type id), for the page's list controls. */
class PlanSectionController(var openMealTypeId: Int? = null)

/** The day the page shows and whether its list can be edited. */
class PlanStateHolder(var dailyRecord: DailyRecord? = null, var isReadOnly: Boolean = false)

/**
 * Opens the quick record screen for the day that was read (the page's selected date): the
 * prepared intent gets the record and the open-view id.
 */
class ScreenObserver(
    private val intent: Intent,
    private val openViewId: String?,
    private val fragment: PlanFragment2,
) : Observer<DailyRecord?> {
    override fun onChanged(value: DailyRecord?) {
        if (!ViewUtils.isFragmentReady(fragment)) return
        value?.let { intent.putExtra("ARGS_DATE_SELECTED", it) }
        intent.putExtra("openView", openViewId)
        fragment.launcher.launch(intent, null)
    }
}

/**
 * Opens the log-food sheet on the meal that was read (kind 0: the meal suggestion open view), or
 * the meal's suggestions sheet (kind 1: the meal suggestions button) on recipes when [recipes]
 * (the tab showMealSuggestions reports), else on food swaps. Without a stored meal the page's own
 * meal is used.
 */
class MealActionHandler(
    private val meal: Meal,
    private val fragment: PlanFragment2,
    private val kind: Int,
    private val recipes: Boolean = false,
) : Observer<Meal?> {
    constructor(meal: Meal, fragment: PlanFragment2) : this(meal, fragment, 0)

    override fun onChanged(value: Meal?) {
        if (!ViewUtils.canShowDialog(fragment)) return
        val target = value ?: meal
        if (kind == 1) return fragment.showRechange(target.mealTypeModel.id, recipes)
        fragment.mealTrackerViewModel.setProgressValue(target.mealTypeModel.id)
        val source = if (kind == 0) app.locale.SearchSource.FOR_YOU else app.locale.SearchSource.SEARCH_DATABASE
        logitem.newLogItemSheet(target, source, false, false, null)
            .show(fragment.parentFragmentManager, "LOGITEMBOTTOMSHEET")
    }
}

/**
 * Applies a day read for the page's list: 7, the shown day read again (the list is rebuilt);
 * 8, the day with its servings adjusted (stored in the view model, loading ends).
 */
class PlanLiveDataObserver(
    private val fragment: PlanFragment2,
    private val kind: Int,
) : Observer<DailyRecord?> {
    override fun onChanged(value: DailyRecord?) {
        val record = value ?: return
        when (kind) {
            8 -> {
                fragment.plannerViewModel.updateDailyRecord(record)
                ViewUtils.setLoading(fragment, false)
                if (ViewUtils.isViewReady(fragment)) fragment.populateRecyclerViewPlanner(record, false)
            }
            else -> if (ViewUtils.isViewReady(fragment)) fragment.populateRecyclerViewPlanner(record, false)
        }
    }
}

/**
 * After the list's first layout: 1 (fresh list) brings it to the top; 0 (a saved position was
 * restored) keeps it. Either way the header follows the list's position once, then the listener
 * removes itself.
 */
class PlannerLayoutChangeListener(
    private val fragment: PlanFragment2,
    private val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        val recyclerView = v as? androidx.recyclerview.widget.RecyclerView ?: return
        if (kind == 1) recyclerView.scrollToPosition(0)
        PlanFragment2.updateScrollState(fragment, recyclerView, true)
    }
}

/** Told when a dragged item of the list was dropped: the day is stored with its new order. */
class PlannerItemMoveListener(private val fragment: PlanFragment2) : (Int, Int) -> Unit {
    override fun invoke(from: Int, to: Int) {
        Log.d("PlanFragment2", "moved $from -> $to")
        fragment.plannerViewModel.dailyRecordLive.value?.let { fragment.plannerViewModel.updateDailyRecord(it) }
    }
}

/** The listener removed from the list's tree observer when the view goes (listeners compare by identity). */
class EmptyGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        Log.d("PlanFragment2", "global layout")
    }
}

/** Redoes the plan after the user asked for it (REDO_PLAN): the flag is cleared and the plan reloaded. */
class RedoPlanCoroutine(
    private val viewModel: PlannerViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getMSharedPreferencesDraleto().preferences.edit().putBoolean("REDO_PLAN", false).apply()
        viewModel.relaunchLoadingJob()
    }
}

/** Reloads the planner's data (days, plan and user). */
class RefreshSuspend(private val viewModel: PlannerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshUserData()
        viewModel.refreshMeals()
    }
}

/** Stores the shown day. */
class SaveRecordSuspend(private val viewModel: PlannerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveDailyRecordOnce(viewModel.dailyRecordLive.value)
    }
}

/** Dialog buttons of the page: 2, the adjust-servings alert's accept button. */
class PlanDialogActionListener(
    private val fragment: PlanFragment2,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> fragment.onAdjustServingsClicked()
            else -> fragment.refreshContent()
        }
    }
}

/** The meal menu's copy option: the meal goes to the plan's clipboard, for its paste option. */
class CopyMealAction(
    private val fragment: PlanFragment2,
    private val context: Context,
    private val meal: Meal,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismissPopups()
        fragment.plannerViewModel.copiedMeal = meal
        fragment.plannerViewModel.copiedMealFlow.value = meal
        context.showEventToast(meal.mealTypeModel.name, 0, 0, ToastStyle.SUCCESS)
    }
}

/** Shows the new consumed totals of record on the page's list once they were computed. */
class ConsumedCaloriesUiUpdater(
    private val fragment: PlanFragment2,
    private val record: DailyRecord,
) : Runnable {
    override fun run() {
        if (!ViewUtils.isViewReady(fragment)) return
        fragment.bannerListener?.notifyDataSetChanged()
        fragment.plannerViewModel.cacheDailyRecord(record)
    }
}

/** A copied meal item with how it is to be pasted (counted, and how many times). */
class CopiedMealItem(val item: MealItem, var isCount: Boolean = false, var count: Int = 0)

object MealDataActions {
    /** An independent copy of item for the clipboard, or null when it can't be copied. */
    @JvmStatic
    fun mealItemCopy(item: MealItem): CopiedMealItem? =
        (SerializationUtils.deepCopy(item) as? MealItem)?.let { CopiedMealItem(it) }
}

/** How an event toast looks. */
enum class ToastStyle { SUCCESS, ERROR, INFO }

/** A short toast with title; the icon and tint are the plan's own toast style. */
fun Context.showEventToast(title: String, drawableRes: Int, iconTint: Int, toastStyle: ToastStyle) {
    Toast.makeText(this, title, if (toastStyle == ToastStyle.ERROR) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

// ---- View models of the page ----

/** Lazily produces what producer returns (the page's view models, from the host activity). */
fun Fragment.injectViewModels(producer: () -> Any?): Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { producer() }

/** The same, for dependencies that are not view models. */
fun Fragment.injectDependencies(producer: () -> Any?): Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { producer() }

/** The activity-scoped view model of this class. */
fun <VM : ViewModel> Fragment.injectViewModelsDelegate(viewModelClass: Class<VM>): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[viewModelClass] }

private inline fun <reified VM : ViewModel> Fragment.activityViewModel(): VM = ViewModelProvider(requireActivity())[VM::class.java]

/** The planner view model the page shares with the main screen. */
fun BundleFactory.create(fragment: PlanFragment2, arguments: android.os.Bundle?, utils: FitiaUtils): PlannerViewModel =
    fragment.mPlanViewmodel

val PlanFragment2.paywallViewModelFactory: PaywallViewModel get() = activityViewModel()
val PlanFragment2.goalViewModelFactory: PriveRiaViewModel get() = activityViewModel()
val PlanFragment2.viewModelFactory: ConfigurationPlanViewModel get() = activityViewModel()
val PlanFragment2.checkInViewModelFactory: CheckInViewModel get() = activityViewModel()
val PlanFragment2.planExerciseViewModelFactory: PlanExerciseViewModel get() = activityViewModel()
val PlanFragment2.databaseViewModelFactory: DatabaseViewModel get() = activityViewModel()
val PlanFragment2.fastingViewModelFactory: FastingViewModel get() = activityViewModel()
fun PlanFragment2.homeViewModelFactory(): HomeViewModel = mMenuSharedViewModels

/** The plan sync view model, shared with the host activity; the inputs are what its factory gets. */
fun PlanFragment2.getVmFactory(
    analytics: Any?,
    repository: Any?,
    preferences: Any?,
    permissionsManager: Any?,
    userRepository: Any?,
    syncManager: Any?,
): PlanSyncViewModel = activityViewModel()
