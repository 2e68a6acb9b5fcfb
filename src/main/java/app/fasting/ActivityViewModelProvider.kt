/*
 * Returns one piece of the success sheet's host activity view-model setup on each call: kind 0 the
 * ViewModelStore, kind 1 the default creation extras, any other kind the default factory.
 */
package app.fasting

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet

class ActivityViewModelProvider(val successFastingBottomSheet: SuccessFastingBottomSheet, val kind: Int): () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return successFastingBottomSheet.requireActivity().viewModelStore
            1 -> return successFastingBottomSheet.requireActivity().defaultViewModelCreationExtras
            else -> return successFastingBottomSheet.requireActivity().defaultViewModelProviderFactory
        }
    }
}
