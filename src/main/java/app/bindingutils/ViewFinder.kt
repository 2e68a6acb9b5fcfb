package app.bindingutils

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds the views of a hand-bound layout, as generated view bindings do. */
object ViewFinder {
    /** The descendant of rootView (rootView itself excluded) with the given id, or null. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)

    /** The same lookup, under the name the sign-up screens call it by. */
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = findChildViewById(rootView, id)

    /** The same lookup, under the name the language and units screen calls it by. */
    @JvmStatic
    fun findViewByIdInChildren(rootView: View, id: Int): View? = findChildViewById(rootView, id)
}
