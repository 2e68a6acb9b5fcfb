package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.diary.PlanCalendarViewModel
import app.observers.DispatchCollector
import app.planner2.PlannerViewModel
import app.plainscreens.argumentLines
import app.plainscreens.plainScreenView
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import kotlinx.coroutines.launch

/**
 * Whether the plan's meals are to be loaded again after the plan sheet's action: its outcome
 * ([PlannerViewModel.dismissEvent]) was a success.
 */
val PlannerViewModel.shouldRefreshMeals: Boolean
    get() = dismissEvent.value == true

/**
 * The plan settings sheet (its content is told by no file: it shows what its arguments hold). It
 * closes on the outcome of the plan sheet's action ([PlannerViewModel.dismissEvent], DispatchCollector
 * kind 6), asking the calendar to reload after a success and ending the first use.
 */
class PlanSettingsBottomSheet : Hilt_BaseBottomSheet() {

    val mealsViewModel: PlanCalendarViewModel by activityViewModels()

    /** The plan view model whose dismissEvent this sheet answers. */
    val planDialogViewModel: PlannerViewModel get() = mPlanViewmodel

    /** Whether this is the app's first use (the stored first-time flag). */
    val isFirstTime: Boolean get() = sharedPreferences.getMIsUserFirstTime()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainScreenView(this, 0, argumentLines(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            planDialogViewModel.dismissEvent.collect(DispatchCollector(this@PlanSettingsBottomSheet, 6))
        }
    }
}
