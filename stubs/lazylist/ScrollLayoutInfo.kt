// Readable name the decompiled code gives Compose foundation's LazyListLayoutInfo (lazylist.ScrollLayoutInfo);
// viewportSize() reads the viewport size packed as the compiled code reads it (width in the high 32
// bits, height in the low).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lazylist

import androidx.compose.foundation.lazy.LazyListLayoutInfo

/** androidx.compose.foundation.lazy.LazyListLayoutInfo */
typealias ScrollLayoutInfo = LazyListLayoutInfo

/** LazyListLayoutInfo.viewportSize, packed */
fun LazyListLayoutInfo.viewportSize(): Long = this.viewportSize.packedValue
