/*
 * Builds the Health Connect settings screen by inflating its layout by hand and checking every
 * required child view before creating the binding. A missing view stops creation with an exception
 * that names it. onViewCreated then runs the setup steps and fills the compose view with the
 * health sync settings. A single switch listener both writes the integration state to the
 * activity's preferences and redraws the switch, so the stored state and the switch stay in step.
 * Back, whether from the system or from the header, finishes the host activity.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import app.dialogs2.SpinnerFragment

import app.exercises.PlanExerciseViewModel

import healthconnect.FitIntegrationFragment

import kotlinx.coroutines.launch

import app.dispatch5.CheckYourEmailHeaderBinding as ViewUtils

import androidx.health.connect.client.PermissionController

import app.plan.actions.ConfigurationPlanViewModel

import app.data.preferences.AppPreferences

import app.ui.compose2.HealthSyncScreen

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

import app.dispatch5.CheckYourEmailBinding

import utils.AppUtils

import views.findViewByIdInChildren

import widgets.setCheckedSafely

@AndroidEntryPoint
class GoogleFitIntegrationFragment : FitIntegrationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that span throws.
     */
    private var _binding: CheckYourEmailBinding? = null
    val binding get() = _binding!!

    /**
     * Both view models are shared with the host activity, so they outlive this fragment's view.
     */
    val viewModel: ConfigurationPlanViewModel by activityViewModels()
    val menuSharedViewModel: PlanExerciseViewModel by activityViewModels()

    /** The loading spinner while the exercise view model loads (at most one at a time). */
    var loadingDialog: app.dialogs2.SpinnerFragment? = null
    /**
     * Lazy, so the activity is first read on use rather than at construction. The host must be a
     * BaseActivity or the cast fails.
     */
    val healthConnectPreferences: AppPreferences by lazy {
        (requireActivity() as BaseActivity).sharedPreferences
    }

    private var googleFitManager: SpinnerFragment? = null

    private val lazyPermissionHelper by lazy { requireContext().packageManager }

    /**
     * As a field initializer, this registration happens while the fragment is being constructed,
     * before it is created, which the Activity Result API requires. The result callback does
     * nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        X(false)
    ) { }

    override fun setupViews() {
        // The title is one of two strings, chosen by isKJ(). The switch starts from the stored
        // integration state.
        binding.titleText.text = if(isKJ()) getString(2132018957) else getString(2132018956)
        binding.switchView.setCheckedSafely(
            healthConnectPreferences.isHealthConnectIntegrated(),
            switchCheckedListener
        )
    }
    override fun setupListeners() {
        // The header tap goes through the back dispatcher, so it reaches the callback registered
        // in setupObservers and finishes the activity.
        binding.header.container.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.switchView.setOnCheckedChangeListener(switchCheckedListener)
        binding.helpText.setOnClickListener { }
    }

    override fun setupObservers() {
        lifecycleScope.launch { }
        // Back closes the whole host activity rather than stepping back inside it. With no
        // activity attached, no callback is added.
        activity?.onBackPressedDispatcher?.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    /**
     * Property initializers run at construction, so this listener already exists when setupViews
     * and setupListeners use it, even though it is declared below them.
     */
    private val switchCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        setSwitchChecked(isChecked)
    }

    /**
     * Launches Health Connect's permission request. The permission set it returns is not handled
     * in this callback.
     */
    private val requestPermissionsLauncher = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract()
    ) { }

    fun setSwitchChecked(isChecked: Boolean) {
        // Stores the choice first, then shows it. The switch's own listener calls this method, so
        // the same listener is handed back with the new state.
        healthConnectPreferences.setHealthConnectIntegrationState(isChecked)
        binding.switchView.setCheckedSafely(isChecked, switchCheckedListener)
    }

    /** Shows (and stores) the integration as connected or not, after the permission answer. */
    fun showConnected(connected: Boolean) = setSwitchChecked(connected)

    /** The launcher of Health Connect's own screens (permissionLauncher), under the name the permission answer uses. */
    val permissionsLauncher get() = permissionLauncher

    /** Asks Health Connect for the permissions named in the set it is launched with. */
    val healthConnectLauncher get() = requestPermissionsLauncher

    /** The configuration view model, which checks the Health Connect permissions. */
    fun integrationViewModel(): ConfigurationPlanViewModel = viewModel

    @SuppressLint("VisibleForTests")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, since the fragment manager adds the
        // returned view itself.
        val inflate = inflater.inflate(2131558778, container, false)
        val header = findViewByIdInChildren<View?>(inflate, 2131362321)
        // i always holds the id being looked up, so when a lookup comes back null the exception
        // below names that view. For example, a missing SwitchCompat leaves i at its id, and the
        // message carries its resource name.
        var i = 2131362321
        if (header != null) {
            // The header is bound on its own, and that binding is passed into the screen's
            // binding.
            val bindHeader = ViewUtils.bind(header)
            i = 2131362648
            if (findViewByIdInChildren<TextView?>(inflate, 2131362648) != null) {
                i = 2131362963
                // Some views are only checked for presence. Only the header, the ComposeView, the
                // SwitchCompat, two TextViews and the divider go into the binding.
                if (findViewByIdInChildren<ConstraintLayout?>(inflate, 2131362963) != null) {
                    i = 2131362964
                    if (findViewByIdInChildren<ConstraintLayout?>(inflate, 2131362964) != null) {
                        i = 2131363639
                        val textView = findViewByIdInChildren<TextView?>(inflate, 2131363639)
                        if (textView != null) {
                            i = 2131363748
                            val composeView = findViewByIdInChildren<ComposeView?>(inflate, 2131363748)
                            if (composeView != null) {
                                i = 2131364129
                                if (findViewByIdInChildren<ImageView?>(inflate, 2131364129) != null) {
                                    i = 2131364214
                                    if (findViewByIdInChildren<ImageView?>(inflate, 2131364214) != null) {
                                        i = 2131364222
                                        if (findViewByIdInChildren<ImageView?>(inflate, 2131364222) != null) {
                                            i = 2131365583
                                            val switchCompat =
                                                findViewByIdInChildren<SwitchCompat?>(inflate, 2131365583)
                                            if (switchCompat != null) {
                                                i = 2131365632
                                                if (findViewByIdInChildren<ImageView?>(inflate, 2131365632) != null) {
                                                    i = 2131365922
                                                    if (findViewByIdInChildren<TextView?>(inflate, 2131365922) != null) {
                                                        i = 2131366010
                                                        if (findViewByIdInChildren<TextView?>(inflate, 2131366010) != null) {
                                                            i = 2131366274
                                                            val textView2 = findViewByIdInChildren<TextView?>(inflate, 2131366274)
                                                            if (textView2 != null) {
                                                                i = 2131366713
                                                                if (findViewByIdInChildren<TextView?>(inflate, 2131366713) != null) {
                                                                    i = 2131367003
                                                                    val divider = findViewByIdInChildren<View?>(inflate, 2131367003)
                                                                    if (divider != null) {
                                                                        // The root view must be a ConstraintLayout, or this
                                                                        // cast throws.
                                                                        this._binding = CheckYourEmailBinding(inflate as ConstraintLayout, bindHeader, textView, composeView, switchCompat, textView2, divider)
                                                                        return inflate
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch, title and back set up as the other sheets do in onViewCreated (nothing else calls them).
        setupViews(); setupListeners(); setupObservers()
        AppUtils.observeLiveData(mMenuSharedViewModels.eventLiveData, this) { }
        // The screen's compose view holds the health sync settings (HealthSyncScreen: Health Connect, its
        // exercises and NEAT syncs); isConnect when opened from the exercise-level screen's sync choice.
        val params = ComposeParams(
            fragment = this,
            menuSharedViewModel = mMenuSharedViewModels,
            configurationPlanViewModel = viewModel,
            exerciseViewModel = menuSharedViewModel,
            sharedPreferencesDraleto = healthConnectPreferences,
        )
        // Defaults to false when the launching intent has no such extra.
        val isConnect = requireActivity().intent.getBooleanExtra("ARGS_IS_FROM_LEVEL_EXERCISE_FRAGMENT", false)
        // The binding is filled by onCreateView, which runs before this point, so the compose view
        // is available here.
        binding.composeView.setContent { HealthSyncScreen(params, isConnect) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, because the fragment object can
        // outlive its view.
        _binding = null
    }
}
