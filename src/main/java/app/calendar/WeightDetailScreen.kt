@file:JvmName("WeightDetailScreen")

package app.calendar

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.util.Date

/** The check-in's weight sheet ([WeightEntrySheet]) under the name the weight dialog's restart lambda (WeightSwitchLambda) calls. */
@Composable
fun showWeightDialog(date: Date?, weight: WeightImmutable?, isVisible: Boolean, onDismiss: () -> Unit) =
    WeightEntrySheet(date, weight, isVisible, onDismiss)
