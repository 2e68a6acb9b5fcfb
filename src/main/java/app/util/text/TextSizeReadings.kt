package app.util.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * [size] in sp that ignores the user's font scale (app.compose.util.textSize), in the compiled form the share
 * card calls it by (with the composer it holds).
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun textSize(composer: Composer, size: Int): TextUnit = (size / composer.consume(LocalDensity).fontScale).sp
