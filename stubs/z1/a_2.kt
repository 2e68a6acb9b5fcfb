// Compose UI's NestedScrollConnection under the name the minifier left (z1.a_2), for the Java
// connections that implement its scroll callbacks in compiled form, which Java can't write under their
// real JVM names: P is onPreScroll(source, available) and v0 onPostScroll(source, consumed, available),
// each offset as its packed long and the source as its int value (1 user input, 2 side effect, 3
// relocation); both return the consumed offset, packed.
package z1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

interface a_2 : NestedScrollConnection {
    fun P(source: Int, available: Long): Long

    fun v0(source: Int, consumed: Long, available: Long): Long

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(P(sourceValue(source), available.packedValue))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(v0(sourceValue(source), consumed.packedValue, available.packedValue))

    private fun sourceValue(source: NestedScrollSource): Int = when (source) {
        NestedScrollSource.UserInput -> 1
        NestedScrollSource.SideEffect -> 2
        NestedScrollSource.Relocate -> 3
        else -> 0
    }
}
