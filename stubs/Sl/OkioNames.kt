// Name the minifier left for one Okio member (package Sl), as the JSON option names in
// app/binding/LayoutBinding.kt (Moshi's JsonReader.Options.of, copied into that merged class) use it:
// r0 is Buffer.writeUtf8 of a range, with the range before the string.
package Sl

import okio.Buffer

/** Buffer.writeUtf8(string, beginIndex, endIndex) */
fun Buffer.r0(beginIndex: Int, endIndex: Int, string: String): Buffer = writeUtf8(string, beginIndex, endIndex)
