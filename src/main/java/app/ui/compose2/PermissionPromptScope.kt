@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/*
 * The ConstraintLayoutScope members PermissionPromptContent calls under the names the minifier left: b the
 * helpers' hash code, e() reset, d() createRefs (whose d is the scope it belongs to), c() createRef.
 */
internal val ConstraintLayoutScope.b: Int get() = helpersHashCode

internal fun ConstraintLayoutScope.e() = reset()

internal fun ConstraintLayoutScope.c(): ConstrainedLayoutReference = createRef()

/** createRefs' references with [d], the scope they are made in. */
internal class ScopeReferences(val refs: ConstraintLayoutScope.ConstrainedLayoutReferences, val d: ConstraintLayoutScope)

internal fun ConstraintLayoutScope.d() = ScopeReferences(createRefs(), this)

/** The prompt's three constraint sets: the image at the parent's top start, the add button at its bottom end, the loading indicator centred. */
object PermissionPromptConstraints {
    val image: (ConstrainScope) -> Unit = {
        it.top.linkTo(it.parent.top)
        it.start.linkTo(it.parent.start)
    }
    val addButton: (ConstrainScope) -> Unit = {
        it.bottom.linkTo(it.parent.bottom)
        it.end.linkTo(it.parent.end)
    }
    val loading: (ConstrainScope) -> Unit = { it.centerTo(it.parent) }
}
