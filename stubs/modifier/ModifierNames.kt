// Readable type names the decompiled Compose code gives to Compose UI's Modifier.
package modifier

/** androidx.compose.ui.Modifier */
typealias UiModifier = androidx.compose.ui.Modifier

/** androidx.compose.ui.Alignment.Horizontal (how an item is aligned across its lane) */
typealias ItemAlignment = androidx.compose.ui.Alignment.Horizontal

/** androidx.compose.ui.Modifier (the decompiled calls pass the empty one, Modifier.Companion, and cast others to it) */
typealias ModifierCompanion = androidx.compose.ui.Modifier
