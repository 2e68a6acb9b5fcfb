/*
 * Emits one BitmapHolder into the planner view model's item flow.
 */
package app.planner2

import shapes.BitmapHolder

class PlanItemEmitCoroutine(
  private val viewModel: PlannerViewModel,
  private val item: BitmapHolder
) {
  suspend fun execute() {
    viewModel.itemFlow.emit(item)
  }
}
