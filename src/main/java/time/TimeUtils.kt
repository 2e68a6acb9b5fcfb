package time

import java.util.Date

/** The current time, read in one place so that callers agree on the clock. */
object TimeUtils {
    /** Milliseconds since the epoch (System.currentTimeMillis). */
    @JvmStatic
    fun nowMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = nowMillis()

    /** The current time in milliseconds since the epoch. */
    @JvmStatic
    fun now(): Long = nowMillis()

    @JvmStatic
    fun nowDate(): Date = Date(nowMillis())
}
