/*
 * Supplies constraint blocks for ConstraintLayout in Compose. Every kind links the end, top and
 * bottom of the constrained item to its parent and leaves the start unlinked. Without a horizontal
 * bias, the item sits against the parent's end and is centred vertically between the parent's top
 * and bottom.
 */
package app.priveria.ui

import androidx.constraintlayout.compose.ConstrainScope

/** Links the end, top and bottom anchors of a constrained reference to those of its parent. */
class ConstraintAnchorLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // All three branches run identical steps, so kind only tells the instances apart. Any
        // value other than 0 or 1 takes the else branch.
        return when (this.kind) {
            0 -> {
                // Invoking with anything other than a ConstrainScope throws ClassCastException.
                val scope = p1 as ConstrainScope
                val reference = scope.parent
                val baseline = reference.end
                // The end is linked to the parent's end; top and bottom to the parent's with a 0
                // margin.
                scope.end.linkTo(baseline)
                val top = reference.top
                scope.top.linkTo(top)
                val bottom = reference.bottom
                scope.bottom.linkTo(bottom)
                Unit
            }
            1 -> {
                val scope = p1 as ConstrainScope
                val reference = scope.parent
                val baseline = reference.end
                scope.end.linkTo(baseline)
                val top = reference.top
                scope.top.linkTo(top)
                val bottom = reference.bottom
                scope.bottom.linkTo(bottom)
                Unit
            }
            else -> {
                val scope = p1 as ConstrainScope
                val reference = scope.parent
                val baseline = reference.end
                scope.end.linkTo(baseline)
                val top = reference.top
                scope.top.linkTo(top)
                val bottom = reference.bottom
                scope.bottom.linkTo(bottom)
                Unit
            }
        }
    }

    /**
     * One shared instance per kind, so callers can reuse a constraint block without allocating a
     * new lambda each time.
     */
    companion object {
        @JvmField
        val primary = ConstraintAnchorLambda(0)

        @JvmField
        val secondary = ConstraintAnchorLambda(1)

        @JvmField
        val tertiary = ConstraintAnchorLambda(2)
    }
}
