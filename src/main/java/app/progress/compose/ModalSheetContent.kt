/*
 * Renders the progress bottom sheet. The constructor used sets kind: kind 0 draws the options
 * list, and kind 1 draws a NavDisplay over the sheet's back stack. In kind 1 the list route builds
 * a new kind 0 instance with the same items, view model, sheet ui state and back stack, so every
 * page works on the same shared state.
 */
package app.progress.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import app.navigation.BackStackAction
import app.progress.ProgressTrackerViewModel
import app.shared.SharedComposable
import app.transitions.SheetTransition

/**
 * Content of the progress bottom sheet: kind 0 is the options list page, kind 1 hosts the
 * sheet's navigation between its pages.
 */
class ModalSheetContent {
    val kind: Int
    val items: MutableState<List<Any?>>
    val viewModel: ProgressTrackerViewModel
    val sheetUiState: MutableState<ProgressSheetState?>
    val backStack: NavBackStack<NavKey>

    /**
     * Passing items first selects kind 0. The two constructors differ only in argument order, so
     * swapping the arguments at a call site silently switches the page that is drawn.
     */
    constructor(
        items: MutableState<List<Any?>>,
        viewModel: ProgressTrackerViewModel,
        sheetUiState: MutableState<ProgressSheetState?>,
        backStack: NavBackStack<NavKey>,
    ) {
        kind = 0
        this.items = items
        this.viewModel = viewModel
        this.sheetUiState = sheetUiState
        this.backStack = backStack
    }

    /**
     * Passing the back stack first selects kind 1, the navigation host.
     */
    constructor(
        backStack: NavBackStack<NavKey>,
        items: MutableState<List<Any?>>,
        viewModel: ProgressTrackerViewModel,
        sheetUiState: MutableState<ProgressSheetState?>,
    ) {
        kind = 1
        this.backStack = backStack
        this.items = items
        this.viewModel = viewModel
        this.sheetUiState = sheetUiState
    }

    @Composable
    operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Reading items.value here ties this page to that state, so it recomposes when the
                // list changes. Option picks go to the view model together with the sheet ui
                // state.
                OptionsSheetScreen(
                    items.value,
                    OptionSelectedHandler(viewModel, sheetUiState),
                    BackStackAction(backStack, 20)
                )
            }

            else -> {
                // Forward, pop and predictive-back each get their own transition spec. The back
                // stack given here decides which entry below is shown.
                NavDisplay(
                    backStack,
                    transitionSpec = SheetTransition(12),
                    popTransitionSpec = SheetTransition(13),
                    predictivePopTransitionSpec = T0.h1_2(11),
                    entryProvider = entryProvider {
                        // Uses the items-first constructor, so the list route draws the options
                        // page rather than nesting a second NavDisplay.
                        entry<SheetListRoute> { route ->
                            ModalSheetContent(items, viewModel, sheetUiState, backStack)(route)
                        }
                        entry<SheetDetailRoute> { route ->
                            SharedComposable(items, backStack, viewModel, 10)(route)
                        }
                        // The back-stack-first constructor of SheetSlotContent selects its kind 0,
                        // so the form route shows the form screen.
                        entry<SheetFormRoute> { route ->
                            SheetSlotContent(backStack, viewModel)(route)
                        }
                    }
                )
            }
        }
    }
}
