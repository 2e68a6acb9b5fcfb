/*
 * Runs the onboarding step where the user picks a diet type, either as a full-screen step or, in
 * review mode, as a bottom sheet. onCreate can submit again at once when a saved session has
 * already moved past this step. onViewCreated restarts the flow when the shared activity data is
 * missing, then sets up views and click listeners. A tap highlights the option, stores the choice
 * and calls submitSelection. In review mode that re-posts the paywall data and dismisses;
 * otherwise it builds scale data and navigates. onPause saves partial progress as JSON in shared
 * preferences.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import Cb.InitialOnboardingTypeOfDietBinding
import app.onboarding2.OnBoardingViewModel
import Mf.OnboardingBaseFragment
import Mf.OnboardingNavToDietPlan
import Mf.OnboardingNavToMaintainWeight
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataScale
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import androidx.navigation.ActionOnlyNavDirections
import app.ui.actions2.onClick
import app.ui.actions2.setVisible
import app.paywall2.PayWallViewModel

class InitialOnboardingTypeOfDietFragment : OnboardingBaseFragment() {

    private var _binding: InitialOnboardingTypeOfDietBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    private val viewModel: OnBoardingViewModel by activityViewModels()
    /**
     * These flags are read lazily from the arguments, so requireArguments throws if the fragment
     * was created without a bundle; a missing key reads as false.
     */
    private val shouldRedirectToSplash by lazy { requireArguments().getBoolean("showSplash", false) }
    private val isReviewMode by lazy { requireArguments().getBoolean("reviewMode", false) }
    private val isPlannerMode by lazy { requireArguments().getBoolean("mode_planner", false) }
    private val completeViewModel: PayWallViewModel by activityViewModels()

    /**
     * Stays null until an option is tapped; onPause saves it and submitSelection reads it for
     * analytics and for the maintain-weight data.
     */
    private var selectedDietType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isReviewMode) {
            // setStyle must run before the dialog is created, so review mode sets the bottom sheet
            // theme here rather than in onCreateView.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.WrapContentBottomSheetDialogTheme)
        }
        // Skip straight ahead when this step was already answered in a saved session
        val lastView = sharedPreferences.getLastOnboardingViewSaved()
        // A null saved view passes the first test but fails the isNotEmpty check. For example, a
        // saved value of "ONBOARDING_TYPE_OF_DIET" always lands in the else branch and shows this
        // step normally.
        if (lastView != "ONBOARDING_TYPE_OF_DIET" &&
            viewModel.isCompleted && sharedPreferences.getLastOnboardingViewSaved()?.isNotEmpty() == true
        ) {
            if (viewModel.getCompleteData().typeOfDiet != null) {
                // The saved session already holds a diet type, so the flow moves forward without
                // waiting for a tap, with selectedDietType still null.
                submitSelection()
            } else {
                // Clearing the flag lets onPause save progress for this step again.
                viewModel.isCompleted = false
            }
        } else {
            viewModel.isCompleted = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base dialog is not a BottomSheetDialog; this only runs when the
        // fragment is shown as a dialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.apply {
                    val behavior = BottomSheetBehavior.from(this)
                    // The sheet opens fully expanded instead of at its peek height, so all options
                    // are visible at once.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.initial_onboarding_type_of_diet, container, false)

        _binding = InitialOnboardingTypeOfDietBinding.bind(root)

        // In review mode the overlay and the root background are removed so the sheet theme shows
        // through, and the footer is shown; the normal flow hides the footer.
        if (isReviewMode) {
            binding.overlayView.setVisible(false)
            (binding.root as ConstraintLayout).background = null
            binding.dietFooter.footerView.setVisible(true)
        } else {
            binding.dietFooter.footerView.setVisible(false)
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved only in the normal flow, only when objectiveData exists with redoDiet
        // false, and only while the step is not marked completed.
        if (!isReviewMode && !isPlannerMode) {
            viewModel.activityData?.let { lastData ->
                if (lastData.personalData?.objectiveData?.let { !it.redoDiet } == true) {
                    if (!viewModel.isCompleted) {
                        sharedPreferences.setLastOnboardingViewSaved("ONBOARDING_TYPE_OF_DIET")
                        // The saved data can hold a null diet type if the user leaves before
                        // tapping an option.
                        val data = OnBoardingCompleteData(
                            lastData,
                            viewModel.userLastData,
                            selectedDietType
                        )
                        viewModel.onBoardingCompleteData = data
                        val json = Gson().toJson(viewModel.getCompleteData())
                        sharedPreferences.setLastOnboardingDataSaved(json)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isReviewMode) {
            // With no activity data the screen cannot build progress or scale data, so it restarts
            // from the splash activity, or from the onboarding start when no splash redirect was
            // requested. The return skips setup, which would need that data.
            if (shouldRedirectToSplash && viewModel.activityData == null) {
                Log.d("FixCrash", "1")
                startActivity(Intent(requireContext(), SplashActivity::class.java))
                activity?.finish()
                return
            } else if (viewModel.activityData == null) {
                Log.d("FixCrash", "2")
                initOnBoardingAgain()
                return
            }
        }
        setupViews()
        setupListeners()
    }

    override fun setupViews() {
        if (!isReviewMode) {
            viewModel.activityData?.let { activityData ->
                val page = if (isPlannerMode) {
                    viewModel.calculatePercentage(
                        1, "planner",
                        activityData.personalData.objectiveData.objective == "Mantener Peso",
                        true
                    )
                } else {
                    viewModel.calculatePercentage(
                        6,
                        activityData.personalData.objectiveData.useCase ?: "planner",
                        activityData.personalData.objectiveData.objective == "Mantener Peso",
                        false
                    )
                }
                viewModel.setStep(page)
            }
            // This return keeps the println below to the review-mode path.
            return
        } else {
            // Review mode marks the diet already stored in the paywall data with the same drawable
            // that highlightSelectedDiet uses for a selected option; an unmatched or null diet
            // leaves every option unchanged.
            completeViewModel.liveData.value?.let {
                when (it.typeOfDiet) {
                    "Recomendada" -> {
                        val background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.option_regular)
                        binding.recommendedLayout.setBackground(background)
                    }

                    "Alta en Prote\u00edna" -> {
                        val background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.option_regular)
                        binding.highProteinLayout.setBackground(background)
                    }

                    "Baja en Grasas" -> {
                        val background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.option_regular)
                        binding.lowFatLayout.setBackground(background)
                    }

                    "Baja en Carbs" -> {
                        val background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.option_regular)
                        binding.lowCarbsLayout.setBackground(background)
                    }

                    "Keto" -> {
                        val background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.option_regular)
                        binding.ketoLayout.setBackground(background)
                    }
                }
            }
        }
        println("show bottomsheet")
    }

    override fun setupObservers() {
    }

    override fun setupListeners() {
        val drawables = listOf(
            binding.recommendedLayout,
            binding.highProteinLayout,
            binding.lowCarbsLayout,
            binding.ketoLayout,
            binding.lowFatLayout
        )

        binding.recommendedLayout.onClick(500L, this) {
            highlightSelectedDiet("Recomendada")
            // selectedDietType is set before submitSelection because that method reads it for
            // analytics and for buildCompleteData; the view model copy is set only after
            // submitSelection returns.
            selectedDietType = "Recomendada"
            submitSelection()
            viewModel.selectedTypeOfDiet = "Recomendada"
        }
        binding.highProteinLayout.onClick(500L, this) {
            highlightSelectedDiet("Alta en Prote\u00edna")
            selectedDietType = "Alta en Prote\u00edna"
            submitSelection()
            viewModel.selectedTypeOfDiet = "Alta en Prote\u00edna"
        }

        binding.lowCarbsLayout.onClick(500L, this) {
            highlightSelectedDiet("Baja en Carbs")
            selectedDietType = "Baja en Carbs"
            submitSelection()
            viewModel.selectedTypeOfDiet = "Baja en Carbs"
        }

        binding.ketoLayout.onClick(500L, this) {
            highlightSelectedDiet("Keto")
            selectedDietType = "Keto"
            submitSelection()
            viewModel.selectedTypeOfDiet = "Keto"
        }

        binding.lowFatLayout.onClick(500L, this) {
            highlightSelectedDiet("Baja en Grasas")
            selectedDietType = "Baja en Grasas"
            submitSelection()
            viewModel.selectedTypeOfDiet = "Baja en Grasas"
        }

        if (shouldRedirectToSplash) {
            // Tied to the view lifecycle and with an empty handler, so back presses are
            // swallowed while this screen's view exists.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            })
        }
    }

    private fun highlightSelectedDiet(diet: String) {
        // The chosen option gets option_regular and the other four get option_regular_box. A
        // string matching no branch leaves all backgrounds as they were.
        val unSelectedBackground =
            ContextCompat.getDrawable(requireContext(), R.drawable.option_regular_box)
        val selectedBackground =
            ContextCompat.getDrawable(requireContext(), R.drawable.option_regular)

        when (diet) {
            "Recomendada" -> {
                binding.recommendedLayout.setBackground(selectedBackground)
                binding.highProteinLayout.setBackground(unSelectedBackground)
                binding.lowFatLayout.setBackground(unSelectedBackground)
                binding.lowCarbsLayout.setBackground(unSelectedBackground)
                binding.ketoLayout.setBackground(unSelectedBackground)
            }

            "Alta en Prote\u00edna" -> {
                binding.highProteinLayout.setBackground(selectedBackground)
                binding.recommendedLayout.setBackground(unSelectedBackground)
                binding.lowFatLayout.setBackground(unSelectedBackground)
                binding.lowCarbsLayout.setBackground(unSelectedBackground)
                binding.ketoLayout.setBackground(unSelectedBackground)
            }

            "Baja en Grasas" -> {
                binding.lowFatLayout.setBackground(selectedBackground)
                binding.recommendedLayout.setBackground(unSelectedBackground)
                binding.highProteinLayout.setBackground(unSelectedBackground)
                binding.lowCarbsLayout.setBackground(unSelectedBackground)
                binding.ketoLayout.setBackground(unSelectedBackground)
            }

            "Baja en Carbs" -> {
                binding.lowCarbsLayout.setBackground(selectedBackground)
                binding.recommendedLayout.setBackground(unSelectedBackground)
                binding.highProteinLayout.setBackground(unSelectedBackground)
                binding.lowFatLayout.setBackground(unSelectedBackground)
                binding.ketoLayout.setBackground(unSelectedBackground)
            }

            "Keto" -> {
                binding.ketoLayout.setBackground(selectedBackground)
                binding.recommendedLayout.setBackground(unSelectedBackground)
                binding.highProteinLayout.setBackground(unSelectedBackground)
                binding.lowFatLayout.setBackground(unSelectedBackground)
                binding.lowCarbsLayout.setBackground(unSelectedBackground)
            }
        }
    }

    /**
     * Called from the option taps and from onCreate when a saved session skips ahead.
     */
    fun submitSelection() {
        // The analytics event is sent only in the normal flow without splash redirect and only
        // with a non-empty selection, so the auto-submit from onCreate sends none.
        if (!shouldRedirectToSplash && !isReviewMode) {
            if (!selectedDietType.isNullOrEmpty()) {
                selectedDietType?.let { diet ->
                    draletoAnalyticManager.setOnBoardingDietType(
                        diet
                    )
                }
            }
        }

        if (isReviewMode) {
            // Posting the current value again notifies observers of the paywall data before the
            // sheet is dismissed; nothing is posted when the value is null.
            completeViewModel.liveData.value?.let {
                completeViewModel.liveData.postValue(it)
            }
            dismiss()
        } else {
            val scaleData = OnBoardingUserDataScale(
                true,
                viewModel.getFoodData()!!
            )
            viewModel.scaleData = scaleData

            if (!isPlannerMode) {
                val objectiveData = scaleData.foodData.activityData.personalData.objectiveData
                // The "Mantener Peso" objective builds the complete data with the chosen diet and
                // goes to the maintain-weight step, which needs userLastData to be non-null. Every
                // other objective goes to the diet plan step with the scale data.
                if (objectiveData.objective == "Mantener Peso") {
                    viewModel.buildCompleteData(scaleData, requireContext(), selectedDietType)
                    val maintainWeightAction = OnboardingNavToMaintainWeight(viewModel.userLastData!!)
                    findNavController().navigate(maintainWeightAction)
                } else {
                    findNavController().navigate(
                        OnboardingNavToDietPlan(
                            scaleData
                        )
                    )
                }
            } else {
                // Planner mode skips the objective check and navigates by action id to the active
                // plan.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_active_plan))
            }
        }
    }
}
