package app.chart

import androidx.compose.ui.geometry.Offset

/**
 * Defaults of the chart's drag handling; ComposableLambdaDispatcher kind 17 reads [offset] before it
 * adds half of a horizontal drag to the chart's offset (a reading: the drag's zero offset).
 */
object ChartDefaults {
    val offset: Offset = Offset.Zero
}
