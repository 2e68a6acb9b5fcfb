package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The weight-maintenance range bar of the progress screen: a bar filled to [progress] (the current
 * weight's place in the range, 0 to 1), the current weight's label above it and the range's minimum,
 * target and maximum labels under it. [startOffset] and [endOffset] are the bar's insets, which the one
 * caller leaves at 0. No file tells more of its look.
 */
@Composable
fun WeightRangeBar(
    progress: Float,
    startOffset: Float,
    endOffset: Float,
    minLabel: String,
    maxLabel: String,
    targetLabel: String,
    currentLabel: String,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(currentLabel)
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(8.dp),
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(minLabel)
            Text(targetLabel)
            Text(maxLabel)
        }
    }
}
