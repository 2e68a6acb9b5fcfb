// media3's ParsableByteArray under the name the minifier left (m9.p_2), with its renamed members: c is
// the backing data, A setPosition, d readInt, h readLittleEndianUnsignedInt, o readString(length), a
// bytesLeft, q readUnsignedByte.
package m9

import androidx.media3.common.util.ParsableByteArray

/** androidx.media3.common.util.ParsableByteArray */
typealias p_2 = ParsableByteArray

/** ParsableByteArray.data */
val ParsableByteArray.c: ByteArray get() = data

/** ParsableByteArray.setPosition(position) */
fun ParsableByteArray.A(position: Int) = setPosition(position)

/** ParsableByteArray.readInt() */
fun ParsableByteArray.d(): Int = readInt()

/** ParsableByteArray.readLittleEndianUnsignedInt() */
fun ParsableByteArray.h(): Long = readLittleEndianUnsignedInt()

/** ParsableByteArray.readString(length) */
fun ParsableByteArray.o(length: Int): String = readString(length)

/** ParsableByteArray.bytesLeft() */
fun ParsableByteArray.a(): Int = bytesLeft()

/** ParsableByteArray.readUnsignedByte() */
fun ParsableByteArray.q(): Int = readUnsignedByte()
