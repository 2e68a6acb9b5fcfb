/*
 * Shows the goal and calorie settings screen as Compose content inside a view-binding layout. Its
 * view models come from activityViewModels, so their state is shared with sibling fragments of the
 * same activity. onViewCreated first checks two view models obtained through BaseFragment and
 * sends the user to SplashActivity when either is null. Otherwise setupViews writes a
 * goal-settings flag into the shared PriveRiaViewModel state and then sets the Compose content.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import account.AccountViewModel
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.planner2.PlannerViewModel
import app.progress.CheckInViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import app.plan.actions.ConfigurationPlanViewModel
import app.database.DatabaseViewModel
import app.exercises.PlanExerciseViewModel
import fasting.FastingViewModel
import app.pushnotification.sheet.HomeViewModel
import app.binding.CustomExerciseLevelBinding
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import priveria.coroutines.PriveRiaViewModel

class SettingsGoalCaloriesMacrosFragment : BaseFragment() {

    private val userViewModel: PlannerViewModel by activityViewModels()
    private val settingsViewModel: PriveRiaViewModel by activityViewModels()
    private val subscriptionViewModel: ConfigurationPlanViewModel by activityViewModels()
    private val planViewModel: CheckInViewModel by activityViewModels()
    private val mealViewModel: PlanExerciseViewModel by activityViewModels()
    private val dietViewModel: DatabaseViewModel by activityViewModels()
    private val recordViewModel: HomeViewModel by activityViewModels()
    private val progressViewModel: FastingViewModel by activityViewModels()
    private val profileViewModel: AccountViewModel by activityViewModels()

    /**
     * Assigned in onCreateView and dereferenced with !! in setupViews, so setupViews must not run
     * before inflation.
     */
    private var binding: CustomExerciseLevelBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CustomExerciseLevelBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ensure mUserViewModel and mCurrentDailyRecordViewModel are non-null
        if (getMUserViewModel() == null || getMCurrentDailyRecordViewModel() == null) {
            // If either is missing, this launches SplashActivity and returns before setupViews,
            // leaving the inflated layout empty; this fragment is not removed here.
            val intent = Intent(requireContext(), SplashActivity::class.java)
            startActivity(intent)
            return
        }
        setupViews()
    }

    override fun setupViews() {
        // Update the state using MutableStateFlow
        val fitiCoach = activity?.intent?.getStringExtra("FITI_COACH")
        // copy keeps every other field of the shared state and replaces only isGoalSettings, and
        // this happens before setContent below.
        settingsViewModel.stateFlow.value = settingsViewModel.stateFlow.value.copy(
            isGoalSettings = fitiCoach == "goalAndCaloriesSettings"
        )

        // Set the compose content
        binding!!.composeView.setContent {
            CalculatorContent()
        }
    }

    override fun setupListeners() {

    }

    override fun setupObservers() {

    }
}
