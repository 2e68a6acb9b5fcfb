// Compose pager's item provider parts as ViewAction kind 17 builds them (package app.helpers2): the
// pager state with its nearest-items range, the pager content, and the provider made of them.
package app.helpers2

import app.state.ValueState
import app.store.ProductStore

/** The pager's state; [scrollPosition] knows the range of items near the current page. */
interface CalendarPagerState {
    val scrollPosition: PagerScrollPosition
}

/** The range of item indexes near the current position. */
interface PagerScrollPosition {
    val nearestRange: ValueState<IntRange>
}

/** The pager's content (its pages). */
interface RecipeViewModelState

/** What the pager's items are laid out with. */
interface PagerStateHolder

/** The pager's item provider: its state, content, layout holder and the items' key index. */
class SubmitSuggestionState(
    val pagerState: CalendarPagerState,
    val content: RecipeViewModelState,
    val holder: PagerStateHolder,
    val store: ProductStore,
)
