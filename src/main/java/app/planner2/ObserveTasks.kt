package app.planner2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.dialogs2.ExportPlanBottomSheet
import app.recipes.coroutines.LiveDataObserver
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

// The plan tab's eleven view-lifecycle jobs that DeferredAction starts once the session is ready.
// No file tells which flow the others collect: those complete at once (a reading).

/** The meal actions that open views ask for (mealActionLive): PlanTabObserver's meal animation kind plays them. */
class ObserveTask(private val fragment: PlanFragment2) {
    suspend fun execute() {
        fragment.plannerViewModel.mealActionLive.observe(fragment.viewLifecycleOwner, LiveDataObserver(PlanTabObserver(fragment, 17), 14))
    }
}

/**
 * The calorie and macro settings the dashboard's menus ask for (caloriesSettingsRequested,
 * macrosSettingsRequested): the plan's settings screens of those open views open (handleOpenView).
 */
class ObserveTask2(private val fragment: PlanFragment2) {
    suspend fun execute() {
        val viewModel = fragment.plannerViewModel
        listOf(
            viewModel.caloriesSettingsRequested to app.locale.PlanTab.CALORIES_SETTINGS,
            viewModel.macrosSettingsRequested to app.locale.PlanTab.DIET_TYPE_AND_MACROS_SETTINGS,
        ).forEach { (request, tab) ->
            request.observe(fragment.viewLifecycleOwner) { requested ->
                if (requested != true) return@observe
                request.value = false
                fragment.handleOpenView(com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.OpenViewData(tab.viewId()))
            }
        }
    }
}

/**
 * The export the plan's open view (exportRequested) and the day menu's "Export this day"
 * (exportDayRequested) ask for: the plan's export sheet opens. The day that "Export this day" posts
 * (exportResultLive) is handed to the sheet as its first day (its "ARGS_CALLBACK_DATE" result, which
 * brings a last day before it up to it).
 */
class ObserveTask3(private val fragment: PlanFragment2) {
    suspend fun execute() {
        listOf(fragment.plannerViewModel.exportRequested, fragment.plannerViewModel.exportDayRequested).forEach { request ->
            request.observe(fragment.viewLifecycleOwner) { requested ->
                if (requested != true) return@observe
                request.value = false
                ExportPlanBottomSheet().apply { arguments = Bundle() }.show(fragment.parentFragmentManager, "EXPORT_PLAN")
            }
        }
        fragment.plannerViewModel.exportResultLive.observe(fragment.viewLifecycleOwner) { record ->
            if (record !is DailyRecord) return@observe
            fragment.plannerViewModel.exportResultLive.value = null
            fragment.parentFragmentManager.setFragmentResult("ARGS_CALLBACK_DATE", bundleOf("ARGS_CALLBACK_DATE" to record.registrationDate))
        }
    }
}

/** The plan's three-dots menu the open view asks for (threeDotsTarget): the plan's menu button opens it. */
class ObserveTask4(private val fragment: PlanFragment2) {
    suspend fun execute() {
        fragment.plannerViewModel.threeDotsTarget.observe(fragment.viewLifecycleOwner) { target ->
            if (target == null) return@observe
            fragment.plannerViewModel.threeDotsTarget.value = null
            (fragment.parentFragment as? PlanFragment)?.binding?.menuImage?.performClick()
        }
    }
}

class ObserveTask5(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask6(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask7(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask8(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask9(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask10(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}

class ObserveTask11(private val fragment: PlanFragment2) {
    suspend fun execute() {}
}
