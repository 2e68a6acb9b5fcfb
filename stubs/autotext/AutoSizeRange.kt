// Readable names the decompiled Compose code gives to foundation's TextAutoSize (package autotext):
// the step-based auto size, with its sizes in packed (compiled) TextUnit form.
package autotext

import androidx.compose.foundation.text.TextAutoSize
import textlayout.textUnitOf

/** androidx.compose.foundation.text.TextAutoSize */
typealias AutoSizeRange = TextAutoSize

/** TextAutoSize.StepBased(minFontSize, maxFontSize, stepSize) */
fun AutoSizeRange(minFontSize: Long, maxFontSize: Long, stepSize: Long): TextAutoSize =
    TextAutoSize.StepBased(textUnitOf(minFontSize), textUnitOf(maxFontSize), textUnitOf(stepSize))

/** TextAutoSize.StepBased with its default step. */
object AutoSizeRanges {
    /** TextAutoSize.StepBased(minFontSize, maxFontSize) */
    @JvmStatic
    fun of(minFontSize: Long, maxFontSize: Long): TextAutoSize =
        TextAutoSize.StepBased(textUnitOf(minFontSize), textUnitOf(maxFontSize))
}
