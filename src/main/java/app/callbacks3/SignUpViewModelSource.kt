/*
 * Gives the fragment's view models the host activity's store for caseIndex 0, its default creation
 * extras for 1, and its default factory otherwise. Each call to requireActivity throws if the
 * fragment is detached.
 */
package app.callbacks3

import kotlin.jvm.internal.Lambda
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpEmailFragment

class SignUpViewModelSource(
    private val fragment: SignUpEmailFragment,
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
