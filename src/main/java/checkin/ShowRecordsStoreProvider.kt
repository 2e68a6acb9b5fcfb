/*
 * Returns an activity-level view model piece chosen by kind: 0 gives the ViewModelStore, 1 the
 * default creation extras, and any other kind the default factory. requireActivity throws if the
 * fragment is not attached.
 */
package checkin

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment

class ShowRecordsStoreProvider(private val fragment: ShowRecordsFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
