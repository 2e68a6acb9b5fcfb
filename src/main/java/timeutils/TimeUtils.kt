package timeutils

/** The current time in milliseconds since the epoch (the day a sheet opened from now is for). */
fun nowMillis(): Long = System.currentTimeMillis()
