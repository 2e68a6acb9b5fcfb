package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view with [id] among [root]'s children (at any depth), or null when it has none. */
fun <T : View?> findViewByIdInChildren(root: View, id: Int): T? = ViewBindings.findChildViewById<View>(root, id) as T?
