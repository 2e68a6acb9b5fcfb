package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.ActivityViewModelProvider
import app.actions.FragmentActionHandler
import app.actions.QuickRecordViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import androidx.navigation.fragment.NavHostFragment
import unnamed.LogFormatter

/**
 * Question 4 of the quick record: how much processed food the user ate. The answer is kept as
 * "Q5" with a score from 0 (in most meals) to 4 (none). The back press is FragmentActionHandler
 * kind 0 (dismiss the hint, pop); continue dismisses the hint and goes on to the physical-activity
 * question.
 */
class QuestionFourProcessedFoodFragment : QuickRecordQuestionFragment() {

    override val quickRecordViewModel: QuickRecordViewModel by ViewModelLazy(
        QuickRecordViewModel::class,
        { ActivityViewModelProvider(this, 0).invoke() as ViewModelStore },
        { ActivityViewModelProvider(this, 2).invoke() as ViewModelProvider.Factory },
        { ActivityViewModelProvider(this, 1).invoke() as CreationExtras }
    )

    override val stepTitle: String get() = "4/6"
    override val questionText: Int get() = R.string.quick_record_question_processed
    override val hintText: Int get() = R.string.quick_record_hint

    override fun setupViews() {
        val labels = resources.getStringArray(R.array.quick_record_options_processed)
        labels.forEachIndexed { index, label ->
            val row = addOption(label)
            row.setOnClickListener {
                quickRecordViewModel.processedAnswer = Triple("Q5", index, SCORES[index])
                selectSingle(optionViews, row)
            }
        }
        val answered = quickRecordViewModel.processedAnswer
        if (answered.first == "Q5" && answered.second in labels.indices) {
            selectSingle(optionViews, optionViews[answered.second])
        }
    }

    override fun setupListeners() {
        val backHandler = FragmentActionHandler(this, 0)
        headerBack?.setOnClickListener { backHandler.handleOnBackPressed() }
        continueButton?.setOnClickListener {
            popupWindow?.dismiss()
            if (ViewUtils.canNavigate(this)) {
                LogFormatter.navigate(R.id.action_questionFour_to_questionFive, NavHostFragment.findNavController(this))
            }
        }
        headerInfo?.setOnClickListener {
            app.sheets.RecordInfoSheet().show(parentFragmentManager, "")
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backHandler)
    }

    companion object {
        /** Scores of the options: in most meals, in some meals, a snack or two, none. */
        val SCORES = doubleArrayOf(0.0, 1.5, 3.0, 4.0)
    }
}
