// The names the decompiled FLAC frame check gives media3's ParsableByteArray (package bytes:
// ParsableBytes, readUtf8Long) and the CRC-8 table (polynomial 0x07) its frame headers end with.
package bytes

import androidx.media3.common.util.ParsableByteArray

/** androidx.media3.common.util.ParsableByteArray */
typealias ParsableBytes = ParsableByteArray

/** readUtf8EncodedLong() */
fun ParsableByteArray.readUtf8Long(): Long = readUtf8EncodedLong()

object ByteUtils {
    /** CRC-8 (polynomial x^8 + x^2 + x + 1) of each byte value. */
    @JvmField
    val crc8Table: IntArray = IntArray(256) { value ->
        var crc = value
        repeat(8) { crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xff else (crc shl 1) and 0xff }
        crc
    }
}
