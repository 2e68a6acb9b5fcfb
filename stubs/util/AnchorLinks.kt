// The compiled form of constraintlayout-compose's VerticalAnchorable.linkTo with its margins at
// their defaults, under the name the decompiled constraint blocks call it by
// (app/meal/actions/ConstraintBlock.kt). Hands on to the library.
package util

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

/** VerticalAnchorable.linkTo(anchor) */
fun linkVertical(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor) {
    anchorable.linkTo(anchor)
}
