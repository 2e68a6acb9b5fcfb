// A lazy list's item provider as ClickActionRunner kind 24 builds it (package app.lists): the
// list's controller (whose state knows the items range), the remembered colors and the range.
package app.lists

import app.motion.StyledRange

/** The colors the list's items take. */
interface ListColors

/** The list; [state] holds the range of items around the scroll position. */
interface ListController {
    val state: ListControllerState
}

interface ListControllerState {
    /** A RangeValue holding the current ItemRange. */
    val rangeState: Any
}

/** The provider of the list's items. */
class ListItemContent(val controller: ListController, val colors: ListColors, val range: StyledRange)
