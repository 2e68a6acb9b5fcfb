/*
 * Supplies, by index, either the fragment itself (index 0) or the activity's default view model
 * factory (any other index).
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class PlanFragmentFactoryProvider(
  private val fragment: PlanFragment,
  private val index: Int
) : () -> Any {
  override fun invoke(): Any {
    return when (index) {
      0 -> fragment
      else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
  }
}
