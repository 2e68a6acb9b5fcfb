package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.MutableLiveData
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel

/**
 * Page 0 of the plan tab's dashboard pager (DailyPagerAdapter): the day's calorie card and record
 * summary, drawn by PlanScreenContent in the light theme. The argument "ARGS_DAILYRECORD" holds the
 * ID of the record the page was made for; the page shows the plan's selected record
 * (PlanScreenContent and ViewAction read both). Touches on the page go to UiCallback kind 22,
 * which opens the options menu (showOptionsMenu) on release.
 */
class DailyRecordFragment : BaseFragment() {

    lateinit var binding: FragmentDailyRecordBinding

    /** The ID of the record this page was made for, from "ARGS_DAILYRECORD" (else the selected one). */
    val currentDailyRecordId = MutableLiveData<String>()

    /**
     * The plan's view model and the app's preferences of the screen that holds the page: the main
     * screen's plan tab, or the onboarding's calorie tutorial.
     */
    class Host(val planViewModel: PlannerViewModel?, val sharedPreferencesDraleto: AppPreferences?)

    fun mainActivity(): Host = Host(mPlanViewmodel, mSharedPreferences)

    fun hostActivity(): Host = mainActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDailyRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        // PlanFragmentAction kind 1 gives the argument's ID, or the selected record's ID.
        currentDailyRecordId.value = PlanFragmentAction(this, 1)() as String
        binding.composeView.setContent { PlanScreenContent(this, 1)(currentComposer, 0) }
    }

    // Touches are taken inside the compose content (PlanScreenContent's PlannerAction kind 22).
    override fun setupListeners() = Unit

    // The compose content collects the selected record and the dashboard style itself.
    override fun setupObservers() = Unit

    /**
     * Opens the page's options menu at [anchor]: switch between the old and the new dashboard,
     * calorie settings and macro settings (PlanFragmentAction kinds 2, 3 and 4).
     */
    fun showOptionsMenu(anchor: View) {
        val dashboardTitle = if (mSharedPreferences.isShowOldDashboard()) getString(R.string.change_for_new_dashboard) else getString(R.string.change_for_old_dashboard)
        val actions = listOf(PlanFragmentAction(this, 2), PlanFragmentAction(this, 3), PlanFragmentAction(this, 4))
        val popup = PopupMenu(requireContext(), anchor)
        popup.menu.add(0, 0, 0, dashboardTitle)
        popup.menu.add(0, 1, 1, getString(R.string.dashboard_calories_settings))
        popup.menu.add(0, 2, 2, getString(R.string.dashboard_macros_settings))
        popup.setOnMenuItemClickListener { item ->
            actions[item.itemId]()
            true
        }
        popup.show()
    }

    /**
     * Shows the day's records again: the page's content is recomposed from the plan's selected
     * record.
     */
    fun showRecords(root: View) {
        currentDailyRecordId.value = PlanFragmentAction(this, 1)() as String
        binding.composeView.disposeComposition()
        binding.composeView.setContent { PlanScreenContent(this, 1)(currentComposer, 0) }
        root.invalidate()
    }
}
