// Compose foundation's LazyLayoutItemProvider under the name the decompiled code gives it (package
// app.lazylist): the key of the item at an index.
package app.lazylist

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

typealias LazyItemKeys = LazyLayoutItemProvider

/** LazyLayoutItemProvider.getKey(index) */
fun LazyLayoutItemProvider.keyAt(index: Int): Any = getKey(index)
