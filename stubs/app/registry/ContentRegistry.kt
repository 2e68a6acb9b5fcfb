// Navigation 3's entry provider as the decompiled entryProvider lambda reads it (package
// app.registry): entries registered by key class and by key, each with its content key factory and
// content, and a fallback for keys no entry takes. The library's builder classes are internal, so
// this is their shape as the code calls them.
package app.registry

import kotlin.reflect.KClass

/** An entry registered for a key class or a key: how its content key is made and its content. */
class RegisteredEntry(val keyFactory: (Any) -> Any, val content: @androidx.compose.runtime.Composable (Any) -> Unit)

/** What a key resolves to: the key, its content key and the content that shows it. */
class ResolvedEntry(val key: Any, val contentKey: Any, val content: @androidx.compose.runtime.Composable (Any) -> Unit)

class ContentRegistry(
    val entriesByClass: Map<KClass<*>, RegisteredEntry>,
    val entriesByKey: Map<Any, RegisteredEntry>,
    val fallback: (Any) -> Any,
)
