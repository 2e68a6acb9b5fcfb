/*
 * Reacts to values delivered to the check-in images fragment, chosen by kind. Kind 0 takes a new
 * list of compare items, refreshes the empty state and images, applies any layout named by the
 * openView argument, and then refreshes the layout and comparison state. Kinds 1 and 2 store a
 * Boolean flag on the check-in view model and redraw the images. The value is cast without checks,
 * so a value of the wrong type throws.
 */
package ixrefen

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.checkin.IxreFenImagesFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import app.locale.PlanTab
import app.ui.actions2.ViewUtils

class IxreFenImagesCallback(
    private val fragment: IxreFenImagesFragment,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val newItems = value as List<CheckInData>
                // Clearing before addAll replaces the contents in place rather than appending to
                // the previous pair.
                fragment.compareItems.clear()
                fragment.compareItems.addAll(newItems)
                val shouldShowEmptyState =
                    (fragment.checkInViewModel.checkInLiveData.value ?: ArrayList()).size < 2
                ViewUtils.setVisible(fragment.binding!!.emptyStateView, shouldShowEmptyState)
                fragment.updateImageViews()
                val args = fragment.arguments
                val openView = args?.getString("openView", "") ?: ""
                // Applies the layout requested through the "openView" argument once, then clears it
                if (openView != "") {
                    val args2 = fragment.arguments
                    val view = args2?.getString("openView", "") ?: ""
                    val activityTab = PlanTab.PLAN_TAB
                    if (view == "checkInsCompareVertical") {
                        fragment.setVerticalLayout()
                    } else if (view != "checkInsCompareHorizontal" && view == "checkInsCompareDiagonal") {
                        fragment.setDiagonalLayout()
                    }
                    fragment.arguments?.putString("openView", "")
                }
                // These run on every delivery, after any requested layout change has been applied.
                fragment.updateLayoutState()
                fragment.updateComparisonState()
            }
            1 -> {
                // This receives the value written back by the first popup switch.
                fragment.checkInViewModel.isFirstLoad = value as Boolean
                fragment.updateImageViews()
                return
            }
            else -> {
                fragment.checkInViewModel.isEnabled = value as Boolean
                fragment.updateImageViews()
                return
            }
        }
    }
}
