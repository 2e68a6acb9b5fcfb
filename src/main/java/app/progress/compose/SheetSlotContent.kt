/*
 * Renders one of two sheet pages that need only the view model and the back stack. Argument order
 * picks the page: back stack first gives the form screen, and view model first gives the route
 * screen.
 */
package app.progress.compose

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.navigation.BackStackAction
import app.progress.ProgressTrackerViewModel
import app.progress.ProgressViewModelAction
import app.progress.screens.RouteScreen

/**
 * Sheet pages that only need the view model and the back stack; [kind] picks the page.
 */
class SheetSlotContent {
    val kind: Int
    val viewModel: ProgressTrackerViewModel
    val backStack: NavBackStack<NavKey>

    /**
     * View model first sets kind 1, which shows RouteScreen.
     */
    constructor(viewModel: ProgressTrackerViewModel, backStack: NavBackStack<NavKey>) {
        kind = 1
        this.viewModel = viewModel
        this.backStack = backStack
    }

    /**
     * Back stack first sets kind 0, which shows FormSheetScreen. ModalSheetContent's form route
     * builds its instance this way.
     */
    constructor(backStack: NavBackStack<NavKey>, viewModel: ProgressTrackerViewModel) {
        kind = 0
        this.backStack = backStack
        this.viewModel = viewModel
    }

    @Composable
    operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                FormSheetScreen(BackStackAction(backStack, 22), ProgressViewModelAction(viewModel, 2))
            }

            else -> {
                // This back stack action is built on each recomposition of this branch.
                val action = BackStackAction(backStack, 24)
                RouteScreen(viewModel, action)
            }
        }
    }
}
