package app.progress.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable

/**
 * The weight pager's page form of [WeightSummaryCard]: the units are [unit], else the [user]'s own
 * metric preferences; the date is shown unless the weight is today's.
 */
@Composable
fun WeightSummaryCard(
    weight: WeightImmutable?,
    measure: ZalreTecImmutable?,
    unit: MetricPreferences?,
    dateFormat: String?,
    user: User?,
    isToday: Boolean,
    isLoadingMeasure: Boolean,
) = WeightSummaryCard(Modifier, weight, unit ?: user?.preferences?.metricPreferences, measure, !isToday, emptyList())
