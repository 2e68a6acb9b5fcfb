package app.ui.units

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The composable ScopedContentAction draws under this name (kind 2). */
object UnitConverter {

    /**
     * Its content in the [modifier] it is handed; the modifier is all its call hands in, so no file
     * tells more of what it draws and the box stays empty (a reading).
     */
    @JvmStatic
    @Composable
    fun UnitConverterContent(modifier: Modifier) {
        Box(modifier = modifier)
    }
}
