package app.planner2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.common.mealsSortedByType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.exercises.PlanExerciseViewModel
import app.plan.actions.ConfigurationPlanViewModel
import app.progress.CheckInViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.toFailureResponse as failureResponse

// The plan tab's view models as the plan screen's dispatchers (PlanFragmentAction) read them from
// PlanFragment: lazily, scoped to the activity, in the slots of ComposeParams they fill (the
// plan's menu configuration, the exercise dashboard and the check-in progress).

/** The activity's ConfigurationPlanViewModel (ComposeParams.configurationPlanViewModel). */
val PlanFragment.customMenuViewModel: Lazy<ConfigurationPlanViewModel>
    get() = activityViewModels()

/** The activity's PlanExerciseViewModel (ComposeParams.exerciseViewModel). */
val PlanFragment.dashboardViewModel: Lazy<PlanExerciseViewModel>
    get() = activityViewModels()

/** The activity's CheckInViewModel (ComposeParams.progressViewModel). */
val PlanFragment.mealPlanViewModel: Lazy<CheckInViewModel>
    get() = activityViewModels()

/** The plan's bottom sheet state, under the name ComposeParams gives it. */
val PlanFragment.bottomsheetManager: BottomSheetStateManager?
    get() = bottomSheetStateManager

/**
 * The launcher of the paywall and of the screens a notification opens (OwnerFragmentState cases 6
 * and 7, PlanFragmentObserver case 27): the one whose result (PlanActivityResultHandler kind 3)
 * checks the subscription when the paywall answers 100.
 */
val PlanFragment.settingsLauncher: ActivityResultLauncher<Intent>
    get() = registerUserNameImport

/**
 * The launcher of the profile and settings screens (ProfilePlanActivity, PlanFragmentObserver case
 * 23): the one whose result (PlanActivityResultHandler kind 0) handles their result codes (20 log
 * out, 21 progress tab, 103 dashboard, 1000 open a view).
 */
val PlanFragment.permissionLauncher: ActivityResultLauncher<Intent>
    get() = startGalleryImportForResult

// ---- The day's three-dots menu (ClickDispatcher kind 0) ----

/** The fragment's compose parameters, under the name the day menu reads the plan's clipboard by. */
val PlanFragment.sharedViewModel: ComposeParams
    get() = composeParams

/** "Copy to clipboard": the day shown is copied (PlannerViewModel.copyDailyRecord). */
fun PlanFragment.filterDialogAction(context: Context) {
    val record = planViewModel.dailyRecordLive.value ?: return
    planViewModel.copyDailyRecord(record)
}

/** "Load from clipboard": the copied day is pasted into the day shown (PlanFragmentAction 8). */
fun PlanFragment.handlePaste() {
    PlanFragmentAction(this, 8)()
}

/** "Adjust all servings" of the day: OwnerFragmentState's adjust-day action (case 1). */
fun PlanFragment.adjustServingSizeDays() {
    val view = binding?.root ?: return
    OwnerFragmentState(this, 1).invoke(view)
}

/** "Export this day": OwnerFragmentState's export-day action (case 2). */
fun PlanFragment.filterDialogExportAction(context: Context) {
    val view = binding?.root ?: return
    OwnerFragmentState(this, 2).invoke(view)
}

/**
 * "Recalculate today's meals" (premium): the day shown gets its meals generated again by the planner
 * (generateDayMeals: PlannerFetchCoroutine, fetchMusashiGenerationPlan). Each meal's items go first;
 * the day is then stored and read again (PlannerViewModel.refreshMeals).
 */
@Suppress("UNUSED_PARAMETER")
fun PlanFragment.recalculateDays(context: Context) {
    val viewModel = planViewModel
    val record = viewModel.dailyRecordLive.value ?: return
    record.mealsSortedByType.forEach { viewModel.clearMeal(it) }
    viewModel.viewModelScope.launch {
        val day = withContext(Dispatchers.IO) { app.coroutines.generateDayMeals(record, "plan") }
        if (day != null) viewModel.updateDailyRecord(day)
        viewModel.refreshMeals()
    }
}

/**
 * "Import day": the copied day replaces the meals of the day shown (PlannerViewModel.pasteDay with
 * replace; "Load from clipboard" adds them instead). Nothing happens while no day was copied.
 */
@Suppress("UNUSED_PARAMETER")
fun PlanFragment.filterDialog(context: Context) {
    planViewModel.pasteDay(true)
}

/** The user's repetitive meals as stored ("my meals" JSON), which the copy suggestions leave out. */
fun app.data.preferences.AppPreferences.getRepetitiveMeals(): String? = getMyMealsJson()

/** The error answer of an exception (ServiceErrors), for the plan's steps in this package. */
fun Exception.toFailureResponse(e: Exception) = failureResponse(e)
