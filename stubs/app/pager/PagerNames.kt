// A pager's item provider as ClickActionRunner kind 16 builds it (package app.pager): the pager's
// controller (whose state knows the current items range), the remembered colors and the range.
package app.pager

import app.motion.StyledRange
import app.runtime.ValueState

/** The colors the pager's items take. */
interface PagerColors

/** The pager; [state] knows the range of items around the current page. */
interface PagerController {
    val state: PagerControllerState
}

interface PagerControllerState {
    val currentRange: ValueState<*>
}

/** The provider of the pager's items. */
class PagerItemContent(val controller: PagerController, val colors: PagerColors, val range: StyledRange)
