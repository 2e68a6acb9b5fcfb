/*
 * Supplies the host activity's ViewModel store, default creation extras or default factory through
 * a no-argument function, so view models obtained with it are scoped to the activity rather than
 * to the sheet. The action code picks the value in repeating groups of three: 0, 3 and 6 give the
 * store, 1, 4 and 7 give the extras, and every other code gives the factory.
 */
package app.bottomsheet

import kotlin.jvm.internal.Lambda

/**
 * Entrega el ViewModelStore, los CreationExtras o la Factory de la actividad
 * según [action] para los ViewModels compartidos.
 */
class ActivityViewModelOwnerSupplier(private val fragment: UploadProductSheet, private val action: Int) : Lambda<Any?>(0),
    () -> Any? {
    /**
     * Each branch calls requireActivity, so invoking this before the sheet is attached to an
     * activity, or after it is detached, throws IllegalStateException instead of returning null.
     */
    override fun invoke(): Any? {
        when (action) {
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
            5 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            6 -> {
                return fragment.requireActivity().viewModelStore
            }
            7 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                // Covers 2, 5, 8 and any other code, including negatives, so an unknown action
                // still yields the factory.
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }


}
