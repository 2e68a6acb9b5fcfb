/*
 * Reusable constraint lambdas for Compose ConstraintLayout, each passed to constrainAs to pin a
 * reference to edges of its parent.
 */
package app.menu

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the reference to the parent's top-start corner.
 */
object ConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constraintLayoutScope: ConstrainScope) {
        with(constraintLayoutScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }

    }
}

/**
 * Anchors the reference to the parent's bottom and centres it between start and end.
 */
object ConstraintBlock2 : (ConstrainScope) -> Unit {
    override fun invoke(constraintLayoutScope: ConstrainScope) {

        with(constraintLayoutScope) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

    }
}
