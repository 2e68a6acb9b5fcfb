package app.planner2

import androidx.fragment.app.activityViewModels
import app.exercises.PlanExerciseViewModel
import app.plan.actions.ConfigurationPlanViewModel
import app.progress.CheckInViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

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
