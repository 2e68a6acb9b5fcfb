// The Compose view owner's steps TaskRunner kinds 17 and 19 run (package app.platform): the hover
// exit sent once no hover enter followed it, and the measure-and-layout pass with its semantics check.
package app.platform

import android.view.MotionEvent

/** The owner with a pending hover exit ([pendingHoverEvent]) that [dispatchHoverExit] sends. */
interface HoverHolder {
    var exitPending: Boolean
    val pendingHoverEvent: MotionEvent?
    fun dispatchHoverExit(event: MotionEvent)
}

/** The owner whose [root] is measured and laid out before the semantics are checked. */
interface MeasureOwner {
    val root: MeasureRoot
    var needsSemanticsCheck: Boolean
    fun checkForSemanticsChanges()
}

/** The root of the layout tree. */
interface MeasureRoot {
    fun measureAndLayout(sendPointerUpdate: Boolean)
}

/** Opens a link's address (the platform's URI handler); throws IllegalArgumentException for a bad one. */
interface Callback2 {
    fun open(url: String)
}
