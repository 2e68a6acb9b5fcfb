// Compose's MutableVector under the name the decompiled code gives it (package app.collections),
// with its backing array, which compose-runtime keeps @PublishedApi internal.
package app.collections

import androidx.compose.runtime.collection.MutableVector

typealias ObjectVector<T> = MutableVector<T>

/** MutableVector.content: the backing array; only the first size entries are elements. */
val <T> MutableVector<T>.content: Array<T>
    get() = vectors.ItemVectors.content(this)
