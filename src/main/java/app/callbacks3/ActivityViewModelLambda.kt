/*
 * Returns a view-model object from the fragment's host activity, picked by kind; since it calls
 * requireActivity, the fragment must be attached.
 */
package app.callbacks3

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingFoodDataUserFragment

class ActivityViewModelLambda(
    val fragment: InitialOnboardingFoodDataUserFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0, 3, 6, 9 -> return this.fragment.requireActivity().viewModelStore
            // Any kind not listed, such as 2, gets the provider factory.
            1, 4, 7, 10 -> return this.fragment.requireActivity().defaultViewModelCreationExtras
            else -> return this.fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
