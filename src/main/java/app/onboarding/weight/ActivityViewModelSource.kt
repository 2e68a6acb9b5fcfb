package app.onboarding.weight

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the hosting activity's view model store (kind 0), default creation extras (kind 1)
 * or default view model provider factory (any other kind).
 */
class ActivityViewModelSource(
    @JvmField val kind: Int,
    @JvmField val fragment: androidx.fragment.app.Fragment,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Call only while the fragment is attached, because requireActivity throws otherwise.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        // Any kind except 0 and 1 falls through to the factory.
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
