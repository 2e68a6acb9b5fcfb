package plan

import android.view.ViewTreeObserver
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * Records the measured heights the dashboard's collapse animation scales (see
 * DashboardHeightAnimator): kind 0 listens on the header and keeps its height as the collapsed
 * height, kind 1 listens on the calorie and macro summary and keeps its height as the full
 * dashboard height. A view not laid out yet (height 0) changes nothing.
 */
class PlanLayoutListener(
    private val fragment: PlanFragment,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = fragment.binding ?: return
        val viewModel = fragment.getPlanViewModel()
        when (kind) {
            0 -> {
                val height = binding.headerLayout.height
                if (height > 0) viewModel.collapseHeight = height.toDouble()
            }
            else -> {
                val height = binding.summaryLayout.height
                if (height > 0) viewModel.dashboardHeight = height.toDouble()
            }
        }
    }
}
