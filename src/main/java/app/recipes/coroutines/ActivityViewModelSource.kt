/*
 * Acts as a function object that hands back one of three objects from the host's activity, chosen
 * by the integer kind. Kinds 0–2 and 3–5 give the same three results.
 */
package app.recipes.coroutines

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the host activity's [ViewModelStore], [CreationExtras] or [ViewModelProvider.Factory],
 * selected by [kind].
 */
class ActivityViewModelSource(
    val host: AvailableRecipesFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // The activity is fetched anew on every call rather than kept from construction. For
        // example, kind 4 returns creation extras just as kind 1 does. Kind 7, or any negative
        // kind, reaches the else branch and returns the factory.
        return when (kind) {
            0 -> host.requireActivity().viewModelStore
            1 -> host.requireActivity().defaultViewModelCreationExtras
            2 -> host.requireActivity().defaultViewModelProviderFactory
            3 -> host.requireActivity().viewModelStore
            4 -> host.requireActivity().defaultViewModelCreationExtras
            else -> host.requireActivity().defaultViewModelProviderFactory
        }
    }
}
