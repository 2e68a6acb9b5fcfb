package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import android.view.View
import androidx.navigationevent.NavigationEventDispatcherOwner as OwnerHolder
import androidx.core.viewtree.getParentOrViewTreeDisjointParent

/**
 * Looks up the [OwnerHolder] for the current composition.
 */
object ViewTreeOwnerFinder {

    /**
     * A CompositionLocal whose provided value takes precedence over the lookup through the view tree.
     */
    val ownerKey = staticCompositionLocalOf<OwnerHolder?> { null }

    @Composable
    fun findOwner(): OwnerHolder? {
        // A value provided through the composition local is used as is
        ownerKey.current?.let { return it }
        // Otherwise walk up from the hosting view to the closest view tagged with an owner
        var view: View? = LocalView.current
        var owner: OwnerHolder? = null
        // Ends with null when no view up to the top carries an owner tag.
        while (view != null) {
            // A tag of another type is skipped rather than throwing.
            owner = view.getTag(2131367020) as? OwnerHolder
            if (owner != null) {
                break
            }
            // The safe cast stops the walk once a parent is not a View.
            view = view.getParentOrViewTreeDisjointParent() as? View
        }

        return owner
    }
}
