/*
 * Each call returns one object from the fragment's hosting activity, picked by kind: the
 * view-model store for 0 and 3, the default creation extras for 1 and 4, and the default provider
 * factory for 2 or any other value.
 */
package app.water

class ActivityViewModelAccessor(
    val fragment: WaterReminderFragment,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            3 -> {
                fragment.requireActivity().viewModelStore
            }
            4 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
}
