/*
 * Supplies the host activity's ViewModel store for kind 0, its creation extras for kind 1, or its
 * provider factory for any other kind; requireActivity throws if the fragment is detached.
 */
package app.actions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuestionFivePhysicalFragment

class QuestionFivePhysicalActivityStoreSupplier(val fragment: QuestionFivePhysicalFragment, val kind: Int) :
    Function0<Any?> {

    override fun invoke() = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
