package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.FragmentActionHandler
import app.actions.QuestionThreeClickListener
import app.actions.QuestionThreeViewModelSource
import app.actions.QuickRecordViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * Question 3 of the quick record: what the user drank most. The answer is kept as "Q4" with a
 * score from 0 (sugary drinks or alcohol) to 4 (water). Back, continue and the info button are
 * QuestionThreeClickListener kinds 0, 1 and 2; the back press is FragmentActionHandler kind 3.
 */
class QuestionThreeBeveragesFragment : QuickRecordQuestionFragment() {

    override val quickRecordViewModel: QuickRecordViewModel by ViewModelLazy(
        QuickRecordViewModel::class,
        { QuestionThreeViewModelSource(this, 0).invoke() as ViewModelStore },
        { QuestionThreeViewModelSource(this, 2).invoke() as ViewModelProvider.Factory },
        { QuestionThreeViewModelSource(this, 1).invoke() as CreationExtras }
    )

    override val stepTitle: String get() = "3/6"
    override val questionText: Int get() = R.string.quick_record_question_beverages
    override val hintText: Int get() = R.string.quick_record_hint

    override fun setupViews() {
        val labels = resources.getStringArray(R.array.quick_record_options_beverages)
        labels.forEachIndexed { index, label ->
            val row = addOption(label)
            row.setOnClickListener {
                quickRecordViewModel.beverageAnswer = Triple("Q4", index, SCORES[index])
                selectSingle(optionViews, row)
            }
        }
        val answered = quickRecordViewModel.beverageAnswer
        if (answered.first == "Q4" && answered.second in labels.indices) {
            selectSingle(optionViews, optionViews[answered.second])
        }
    }

    override fun setupListeners() {
        headerBack?.setOnClickListener(QuestionThreeClickListener(this, 0))
        continueButton?.setOnClickListener(QuestionThreeClickListener(this, 1))
        headerInfo?.setOnClickListener(QuestionThreeClickListener(this, 2))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentActionHandler(this, 3))
    }

    companion object {
        /** Scores of the options: sugary drinks or alcohol, juices, coffee or tea, water. */
        val SCORES = doubleArrayOf(0.0, 1.5, 3.0, 4.0)
    }
}
