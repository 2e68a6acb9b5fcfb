// Readable names the decompiled Compose content of app/ui/compose2/ComposeContentLambda.kt gives to
// foundation-layout steps in compiled form (package layout), each handing on to the library (through the
// app.layout stand-ins): the Box, Column and Row measure policies, RowScope's weight, an empty Box,
// a Spacer and the padding values of window insets.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayout {
    /** rememberBoxMeasurePolicy / maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        app.layout.Boxes.boxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier), with no content */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) {
        val box: @Composable () -> Unit = { Box(modifier) }
        (box as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

object ColumnLayout {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        app.layout.Columns.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object RowLayout {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        app.layout.Rows.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object RowModifiers {
    /** RowScope's modifier.weight(weight) (filling the share) */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier =
        modifier.then(app.layout.LayoutWeights.element(weight, true))
}

object LayoutHelpers {
    /** Spacer(modifier) */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        app.layout.Spacer.draw(composer, modifier)
    }

    /** insets.asPaddingValues() */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun insetsPadding(insets: WindowInsets, composer: Composer): PaddingValues {
        var values: PaddingValues? = null
        val read: @Composable () -> Unit = { values = insets.asPaddingValues() }
        (read as (Composer, Int) -> Unit).invoke(composer, 1)
        return values!!
    }
}
