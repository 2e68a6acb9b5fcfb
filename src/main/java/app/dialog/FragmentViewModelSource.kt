/*
 * Uses the same index mapping over the secondary sheet's host activity. Indexes 0, 3 and 6 give
 * the ViewModelStore, and 1, 4 and 7 give the default CreationExtras. Any other index gives the
 * default factory.
 */
package app.dialog

class FragmentViewModelSource(val fragment: SecondaryBottomSheetFragment, val index: Int) :
    Function0<Any> {
    override operator fun invoke(): Any {
        // requireActivity() throws IllegalStateException if the fragment is not attached when this
        // is invoked.
        return when(index) {
            0-> fragment.requireActivity().viewModelStore
            1-> fragment.requireActivity().defaultViewModelCreationExtras
            2-> fragment.requireActivity().defaultViewModelProviderFactory
            3-> fragment.requireActivity().viewModelStore
            4-> fragment.requireActivity().defaultViewModelCreationExtras
            5-> fragment.requireActivity().defaultViewModelProviderFactory
            6-> fragment.requireActivity().viewModelStore
            7-> fragment.requireActivity().defaultViewModelCreationExtras
            else-> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

}
