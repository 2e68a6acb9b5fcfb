// Names the minifier left for Okio (package Sl), as the JSON option names in app/binding/LayoutBinding.kt
// (Moshi's JsonReader.Options.of, copied into that merged class) use them: m_2 is okio.ByteString, j_2
// okio.Buffer and b_2 okio.Options; the buffer's renamed members are m0 writeByte, r0 writeUtf8 of a range,
// s0 writeUtf8, T readByte, V readByteString and e its size, and b_2.g is Options.of.
package Sl

import okio.Buffer
import okio.ByteString
import okio.Options

/** okio.ByteString */
typealias m_2 = ByteString

/** okio.Buffer */
typealias j_2 = Buffer

/** okio.Options */
typealias b_2 = Options

/** Buffer.writeByte(b) */
fun Buffer.m0(b: Int): Buffer = writeByte(b)

/** Buffer.writeUtf8(string, beginIndex, endIndex) */
fun Buffer.r0(beginIndex: Int, endIndex: Int, string: String): Buffer = writeUtf8(string, beginIndex, endIndex)

/** Buffer.writeUtf8(string) */
fun Buffer.s0(string: String): Buffer = writeUtf8(string)

/** Buffer.readByte() */
fun Buffer.T(): Byte = readByte()

/** Buffer.readByteString(byteCount) */
fun Buffer.V(byteCount: Long): ByteString = readByteString(byteCount)

/** Buffer.size */
val Buffer.e: Long get() = size

/** Options.of(byteStrings) */
fun Options.Companion.g(vararg byteStrings: ByteString): Options = Options.of(*byteStrings)
