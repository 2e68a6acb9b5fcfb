/*
 * Returns an activity view-model object by index: 0, 3, 6, 9 or 12 give the store; 1, 4, 7, 10 or
 * 13 the creation extras; any other index the factory.
 */
package app.animation2

class ActivityViewModelProvider(
    private val view: BarcodeScanFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0, 3, 6, 9, 12 -> view.requireActivity().viewModelStore
            1, 4, 7, 10, 13 -> view.requireActivity().defaultViewModelCreationExtras
            else -> view.requireActivity().defaultViewModelProviderFactory
        }
    }
}
