package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.animation2.BottomSheetShowListener
import app.billing.MealData
import app.callbacks3.HowMuchTimeCookingBottomSheetBase
import app.draleto.callbacks.CallbackDispatcher
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * The onboarding's "how much time do you have to cook" step, shown as a full-height sheet: one row
 * per meal the user picked (breakfast, lunch, dinner and the two snacks), each showing the cooking
 * time chosen for it. A tap on a row asks for the time; the answer comes back as the fragment result
 * [REQUEST_MEAL_COOKING_TIME] ("ARGS_MEAL_SELECTED" names the meal, "RESULT_MEAL_COOKING_TIME" the
 * minutes, 0 for no limit), handled by CallbackDispatcher kind 8, which stores it in the meal data
 * and updates the row. The continue button hands the answers on: in edit mode (opened from the
 * plan's settings) to the screen that opened it, through [completeDataLiveData] and the how-many-
 * meals step's result view model; otherwise as the fragment result [RESULT_COOKING_TIME_DONE].
 *
 * Arguments as the how-many-meals step: "completeData", "isEditMode", "editedData".
 */
@AndroidEntryPoint
class InitialOnboardingHowMuchTimeCookingByMeal : HowMuchTimeCookingBottomSheetBase() {

    var binding: CookingTimeBinding? = null

    /** In edit mode, the data being edited (with the times chosen here); null otherwise. */
    val completeDataLiveData = MutableLiveData<OnBoardingCompleteData?>()

    /** The result of an edit, read by the screen that opened the sheet in edit mode. */
    private val onboardingResultViewModel: InitialOnboardingHowManyMealsFragment.OnboardingResultViewModel by activityViewModels()

    private val completeData: OnBoardingCompleteData? by lazy {
        (arguments?.getSerializable(ARGS_COMPLETE_DATA) as? OnBoardingCompleteData)?.withMealData()
    }

    fun isEditMode(): Boolean = arguments?.getBoolean(ARGS_EDIT_MODE, false) ?: false

    /** The onboarding's answers so far, with the meal data the times go to. */
    fun fetchCompleteData(): OnBoardingCompleteData? = completeData

    private fun OnBoardingCompleteData.withMealData(): OnBoardingCompleteData {
        if (mealData == null) mealData = MealData()
        return this
    }

    private fun currentData(): OnBoardingCompleteData? =
        if (isEditMode()) completeDataLiveData.value else fetchCompleteData()

    /** Keeps [data] (the meal data with a new time) in the answers this sheet edits. */
    fun updateMealData(data: MealData?) {
        val current = currentData() ?: return
        if (data != null) current.mealData = data
        if (isEditMode()) completeDataLiveData.value = current
    }

    /** Shows [time] (minutes; 0 means no limit) in a meal row's time label. */
    fun setSelectedTime(label: TextView, time: Double) {
        label.text = timeLabel(time)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isEditMode()) {
            completeDataLiveData.value = (arguments?.getSerializable(ARGS_EDITED_DATA) as? OnBoardingCompleteData)?.withMealData()
        }
        val onResult = CallbackDispatcher(this, 8)
        setFragmentResultListener(REQUEST_MEAL_COOKING_TIME) { key, bundle -> onResult(key, bundle) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Full height and expanded, as the onboarding's other sheets.
        dialog.setOnShowListener(BottomSheetShowListener(this, 12))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = CookingTimeBinding.create(requireContext())
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    /** Shows a row for each meal picked, with the time it already has. */
    override fun setupViews() {
        val binding = binding ?: return
        val data = currentData()?.mealData ?: MealData()
        for (row in binding.rows(data)) {
            row.container.visibility = if (row.selected) View.VISIBLE else View.GONE
            val time = row.time ?: 0.0
            setSelectedTime(row.label, time)
            setTimeState(row.container, time)
        }
    }

    override fun setupListeners() {
        val binding = binding ?: return
        for (row in binding.rows(currentData()?.mealData ?: MealData())) {
            row.container.setOnClickListener { askTime(row.key) }
        }
        binding.continueButton.setOnClickListener { finishStep() }
    }

    override fun setupObservers() {
    }

    /** Asks how long [mealKey]'s meal may take; the answer comes back as this sheet's fragment result. */
    private fun askTime(mealKey: String) {
        val labels = COOKING_TIMES.map { timeLabel(it) }
        AlertDialog.Builder(requireContext())
            .setItems(labels.toTypedArray()) { _, which ->
                setFragmentResult(
                    REQUEST_MEAL_COOKING_TIME,
                    bundleOf("ARGS_MEAL_SELECTED" to mealKey, "RESULT_MEAL_COOKING_TIME" to COOKING_TIMES[which]),
                )
            }
            .show()
    }

    private fun finishStep() {
        val data = currentData()
        if (isEditMode()) {
            onboardingResultViewModel.completedData.value = data
        } else {
            setFragmentResult(RESULT_COOKING_TIME_DONE, bundleOf(ARGS_COMPLETE_DATA to data))
        }
        dismiss()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** One meal's row: its key in the time results, whether it was picked, its time. */
    class MealRow(val key: String, val selected: Boolean, val time: Double?, val container: LinearLayout, val label: TextView)

    /** The sheet's views, built in code: the title, a row per meal (name and time) and the button. */
    class CookingTimeBinding private constructor(
        private val rootView: LinearLayout,
        val breakfastTimeContainer: LinearLayout,
        val breakfastTimeText: TextView,
        val lunchTimeContainer: LinearLayout,
        val lunchTimeText: TextView,
        val dinnerTimeContainer: LinearLayout,
        val dinnerTimeText: TextView,
        val snackTimeContainer: LinearLayout,
        val snackTimeText: TextView,
        val snack2TimeContainer: LinearLayout,
        val snack2TimeText: TextView,
        val continueButton: Button,
    ) : ViewBinding {
        override fun getRoot(): View = rootView

        fun rows(data: MealData): List<MealRow> = listOf(
            MealRow("MEAL_BREAKFAST", data.isBreakfastSelected, data.breakfastPreparationTime, breakfastTimeContainer, breakfastTimeText),
            MealRow("MEAL_LUNCH", data.isLunchSelected, data.lunchPreparationTime, lunchTimeContainer, lunchTimeText),
            MealRow("MEAL_DINNER", data.isDinnerSelected, data.dinnerPreparationTime, dinnerTimeContainer, dinnerTimeText),
            MealRow("MEAL_SNACKS", data.isSnackSelected, data.snackPreparationTime, snackTimeContainer, snackTimeText),
            MealRow("MEAL_SNACKS2", data.isSnack2Selected, data.snack2PreparationTime, snack2TimeContainer, snack2TimeText),
        )

        companion object {
            fun create(context: Context): CookingTimeBinding {
                val padding = (16 * context.resources.displayMetrics.density).toInt()
                val root = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(padding, padding, padding, padding)
                }
                root.addView(TextView(context).apply { textSize = 20f; text = "How much time do you have to cook each meal?" })
                fun row(name: Int): Pair<LinearLayout, TextView> {
                    val container = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        setPadding(0, padding / 2, 0, padding / 2)
                    }
                    container.addView(TextView(context).apply { text = context.getString(name) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    val time = TextView(context)
                    container.addView(time)
                    root.addView(container)
                    return container to time
                }
                val breakfast = row(R.string.breakfast)
                val lunch = row(R.string.lunch)
                val dinner = row(R.string.dinner)
                val snack = row(R.string.snack1)
                val snack2 = row(R.string.snack2)
                val button = Button(context).apply { text = context.getString(android.R.string.ok) }
                root.addView(button)
                return CookingTimeBinding(
                    root,
                    breakfast.first, breakfast.second,
                    lunch.first, lunch.second,
                    dinner.first, dinner.second,
                    snack.first, snack.second,
                    snack2.first, snack2.second,
                    button,
                )
            }
        }
    }

    companion object {
        const val ARGS_COMPLETE_DATA = "completeData"
        const val ARGS_EDIT_MODE = "isEditMode"
        const val ARGS_EDITED_DATA = "editedData"

        /** The fragment result a meal's cooking time comes back as. */
        const val REQUEST_MEAL_COOKING_TIME = "REQUEST_MEAL_COOKING_TIME"

        /** The fragment result the answers are handed on as (outside edit mode). */
        const val RESULT_COOKING_TIME_DONE = "RESULT_HOW_MUCH_TIME_COOKING"

        /** The times offered, in minutes; 0 is no limit. */
        private val COOKING_TIMES = listOf(15.0, 30.0, 45.0, 60.0, 0.0)

        /** A cooking time as shown: "30 min", or "No limit" for 0. */
        fun timeLabel(time: Double): String = if (time > 0.0) "${time.toInt()} min" else "No limit"

        /** Marks a meal's row as answered (a time other than 0) or not. */
        @JvmStatic
        fun setTimeState(container: View, time: Double) {
            container.isSelected = time != 0.0
            container.alpha = if (time != 0.0) 1f else 0.6f
        }

        fun newInstance(
            completeData: OnBoardingCompleteData?,
            isEditMode: Boolean = false,
            editedData: OnBoardingCompleteData? = null,
        ): InitialOnboardingHowMuchTimeCookingByMeal = InitialOnboardingHowMuchTimeCookingByMeal().apply {
            arguments = bundleOf(
                ARGS_COMPLETE_DATA to completeData,
                ARGS_EDIT_MODE to isEditMode,
                ARGS_EDITED_DATA to editedData,
            )
        }
    }
}
