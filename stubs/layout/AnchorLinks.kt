// The compiled form of constraintlayout-compose's HorizontalAnchorable.linkTo with default
// arguments (linkTo$default), under the name the decompiled constraint blocks call it by
// (app/meal/actions/ConstraintBlock.kt): bit 2 of mask keeps the default margin, bit 4 the default
// gone margin. Hands on to the library.
package layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

/** HorizontalAnchorable.linkTo(anchor, margin) with the masked arguments at their defaults. */
fun linkHorizontal(
    anchorable: HorizontalAnchorable,
    anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    margin: Float,
    mask: Int,
) {
    val marginDp = if (mask and 2 != 0) 0.dp else margin.dp
    anchorable.linkTo(anchor, marginDp)
}
