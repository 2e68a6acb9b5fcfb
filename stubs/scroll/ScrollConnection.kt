// Compose UI's NestedScrollConnection in the compiled form the decompiled Java connections implement
// (package scroll): offsets and velocities as their packed Long values, the source as an Int, onPostFling
// with its continuation. Each library callback hands on to the packed method; the packed defaults
// consume nothing, as the library's defaults.
package scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

interface ScrollConnection : NestedScrollConnection {

    /** onPreScroll with [available] packed; answers the consumed offset, packed. */
    fun onPreScroll(source: Int, available: Long): Long = 0L

    /** onPostScroll with [consumed] and [available] packed; answers the consumed offset, packed. */
    fun onPostScroll(source: Int, consumed: Long, available: Long): Long = 0L

    /** onPostFling with the velocities packed; answers the consumed velocity, packed. */
    suspend fun onPostFling(consumed: Long, available: Long): Any? = 0L

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        unpackOffset(onPreScroll(sourceValue(source), packOffset(available)))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        unpackOffset(onPostScroll(sourceValue(source), packOffset(consumed), packOffset(available)))

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val answer = onPostFling(pack(consumed.x, consumed.y), pack(available.x, available.y)) as? Long ?: 0L
        return Velocity(Float.fromBits((answer ushr 32).toInt()), Float.fromBits(answer.toInt()))
    }
}

private fun sourceValue(source: NestedScrollSource): Int = if (source == NestedScrollSource.UserInput) 1 else 2

private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

private fun packOffset(offset: Offset): Long = pack(offset.x, offset.y)

private fun unpackOffset(packed: Long): Offset = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
