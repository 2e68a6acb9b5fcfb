/*
 * Returns one piece of the fragment's host activity view-model setup on each call: kind 0 the
 * ViewModelStore, kind 1 the default creation extras, any other kind the default factory.
 */
package app.fasting

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment

class FragmentViewModelProvider(val fMainFastingFragment: FasticMainFragment, val kind: Int): () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fMainFastingFragment.requireActivity().viewModelStore
            1 -> return fMainFastingFragment.requireActivity().defaultViewModelCreationExtras
            else -> return fMainFastingFragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
