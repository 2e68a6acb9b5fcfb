/*
 * Passes false as the state of the fragment held by the shared view model to
 * ViewUtils.updateFragmentState.
 */
package app.planner2

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class FragmentResetCoroutine(
  private val fragment: PlanFragment
) {
  fun execute() {
    // Throws if the shared view model holds no fragment.
    ViewUtils.updateFragmentState(fragment.sharedViewModel.fragment!!, false)
  }
}
