package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.compose.compiled.runComposable
import app.ui.components.SheetDragHandle

/** Bottom-sheet pieces the sheets' compiled lambdas call. */
object SheetKit {
    /** The sheet's drag handle (app.ui.components.SheetDragHandle); width/height 0 keep its size. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DragHandle(width: Float, height: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { SheetDragHandle(modifier ?: Modifier) }

    /** [size] sp as a TextUnit. */
    @JvmStatic
    fun toSp(size: Int): TextUnit = size.sp
}
