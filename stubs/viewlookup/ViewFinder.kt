// Stands in for AndroidX ViewBinding's ViewBindings.findChildViewById under the name the
// decompiler gave it (viewlookup.ViewFinder.find); it hands the lookup on to the library.
package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    /** The view with [id] among [rootView]'s children (at any depth), or null. */
    @JvmStatic
    fun <T : View> find(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
