package extensions

import androidx.fragment.app.Fragment

/**
 * The deferred values a screen builds from itself on first use; [kind] selects the value. Kind 11:
 * the host activity's view model store (the store the screen's activity-scoped view models live
 * in). requireActivity() throws while the screen is detached.
 */
class FragmentValueProviders(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        11 -> fragment.requireActivity().viewModelStore
        else -> throw IllegalArgumentException("FragmentValueProviders kind $kind")
    }
}
