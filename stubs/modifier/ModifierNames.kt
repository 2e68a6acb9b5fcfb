// Readable type names the decompiled Compose code gives to Compose UI's Modifier.
package modifier

/** androidx.compose.ui.Modifier */
typealias UiModifier = androidx.compose.ui.Modifier
