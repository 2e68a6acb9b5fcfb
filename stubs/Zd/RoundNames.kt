// Stand-in for the statics the minifier merged as Zd.r_2, for the Kotlin files that use them: r0 is
// Compose UI's Offset.round() (IntOffsetKt.round), taking and giving packed values as the compiled
// code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Zd

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round

object r_2 {
    /** Offset(packed).round(): the offset with each coordinate rounded to the nearest Int, packed */
    @JvmStatic
    fun r0(packedOffset: Long): Long = Offset(packedOffset).round().packedValue
}
