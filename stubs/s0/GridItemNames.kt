// Compose foundation's lazy-grid item's packed offset under the name the minifier left (t, IntOffset's
// packed value: x in the high, y in the low 32 bits), as jb/AppUtils' mainAxisOffset reads it.
package s0

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

/** LazyGridItemInfo.offset, packed. */
val LazyGridItemInfo.t: Long
    get() = offset.packedValue
