/*
 * On every invoke, returns one of three properties of the fragment's host activity, chosen by
 * kind: 0, 3, 6 and 9 give viewModelStore, 1, 4, 7 and 10 give defaultViewModelCreationExtras, and
 * 2, 5, 8 and every other value, negatives included, give defaultViewModelProviderFactory.
 * requireActivity runs on each call, so invoking while the fragment is not attached to an activity
 * throws IllegalStateException.
 */
package app.recipes.coroutines

import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment

/**
 * Supplies the host activity's view-model store, creation extras or factory, selected by [kind].
 */
class RequireActivityAccessor(
    val fragment: RecipesFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore

        1 -> {
            fragment.requireActivity().defaultViewModelCreationExtras
        }

        2 -> { fragment.requireActivity().defaultViewModelProviderFactory }

        3 -> { fragment.requireActivity().viewModelStore }

        4 -> { fragment.requireActivity().defaultViewModelCreationExtras }

        5 -> { fragment.requireActivity().defaultViewModelProviderFactory }

        6 -> { fragment.requireActivity().viewModelStore }

        7 -> { fragment.requireActivity().defaultViewModelCreationExtras }

        8 -> { fragment.requireActivity().defaultViewModelProviderFactory }

        9 -> { fragment.requireActivity().viewModelStore }

        10 -> { fragment.requireActivity().defaultViewModelCreationExtras }
        else -> {fragment.requireActivity().defaultViewModelProviderFactory}
    }
}
