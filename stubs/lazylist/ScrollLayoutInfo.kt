// Compose foundation's LazyListLayoutInfo.viewportSize as the decompiled code reads it (package
// lazylist): viewportSize() is the viewport size packed (width in the high 32 bits, height in the low).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lazylist

import androidx.compose.foundation.lazy.LazyListLayoutInfo

/** LazyListLayoutInfo.viewportSize, packed */
fun LazyListLayoutInfo.viewportSize(): Long = this.viewportSize.packedValue
