package app.ui.actions2

import androidx.compose.ui.unit.TextUnit

/** Text sizes in sp that follow the user's font scale (helpers.scaledSp), under the name the share sheet calls. */
object TextSizeUtils {
    fun scaledSp(size: Int): TextUnit = helpers.scaledSp(size)
}
