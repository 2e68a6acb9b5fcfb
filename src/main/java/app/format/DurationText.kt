package app.format

import java.util.Locale
import kotlin.math.abs

/**
 * A span of milliseconds as the fasting timers show it: hours, minutes and seconds, "HH:MM:SS"
 * (hours are not capped at 24). The sign is dropped; the timers put a "-" in front themselves once
 * a fast runs past its end. For example 5,400,000 gives "01:30:00".
 */
fun Long.toMMSS(): String {
    val totalSeconds = abs(this) / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
}
