// Plain stand-ins for Material 3's modal bottom sheet internals (the settle after a drag and the
// sheet's anchors layout, internal in the library) under the names the decompiled sheet code
// (ComposeCallback kinds 12 and 14) gives them. SettleSheetBlock hands on to SheetState.settle (reached
// with Kotlin's visibility check suppressed); the layout input and result only carry what the code
// hands them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class)

package sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/** Settles [sheetState] after a drag released at [velocity]. */
class SettleSheetBlock(
    private val sheetState: SheetState,
    private val velocity: Float,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.settle(velocity)
}

/** What the sheet's layout is measured with: the sheet's size in pixels and the room it has. */
class SheetLayoutInput(val width: Int, val height: Int, val maxHeight: Int)

/** The sheet's layout for [input], with the density, action and callbacks it was computed with. */
class SheetLayoutResult(val input: SheetLayoutInput, val density: Density, val action: Any?, val callbacks: Any?)
