package helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** [value] sp that keeps its size whatever the user's font scale (the progress cards' fixed texts). */
@Composable
fun fixedSp(value: Int): TextUnit = (value / LocalDensity.current.fontScale).sp
