/*
 * Returns, on each call, one ViewModel component of the activity hosting the given sheet, chosen
 * by kind: its ViewModelStore, default CreationExtras or default ViewModelProvider factory.
 */
package app.tallaria

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet

internal class ActivityViewModelSource(
    private val kind: Int,
    private val sheet: TallariaLogItemsBottomSheet
) : () -> Any? {
    /**
     * The kind values cycle in threes: 0, 3, 6 and 9 give the store, 1, 4, 7 and 10 the extras,
     * and 2, 5, 8 and any other value give the factory. For example, kind 7 yields CreationExtras.
     */
    override fun invoke(): Any? = when (kind) {
        0    -> sheet.requireActivity().viewModelStore               // ViewModelStore
        1    -> sheet.requireActivity().defaultViewModelCreationExtras // CreationExtras
        2    -> sheet.requireActivity().defaultViewModelProviderFactory // Factory

        3    -> sheet.requireActivity().viewModelStore
        4    -> sheet.requireActivity().defaultViewModelCreationExtras
        5    -> sheet.requireActivity().defaultViewModelProviderFactory

        6    -> sheet.requireActivity().viewModelStore
        7    -> sheet.requireActivity().defaultViewModelCreationExtras
        8    -> sheet.requireActivity().defaultViewModelProviderFactory

        9    -> sheet.requireActivity().viewModelStore
        10   -> sheet.requireActivity().defaultViewModelCreationExtras
        else  -> sheet.requireActivity().defaultViewModelProviderFactory
    }
}
