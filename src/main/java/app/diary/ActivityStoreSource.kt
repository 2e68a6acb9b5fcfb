/*
 * Supplies the host activity's view-model store, creation extras or factory, picked by kind.
 */
package app.diary

class ActivityStoreSource<T>(
    private val kind: Int,
    private val fragment: PlanWeekFragment
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Any kind other than 0 or 1 yields the factory; the caller's T must match the chosen
        // kind.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        } as T
    }
}
