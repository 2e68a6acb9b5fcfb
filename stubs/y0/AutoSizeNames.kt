// Compose foundation's step-based text auto-size under the name the minifier left (y0.f_2), built from
// the packed TextUnits the decompiled calls pass (b4.b_2.T / S: sizes in sp); handed to BasicText's
// autoSize parameter (y0.Y_2.b). TextUnit's packed constructor is internal, hence the suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y0

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.ui.unit.TextUnit

/** TextAutoSize.StepBased(minFontSize, maxFontSize, stepSize) */
fun f_2(minFontSize: Long, maxFontSize: Long, stepSize: Long): TextAutoSize =
    TextAutoSize.StepBased(TextUnit(minFontSize), TextUnit(maxFontSize), TextUnit(stepSize))
