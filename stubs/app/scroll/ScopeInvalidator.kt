// Compose foundation's ObservableScopeInvalidator (internal) as the decompiled lazy list and pager
// scroll code calls it (package app.scroll): a never-equal state whose write invalidates the
// scopes that read it (the placement scope of a lazy layout).
package app.scroll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

object ScopeInvalidator {
    /** A new invalidator state. */
    fun create(): MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())

    /** Invalidates the scopes that read [invalidator]. */
    fun invalidate(invalidator: MutableState<Unit>) {
        invalidator.value = Unit
    }
}
