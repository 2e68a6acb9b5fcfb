// Readable names the decompiled code gives to runtime-saveable types (package app.saveable).
package app.saveable

/**
 * androidx.compose.runtime.saveable.SaveableStateRegistry: the registry that says whether a value
 * can be saved (canBeSaved) and keeps the values to restore.
 */
typealias SaveableRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
