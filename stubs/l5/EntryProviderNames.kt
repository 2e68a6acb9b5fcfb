// Navigation 3's EntryProviderScope (the entryProvider { } builder, whose build step is internal to the
// library) as the decompiled code builds it under the name the minifier left (l5.d_2): d_2(fallback)
// starts an empty registry (app.registry.ContentRegistry, the shape the decompiled provider lambda
// reads), and h(keyClass, contentKey, content) is addEntryProvider(keyClass, contentKey, content) with
// its metadata left at the default: the content is the compiled form of a composable taking the key.
package l5

import app.registry.ContentRegistry
import app.registry.RegisteredEntry
import kotlin.reflect.KClass

/** The entry registry the builder fills. */
typealias d_2 = ContentRegistry

/** An empty registry with [fallback] for keys no entry takes. */
@Suppress("UNCHECKED_CAST")
fun d_2(fallback: Function1<*, *>): d_2 =
    ContentRegistry(LinkedHashMap(), LinkedHashMap(), fallback as (Any) -> Any)

/** addEntryProvider(keyClass, contentKey, content): keys of [keyClass] show [content]. */
@Suppress("UNCHECKED_CAST")
fun d_2.h(keyClass: KClass<*>, contentKey: Function1<*, *>, content: Any) {
    (entriesByClass as MutableMap<KClass<*>, RegisteredEntry>)[keyClass] =
        RegisteredEntry(contentKey as (Any) -> Any, content as @androidx.compose.runtime.Composable (Any) -> Unit)
}
