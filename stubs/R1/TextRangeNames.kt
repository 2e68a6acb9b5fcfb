// Names the minifier left for Compose UI's TextRange (package R1): X(packed) boxes a packed range
// (start in the high 32 bits, end in the low) as a TextRange.
package R1

import androidx.compose.ui.text.TextRange

/** TextRange from its packed value */
fun X(packed: Long): TextRange = TextRange((packed ushr 32).toInt(), (packed and 0xffffffffL).toInt())
