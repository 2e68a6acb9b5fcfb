// Names the minifier left for Kotlin's unsigned integers (package Pj): v_2 is UInt, x_2 ULong, each built
// from its raw bits as the copies of kotlin.text's toUIntOrNull/toULongOrNull build them (the
// constructors are internal to the standard library, so these functions hand on to toUInt/toULong; they
// take a Number so as not to clash with those constructors).
package Pj

/** kotlin.UInt */
typealias v_2 = UInt

/** UInt(data): the raw 32 bits as an unsigned value. */
fun v_2(data: Number): UInt = data.toInt().toUInt()

/** kotlin.ULong */
typealias x_2 = ULong

/** ULong(data): the raw 64 bits as an unsigned value. */
fun x_2(data: Number): ULong = data.toLong().toULong()
