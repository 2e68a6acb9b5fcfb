/*
 * Supplies, on each call, a value taken from a lazily held ViewModelStoreOwner, and kind picks
 * which value: the owner's viewModelStore or its default CreationExtras. Every call reads
 * Lazy.value, so the first call forces the owner to be initialized. ownerLazy must be a Lazy whose
 * value is a ViewModelStoreOwner, or the casts throw ClassCastException. Kind 22 is the one case
 * that skips the casts and returns ownerLazy unchanged.
 */
package app.blog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerSupplier(val ownerLazy: Any?, val kind: Int) : () -> Any? {
    /**
     * Kinds 0 to 21 alternate by parity: even kinds return the store and odd kinds return the
     * extras. For example, kind 7 is odd, so it returns creation extras.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        // If the owner does not implement HasDefaultViewModelProviderFactory, the as? cast yields
        // null and CreationExtras.Empty is returned instead.
        1 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        3 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        5 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        7 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        9 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        10 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        11 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        12 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        13 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        14 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        15 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        16 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        17 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        18 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        19 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        20 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        21 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        // Returns the constructor argument itself, whatever its type, without unwrapping the Lazy.
        22 -> this.ownerLazy
        // From 23 onward the parity flips: odd kinds such as 25 return the store, and even kinds
        // such as 24 return the extras.
        23 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        24 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        25 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        26 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        27 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        // After kind 28, any kind outside 0 to 28, including a negative one such as -1, falls to
        // the else branch and returns the store.
        28 -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        else -> ((ownerLazy as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
    }
}
