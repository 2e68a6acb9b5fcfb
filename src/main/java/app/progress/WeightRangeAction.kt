/*
 * Holds one set of weight-range chart inputs and draws WeightRangeChart with them when invoked as
 * a Function2 taking a Composer and an Int. invoke passes the stored weights, texts, modifier,
 * timestamps, values and enabled flag in constructor order, followed by the composer, two
 * updateChangedFlags results and endIndex.
 */
package app.progress

import androidx.compose.runtime.Composer
import app.state.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.charts.WeightRangeChart

class WeightRangeAction(
    val startWeight: Float,
    val endWeight: Float,
    val midWeight: Float,
    val rangeStartText: String,
    val rangeEndText: String,
    val rangeMidText: String,
    val currentWeightText: String,
    val chartStyle: Modifier,
    val startMillis: Long,
    val endMillis: Long,
    val midMillis: Long,
    val currentMillis: Long,
    val rangeMillis: Long,
    val startValue: Float,
    val endValue: Float,
    val midValue: Float,
    val isEnabled: Boolean,
    extraIndex: Int,
    val startIndex: Int,
    val endIndex: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * invoke's parameter reuses a constructor parameter's name, and the suppression silences that
     * warning.
     */
    @Suppress("NAME_SHADOWING")
    override fun invoke(
        composer: Composer?,
        extraIndex: Int
    ) {
        // Each call reads the same captured fields, so repeated invocations draw the same chart.
        WeightRangeChart(
            startWeight,
            endWeight,
            midWeight,
            rangeStartText,
            rangeEndText,
            rangeMidText,
            currentWeightText,
            chartStyle,
            startMillis,
            endMillis,
            midMillis,
            currentMillis,
            rangeMillis,
            startValue,
            endValue,
            midValue,
            isEnabled,
            composer,
            updateChangedFlags(1),
            updateChangedFlags(startIndex),
            endIndex
        )
    }
}
