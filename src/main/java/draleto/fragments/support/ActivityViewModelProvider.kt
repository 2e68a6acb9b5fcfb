/*
 * Returns, on each call, one of three view-model sources of the activity hosting the fragment,
 * chosen by caseIndex.
 */
package draleto.fragments.support

import kotlin.jvm.internal.Lambda

/**
 * Supplies the host activity's view model store, creation extras and factory to [MealItemsFragment].
 */
class ActivityViewModelProvider(@JvmField val fragment: MealItemsFragment, @JvmField val caseIndex: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Indices 0 and 3 give the store, 1 and 4 the creation extras, and 2 or any other value
        // the factory. Each call reads the activity again, and requireActivity throws
        // IllegalStateException while the fragment is not attached.
        when (caseIndex) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            3 -> {
                return fragment.requireActivity().viewModelStore
            }
            4 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
