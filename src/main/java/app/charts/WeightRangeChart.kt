/*
 * Lays out the weight range chart as text only: the current weight's text sits above a full-width
 * row holding the range's start, middle and end texts. The composer must be non-null, because the
 * `!!` before runComposable throws on null.
 */
package app.charts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The weight range chart (WeightRangeAction) in compiled form: in [chartStyle], the current weight's
 * text above the range's start, middle and end texts.
 */
fun WeightRangeChart(
    startWeight: Float, endWeight: Float, midWeight: Float,
    rangeStartText: String, rangeEndText: String, rangeMidText: String, currentWeightText: String,
    chartStyle: Modifier,
    startMillis: Long, endMillis: Long, midMillis: Long, currentMillis: Long, rangeMillis: Long,
    startValue: Float, endValue: Float, midValue: Float, isEnabled: Boolean,
    composer: Composer?, changed: Int, changed1: Int, defaults: Int,
) = app.compose.compiled.runComposable(composer!!, changed) {
    Column(chartStyle) {
        Text(currentWeightText)
        // SpaceBetween pins the start text to the left edge and the end text to the right, with
        // the middle text between them; the texts are emitted start, mid, end even though the
        // parameters list the end before the mid.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(rangeStartText)
            Text(rangeMidText)
            Text(rangeEndText)
        }
    }
}
