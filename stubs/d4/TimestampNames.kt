// Names the minifier left for media3's TimestampAdjuster (package d4): w_2 is
// androidx.media3.common.util.TimestampAdjuster and b its adjustTsTimestamp. Hands on to media3.
package d4

import androidx.media3.common.util.TimestampAdjuster

/** androidx.media3.common.util.TimestampAdjuster */
typealias w_2 = TimestampAdjuster

/** TimestampAdjuster.adjustTsTimestamp(pts90Khz) */
fun TimestampAdjuster.b(pts90Khz: Long): Long = adjustTsTimestamp(pts90Khz)
