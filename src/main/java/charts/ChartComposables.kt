package charts

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.ui.compose2.LabelledToggle
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.R
import progressdata.ProgressUiState

// Written from app.ui.compose2.ComposeBooleanLambda, the only caller (compiled form).
object ChartComposables {
    /** The chart's toggle: a row labelled "Chart" whose switch starts at [enabled] and follows the user's taps. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ChartToggle(changed: Int, composer: Composer, params: ComposeParams, enabled: Boolean) =
        runComposable(composer, changed) { LabelledToggle("Chart", enabled) }

    /**
     * The weights of [state] as a line over time (oldest on the left, the lightest at the bottom), with
     * buttons to open it whole ([onExpand]) and to share it ([onShare]) (ComposeLambda branch 27 restarts it).
     */
    @JvmStatic
    fun ChartCard(state: ProgressUiState, onExpand: () -> Unit, onShare: () -> Unit, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 1276395664, changed, 27, state, onExpand, onShare) {
            val color = MaterialTheme.colorScheme.primary
            Card(Modifier.fillMaxWidth().padding(8.dp)) {
                Column(Modifier.padding(12.dp)) {
                    val values = state.weights.mapNotNull { it.value?.toFloat() }
                    Canvas(Modifier.fillMaxWidth().height(120.dp)) {
                        if (values.size < 2) return@Canvas
                        val low = values.min()
                        val span = (values.max() - low).takeIf { it > 0f } ?: 1f
                        val points = values.mapIndexed { i, v -> Offset(size.width * i / (values.size - 1), size.height * (1 - (v - low) / span)) }
                        points.zipWithNext { a, b -> drawLine(color, a, b, 3.dp.toPx()) }
                    }
                    Row {
                        TextButton(onExpand) { Text(stringResource(R.string.edit)) }
                        TextButton(onShare) { Text(stringResource(R.string.share)) }
                    }
                }
            }
        }
}
