package app.ui.actions2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Whether an image may still be loaded into a view of this context: false when the context is (or
 * wraps) an activity that is finishing or destroyed, true otherwise (an application context).
 */
fun Context.isContextValid(): Boolean {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return !current.isFinishing && !current.isDestroyed
        current = current.baseContext
    }
    return true
}

/**
 * Whether the fragment's screen may be changed now: it is added to an activity, not being removed,
 * has its view and its state isn't saved yet. False for no fragment.
 */
fun androidx.fragment.app.Fragment?.isFragmentSafe(): Boolean =
    this != null && isAdded && activity != null && !isRemoving && view != null && !isStateSaved

/**
 * Whether this fragment's views may be updated now for owner (the fragment itself or its view's
 * lifecycle owner): see FragmentChecks.canUpdateUi. False for no fragment.
 */
fun androidx.fragment.app.Fragment?.canUpdateUi(owner: androidx.lifecycle.LifecycleOwner?): Boolean =
    this != null && helpers.FragmentChecks.canUpdateUi(this, owner ?: this)
