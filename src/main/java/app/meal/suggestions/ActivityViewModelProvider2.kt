/*
 * Returns one of the hosting activity's ViewModel store, creation extras or factory, chosen by
 * kind, so fragments can build activity-scoped view models.
 */
package app.meal.suggestions

class ActivityViewModelProvider2(
    val fragment: MealSuggestionsSheet,
    val kind: Int
) : Function0<Any> {
   override operator fun invoke(): Any {
       when (kind) {
           0 -> return fragment.requireActivity().viewModelStore
           1 -> return fragment.requireActivity().defaultViewModelCreationExtras
           2 -> return fragment.requireActivity().defaultViewModelProviderFactory
           // Kinds 3 to 5 repeat 0 to 2, giving each of two lazy view models its own set of three
           // instances.
           3 -> return fragment.requireActivity().viewModelStore
           4 -> return fragment.requireActivity().defaultViewModelCreationExtras
           else -> return fragment.requireActivity().defaultViewModelProviderFactory
       }
    }
}
