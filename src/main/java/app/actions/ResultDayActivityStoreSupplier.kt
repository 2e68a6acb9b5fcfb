/*
 * Returns, from the result-day fragment's host activity, the ViewModel store for kind 0, creation
 * extras for kind 1, or the provider factory otherwise.
 */
package app.actions

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment

class ResultDayActivityStoreSupplier(val fragment: ResultDayFragment, val kind: Int) : Function0<Any?> {

    override fun invoke() = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
