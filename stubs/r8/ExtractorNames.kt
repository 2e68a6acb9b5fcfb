// media3's ExtractorInput under the name the minifier left (r8.h_2), with its renamed members: i is
// skipFully(length), c peekFully(target, offset, length, allowEndOfInput).
package r8

import androidx.media3.extractor.ExtractorInput

/** androidx.media3.extractor.ExtractorInput */
typealias h_2 = ExtractorInput

/** ExtractorInput.skipFully(length) */
fun ExtractorInput.i(length: Int) = skipFully(length)

/** ExtractorInput.peekFully(target, offset, length, allowEndOfInput) */
fun ExtractorInput.c(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
    peekFully(target, offset, length, allowEndOfInput)
