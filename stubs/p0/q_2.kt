// Stand-in for Compose foundation-layout's BoxWithConstraintsScopeImpl (private to the library) under
// the name the minifier left (p0.q_2), for the app's copies of BoxWithConstraints that build the scope
// themselves: a the density it measures with, b the packed constraints; the box scope's align and
// matchParentSize are the library's BoxScopeInstance.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class q_2(
    @JvmField val a: Density,
    constraints: Constraints,
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    /** The packed constraints. */
    @JvmField
    val b: Long = constraints.value

    override val constraints: Constraints get() = Constraints(b)

    override val minWidth: Dp
        get() = with(a) { constraints.minWidth.toDp() }

    override val maxWidth: Dp
        get() = with(a) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity }

    override val minHeight: Dp
        get() = with(a) { constraints.minHeight.toDp() }

    override val maxHeight: Dp
        get() = with(a) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity }
}
