package charts

import androidx.compose.runtime.Composer

/*
 * Roles the chart branches of app.dispatch2.DispatchLambda (kinds 15 and 16) call on their targets.
 */

/** Moves the chart's selection to a touched point (an Offset's packed value). */
interface ChartTouchHandler {
    fun moveTo(packedOffset: Long)
}

/** A chart part drawn as a composable, in compiled form (composer, changed). */
interface FlowConfig {
    fun Render(composer: Composer, changed: Int)
}
