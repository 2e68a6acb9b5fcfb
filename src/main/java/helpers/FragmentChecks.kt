package helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Checks a callback runs before it touches a fragment's screen. */
object FragmentChecks {

    /**
     * Whether fragment may update its UI now: it is attached to its activity, not being removed,
     * has a view, and owner (the fragment or its view's lifecycle owner) has at least been created.
     */
    @JvmStatic
    fun canUpdateUi(fragment: Fragment, owner: LifecycleOwner): Boolean =
        fragment.isAdded && !fragment.isRemoving && !fragment.isDetached && fragment.view != null &&
            owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    /** [canUpdateUi] under the name the animation callbacks call it by. */
    @JvmStatic
    fun isViewAvailable(fragment: Fragment, owner: LifecycleOwner): Boolean = canUpdateUi(fragment, owner)
}
