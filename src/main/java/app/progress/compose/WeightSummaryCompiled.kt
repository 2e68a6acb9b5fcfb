package app.progress.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.text.DateFormat

/**
 * The photo's weight summary in the compiled form its restart lambda (ClearMealSuspend kind 5) calls.
 * The first commit's WeightSummaryCard sits in ProgressComposables.kt, still out of the build; until it
 * comes in this draws what the call passes: the weight with its unit, the fat percentage when recorded
 * (0 counts as not recorded, as there), and the registration date while [showDate]. The pill filter
 * list is not read.
 */
object ProgressComposables {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun WeightSummaryCard(
        modifier: Modifier, lastWeight: WeightImmutable?, metricPreferences: MetricPreferences?, lastZalreTec: ZalreTecImmutable?,
        showDate: Boolean, pills: List<*>, composer: Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        Column(modifier.fillMaxWidth().padding(16.dp)) {
            val unit = if (metricPreferences != null && metricPreferences.isImperialMassVolume()) "lbs" else "kg"
            lastWeight?.value?.let { Text("$it $unit") }
            lastZalreTec?.fatPercentage?.takeIf { it != 0.0 }?.let { Text("$it %") }
            if (showDate && lastWeight != null) Text(DateFormat.getDateInstance().format(lastWeight.registrationDateUTC))
        }
    }
}
