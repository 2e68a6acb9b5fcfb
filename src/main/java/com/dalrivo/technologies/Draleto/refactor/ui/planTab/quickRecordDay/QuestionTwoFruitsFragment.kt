package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.QuestionTwoClickListener
import app.actions.QuestionTwoViewModelSource
import app.actions.QuickRecordViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * Question 2 of the quick record: servings of fruits and of vegetables, one answer for each. Each
 * group has four options (slots 1 to 4: none, 1, 2, 3 or more servings); the fruits answer is kept
 * as "Q2" and the vegetables answer as "Q3", scoring 0, 1.5, 3 and 4. A tap on an unselected
 * option selects it (QuestionTwoClickListener kinds 0, 3, 4, 5 for slots 1 to 4), a tap on the
 * selected one clears it (kinds 6 to 9); continue (kind 1) goes on only once both groups are
 * answered ([onFruitsReady] otherwise), back is kind 2 and the info button kind 10.
 */
class QuestionTwoFruitsFragment : QuickRecordQuestionFragment() {

    override val quickRecordViewModel: QuickRecordViewModel by ViewModelLazy(
        QuickRecordViewModel::class,
        { QuestionTwoViewModelSource(this, 0).invoke() as ViewModelStore },
        { QuestionTwoViewModelSource(this, 2).invoke() as ViewModelProvider.Factory },
        { QuestionTwoViewModelSource(this, 1).invoke() as CreationExtras }
    )

    override val stepTitle: String get() = "2/6"
    override val questionText: Int get() = R.string.quick_record_question_fruits
    override val hintText: Int get() = R.string.quick_record_hint_fruits

    /** The chosen slot of each group, by the option views' ids. */
    val selectionSet = FruitSelection()

    /** The option index (slot - 1) chosen for fruits; -1 while none is. */
    var firstFruitIndex: Int = -1

    /** The option index (slot - 1) chosen for vegetables; -1 while none is. */
    var secondFruitIndex: Int = -1

    override fun setupViews() {
        val labels = resources.getStringArray(R.array.quick_record_options_servings)
        listOf(R.string.quick_record_fruits, R.string.quick_record_vegetables).forEachIndexed { group, titleRes ->
            val title = TextView(requireContext()).apply {
                setText(titleRes)
                textSize = 18f
                setPadding(0, app.ui.actions2.ViewUtils.dpToPx(12), 0, 0)
            }
            optionsLayout?.addView(title)
            val groupLayout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            optionsLayout?.addView(groupLayout)
            labels.forEachIndexed { index, label ->
                val row = addOption(label, groupLayout)
                selectionSet.register(row.id, group, index + 1)
            }
        }
        // Answers given before (the user came back to this question) show again.
        val fruits = quickRecordViewModel.fruitsAnswer
        if (fruits.first == "Q2" && fruits.second in labels.indices) {
            val row = optionViews[fruits.second]
            selectionSet.setSelection(row.id, fruits.second + 1)
            onFruitSelected(row)
        }
        val vegetables = quickRecordViewModel.vegetablesAnswer
        if (vegetables.first == "Q3" && vegetables.second in labels.indices) {
            val row = optionViews[labels.size + vegetables.second]
            selectionSet.setSelection(row.id, vegetables.second + 1)
            onFruitSelected(row)
        }
    }

    override fun setupListeners() {
        optionViews.forEach { row ->
            row.setOnClickListener { view ->
                val slot = selectionSet.slotOf(view.id)
                val kind = if (selectionSet.isSelected(view.id)) 5 + slot else SELECT_KINDS[slot - 1]
                QuestionTwoClickListener(this, kind).onClick(view)
            }
        }
        continueButton?.isEnabled = true
        continueButton?.setOnClickListener(QuestionTwoClickListener(this, 1))
        headerBack?.setOnClickListener(QuestionTwoClickListener(this, 2))
        headerInfo?.setOnClickListener(QuestionTwoClickListener(this, 10))
    }

    /** Draws [view] as its group's choice (clearing the group's other option) and keeps the answer. */
    fun onFruitSelected(view: View) {
        val group = selectionSet.groupOf(view.id)
        optionViews.filter { selectionSet.groupOf(it.id) == group }.forEach { markSelected(it, it.id == view.id) }
        val index = selectionSet.slotOf(view.id) - 1
        if (group == 0) {
            firstFruitIndex = index
            quickRecordViewModel.fruitsAnswer = Triple("Q2", index, SCORES[index])
        } else {
            secondFruitIndex = index
            quickRecordViewModel.vegetablesAnswer = Triple("Q3", index, SCORES[index])
        }
    }

    /** Clears [view]'s group: no answer, so the question scores 0 until one is chosen again. */
    fun onFruitDeselected(view: View) {
        markSelected(view, false)
        if (selectionSet.groupOf(view.id) == 0) {
            firstFruitIndex = -1
            quickRecordViewModel.fruitsAnswer = Triple("", -1, 0.0)
        } else {
            secondFruitIndex = -1
            quickRecordViewModel.vegetablesAnswer = Triple("", -1, 0.0)
        }
    }

    /** Continue was pressed with a group unanswered: the user is asked to answer both. */
    fun onFruitsReady() {
        Toast.makeText(requireContext(), R.string.quick_record_hint_fruits, Toast.LENGTH_SHORT).show()
    }

    /**
     * The options' groups (0 fruits, 1 vegetables) and slots (1 to 4), and the slot chosen in each
     * group, by view id.
     */
    class FruitSelection {
        private val groups = HashMap<Int, Int>()
        private val slots = HashMap<Int, Int>()
        private val chosen = HashMap<Int, Int>()

        fun register(viewId: Int, group: Int, slot: Int) {
            groups[viewId] = group
            slots[viewId] = slot
        }

        fun groupOf(viewId: Int): Int = groups[viewId] ?: -1

        fun slotOf(viewId: Int): Int = slots[viewId] ?: 0

        fun isSelected(viewId: Int): Boolean = chosen[groupOf(viewId)] == viewId

        /** Makes [viewId] its group's choice; [slot] must be the view's own slot. */
        fun setSelection(viewId: Int, slot: Int) {
            if (slotOf(viewId) == slot) chosen[groupOf(viewId)] = viewId
        }

        /** Clears [viewId]'s group when [viewId] (at [slot]) is its choice. */
        fun clearSelection(viewId: Int, slot: Int) {
            if (slotOf(viewId) == slot && isSelected(viewId)) chosen.remove(groupOf(viewId))
        }
    }

    companion object {
        /** Scores of the options: none, 1, 2, 3 or more servings. */
        val SCORES = doubleArrayOf(0.0, 1.5, 3.0, 4.0)

        /** The QuestionTwoClickListener kind that selects slot 1 to 4. */
        val SELECT_KINDS = intArrayOf(0, 3, 4, 5)
    }
}
