// Readable type names the decompiled Compose code gives to Compose UI's Modifier.
package modifier

/** androidx.compose.ui.Modifier */
typealias UiModifier = androidx.compose.ui.Modifier

/** androidx.compose.ui.Alignment.Horizontal (how an item is aligned across its lane) */
typealias ItemAlignment = androidx.compose.ui.Alignment.Horizontal

/** androidx.compose.ui.Modifier.Companion (the empty modifier the decompiled calls pass) */
typealias ModifierCompanion = androidx.compose.ui.Modifier.Companion
