/*
 * Shows the interface settings as a dialog whose Compose content is hosted in a view-binding
 * layout. onViewCreated reads optional coach data from the hosting activity's intent. It publishes
 * that data, together with a dismiss callback, as a new ProfileUIState on the activity-scoped
 * PriveRiaViewModel, and only then sets the Compose content. Because the view models come from
 * activityViewModels, that state is shared with other fragments of the same activity, including
 * SettingsGoalCaloriesMacrosFragment.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import account.AccountViewModel
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.planner2.PlannerViewModel
import app.progress.CheckInViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.OpenDraletoCoachData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.ProfileUIState
import app.plan.actions.ConfigurationPlanViewModel
import app.database.DatabaseViewModel
import app.exercises.PlanExerciseViewModel
import fasting.FastingViewModel
import app.pushnotification.sheet.HomeViewModel
import layouts.SettingsInterfaceBinding
import app.paywall2.PaywallViewModel
import plansync.PlanSyncViewModel
import profilesettings.BaseDialogFragment2
import priveria.coroutines.PriveRiaViewModel

class SettingsInterfaceFragment : BaseDialogFragment2() {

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

    // Close callback kept for the compose content
    private val onCloseClick: () -> Unit = { dismiss() }

    private var binding: SettingsInterfaceBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132084039)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SettingsInterfaceBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and later use the typed overload, while older versions fall back to the
        // deprecated untyped call with a safe cast. On both paths, a missing extra or one of
        // another type yields null.
        val openDraletoCoachData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.intent?.getSerializableExtra("openDraletoCoachData", OpenDraletoCoachData::class.java)
        } else {
            @Suppress("DEPRECATION") activity?.intent?.getSerializableExtra("openDraletoCoachData") as? OpenDraletoCoachData
        }

        // Assigns a fresh ProfileUIState instead of copying the current value, so fields set
        // earlier through the same shared view model, such as isGoalSettings, are not carried
        // over.
        settingsViewModel.stateFlow.value = ProfileUIState(
            openDraletoCoachData = openDraletoCoachData,
            onDismiss = { dismiss() },
        )

        // Runs after the state assignment so the first composition already reads the new
        // openDraletoCoachData.
        setupViews()
    }

    /**
     * binding!! relies on onCreateView having assigned the binding first.
     */
    override fun setupViews() {
        binding!!.composeView.setContent {
            InterfaceContent()
        }
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
    }
}
