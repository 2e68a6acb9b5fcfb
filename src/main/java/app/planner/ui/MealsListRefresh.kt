package app.planner.ui

import android.annotation.SuppressLint
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.NumberOfMealsFragment

/**
 * Binds every meal row of the meals sheet again (after a meal's percentage changed, the others
 * show their new calories). Nothing happens while the sheet has no view.
 */
@SuppressLint("NotifyDataSetChanged")
fun NumberOfMealsFragment.refreshMealsList() {
    binding?.rvMealTypes?.adapter?.notifyDataSetChanged()
}
