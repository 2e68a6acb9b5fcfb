package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * This many sp with the system font scale taken out again, so the plan's small labels keep their
 * size when the user enlarges the system font (12.nonScaledSp is 12 sp at font scale 1).
 */
val Int.nonScaledSp: TextUnit
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp

/** [value].nonScaledSp, in the call form the calendar rows use. */
@Composable
fun nonScaledSp(value: Int): TextUnit = value.nonScaledSp
