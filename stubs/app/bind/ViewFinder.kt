// Stands in for AndroidX ViewBinding's ViewBindings.findChildViewById under the name the
// decompiler gave it (app.bind.ViewFinder.findChild); it hands the lookup on to the library.
package app.bind

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    /** The view with [id] among [rootView]'s children (at any depth), or null. */
    @JvmStatic
    fun findChild(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
