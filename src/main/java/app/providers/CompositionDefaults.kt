/*
 * Supplies the saved-state registry owner composition local: it reuses the one from Compose UI,
 * found by reflection, and otherwise creates a static local whose default throws when read without
 * a provider.
 */
package app.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import androidx.savedstate.SavedStateRegistryOwner as SavedStateSupport

@Suppress("UNCHECKED_CAST")
val LocalSavedStateRegistryOwner: ProvidableCompositionLocal<Any?> = run {
    // Reuse Compose UI's local unless its accessor is marked deprecated
    val local = runCatching {
        // A failure anywhere in class loading, method lookup or invocation is caught by
        // runCatching and becomes null.
        val platformCompositionClass = SavedStateSupport::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        platformCompositionClass.getMethod("getLocalSavedStateRegistryOwner").takeUnless { method ->
            method.annotations.any {
                it is Deprecated
            }
        }?.invoke(null) as? ProvidableCompositionLocal<Any?>
    }.getOrNull()
    // Only reached when the reflective lookup produced nothing.
    local ?: staticCompositionLocalOf(
        DefaultsFactory(0),
    )
}
