// The CRC-8 table (polynomial 0x07) the decompiled FLAC frame check reads its frame headers' last byte
// against (package bytes).
package bytes

object ByteUtils {
    /** CRC-8 (polynomial x^8 + x^2 + x + 1) of each byte value. */
    @JvmField
    val crc8Table: IntArray = IntArray(256) { value ->
        var crc = value
        repeat(8) { crc = if (crc and 0x80 != 0) ((crc shl 1) xor 0x07) and 0xff else (crc shl 1) and 0xff }
        crc
    }
}
