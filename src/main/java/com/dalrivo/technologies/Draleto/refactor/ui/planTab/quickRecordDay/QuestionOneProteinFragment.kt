package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.FragmentActionHandler
import app.actions.PopupClickListener
import app.actions.QuestionOneViewModelSource
import app.actions.QuickRecordViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * Question 1 of the quick record: how many meals had a source of protein. The answer is kept as
 * "Q1" with a score from 0 (none) to 4 (every meal). Continue, back and the info button are
 * PopupClickListener kinds 0, 1 and 2; the back press is FragmentActionHandler kind 1.
 */
class QuestionOneProteinFragment : QuickRecordQuestionFragment() {

    override val quickRecordViewModel: QuickRecordViewModel by ViewModelLazy(
        QuickRecordViewModel::class,
        { QuestionOneViewModelSource(this, 0).invoke() as ViewModelStore },
        { QuestionOneViewModelSource(this, 2).invoke() as ViewModelProvider.Factory },
        { QuestionOneViewModelSource(this, 1).invoke() as CreationExtras }
    )

    override val stepTitle: String get() = "1/6"
    override val questionText: Int get() = R.string.quick_record_question_protein
    override val hintText: Int get() = R.string.quick_record_hint

    override fun setupViews() {
        val labels = resources.getStringArray(R.array.quick_record_options_protein)
        labels.forEachIndexed { index, label ->
            val row = addOption(label)
            row.setOnClickListener {
                quickRecordViewModel.proteinAnswer = Triple("Q1", index, SCORES[index])
                selectSingle(optionViews, row)
            }
        }
        val answered = quickRecordViewModel.proteinAnswer
        if (answered.first == "Q1" && answered.second in labels.indices) {
            selectSingle(optionViews, optionViews[answered.second])
        }
    }

    override fun setupListeners() {
        continueButton?.setOnClickListener(PopupClickListener(this, 0))
        headerBack?.setOnClickListener(PopupClickListener(this, 1))
        headerInfo?.setOnClickListener(PopupClickListener(this, 2))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentActionHandler(this, 1))
    }

    companion object {
        /** Scores of the options: none, one meal, most meals, every meal. */
        val SCORES = doubleArrayOf(0.0, 1.5, 3.0, 4.0)
    }
}
