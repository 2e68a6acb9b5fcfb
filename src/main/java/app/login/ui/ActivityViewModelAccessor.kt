/*
 * A zero-argument function that reads from the login fragment's host activity: mode 0 returns its
 * ViewModelStore, mode 1 its default creation extras, and any other mode its default factory.
 */
package app.login.ui

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelAccessor(val fragment: LoginEmailFragment, val mode: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            // requireActivity throws if the fragment is not attached when this is invoked.
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
