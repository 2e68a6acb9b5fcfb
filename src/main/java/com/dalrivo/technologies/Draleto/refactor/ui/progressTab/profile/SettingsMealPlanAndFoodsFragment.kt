/*
 * Hosts the meal plan and foods settings screen by setting Compose content on a view-binding
 * layout, with view models scoped to the hosting activity so their state is shared with sibling
 * settings fragments.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import account.AccountViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.planner2.PlannerViewModel
import app.progress.CheckInViewModel
import app.plan.actions.ConfigurationPlanViewModel
import app.database.DatabaseViewModel
import app.exercises.PlanExerciseViewModel
import fasting.FastingViewModel
import app.pushnotification.sheet.HomeViewModel
import layouts.SettingsMealPlanAndFoodsBinding
import app.paywall2.PaywallViewModel
import plansync.PlanSyncViewModel
import profilesettings.BaseScreenFragment
import priveria.coroutines.PriveRiaViewModel

class SettingsMealPlanAndFoodsFragment : BaseScreenFragment() {

    private val userViewModel: PlannerViewModel by activityViewModels()
    private val paywallViewModel: PaywallViewModel by activityViewModels()
    private val settingsViewModel: PriveRiaViewModel by activityViewModels()
    private val subscriptionViewModel: ConfigurationPlanViewModel by activityViewModels()
    private val planViewModel: CheckInViewModel by activityViewModels()
    private val mealViewModel: PlanExerciseViewModel by activityViewModels()
    private val dietViewModel: DatabaseViewModel by activityViewModels()
    private val recordViewModel: HomeViewModel by activityViewModels()
    private val planSyncViewModel: PlanSyncViewModel by activityViewModels()
    private val progressViewModel: FastingViewModel by activityViewModels()
    private val profileViewModel: AccountViewModel by activityViewModels()

    /**
     * Assigned in onCreateView and read with !! in setupViews, so setupViews must not run before
     * inflation.
     */
    private var binding: SettingsMealPlanAndFoodsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SettingsMealPlanAndFoodsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike SettingsGoalCaloriesMacrosFragment, no view model check comes first, so the
        // Compose content is set on every view creation. setupListeners and setupObservers are
        // empty and are not called here.
        setupViews()
    }

    override fun setupViews() {
        // setContent replaces any composition already on this ComposeView, so a repeated call does
        // not stack content.
        binding!!.composeView.setContent {
            MealPlanContent()
        }
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
    }
}
