package app.time

import time.TimeUtils

/** The current time in milliseconds since the epoch. */
fun nowMillis(): Long = TimeUtils.nowMillis()
