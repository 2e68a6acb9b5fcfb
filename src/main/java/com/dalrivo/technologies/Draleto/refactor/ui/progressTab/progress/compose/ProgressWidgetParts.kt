package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.progress.ProgressTrackerViewModel
import app.ui.theme.bodyTextStyle
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

// The parts the progress widget's body (ProgressWidgetContent) is drawn with, under the names it uses: the
// widget's and the extra state's values in getter form, and its rows joined to the progress tab's composables
// (ProgressComposablesKt) where one does that work.

// ---- Values in getter form -------------------------------------------------------------------------------

fun ProgressTrackerWidgetUi.getWidgetId(): String = widgetId
fun ProgressTrackerWidgetUi.getIconId(): Int = iconId
fun ProgressTrackerWidgetUi.getTitle(): Int = title
fun ProgressTrackerWidgetUi.getTitleShort(): Int? = titleShort
fun ProgressTrackerWidgetUi.isPremiumFeature(): Boolean = isPremiumFeature
fun ProgressTrackerWidgetUi.isActive(): Boolean = isActive

/** The widget's chart data (what its small chart draws). */
fun ProgressTrackerWidgetUi.getWidgetChartData() = chartData

fun ProgressTrackerWidgetUi.Weights.getStartDateForWidget() = startDate
fun ProgressTrackerWidgetUi.Weights.getEndDateForWidget() = endDate
fun ProgressTrackerWidgetUi.Weights.getLastWeight(): WeightImmutable? = weight
fun ProgressTrackerWidgetUi.Weights.getDifferenceBeweenTwoLastWeights(): String? = diff
fun ProgressTrackerWidgetUi.ZalreTec.getLastMeasure(): Double? = value
fun ProgressTrackerWidgetUi.ZalreTec.getDifferenceBetweenToLastMeasures(): String? = diff
fun ProgressTrackerWidgetUi.Photo.getCurrentVisibleImage(): String? = imageUrl
fun ProgressTrackerWidgetUi.Photo.getLastWeightWithPhoto(): WeightImmutable? = weight
fun ProgressTrackerWidgetUi.Macros.getAvgValueInRangeDate(): Double? = average
fun ProgressTrackerWidgetUi.Macros.getAvgMacroValueInRangeDate(): Double? = average
fun ProgressTrackerWidgetUi.Macros.isMacroOnTrackInRangeDate(): Boolean = isOnTrack
fun ProgressTrackerWidgetUi.Steps.getAvgValueInRangeDate(): Double? = average
fun ProgressTrackerWidgetUi.Sleep.getAvgValueInRangeDate(): Double? = average

fun WeightImmutable.getValue(): Double? = value

fun ProgressTrackerExtraUiState.getCurrentLocalDate() = currentLocalDate
fun ProgressTrackerExtraUiState.isImperialMassVolume(): Boolean = isImperialMassVolume
fun ProgressTrackerExtraUiState.isImperialLenghtMeasure(): Boolean = isImperialLenghtMeasure
fun ProgressTrackerExtraUiState.isUserPremium(): Boolean = isUserPremium
fun ProgressTrackerExtraUiState.isKJ(): Boolean = isKJ

/** Sets whether the widget still shows its empty (loading) state. */
fun MutableState<Boolean>.setLoading(loading: Boolean) {
    value = loading
}

// ---- Rows ------------------------------------------------------------------------------------------------

/** The widget's title row: its icon and title ([WidgetTitleRow]). */
@Composable
fun TitleWidget(iconId: Int?, content: Int?, padding: Float) = WidgetTitleRow(iconRes = iconId, titleRes = content, space = padding)

/** The locked card of a premium widget for a user without a subscription ([PremiumLockedCard]). */
@Composable
fun PlaceholderLockedFeature(widgetUi: ProgressTrackerWidgetUi, padding: Float) = PremiumLockedCard(widgetUi, padding)

/** The widget's placeholder while its data loads ([ShimmerLoadingWidget]). */
@Composable
fun LoadingDotsAtCenter() = ShimmerLoadingWidget()

/**
 * The widget's value row: the last (or average) value with its unit and, for macros, whether it is on target
 * ([WidgetValueRow]; [isSteps] has no counterpart there).
 */
@Composable
fun LastRegisteredContent(
    widgetId: String,
    chartName: String,
    padding: Float,
    lastRegistered: Double?,
    macroStatusOnTarget: Boolean? = null,
    isSteps: Boolean,
    actions: ProgressTrackerViewModel?,
) = WidgetValueRow(
    title = widgetId,
    subtitle = chartName,
    cornerRadius = padding,
    value = lastRegistered,
    toApply = macroStatusOnTarget,
    isLoading = false,
    viewModel = actions,
)

/** The row under the value: the difference to the entry before (or a label) and its unit ([ProgressHint]). */
@Composable
fun DifferenceTwoLastRegisteredBetweenRange(difference: String, unit: String, padding: Float) =
    ProgressHint(title = difference, subtitle = unit, padding = padding)

/** The thin line between a widget's value row and its chart. */
@Composable
fun ChartSeparator() {
    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp), thickness = 0.5.dp, color = colorResource(2131100475))
}

/** The text style of the widgets' hint texts. */
val widgetTextStyle: TextStyle
    @Composable get() = bodyTextStyle()

/** Darkens the strip under a progress photo to [alphaPercent] percent opacity. */
fun Modifier.photoOverlay(alphaPercent: Int): Modifier = alpha(alphaPercent / 100f)

/**
 * The empty state of a widget with no data: its icon, a title, a message, the whole of it tappable
 * ([onClick]: add a record, connect a device, set goals). [secondaryAction] (a second tap target) is not given
 * by any caller.
 */
@Composable
fun NoDataChartState(
    widgetUi: ProgressTrackerWidgetUi,
    padding: Float,
    iconRes: Int,
    titleRes: Int,
    message: String,
    onClick: () -> Unit,
    secondaryAction: (() -> Unit)?,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = padding.dp).clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(iconRes), contentDescription = null)
        Spacer(modifier = Modifier.height(8.dp))
        BasicText(
            text = stringResource(titleRes),
            style = bodyTextStyle().copy(color = colorResource(2131099898), textAlign = TextAlign.Center),
        )
        Spacer(modifier = Modifier.height(2.dp))
        BasicText(
            text = message,
            style = bodyTextStyle().copy(color = colorResource(2131101768), textAlign = TextAlign.Center),
        )
    }
}


// ---- The empty states' actions (readings: each routes through the handler it is given) ---------------------

/** Add a weight: the empty-widget tap of the weight widget (the handler logs it; it routes no weight key). */
fun WidgetEmptyStateClickHandler.insertWeight() = invoke(app.chart.ChartConfig.WEIGHT.id)

/** Add a body measure: the tap of a body-measure widget (the handler opens the check-in with the body measures). */
fun WidgetEmptyStateClickHandler.insertMeasure() = invoke(app.chart.ChartConfig.MEASURE_WAIST.id)

/** Connect a wearable: the tap of the steps and sleep widgets (the handler logs it). */
fun WidgetEmptyStateClickHandler.connectWearable() = invoke(app.chart.ChartConfig.STEPS.id)

/** Track a nutrient: the tap of [widget]'s empty state, routed by its key (macros or water). */
fun WidgetEmptyStateClickHandler.insertNutrition(widget: ProgressTrackerWidgetUi) = invoke(widget.widgetId)

/** Set nutrition goals: routed as a calories tap (the macros). */
fun WidgetEmptyStateClickHandler.editNutritionGoals() = invoke(app.chart.ChartConfig.CALORIES.id)

