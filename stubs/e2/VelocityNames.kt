// Compose UI's Velocity accessors under the name the minifier left (e2.q_2): b(velocity) is its x and
// c(velocity) its y, the velocity packed as a Long (x in the high 32 bits, y in the low), as
// app.calendar.CaptureLambda kind 24 reads a drag's end velocity.
package e2

object q_2 {
    @JvmStatic
    fun b(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())

    @JvmStatic
    fun c(velocity: Long): Float = Float.fromBits(velocity.toInt())
}
