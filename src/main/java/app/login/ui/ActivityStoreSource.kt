/*
 * Supplies the hosting activity's ViewModel pieces for the password fragment: case 0 gives the
 * store, case 1 the creation extras, and any other caseId the factory.
 */
package app.login.ui

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment
import kotlin.jvm.internal.Lambda

class ActivityStoreSource(
    private val fragment: LoginPasswordFragment,
    private val caseId: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Each branch calls requireActivity, so invoking this before the fragment is attached
        // throws.
        return when (caseId) {
            // viewModelStoreGetter
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            // defaultViewModelCreationExtras – use activity extras
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            // defaultFactoryGetter – use activity factory
            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
