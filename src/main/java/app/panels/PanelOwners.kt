package app.panels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** A panel's (a sheet or dialog shown by a screen) view models kept in the screen that shows it. */
class PanelLambda(private val panel: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = panel.requireParentFragment()
}

/** A panel's view models kept in the panel itself. */
class PanelOwnerLambda(private val panel: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = panel
}

/** A panel's view models shared through the activity that hosts it. */
class PanelParentLambda(private val panel: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = panel.requireActivity()
}
