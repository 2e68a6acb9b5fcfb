package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding of a screen made of a root layout and its toolbar; the screens built this way
 * share the class, and kind tells which layout it binds.
 */
class ViewUtils(private val rootView: View, val toolbar: View, val kind: Int) : ViewBinding {
    override fun getRoot(): View = rootView
}
