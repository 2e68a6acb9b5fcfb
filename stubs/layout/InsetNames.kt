// Readable names the decompiled Compose code gives to window insets (package layout):
// ArrangementSpec.currentInsets(composer) reads the window's insets in the composition (statusBars:
// WindowInsets.statusBars), and calculateTop() is a PaddingValues' top padding in dp as a Float.
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The window's insets as read in a composition. */
class CurrentInsets(val statusBars: WindowInsets)

object ArrangementSpec {
    /** The window's insets, read with [composer] (WindowInsets.statusBars). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun currentInsets(composer: Composer): CurrentInsets {
        var insets: CurrentInsets? = null
        val read: @Composable () -> Unit = { insets = CurrentInsets(WindowInsets.statusBars) }
        (read as (Composer, Int) -> Unit).invoke(composer, 1)
        return insets!!
    }
}

/** calculateTopPadding(), in dp */
fun PaddingValues.calculateTop(): Float = calculateTopPadding().value
