// Compose foundation's lazy-grid item under the name the minifier left (s0.m_2, package s0 being
// androidx.compose.foundation.lazy.grid): an item's index (a) and its packed offset (t, IntOffset's
// packed value: x in the high, y in the low 32 bits), as the widget reordering and jb/AppUtils'
// mainAxisOffset read them.
package s0

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

/** androidx.compose.foundation.lazy.grid.LazyGridItemInfo */
typealias m_2 = LazyGridItemInfo

/** LazyGridItemInfo.index */
val LazyGridItemInfo.a: Int
    get() = index

/** LazyGridItemInfo.offset, packed. */
val LazyGridItemInfo.t: Long
    get() = offset.packedValue
