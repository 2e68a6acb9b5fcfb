// Compose UI's velocity tracker under the names the minifier left (B1.e_2 the tracker with its x and y
// one-axis trackers e and f and the time of its last move d; B1.d_2 a one-axis tracker with its samples
// e and next index b; B1.a_2 one sample). Their fields are private in the library, so here is their
// role: app.calendar.CaptureLambda kind 24 adds a pointer's change (Ra.b_2.s), reads the velocity (k) and
// clears the samples for the next gesture.
package B1

import androidx.compose.ui.input.pointer.PointerInputChange


/** One sample: [value] at [time] (uptime millis). */
class a_2(@JvmField val time: Long, @JvmField val value: Float)

/** A one-axis tracker of the last samples (a ring of 20). */
class d_2 {
    @JvmField
    var e: Array<a_2?> = arrayOfNulls(20)

    @JvmField
    var b: Int = 0

    fun add(time: Long, value: Float) {
        e[b] = a_2(time, value)
        b = (b + 1) % e.size
    }

    /** Units per second over the samples of the last 100 ms (0 with fewer than two). */
    fun velocity(): Float {
        val samples = e.filterNotNull().sortedBy { it.time }
        val last = samples.lastOrNull() ?: return 0f
        val recent = samples.filter { last.time - it.time <= 100L }
        val first = recent.first()
        if (recent.size < 2 || last.time == first.time) return 0f
        return (last.value - first.value) * 1000f / (last.time - first.time)
    }
}

class e_2 {
    @JvmField
    var e: Any = d_2()

    @JvmField
    var f: Any = d_2()

    @JvmField
    var d: Long = 0L

    /** Adds [change]'s position, moved by the packed [offset], as a sample of each axis at its uptime. */
    fun add(change: PointerInputChange, offset: Long) {
        val dx = Float.fromBits((offset shr 32).toInt())
        val dy = Float.fromBits(offset.toInt())
        (e as d_2).add(change.uptimeMillis, change.position.x + dx)
        (f as d_2).add(change.uptimeMillis, change.position.y + dy)
        d = change.uptimeMillis
    }

    /** The velocity (packed x and y) capped at [maximumVelocity] (packed, per axis). */
    fun k(maximumVelocity: Long): Long {
        val maxX = Float.fromBits((maximumVelocity shr 32).toInt())
        val maxY = Float.fromBits(maximumVelocity.toInt())
        val x = (e as d_2).velocity().coerceIn(-maxX, maxX)
        val y = (f as d_2).velocity().coerceIn(-maxY, maxY)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
