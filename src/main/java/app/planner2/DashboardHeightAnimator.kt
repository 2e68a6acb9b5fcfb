/*
 * Resizes the dashboard content and collapse views to fractions of full heights kept on the view
 * model, and calls requestLayout only when a target height differs from the current one.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import app.ui.actions2.ViewUtils

internal class DashboardHeightAnimator(private val fragment: PlanFragment) {
    suspend fun update(heightFraction: Float, collapseFraction: Float, visible: Boolean) {
        val binding = fragment.binding!!
        val vm = fragment.planViewModel
        // Remember the full dashboard height once it has been laid out.
        if (vm.dashboardHeight == 0.0 && binding.dashboardContent.height != 0) {
            vm.dashboardHeight = binding.dashboardContent.height.toDouble()
        }
        // Example: a stored height of 400.0 and a fraction of 0.5 give 200.
        val heightTo = (vm.dashboardHeight * heightFraction).toInt()
        val contentParams = binding.dashboardContent.layoutParams
        // While the stored height is still 0.0, the view keeps its laid-out height instead of
        // shrinking to 0.
        if (contentParams.height != heightTo && vm.dashboardHeight != 0.0) {
            contentParams.height = heightTo
            binding.dashboardContent.requestLayout()
        }
        val collapseTo = (vm.collapseHeight * collapseFraction).toInt()
        // The collapse view is visible only when its target height is above zero, so a fraction of
        // 0 hides it.
        ViewUtils.setVisible(binding.dashboardCollapse, collapseTo > 0)
        val lp = binding.dashboardCollapse.layoutParams
        if (lp.height != collapseTo && vm.collapseHeight != 0.0) {
            lp.height = collapseTo
            binding.dashboardCollapse.requestLayout()
        }
    }
}
