package helpers

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size of [size] sp, which follows the system font scale (unlike app.compose.util.textSize). */
fun scaledSp(size: Int): TextUnit = size.sp
