/*
 * Positions one layout element relative to two references: invoke casts its argument to a
 * ConstrainScope and, chosen by caseIndex, links that scope's edges to edges of startRef, endRef
 * or the parent. Four patterns result. The element can sit between the two references vertically,
 * or level with startRef and ending at endRef's start edge. It can also be centred under startRef
 * and stretched between the references, or run from the parent top down to startRef. No state
 * changes between calls, so invoking an instance again re-applies the same links.
 */
package app.animation3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Each caseIndex links anchors of the ConstrainScope state to startRef or endRef with margin 0. Several
 * indices share identical bodies (0, 2, 8; 1, 3, 5, 6, 9; 4 and else), so editing one case leaves
 * its twins unchanged.
 */
class ConstraintBlock(val startRef: ConstrainedLayoutReference, val endRef: ConstrainedLayoutReference, val caseIndex: Int) :
    (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Any caseIndex outside 0 to 9, negatives included, falls to the else branch and so gets
        // the same links as case 4.
        when (caseIndex) {
            0 -> {
                // The argument must be a ConstrainScope; anything else, null included, makes the
                // cast throw before any link is made.
                val state = p as ConstrainScope
                // With top and bottom linked to facing edges and the default height, the element
                // keeps its own height and is centred in the gap between startRef's bottom and
                // endRef's top.
                state.top.linkTo(startRef.bottom)
                state.bottom.linkTo(endRef.top)
            }
            1 -> {
                val state = p as ConstrainScope
                // Linking top and bottom to startRef's own top and bottom keeps the element
                // vertically centred on startRef, in the same horizontal band.
                state.top.linkTo(startRef.top)
                val d = startRef.bottom
                state.bottom.linkTo(d)
                // Only the end edge is constrained horizontally, so the element's end lines up
                // with endRef's start edge and nothing holds its start.
                state.end.linkTo(endRef.start)
            }
            2 -> {
                val state = p as ConstrainScope
                state.top.linkTo(startRef.bottom)
                state.bottom.linkTo(endRef.top)
            }
            3 -> {
                val state = p as ConstrainScope
                state.top.linkTo(startRef.top)
                val d = startRef.bottom
                state.bottom.linkTo(d)
                state.end.linkTo(endRef.start)
            }
            4 -> {
                val state = p as ConstrainScope
                state.top.linkTo(startRef.bottom)
                state.bottom.linkTo(endRef.top)
                // Linking start and end to startRef's start and end centres the element
                // horizontally on startRef; width is not set, so it keeps its default rather than
                // taking startRef's width.
                val c = startRef.start
                state.start.linkTo(c)
                val e = startRef.end
                state.end.linkTo(e)
                // fillToConstraints makes the height span the whole gap from startRef's bottom to
                // endRef's top instead of wrapping content.
                state.height = Dimension.fillToConstraints
            }
            5 -> {
                val state = p as ConstrainScope
                state.top.linkTo(startRef.top)
                val d = startRef.bottom
                state.bottom.linkTo(d)
                state.end.linkTo(endRef.start)
            }
            6 -> {
                val state = p as ConstrainScope
                state.top.linkTo(startRef.top)
                val d = startRef.bottom
                state.bottom.linkTo(d)
                state.end.linkTo(endRef.start)
            }
            7 -> {
                val state = p as ConstrainScope
                // The element runs from the parent's top edge down to startRef's top, with its
                // start on endRef's end edge; the height setting below stretches it over that
                // whole vertical gap.
                val b = state.parent.top
                state.top.linkTo(b)
                state.bottom.linkTo(startRef.top)
                state.start.linkTo(endRef.end)
                state.height = Dimension.fillToConstraints
            }
            8 -> {
                val state = p as ConstrainScope
                state.top.linkTo(startRef.bottom)
                state.bottom.linkTo(endRef.top)
            }
            9 -> {
                val state = p as ConstrainScope
                state.top.linkTo(startRef.top)
                val d = startRef.bottom
                state.bottom.linkTo(d)
                state.end.linkTo(endRef.start)
            }
            else -> {
                val state = p as ConstrainScope
                state.top.linkTo(startRef.bottom)
                state.bottom.linkTo(endRef.top)
                val c = startRef.start
                state.start.linkTo(c)
                val e = startRef.end
                state.end.linkTo(e)
                state.height = Dimension.fillToConstraints
            }
        }
        // Every branch ends here, so invoke always returns Unit and callers get no value back.
        return Unit
    }
}
