/*
 * Returns one of the host activity's view-model pieces by caseIndex: 0 gives the store, 1 the
 * default creation extras, and any other index the default factory. Each one is read through
 * requireActivity, which throws when the fragment is not attached.
 */
package app.callbacks3

import kotlin.jvm.internal.Lambda
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingActivityDataUserFragment

class DataUserViewModelSource(
    private val fragment: InitialOnboardingActivityDataUserFragment,
    private val caseIndex: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> fragment.requireActivity().viewModelStore
            1  -> fragment.requireActivity().defaultViewModelCreationExtras
            else       -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
