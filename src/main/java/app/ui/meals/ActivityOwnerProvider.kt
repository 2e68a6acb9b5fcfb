/*
 * Lazily supplies the host activity's ViewModel owner parts: type 0 yields its ViewModelStore, 1
 * its default creation extras, and any other value its default factory.
 */
package app.ui.meals

import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import kotlin.jvm.internal.Lambda

class ActivityOwnerProvider(
    private val fragment: CompareFoodFragment,
    private val type: Int
) :
    Lambda<Any>(0), () -> Any {


    /**
     * Each call uses requireActivity, which throws unless the fragment is attached.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }

    }
}
