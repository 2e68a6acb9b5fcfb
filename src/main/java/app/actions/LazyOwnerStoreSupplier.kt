/*
 * Supplies, by kind, either the store or the default creation extras of a lazily resolved
 * ViewModelStoreOwner, and resolves the owner only when invoked.
 */
package app.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy as DeferredValue

class LazyOwnerStoreSupplier(
    val owner: DeferredValue<ViewModelStoreOwner>,
    val kind: Int
) : Function0<Any?> {

    // Even kinds supply the owner's store, all others its default creation extras
    override fun invoke() = when (kind) {
        // Only even kinds up to 28 match here; every other kind falls back to the extras, or to
        // Empty when the owner has no default factory.
        0,2,4,6,8,10,12,14,16,18,20,22,24,26,28 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
