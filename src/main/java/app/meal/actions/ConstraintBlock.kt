/*
 * Chooses one of several fixed sets of ConstraintLayout constraints for a composable, keyed by an
 * integer case id and placed relative to one other reference, anchor, and to the scope's parent.
 * ConstraintBlock is a Function1<ConstrainScope, Unit>, so an instance fits where a ConstrainScope
 * lambda is expected, and each call of invoke applies the branch for caseId to the scope it
 * receives. In every branch, start and end edges go to linkVertical and top and bottom edges go to
 * linkHorizontal, both from other packages. After linking, some branches set width or height to
 * Dimension.fillToConstraints and some call resetDimensions(). Many ids produce the same calls.
 */
package app.meal.actions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import layout.linkHorizontal
import util.linkVertical

/**
 * caseId and anchor are fixed at construction, so one instance always applies the same branch. Ids
 * 0 through 22 have their own branch, and every other value, negative ones included, takes the
 * else branch.
 */
private class ConstraintBlock(private val caseId: Int, private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    /**
     * Each branch only passes edges of constraintScope, its parent and anchor to the link helpers
     * and sets sizes on constraintScope. No field of this object changes, so repeated calls with
     * the same id repeat the same calls.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        // Several ids give the same result: 0, 3, 16, 17 and 22 are one block; 9 and 11 make the
        // same links as those in a different order; 1, 6 and 15 match; 2, 4 and else match; 7 and
        // 13 match; 8 and 14 match.
        when (caseId) {
            // Start is tied to parent.start and end to anchor.start, and top and bottom go to the
            // parent. With width as fillToConstraints, the width comes from the span that the
            // start and end links set, not from the content.
            0 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                val anchorStart = anchor.start
                linkVertical(constraintScope.end, anchorStart)
                constraintScope.width = Dimension.fillToConstraints
            }

            // No width or height is set in this branch. Start follows anchor.end and end follows
            // parent.end, with top and bottom on the parent.
            1 -> {
                val anchorEnd = anchor.end
                // Unlike case 2, this case does not call resetDimensions() afterwards.
                linkVertical(constraintScope.start, anchorEnd)
                val parent = constraintScope.parent
                val parentEnd = parent.end
                linkVertical(constraintScope.end, parentEnd)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
            }

            // Same four edge targets as case 1, but end is linked before start.
            2 -> {
                val parent = constraintScope.parent
                val parentEnd = parent.end
                linkVertical(constraintScope.end, parentEnd)
                val anchorEnd = anchor.end
                linkVertical(constraintScope.start, anchorEnd)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                // Only cases 2, 4, 10 and else finish with resetDimensions().
                constraintScope.resetDimensions()
            }

            // Identical to case 0, including setting width last.
            3 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                val anchorStart = anchor.start
                linkVertical(constraintScope.end, anchorStart)
                constraintScope.width = Dimension.fillToConstraints
            }

            // Same calls, in the same order, as case 2 and the else branch.
            4 -> {
                val parent = constraintScope.parent
                val parentEnd = parent.end
                linkVertical(constraintScope.end, parentEnd)
                val anchorEnd = anchor.end
                linkVertical(constraintScope.start, anchorEnd)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                constraintScope.resetDimensions()
            }

            // Only start and end are linked, to parent.start and anchor.start. Top and bottom get
            // no links here, unlike case 0, which otherwise matches this branch.
            5 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val anchorStart = anchor.start
                linkVertical(constraintScope.end, anchorStart)
                constraintScope.width = Dimension.fillToConstraints
            }

            // Same as cases 1 and 15.
            6 -> {
                val anchorEnd = anchor.end
                linkVertical(constraintScope.start, anchorEnd)
                val parent = constraintScope.parent
                val parentEnd = parent.end
                linkVertical(constraintScope.end, parentEnd)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
            }

            // Horizontally the element runs from parent.start to parent.end with width filling
            // that span. Its bottom is tied to the anchor's top edge rather than the parent's
            // bottom.
            7 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val parentEnd = parent.end
                linkVertical(constraintScope.end, parentEnd)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                // This link goes to anchor.top with 5.0f and 4, not the 0.0f and 6 used for every
                // parent edge link.
                linkHorizontal(constraintScope.bottom, anchor.top, 5.0f, 4)
                constraintScope.width = Dimension.fillToConstraints
            }

            // Start and end both go to the anchor's own start and end, so with fillToConstraints
            // the width follows the anchor's horizontal span. Only the bottom is linked
            // vertically, to parent.bottom, and top is left unlinked.
            8 -> {
                val anchorStart = anchor.start
                linkVertical(constraintScope.start, anchorStart)
                val anchorEnd = anchor.end
                linkVertical(constraintScope.end, anchorEnd)
                val parent = constraintScope.parent
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                constraintScope.width = Dimension.fillToConstraints
            }

            // Same links as case 0, but end is linked before top and bottom; case 11 repeats this
            // block exactly.
            9 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val anchorStart = anchor.start
                linkVertical(constraintScope.end, anchorStart)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                constraintScope.width = Dimension.fillToConstraints
            }

            // Links start to anchor.end and top and bottom to the parent, but leaves end unlinked,
            // unlike cases 1, 6 and 15, which also tie end to parent.end.
            10 -> {
                val anchorEnd = anchor.end
                linkVertical(constraintScope.start, anchorEnd)
                val parent = constraintScope.parent
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                constraintScope.resetDimensions()
            }

            11 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val anchorStart = anchor.start
                linkVertical(constraintScope.end, anchorStart)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                constraintScope.width = Dimension.fillToConstraints
            }

            // Case 0's links with both width and height set to fillToConstraints, so the height
            // also comes from the parent.top to parent.bottom links.
            12 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                val anchorStart = anchor.start
                linkVertical(constraintScope.end, anchorStart)
                // One Dimension value is read once and assigned to both width and height.
                val dimensionType = Dimension.fillToConstraints
                val widthDimension = dimensionType
                constraintScope.width = widthDimension
                val heightDimension = dimensionType
                constraintScope.height = heightDimension
            }

            // Same as case 7, including the 5.0f and 4 arguments on the anchor.top link.
            13 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val parentEnd = parent.end
                linkVertical(constraintScope.end, parentEnd)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                linkHorizontal(constraintScope.bottom, anchor.top, 5.0f, 4)
                constraintScope.width = Dimension.fillToConstraints
            }

            // Same as case 8.
            14 -> {
                val anchorStart = anchor.start
                linkVertical(constraintScope.start, anchorStart)
                val anchorEnd = anchor.end
                linkVertical(constraintScope.end, anchorEnd)
                val parent = constraintScope.parent
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                constraintScope.width = Dimension.fillToConstraints
            }

            // Same as cases 1 and 6.
            15 -> {
                val anchorEnd = anchor.end
                linkVertical(constraintScope.start, anchorEnd)
                val parent = constraintScope.parent
                val parentEnd = parent.end
                linkVertical(constraintScope.end, parentEnd)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
            }

            // Cases 16 and 17 both repeat case 0 line for line.
            16 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                val anchorStart = anchor.start
                linkVertical(constraintScope.end, anchorStart)
                constraintScope.width = Dimension.fillToConstraints
            }

            17 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                val anchorStart = anchor.start
                linkVertical(constraintScope.end, anchorStart)
                constraintScope.width = Dimension.fillToConstraints
            }

            // Unlike cases 7 and 13, the bottom link to anchor.top here uses 0.0f and 6, and no
            // width is set.
            18 -> {
                val parent = constraintScope.parent
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                // Case 18 makes no linkVertical calls, only d to parentTop and f to anchor.top.
                linkHorizontal(constraintScope.bottom, anchor.top, 0.0f, 6)
            }

            // The reverse of case 18: top follows anchor.bottom and bottom follows parent.bottom.
            // There are no start or end links and no size change.
            19 -> {
                val anchorBottom = anchor.bottom
                linkHorizontal(constraintScope.top, anchorBottom, 0.0f, 6)
                val parent = constraintScope.parent
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
            }

            // Case 19's vertical links plus start and end tied to the anchor's start and end.
            // Height, not width, is fillToConstraints, so the height comes from the span between
            // anchor.bottom and parent.bottom.
            20 -> {
                val anchorBottom = anchor.bottom
                linkHorizontal(constraintScope.top, anchorBottom, 0.0f, 6)
                val parent = constraintScope.parent
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                val anchorStart = anchor.start
                linkVertical(constraintScope.start, anchorStart)
                val anchorEnd = anchor.end
                linkVertical(constraintScope.end, anchorEnd)
                val heightDimension = Dimension.fillToConstraints
                constraintScope.height = heightDimension
            }

            // All three links go to the anchor: start to anchor.end, top to anchor.bottom and
            // bottom to anchor.top. No parent edges are used and no size is set.
            21 -> {
                val anchorEnd = anchor.end
                linkVertical(constraintScope.start, anchorEnd)
                val anchorBottom = anchor.bottom
                linkHorizontal(constraintScope.top, anchorBottom, 0.0f, 6)
                val anchorTop = anchor.top
                linkHorizontal(constraintScope.bottom, anchorTop, 0.0f, 6)
            }

            // Same as case 0.
            22 -> {
                val parent = constraintScope.parent
                val parentStart = parent.start
                linkVertical(constraintScope.start, parentStart)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                val anchorStart = anchor.start
                linkVertical(constraintScope.end, anchorStart)
                constraintScope.width = Dimension.fillToConstraints
            }

            else -> {
                // Any caseId outside 0 to 22 lands here and gets exactly the calls of cases 2 and
                // 4.
                val parent = constraintScope.parent
                val parentEnd = parent.end
                linkVertical(constraintScope.end, parentEnd)
                val anchorEnd = anchor.end
                linkVertical(constraintScope.start, anchorEnd)
                val parentTop = parent.top
                linkHorizontal(constraintScope.top, parentTop, 0.0f, 6)
                val parentBottom = parent.bottom
                linkHorizontal(constraintScope.bottom, parentBottom, 0.0f, 6)
                constraintScope.resetDimensions()
            }
        }
    }
}
