/*
 * Returns one part of the host activity's ViewModel setup for the dialog on each call, and the
 * constructor's integer picks which part.
 */
package app.recipe

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.recipe.FoodNameDialog

/**
 * Supplies the host activity's [ViewModelStore], [CreationExtras] or [ViewModelProvider.Factory],
 * depending on [eventType].
 */
class ActivityViewModelSource2(
    private val fragment: FoodNameDialog,
    private val eventType: Int,
) : () -> Any {
    override fun invoke(): Any {
        val f = fragment
        return when (eventType) {
            // Codes 0 and 3 share this branch and codes 1 and 4 share the next; any other code,
            // including negatives, yields the factory.
            0, 3 -> f.requireActivity().viewModelStore
            1, 4 -> f.requireActivity().defaultViewModelCreationExtras
            else -> f.requireActivity().defaultViewModelProviderFactory
        }
    }
}
