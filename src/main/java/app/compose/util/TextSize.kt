package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A text size of [size] sp that ignores the system font scale, so fixed-size rows (the import
 * screen's buttons) keep their layout.
 */
@Composable
fun textSize(size: Int): TextUnit = (size / LocalDensity.current.fontScale).sp
