// Readable name the decompiled code gives core-viewtree's parent lookup (package app.viewtree):
// ViewTree.getParentOrViewTreeDisjointParent, the view's parent or, for a detached view, the parent
// stored as its disjoint-parent tag.
package app.viewtree

import android.view.View
import android.view.ViewParent
import androidx.core.viewtree.getParentOrViewTreeDisjointParent

object ViewParents {

    /** view.getParentOrViewTreeDisjointParent() */
    @JvmStatic
    fun parentOf(view: View): ViewParent? = view.getParentOrViewTreeDisjointParent()
}
