// Plain stand-in for foundation's LazySaveableStateHolder (package-private in the library) under the
// name the decompiled lazy-layout code uses (app.saveable.LazyStateHolder): it registers and restores
// through the registry it wraps, and keeps the keys of the items composed before (composedKeys),
// which an item's effect takes out while it is composed and puts back when it leaves.
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

class LazyStateHolder(
    private val wrappedRegistry: SaveableStateRegistry,
    /** The values restored for this holder, as the caller saved them. */
    val restored: Map<Int, Any>?,
    val wrappedHolder: SaveableStateHolder,
) : SaveableStateRegistry by wrappedRegistry {
    /** Keys of items composed before and not composed now. */
    val composedKeys: MutableSet<Any?> = mutableSetOf()
}
