/*
 * Pins a ConstraintLayout child to all four parent edges, which centres it between them unless its
 * size fills them. The class is a function object passed to constrainAs, and the companion keeps
 * three shared instances so callers need not build new ones.
 */
package plan.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

// Links start, end, top and bottom to the same edges of the parent.
class ConstraintAlignment(private val variant: Int) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Every branch, including the fallback for any variant other than 0 or 1, applies the
            // same four links, so the variant chosen does not change placement.
            when (variant) {
                0 -> {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                1 -> {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                else -> {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            }
        }
    }

    companion object {
        val defaultVariant = ConstraintAlignment(0)
        val variantOne = ConstraintAlignment(1)
        val variantTwo = ConstraintAlignment(2)
    }
}
