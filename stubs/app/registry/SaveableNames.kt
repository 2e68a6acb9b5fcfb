// Readable names the decompiled lazy-layout code gives runtime-saveable's types (package app.registry).
package app.registry

/** androidx.compose.runtime.saveable.SaveableStateRegistry */
typealias SaveableRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry

/** androidx.compose.runtime.saveable.SaveableStateHolder */
typealias SaveableHolder = androidx.compose.runtime.saveable.SaveableStateHolder
