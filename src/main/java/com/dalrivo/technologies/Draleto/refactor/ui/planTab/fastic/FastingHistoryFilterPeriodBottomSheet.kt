/*
 * Builds a padded vertical list of text rows, one per entry of PERIODS, each carrying its key as
 * the view tag. The row whose key equals the shared view model's historyPeriod is marked selected
 * and fully opaque; the others are drawn at 60% alpha. setupListeners finds the rows as children
 * of the layout, so onViewCreated must run setupViews before it. A tap stores the row's key and
 * then signals the result.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import fasting.FastingViewModel

/**
 * The period filter of the fasting history (FasticHistoryFragment's filter button): the week, 7
 * days, a month, six months or every fast. The choice becomes the view model's history period and
 * the sheet answers "ARGS_CALLBACK", on which the history reloads; the current period is marked.
 */
class FastingHistoryFilterPeriodBottomSheet : BaseBottomSheet() {

    /**
     * Activity-scoped, so the chosen period stays in the view model after this sheet is dismissed.
     */
    private val fastingViewModel: FastingViewModel by activityViewModels()

    /**
     * Set only between onCreateView and onDestroyView; while it is null, setupViews and
     * setupListeners return without doing anything.
     */
    private var options: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        val padding = ViewUtils.dpToPx(16f)
        layout.setPadding(padding, padding, padding, padding)
        options = layout
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        val layout = options ?: return
        // Removes earlier rows so that a second setupViews call does not duplicate them.
        layout.removeAllViews()
        PERIODS.forEach { (key, label) ->
            val row = TextView(requireContext())
            row.gravity = Gravity.CENTER_VERTICAL
            val padding = ViewUtils.dpToPx(12f)
            row.setPadding(padding, padding, padding, padding)
            row.textSize = 16f
            row.text = getString(label)
            row.isSelected = fastingViewModel.historyPeriod == key
            row.alpha = if (row.isSelected) 1f else 0.6f
            // The click listener reads this tag back with a cast to String.
            row.tag = key
            layout.addView(row)
        }
    }

    override fun setupListeners() {
        val layout = options ?: return
        // Every child is a period row, because setupViews adds nothing else to this layout.
        for (i in 0 until layout.childCount) {
            val row = layout.getChildAt(i)
            row.setOnClickListener {
                fastingViewModel.historyPeriod = row.tag as String
                // The bundle is empty. Whoever listens for the result reads the new period from
                // the shared view model.
                setFragmentResult("ARGS_CALLBACK", Bundle())
                dismiss()
            }
        }
    }

    override fun setupObservers() {}

    override fun onDestroyView() {
        // Cleared so the sheet does not keep a reference to the destroyed view's layout.
        options = null
        super.onDestroyView()
    }

    /**
     * The order of PERIODS is the top-to-bottom order of the rows.
     */
    companion object {
        /** The periods offered, with the label each shows. */
        val PERIODS = listOf(
            "FASTING_HISTORY_CURRENT_WEEK" to R.string.fastic_history_range_week,
            "FASTING_HISTORY_7D" to R.string.fastic_history_range_7d,
            "FASTING_HISTORY_ONE_MONTH" to R.string.fastic_history_range_1m,
            "FASTING_HISTORY_SIX_MONTH" to R.string.fastic_history_range_6m,
            "FASTING_HISTORY_MAX" to R.string.fastic_history_range_max,
        )
    }
}
