/*
 * Returns one of the host activity's view-model parts, picked by kind, so that activity-scoped
 * view models can be built lazily.
 */
package app.meal.suggestions

import kotlin.jvm.internal.Lambda

class ActivityViewModelLambda(private val kind: Int, private val fragment: MealSuggestionBottomSheet) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        // Any kind that is not listed, such as 2, 5 or 14, gets the factory.
        return when (kind) {
            0, 3, 6, 9, 12 -> fragment.requireActivity().viewModelStore
            1, 4, 7, 10, 13 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
