// The readable name the decompiled code gives runtime-saveable's registry entry (package app.registry):
// what SaveableStateRegistry.registerProvider returns, unregistered when the provider goes away.
package app.registry

/** androidx.compose.runtime.saveable.SaveableStateRegistry.Entry */
typealias EntryHandle = androidx.compose.runtime.saveable.SaveableStateRegistry.Entry
