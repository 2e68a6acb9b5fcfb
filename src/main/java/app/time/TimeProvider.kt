package app.time

/** The clock the team chat stamps its visits with ([nowMillis]). */
object TimeProvider {
    /** The current time in milliseconds since the epoch. */
    fun currentTime(): Long = nowMillis()

    /** The current time in milliseconds since the epoch (the calories adjustment counts days since the last one with it). */
    fun currentTimeMillis(): Long = nowMillis()
}
