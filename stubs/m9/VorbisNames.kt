// ParsableByteArray's readString(length, charset) under the name the minifier left (o), beside the
// one-argument form in ParsableNames.kt, as the copy of VorbisUtil's comment header reads it.
package m9

import androidx.media3.common.util.ParsableByteArray
import java.nio.charset.Charset

/** ParsableByteArray.readString(length, charset) */
fun ParsableByteArray.o(length: Int, charset: Charset): String = readString(length, charset)
