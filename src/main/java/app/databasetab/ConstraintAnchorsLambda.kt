/*
 * Applies placement rules to a ConstraintLayout child that arrives as an untyped argument,
 * matching the Function1 shape a constrainAs block expects. Either variant pins the element to the
 * parent's start and end, stretches its width between them, and picks its top and bottom anchors
 * from the two flags.
 */
package app.databasetab

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintAnchorsLambda(
    private val belowBanner: Boolean,
    private val alignToErrorMsg: ConstrainedLayoutReference,
    private val paywallLink: Boolean,
    private val paywallRef: ConstrainedLayoutReference,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if this is invoked with anything other than a
                // ConstrainScope.
                val constrainBox: ConstrainScope = p1 as ConstrainScope
                constrainBox.start.linkTo(constrainBox.parent.start)
                constrainBox.end.linkTo(constrainBox.parent.end)
                // With belowBanner true the top sits under alignToErrorMsg's bottom; otherwise it
                // sits on the parent's top.
                constrainBox.top.linkTo(
                    if (belowBanner) alignToErrorMsg.bottom else constrainBox.parent.top,
                )
                // With paywallLink true the bottom attaches 2 dp above paywallRef's top; otherwise
                // it reaches the parent's bottom with no margin.
                constrainBox.bottom.linkTo(
                    if (paywallLink) paywallRef.top else constrainBox.parent.bottom,
                    margin = if (paywallLink) 2.dp else 0.dp,
                )
                val constrainBox2: ConstrainScope = p1
                // fillToConstraints makes the width span exactly from the parent start to the
                // parent end instead of wrapping the content.
                constrainBox2.width = Dimension.fillToConstraints
            }
            else -> {
                val constrainMsg: ConstrainScope = p1 as ConstrainScope
                constrainMsg.start.linkTo(constrainMsg.parent.start)
                constrainMsg.end.linkTo(constrainMsg.parent.end)
                constrainMsg.top.linkTo(
                    if (belowBanner) alignToErrorMsg.bottom else constrainMsg.parent.top,
                )
                constrainMsg.bottom.linkTo(
                    if (paywallLink) paywallRef.top else constrainMsg.parent.bottom,
                    margin = if (paywallLink) 2.dp else 0.dp,
                )
                val constrainMsg2: ConstrainScope = p1
                constrainMsg2.width = Dimension.fillToConstraints
            }
        }
    }
}
