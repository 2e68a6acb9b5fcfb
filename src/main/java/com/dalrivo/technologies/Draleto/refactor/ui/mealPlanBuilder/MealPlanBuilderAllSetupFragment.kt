/*
 * Shows the final step of the meal plan setup. It titles the screen with the number of selected
 * dates, resets the builder's banner preferences and saves the setup through the activity-scoped
 * PlanCalendarViewModel. The primary button and the header image finish the activity, and the
 * secondary button goes back one destination.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.R
import databinding.OwnerFragmentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import planbuilder.BaseSetupFragment
import app.diary.PlanCalendarViewModel
import utils.onSingleClick

class MealPlanBuilderAllSetupFragment : BaseSetupFragment() {

    private var _binding: OwnerFragmentState? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws,
     * because _binding is null there.
     */
    private val binding: OwnerFragmentState get() = _binding!!
    private val viewModel: PlanCalendarViewModel by activityViewModels()
    private val isFromOnboarding: Boolean? by lazy {
        requireActivity().intent.extras?.getBoolean("isFromOnboarding")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = OwnerFragmentState.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {


        // With no selected dates, the title from the layout stays; with five dates, the string
        // resource is formatted with "5".
        if(viewModel.selectedDates.value.isNotEmpty()){
            binding.titleText.text = getString(R.string.planBuilder_finalSetup, viewModel.selectedDates.value.size.toString())
        }

        mSharedPreferences.isBannerMealPlanBuilderShoppingList = true
        // This scope is not tied to the fragment's lifecycle, so isAdded is checked first and the
        // save is skipped once the fragment has been detached.
        CoroutineScope(Dispatchers.Main).launch {
            if (isAdded) {
                viewModel.saveInfoStartSetup()
            }
        }

        // Copies the last saved record into the current record, so the banners that follow read
        // the plan that was just set up.
        mSharedPreferences.currentDailyRecordMealPlanBuilder = mSharedPreferences.planBuilderLastRecord
        // The banner flags are set to fixed values, and the empty-plan counter starts from zero
        // again.
        mSharedPreferences.isBannerMealPlanBuilderStartsIn = true
        mSharedPreferences.isBannerMealPlanBuilderEndsIn = true
        mSharedPreferences.isBannerMealPlanBuilderIsEmpty = true
        mSharedPreferences.bannerMealPlanBuilderIsEmptyCount =0
        mSharedPreferences.isBannerMealPlanBuilderFirstWeek = false
        mSharedPreferences.isBannerMealPlanBuilderShoppingList = true

        onSingleClick(1000L, binding.headerImage, viewLifecycleOwner) {
            requireActivity().finish()
        }

    }


    override fun setupObservers() {
    }
    override fun setupListeners() {
        onSingleClick(500L, binding.primaryButton, this) {
            requireActivity().finish()
        }
        onSingleClick(500L, binding.secondaryButton, this) {
            findNavController().navigateUp()
        }
    }
}
