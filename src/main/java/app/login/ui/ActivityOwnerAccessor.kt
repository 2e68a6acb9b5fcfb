/*
 * Returns a value from the host activity chosen by caseIndex: 0 gives its ViewModel store, 1 its
 * default creation extras, and any other value its default factory.
 */
package app.login.ui

class ActivityOwnerAccessor(
    private val fragment: BottomSheetFragment,
    private val caseIndex: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
