// Readable names the decompiled Compose code of util/AppUtils.kt gives to Compose UI paragraph-style
// types (package style), built from the packed (compiled) TextUnit values the code holds: each makes the
// real androidx.compose.ui.text.style value.
package style

import androidx.compose.ui.text.style.LineBreak as RealLineBreak
import androidx.compose.ui.text.style.LineHeightStyle as RealLineHeightStyle
import androidx.compose.ui.text.style.TextIndent as RealTextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A packed TextUnit (type bits 32-39: 4294967296 sp, 8589934592 em; the float in the low 32 bits). */
fun unpackTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xffffffffL).toInt())
    return when (packed and 0xff00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** TextIndent(firstLine, restLine) from packed TextUnits. */
fun TextIndent(firstLine: Long, restLine: Long): RealTextIndent =
    RealTextIndent(unpackTextUnit(firstLine), unpackTextUnit(restLine))

/**
 * LineHeightStyle(alignment, trim) with trim as its Int value: 1 FirstLineTop, 16 LastLineBottom, 17 Both,
 * 0 None.
 */
fun LineHeightStyle(alignment: RealLineHeightStyle.Alignment, trim: Int): RealLineHeightStyle =
    RealLineHeightStyle(
        alignment,
        when (trim) {
            1 -> RealLineHeightStyle.Trim.FirstLineTop
            16 -> RealLineHeightStyle.Trim.LastLineBottom
            17 -> RealLineHeightStyle.Trim.Both
            else -> RealLineHeightStyle.Trim.None
        }
    )

/** The line-height alignment the app's paragraphs use: the line's text centred in its line height. */
object LineHeightAlignment {
    val standard: RealLineHeightStyle.Alignment = RealLineHeightStyle.Alignment.Center
}

/** The line-break strategy the app's paragraphs use: the simple, fast one (as TextView's default). */
object LineBreak {
    val standard: RealLineBreak = RealLineBreak.Simple
}
