/*
 * Returns, by integer kind, the host activity's ViewModel store, default creation extras or
 * default factory for a fragment; any other kind yields the fragment itself.
 */
package app.recipe

internal class ActivityViewModelSource(
    private val fragment: RecipeDescriptionBottomSheet,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        // requireActivity throws if the fragment is not attached.
        return when (kind) {
            0, 3, 6, 9, 10, 15, 18 -> fragment.requireActivity().viewModelStore  // viewModelStore
            1, 4, 7, 11, 13, 16, 19 -> fragment.requireActivity().defaultViewModelCreationExtras  // extras
            2, 5, 8, 12, 14, 17, 20 -> fragment.requireActivity().defaultViewModelProviderFactory  // factory
            else -> fragment
        }
    }
}
