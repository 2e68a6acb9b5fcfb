package nodes

import androidx.compose.runtime.Composer

/**
 * Stores the composite key [hash] in the slot table and sets it on the node being built with [setter]
 * (ComposeUiNode.SetCompositeKeyHash), as a layout does on insertion or when the key changed.
 */
fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) =
    composeutil.ComposeShortcuts.applyCompoundHash(hash, composer, value, setter)
