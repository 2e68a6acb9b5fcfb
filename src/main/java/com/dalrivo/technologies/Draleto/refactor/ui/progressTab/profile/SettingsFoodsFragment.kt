/*
 * Hosts a Compose view for the food settings screen and can reach the activity-scoped view models
 * it shares with the host activity and sibling fragments. onCreateView binds the layout.
 * onViewCreated then checks the inherited mCurrentDailyRecordViewModelUpdated. When it is null,
 * the fragment restarts the app at SplashActivity and finishes the current activity instead of
 * building the screen. Otherwise only setupViews runs, which sets the compose content.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.FragmentSettingsFoodsBinding
import fasting.FastingViewModel
import app.exercises.PlanExerciseViewModel
import app.database.DatabaseViewModel
import app.paywall2.PaywallViewModel
import app.plan.actions.ConfigurationPlanViewModel
import app.pushnotification.sheet.HomeViewModel
import plansync.PlanSyncViewModel
import app.progress.CheckInViewModel as PlanProgressViewModel
import account.AccountViewModel
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import priveria.coroutines.ComposeHostFragment
import priveria.coroutines.PriveRiaViewModel

class SettingsFoodsFragment : ComposeHostFragment() {

    /**
     * Each activityViewModels delegate is lazy and resolves the activity's instance on first
     * access.
     */
    private val plannerViewModel: PlannerViewModel by activityViewModels<PlannerViewModel>()
    /**
     * Set in onCreateView; setupViews relies on it, so setupViews must not run before the view is
     * created.
     */
    private lateinit var binding: FragmentSettingsFoodsBinding
    private val paywallViewModel: PaywallViewModel by activityViewModels()

    private val foodsViewModel: PriveRiaViewModel by activityViewModels()

    private val userViewModel: ConfigurationPlanViewModel by activityViewModels()

    private val dailyRecordViewModel: PlanProgressViewModel by activityViewModels()

    private val mealsViewModel: PlanExerciseViewModel by activityViewModels()

    private val databaseViewModel: DatabaseViewModel by activityViewModels()

    private val mainViewModel: HomeViewModel by activityViewModels()

    private val profileViewModel: PlanSyncViewModel by activityViewModels()

    private val fastingViewModel: FastingViewModel  by activityViewModels()
    private val settingsViewModel: AccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewTree = inflater.inflate(R.layout.fragment_settings_foods, container, false)

        binding = FragmentSettingsFoodsBinding.bind(viewTree)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mCurrentDailyRecordViewModelUpdated == null) {
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            // If the fragment is already detached, activity is null and nothing is finished,
            // although the splash screen has still been started.
            activity?.finish()
        } else {
            // setupListeners and setupObservers are not called on this path.
            setupViews()
        }

    }

    override fun setupListeners() {

    }

    override fun setupObservers() {

    }

    override fun setupViews() {

        binding.composeView.apply {
            setContent {

            }

        }

    }


}
