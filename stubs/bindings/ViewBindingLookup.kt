// Stands in for AndroidX ViewBinding's ViewBindings.findChildViewById under the name the
// decompiler gave it in the fasting screens (bindings.ViewBindingLookup); it hands the lookup on
// to the library.
package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewBindingLookup {
    /** The view with [id] among [rootView]'s children (at any depth), or null. */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
