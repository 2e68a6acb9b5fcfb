// constraintlayout-compose's ConstraintLayoutScope.constrainAs in the static form the minifier left it in (k2.p_2.a:
// the modifier, the reference, the constraint block; the scope's own state is not read): a package beside the
// typealias k2.p_2 (ConstraintLayoutScope itself, which newSimpleState builds and callers take as a type, so it
// can't be a Java class) so that `k2.p_2.a(...)` hands on to the real constrainAs of a scope with no animated changes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k2.p_2

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

fun a(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: (ConstrainScope) -> Unit): Modifier =
    with(ConstraintLayoutScope()) { modifier.constrainAs(ref, constrainBlock) }
