package app.plan.ui

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DashboardBinding

/**
 * The plan list's dashboard row (view type 1): the pager of the day's dashboards and its page
 * indicator, whose dot of the page shown is highlighted.
 */
class LayoutRowViewHolder(val planAdapter: PlanAdapter, val binding: DashboardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /** Marks the calories dashboard (page 0) as the page shown. */
    fun showCaloriesPage() = selectDot(binding.caloriesDot)

    /** Marks the macros dashboard (page 1) as the page shown. */
    fun showMacrosPage() = selectDot(binding.macrosDot)

    /** Marks the fasting dashboard (page 2) as the page shown. */
    fun showFastingPage() = selectDot(binding.fastingDot)

    /** Highlights selected and dims the other dots; also marks the matching page button as selected. */
    private fun selectDot(selected: ImageView) {
        val dots = listOf(binding.caloriesDot, binding.macrosDot, binding.fastingDot)
        val buttons = listOf(binding.eatingModeButton, binding.focusButton, binding.fastingButton)
        dots.forEachIndexed { index, dot ->
            val isSelected = dot === selected
            dot.isSelected = isSelected
            dot.alpha = if (isSelected) 1f else UNSELECTED_ALPHA
            buttons[index].isSelected = isSelected
        }
    }

    private companion object {
        const val UNSELECTED_ALPHA = 0.35f
    }
}
