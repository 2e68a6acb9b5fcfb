package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.FragmentActionHandler
import app.actions.QuestionSixClickListener
import app.actions.QuestionSixViewModelSource
import app.actions.QuickRecordViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * Question 6 of the quick record: how much the user ate against what they need. The answer is
 * kept as "Q7"; its option index also picks the day's portion tip (AtomLoadingFragment: below 2
 * "eat more", else "watch your portions"). Eating what one needs scores 4, a bit less or more 2.5,
 * much less or more 1. Continue is QuestionSixClickListener kind 1, the back arrow kind 2 (dismiss
 * the hint, pop); the back press is FragmentActionHandler kind 2.
 */
class QuestionSixAmountOfMealFragment : QuickRecordQuestionFragment() {

    override val quickRecordViewModel: QuickRecordViewModel by ViewModelLazy(
        QuickRecordViewModel::class,
        { QuestionSixViewModelSource(this, 0).invoke() as ViewModelStore },
        { QuestionSixViewModelSource(this, 2).invoke() as ViewModelProvider.Factory },
        { QuestionSixViewModelSource(this, 1).invoke() as CreationExtras }
    )

    override val stepTitle: String get() = "6/6"
    override val questionText: Int get() = R.string.quick_record_question_amount
    override val hintText: Int get() = R.string.quick_record_hint

    override fun setupViews() {
        val labels = resources.getStringArray(R.array.quick_record_options_amount)
        labels.forEachIndexed { index, label ->
            val row = addOption(label)
            row.setOnClickListener {
                quickRecordViewModel.foodAmountAnswer = Triple("Q7", index, SCORES[index])
                selectSingle(optionViews, row)
            }
        }
        val answered = quickRecordViewModel.foodAmountAnswer
        if (answered.first == "Q7" && answered.second in labels.indices) {
            selectSingle(optionViews, optionViews[answered.second])
        }
        // This question has no info sheet.
        headerInfo?.visibility = android.view.View.GONE
    }

    override fun setupListeners() {
        continueButton?.setOnClickListener(QuestionSixClickListener(this, 1))
        headerBack?.setOnClickListener(QuestionSixClickListener(this, 2))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentActionHandler(this, 2))
    }

    companion object {
        /** Scores of the options: much less, a bit less, what I needed, a bit more, much more. */
        val SCORES = doubleArrayOf(1.0, 2.5, 4.0, 2.5, 1.0)
    }
}
