/*
 * Supplies reusable constraint blocks for ConstraintLayout in Compose. Each instance is a function
 * on ConstrainScope whose mode picks the body. The companion holds one shared instance per mode,
 * so callers pass these objects instead of building new lambdas.
 */
package app.ui.compose2

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint blocks that link a composable to the edges of its parent; [mode] selects
 * which edges are linked and in what order.
 */
class ConstrainAsLambda(val mode: Int) : (ConstrainScope) -> Unit {

    /**
     * Modes 0 and 1, and every value other than 2, link all four edges to the parent and differ
     * only in the order of the calls. Mode 2 links only end and bottom, which leaves start and top
     * free and anchors the item to the parent's bottom-end corner.
     */
    override fun invoke(constrainAs: ConstrainScope) = when (mode) {
        0 -> {
            val parent = constrainAs.parent
            constrainAs.start.linkTo(parent.start)
            constrainAs.end.linkTo(parent.end)
            constrainAs.top.linkTo(parent.top)
            constrainAs.bottom.linkTo(parent.bottom)
        }
        1 -> {
            val parent = constrainAs.parent
            constrainAs.start.linkTo(parent.start)
            constrainAs.top.linkTo(parent.top)
            constrainAs.end.linkTo(parent.end)
            constrainAs.bottom.linkTo(parent.bottom)
        }
        2 -> {
            val parent = constrainAs.parent
            constrainAs.end.linkTo(parent.end)
            constrainAs.bottom.linkTo(parent.bottom)
        }
        else -> {
            val parent = constrainAs.parent
            constrainAs.start.linkTo(parent.start)
            constrainAs.top.linkTo(parent.top)
            constrainAs.bottom.linkTo(parent.bottom)
            constrainAs.end.linkTo(parent.end)
        }
    }

    companion object {
        val linkAllSidesStartEnd = ConstrainAsLambda(0)
        val linkAllSidesStartTop = ConstrainAsLambda(1)
        val linkBottomEnd = ConstrainAsLambda(2)
        val linkAllSidesEndLast = ConstrainAsLambda(3)
    }
}
