package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.animation2.BottomSheetShowListener
import app.billing.MealData
import app.callbacks3.HowManyMealsBottomSheetBase
import app.observers.ActionDispatcher
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * The onboarding's "how many meals a day" step, shown as a full-height sheet: the user ticks the
 * meals of the day (breakfast, lunch and dinner, of which at least two, and the two snacks). The
 * continue button (ActionDispatcher kind 24) checks the choice (the warning shakes when fewer than
 * two main meals are ticked), clears the cooking times of the meals left out, logs the choice once
 * and goes on to the meal plan's first block; in edit mode (opened from the plan's settings with
 * the data being edited) it hands the edited data back through [onboardingResultViewModel] and
 * closes.
 *
 * Arguments: "completeData" (the onboarding's answers so far), "isEditMode", "editedData" (the
 * data being edited, edit mode only) and "isRestarting" (the onboarding was resumed from a saved
 * step, so the choice is not logged again).
 */
@AndroidEntryPoint
class InitialOnboardingHowManyMealsFragment : HowManyMealsBottomSheetBase() {

    var binding: HowManyMealsBinding? = null

    /** The result of an edit, read by the screen that opened the sheet in edit mode. */
    val onboardingResultViewModel: Lazy<OnboardingResultViewModel> =
        activityViewModels()

    /** Whether the onboarding was resumed from a saved step (its choice was logged before). */
    val isRestarting = MutableLiveData(false)

    private val completeData: OnBoardingCompleteData? by lazy {
        arguments?.getSerializable(ARGS_COMPLETE_DATA) as? OnBoardingCompleteData
    }

    private val editedData: OnBoardingCompleteData? by lazy {
        arguments?.getSerializable(ARGS_EDITED_DATA) as? OnBoardingCompleteData
    }

    fun isEditMode(): Boolean = arguments?.getBoolean(ARGS_EDIT_MODE, false) ?: false

    /** The onboarding's answers, with the meal choice made here. */
    fun getOnBoardingData(): OnBoardingCompleteData? = completeData?.withMealData()

    /** In edit mode, the data being edited, with the meal choice made here. */
    fun getEditedOnBoardingData(): OnBoardingCompleteData? = editedData?.withMealData()

    private fun OnBoardingCompleteData.withMealData(): OnBoardingCompleteData {
        if (mealData == null) mealData = MealData()
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRestarting.value = arguments?.getBoolean(ARGS_RESTARTING, false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Full height and expanded, as the onboarding's other sheets.
        dialog.setOnShowListener(BottomSheetShowListener(this, 11))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = HowManyMealsBinding.create(requireContext())
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    /** Ticks the meals the data already holds. */
    override fun setupViews() {
        val binding = binding ?: return
        val data = (if (isEditMode()) getEditedOnBoardingData() else getOnBoardingData())?.mealData ?: return
        binding.breakfast.isChecked = data.isBreakfastSelected
        binding.snack.isChecked = data.isSnackSelected
        binding.lunch.isChecked = data.isLunchSelected
        binding.snack2.isChecked = data.isSnack2Selected
        binding.dinner.isChecked = data.isDinnerSelected
    }

    override fun setupListeners() {
        val binding = binding ?: return
        binding.breakfast.setOnCheckedChangeListener { _, checked -> mealData()?.isBreakfastSelected = checked }
        binding.snack.setOnCheckedChangeListener { _, checked -> mealData()?.isSnackSelected = checked }
        binding.lunch.setOnCheckedChangeListener { _, checked -> mealData()?.isLunchSelected = checked }
        binding.snack2.setOnCheckedChangeListener { _, checked -> mealData()?.isSnack2Selected = checked }
        binding.dinner.setOnCheckedChangeListener { _, checked -> mealData()?.isDinnerSelected = checked }
        val onContinue = ActionDispatcher(this, 24)
        binding.continueButton.setOnClickListener { onContinue(it) }
    }

    override fun setupObservers() {
    }

    private fun mealData(): MealData? =
        (if (isEditMode()) getEditedOnBoardingData() else getOnBoardingData())?.mealData

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The sheet's views, built in code: the title, the five meals, the warning and the button. */
    class HowManyMealsBinding private constructor(
        private val rootView: LinearLayout,
        val title: TextView,
        val breakfast: CheckBox,
        val snack: CheckBox,
        val lunch: CheckBox,
        val snack2: CheckBox,
        val dinner: CheckBox,
        val warningText: TextView,
        val continueButton: Button,
    ) : ViewBinding {
        override fun getRoot(): View = rootView

        companion object {
            fun create(context: Context): HowManyMealsBinding {
                val padding = (16 * context.resources.displayMetrics.density).toInt()
                val root = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(padding, padding, padding, padding)
                }
                fun meal(name: Int) = CheckBox(context).apply { text = context.getString(name) }
                val title = TextView(context).apply { textSize = 20f; text = "How many meals do you eat a day?" }
                val breakfast = meal(R.string.breakfast)
                val snack = meal(R.string.snack1)
                val lunch = meal(R.string.lunch)
                val snack2 = meal(R.string.snack2)
                val dinner = meal(R.string.dinner)
                val warning = TextView(context).apply { text = "Choose at least two of breakfast, lunch and dinner" }
                val button = Button(context).apply { text = context.getString(android.R.string.ok) }
                for (view in listOf(title, breakfast, snack, lunch, snack2, dinner, warning, button)) root.addView(view)
                return HowManyMealsBinding(root, title, breakfast, snack, lunch, snack2, dinner, warning, button)
            }
        }
    }

    /** Hands an edited meal choice back to the screen that opened the sheet in edit mode. */
    class OnboardingResultViewModel : ViewModel() {
        val completedData = MutableLiveData<OnBoardingCompleteData?>()
    }

    companion object {
        const val ARGS_COMPLETE_DATA = "completeData"
        const val ARGS_EDIT_MODE = "isEditMode"
        const val ARGS_EDITED_DATA = "editedData"
        const val ARGS_RESTARTING = "isRestarting"

        fun newInstance(
            completeData: OnBoardingCompleteData?,
            isEditMode: Boolean = false,
            editedData: OnBoardingCompleteData? = null,
            isRestarting: Boolean = false,
        ): InitialOnboardingHowManyMealsFragment = InitialOnboardingHowManyMealsFragment().apply {
            arguments = bundleOf(
                ARGS_COMPLETE_DATA to completeData,
                ARGS_EDIT_MODE to isEditMode,
                ARGS_EDITED_DATA to editedData,
                ARGS_RESTARTING to isRestarting,
            )
        }
    }
}
