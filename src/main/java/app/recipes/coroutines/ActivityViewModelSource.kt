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
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only when it is attached.
        return when (kind) {
            0 -> host.requireActivity().getViewModelStore()
            1 -> host.requireActivity().getDefaultViewModelCreationExtras()
            2 -> host.requireActivity().getDefaultViewModelProviderFactory()
            // Kinds 3 to 5 mirror 0 to 2; any other value, including negatives, yields the
            // factory.
            3 -> host.requireActivity().getViewModelStore()
            4 -> host.requireActivity().getDefaultViewModelCreationExtras()
            else -> host.requireActivity().getDefaultViewModelProviderFactory()
        }
    }
}
