package clock

import time.TimeUtils

/** The current time in milliseconds, as the streak widget reads it (streak.widget.streakRecalcAction). */
fun currentTime(): Long = TimeUtils.nowMillis()
