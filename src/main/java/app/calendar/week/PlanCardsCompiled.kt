package app.calendar.week

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.WidgetTitleRow
import com.google.android.gms.internal.mlkit_common.isMetricValue
import units.UnitConverter
import kotlin.math.roundToInt

/**
 * The plan card's options row, [cardWidthDp] dp wide: "Edit plan data", which opens the calorie
 * settings through the main screen (openView "caloriesSettings"). Reading: [action] changes
 * nothing here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlanOptionRow(cardWidthDp: Float, action: ProgressActions?, composeParams: ComposeParams, modifier: Modifier) {
    Row(modifier = modifier.width(cardWidthDp.dp)) {
        TextButton(onClick = { composeParams.menuSharedViewModel?.openView("caloriesSettings") }) {
            Text(stringResource(R.string.edit_plan_data))
        }
    }
}

/**
 * The day of [template] in a dialog [width] dp wide: the template's name, then each meal with its
 * calories in the user's energy unit (kJ when [user] reads kJ); "Accept" or a tap outside runs
 * [onDismiss]. Nothing is shown without a template.
 */
@Composable
@JvmName("showDailyRecordDialogContent")
fun showDailyRecordDialog(template: DailyrecordTemplate?, width: Float, user: User?, onDismiss: () -> Unit) {
    if (template == null) return
    val kj = user.isMetricValue()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.accept)) } },
        title = { Text(template.name) },
        text = {
            Column(modifier = Modifier.width(width.dp)) {
                template.dailyrecord.mealProgress.meals.forEach { meal ->
                    val calories = if (kj) UnitConverter.convertEnergy(meal.progressCalories) else meal.progressCalories
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(meal.mealTypeModel.name, modifier = Modifier.weight(1f))
                        Text("${calories.roundToInt()} ${if (kj) "kJ" else "kcal"}")
                    }
                }
            }
        },
    )
}

// The plan cards in compiled form (the composer and $changed after the arguments, in the order the
// decompiled ComposeContentLambda calls them), run through runComposable.

/** showStreakView, compiled form; showStreakView reads no card width in pixels, so it gets 0. */
fun showStreakView(cardWidthDp: Float, changed: Int, mViewModel: MainViewModel?, composer: Composer, composeParams: ComposeParams, modifier: Modifier) =
    runComposable(composer, changed and 1) { showStreakView(cardWidthDp, 0, mViewModel, composeParams, modifier) }

/** PlanOptionRow, compiled form. */
fun PlanOptionRow(cardWidthDp: Float, changed: Int, action: ProgressActions?, composer: Composer, composeParams: ComposeParams, modifier: Modifier) =
    runComposable(composer, changed and 1) { PlanOptionRow(cardWidthDp, action, composeParams, modifier) }

/** showDailyRecordDialog, compiled form. */
fun showDailyRecordDialog(template: DailyrecordTemplate?, width: Float, user: User?, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed and 1) { showDailyRecordDialog(template, width, user, onDismiss) }

/** The progress tab's WidgetTitleRow, compiled form (a missing modifier is the plain Modifier). */
fun WidgetTitleRow(modifier: Modifier?, iconRes: Int?, titleRes: Int?, space: Float, composer: Composer, changed: Int) =
    runComposable(composer, changed and 1) { WidgetTitleRow(modifier ?: Modifier, iconRes, titleRes, space) }
