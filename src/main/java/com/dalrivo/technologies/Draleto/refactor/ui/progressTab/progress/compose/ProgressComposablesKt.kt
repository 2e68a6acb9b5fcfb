/*
 * Draws the progress tracker tab in Jetpack Compose: a reorderable two-column grid of widget
 * cards, a weight-goal card, charts, titles, shimmer placeholders, a premium lock card, a
 * collapsible header and a health-connect banner. ProgressTrackerScreen collects the progress view
 * model's uiState and extraUiState flows and passes active widgets to WidgetItem, together with a
 * card size it derives from the window width. WidgetItem shows a shimmer while loading, the full
 * body from ProgressWidgetContent when a view model exists, or just a title row otherwise. A
 * long-press drag reorders widgets through moveWidgetItem, and a tap goes to WidgetTapHandler.
 * Shared MutableState flags link those taps to the bottom sheet, dialog and detail sheet composed
 * after the grid, while weights arrive in kilograms and are converted when pounds are requested.
 */
@file:JvmName("ProgressComposablesKt")

package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import barcharts.BarChart
import app.ui.theme.bodyTextStyle
import charts.LineChart
import app.chart.LineChartData
import charts.XAxisMode
import app.chart.XAxisLabelMode as YAxisMode
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import components.WeightRangeBar
import dialogs.ProgressDialog
import shadows.cardShadow
import extensions.findComponentActivity
import modifiers.noRippleClickable as clickableNoRipple
import helpers.fixedSp
import helpers.pxToDp
import components.ProgressBar
import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.roundToInt
import app.pushnotification.sheet.HomeViewModel as ActivityViewModel
import app.progress.ProgressTrackerViewModel as ProgressViewModel
import devicestorage.DevicePreferences.getDefaultPreferences
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyGridState
import sheets.ProgressBottomSheet
import app.data.preferences.AppPreferences as PreferencesManager
import app.ui.theme.titleTextStyle
import account.UserViewModel
import units.UnitConverter.formatDecimals
import utils.formatValue
import app.units.kgToLbs
import utils.secondsToHoursAndMinutes
import widgets.WidgetType

/**
 * Card corner radius used by WidgetItem and ProgressScreenContent for the card shape, its
 * light-theme shadow and its shimmer. PremiumLockedCard and WidgetValueRow take a Float parameter
 * of the same name, which hides this value inside them.
 */
val cornerRadius = 18.dp

/**
 * Inset applied inside each grid card's fixed size in WidgetItem, the side padding of
 * ProgressScreenContent, and the leading and trailing gap in CollapsibleHeader.
 */
val spacing = 7.dp

/**
 * Shows an icon and a label for a goal, and draws nothing for a null goal. The goal is matched by
 * exact string against the three literals below, so any other value, including a different casing,
 * falls back to the maintain-weight icon and text.
 */
@Composable
fun GoalBadge(goalType: String?) {
    if (goalType == null) return

    val icon = when (goalType) {
        "Mantener Peso" -> painterResource(R.drawable.bg_green_circle)
        "Perder Peso" -> painterResource(2131232646)
        "Ganar Peso" -> painterResource(R.drawable.bg_gain_weight)
        else -> painterResource(R.drawable.bg_green_circle)
    }
    // The text uses the same keys and the same fallback as the icon, so icon and label stay paired
    // for every input.
    val text = when (goalType) {
        "Mantener Peso" -> stringResource(R.string.maintain_weight)
        "Perder Peso" -> stringResource(R.string.lose_weight)
        "Ganar Peso" -> stringResource(R.string.gain_weight)
        else -> stringResource(R.string.maintain_weight)
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(28.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        BasicText(
            text = text,
            style = titleTextStyle().copy(color = colorResource(2131099898), fontSize = 18.sp)
        )
    }
}

/**
 * Shows progress toward a weight goal in one of two layouts. For "Mantener Peso" it draws a range
 * bar around the target. For other goals it draws the current weight with its signed change, the
 * target, an animated bar and a time-ahead estimate. Weights come in kilograms, and useLbs
 * converts the three displayed values. The caller's modifier goes to the range bar in the first
 * layout and to the outer column in the second.
 */
@Composable
fun WeightProgressCard(
    modifier: Modifier,
    goalType: String,
    initialWeight: Double,
    currentWeight: Double,
    targetWeight: Double,
    useLbs: Boolean,
    daysAhead: Int?
) {
    val context = LocalContext.current
    val unit = if (!useLbs) "kg" else "lbs"

    // Pound values come straight from kgToLbs. Kilogram values are rounded to one decimal through
    // formatDecimals and parsed back, so every later difference and label in kilograms works on
    // the rounded figure.
    val currentDisplay = if (useLbs) kgToLbs(currentWeight, false) else formatDecimals(currentWeight, 1).toDouble()
    val targetDisplay = if (useLbs) kgToLbs(targetWeight, false) else formatDecimals(targetWeight, 1).toDouble()
    val initialDisplay = if (useLbs) kgToLbs(initialWeight, false) else formatDecimals(initialWeight, 1).toDouble()

    // The difference is taken in display units. The sign is "+" only for a strict gain and "-"
    // otherwise, and a zero difference is not shown at all. Example: initial 80.0 kg and current
    // 78.5 kg give -1.5, shown as "(-1.5 kg)" because the number itself is printed as an absolute
    // value.
    val weightDiff = currentDisplay - initialDisplay
    val sign = if (weightDiff > 0.0) "+" else "-"

    // Seeded on first composition with the current ratio, so the bar does not animate up from zero
    // when the card appears. A gain is measured as (current - initial) and a loss as (initial -
    // current), each divided by |target - initial| on the raw kilogram values. Example: losing
    // from 90 toward 80 while at 85 gives 5 / 10 = 0.5. Moving away from the goal gives a negative
    // ratio, and overshooting gives one above 1. When target equals initial, the float division
    // yields an infinite or NaN ratio instead of throwing.
    val progressAnim = remember {
        val progress = if (goalType == "Ganar Peso") {
            (currentWeight.toFloat() - initialWeight.toFloat()) / abs(targetWeight - initialWeight).toFloat()
        } else if (goalType == "Perder Peso") {
            (initialWeight.toFloat() - currentWeight.toFloat()) / abs(targetWeight - initialWeight).toFloat()
        } else {
            0f
        }
        Animatable(progress)
    }

    // Recomputes the same ratio whenever any of the three weights changes, then animates from the
    // bar's current value to the new one. The goal type is read here but is not a restart key.
    LaunchedEffect(currentWeight, initialWeight, targetWeight) {
        val progress = if (goalType == "Ganar Peso") {
            (currentWeight.toFloat() - initialWeight.toFloat()) / abs(targetWeight - initialWeight).toFloat()
        } else if (goalType == "Perder Peso") {
            (initialWeight.toFloat() - currentWeight.toFloat()) / abs(targetWeight - initialWeight).toFloat()
        } else {
            0f
        }
        progressAnim.animateTo(progress)
    }

    if (goalType == "Mantener Peso") {
        // Range around the target: at least 2 units, or 2.5 % of the target if that is wider
        var minRange = (0.975 * targetDisplay).toInt()
        // Example: a target of 70 kg gives 68 from 2.5 % (68.25 truncated) and 68 from 70 - 2, so
        // the lower end is 68. The upper end takes the larger of 71 (71.75 truncated) and 72,
        // which is 72. The percentage ends are truncated toward zero, while the ±2 limits are
        // rounded.
        val lowerLimit = (targetDisplay - 2.0).roundToInt()
        if (minRange > lowerLimit) {
            minRange = lowerLimit
        }
        var maxRange = (1.025 * targetDisplay).toInt()
        val upperLimit = (targetDisplay + 2.0).roundToInt()
        if (maxRange < upperLimit) {
            maxRange = upperLimit
        }
        val minLabel = "$minRange $unit"
        val maxLabel = "$maxRange $unit"
        val targetLabel = formatDecimals(targetDisplay, 1) + " " + unit
        val currentLabel = formatDecimals(currentDisplay, 1) + " " + unit
        // The bar extends two kilograms, or their pound equivalent rounded to a whole number, past
        // each end of the range, so a weight at minRange or maxRange does not sit on the edge.
        // Example with target 70 kg and current 69.0: the start is 66, the end is 72 + 2 = 74, and
        // progress is (69 - 66) / 8 = 0.375.
        val rangeStart = minRange - (if (useLbs) kgToLbs(2, false).roundToInt() else 2)
        val progress = (currentDisplay - rangeStart).toFloat() /
            (maxRange + (if (useLbs) kgToLbs(2, false).roundToInt() else 2) - rangeStart)
        // Only a NaN progress hides the whole bar. Values below 0 or above 1 are still drawn,
        // clamped to that range.
        if (progress.isNaN()) return

        // WeightRangeBar receives the clamped position and the four labels. The range ends show
        // whole numbers, while target and current keep one decimal.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            WeightRangeBar(
                progress.coerceIn(0f, 1f),
                0f,
                0f,
                minLabel,
                maxLabel,
                targetLabel,
                currentLabel,
                modifier.weight(0.85f)
            )
        }
    } else {
        // Reads the animated value, so the change text switches colour when the bar crosses zero
        // during an animation. For both gain and loss, a positive ratio means movement toward the
        // goal.
        val diffColor = if (progressAnim.value > 0f) colorResource(2131101377) else colorResource(2131101378)

        Column(modifier = modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicText(
                    text = formatValue(abs(currentDisplay), false) + " " + unit,
                    style = titleTextStyle().copy(color = colorResource(2131099898), fontSize = fixedSp(16))
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Hides the bracketed change when current equals initial in display units. In
                // kilograms this covers any pair that rounds to the same tenth.
                if (weightDiff != 0.0) {
                    BasicText(
                        text = "(" + sign + formatDecimals(abs(weightDiff), 1) + " " + unit + ")",
                        style = titleTextStyle().copy(color = diffColor, fontSize = fixedSp(16))
                    )
                }
                // The weighted spacer takes all free width, which pushes the target icon and value
                // to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(5.dp))
                Image(
                    painter = painterResource(2131232613),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(colorResource(2131100460))
                )
                Spacer(modifier = Modifier.width(2.dp))
                BasicText(
                    text = formatDecimals(targetDisplay, 1) + " " + unit,
                    style = titleTextStyle().copy(color = colorResource(2131099898), fontSize = fixedSp(16))
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // The 8dp rounded track sits behind the bar. Progress is passed as a lambda, so
            // ProgressBar reads the animated value itself instead of receiving a fixed number.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(colorResource(2131099971), RoundedCornerShape(100))
            ) {
                ProgressBar(
                    Modifier.height(10.dp),
                    { progressAnim.value },
                    colorResource(2131099915),
                    colorResource(2131100349),
                    true
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(modifier = Modifier.fillMaxWidth()) {
                Image(
                    painter = painterResource(2131233317),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(colorResource(2131100426))
                )
                BasicText(
                    text = stringResource(2132020306),
                    modifier = Modifier.padding(start = 4.dp),
                    style = bodyTextStyle().copy(color = colorResource(2131101386), fontSize = fixedSp(14))
                )
                Spacer(modifier = Modifier.weight(1f))

                // A missing estimate counts as one day. Up to seven days shows a single fixed
                // string. Beyond that, whole weeks come from integer division, with a singular
                // string for exactly one week. Example: 13 days gives 1 week, and 20 days gives 2
                // weeks.
                val days = daysAhead ?: 1
                val sAhead = if (days <= 7) {
                    context.getString(2132019300)
                } else {
                    val weeks = days / 7
                    if (weeks == 1) {
                        "1 " + context.getString(2132021877)
                    } else {
                        "$weeks " + context.getString(2132021883)
                    }
                }
                BasicText(
                    text = sAhead,
                    modifier = Modifier.padding(start = 4.dp),
                    style = bodyTextStyle().copy(color = colorResource(2131101386), fontSize = fixedSp(14))
                )
            }
        }
    }
}

/**
 * Writes a flag held in Compose state, which recomposes whatever reads it. The screen uses it to
 * open and close its sheet and dialog.
 */
fun setBoolState(
    default: MutableState<Boolean>,
    canRoundToInt: Boolean
) {
    default.value = canRoundToInt
}

/**
 * Hosts the widget grid and the sheets and dialogs it opens. With a null view model no flows are
 * collected, the grid stays empty, and the sheets and dialog still receive the null view model.
 * The activity-scoped view model is looked up through the view's context and is skipped when no
 * activity is found.
 */
@Composable
fun ProgressTrackerScreen(
    viewModel: ProgressViewModel?,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val activity = LocalView.current.context.findComponentActivity()
    var activityViewModel: ActivityViewModel? = null
    if (activity != null) {
        activityViewModel = hiltViewModel<ActivityViewModel>(activity)
    }
    Log.d("moveWidgetItem", "activity is null: " + (activity == null))

    val gridState = rememberLazyGridState()
    // Both flows are collected only while a view model exists. Readers below use safe calls, so a
    // null holder behaves like having no state.
    val uiStateflow = viewModel?.uiState?.collectAsState()
    val _widgets = viewModel?.extraUiState?.collectAsState()
    val statusLiveData = activityViewModel?.status
    // Seeds the observed state with the LiveData's current value, so the first frame does not
    // start empty.
    val status = statusLiveData?.observeAsState(statusLiveData.value)

    val showFirstDialog = remember { mutableStateOf(false) }
    val showSecondDialog = remember { mutableStateOf(false) }

    // Card size follows the window: width is half the window width in dp, and height is 1.13 times
    // that. Example: a 400dp wide window gives 200dp by 226dp. Both values are remembered against
    // the width, so resizing or rotating recomputes them.
    val screenWidth = pxToDp(LocalWindowInfo.current.containerSize.width).value
    val cardWidth = remember(screenWidth) { mutableStateOf((screenWidth / 2).dp) }
    val cardHeight = remember(screenWidth) { mutableStateOf((cardWidth.value.value * 1.13f).dp) }

    val healthConnectBannerShow = remember(uiStateflow?.value) {
        mutableStateOf(uiStateflow?.value?.isHealthConnectBannerShow ?: false)
    }

    Log.d("WIDGET_LOGIC", "isLoading: " + uiStateflow?.value?.isLoading)
    Log.d("WIDGET_LOGIC", "isLoading: " + uiStateflow?.value?.widgets)

    // Fires as a dragged card passes others and forwards the grid positions to moveWidgetItem.
    // These positions match the widget list because the grid lays out that list in order. Nothing
    // moves until a ui state has been collected.
    val reorderableState = rememberReorderableLazyGridState(gridState) { from, to ->
        if (uiStateflow?.value != null) {
            viewModel?.moveWidgetItem(from.index, to.index)
        }
    }

    // One preferences manager per screen instance, created on first composition and kept across
    // recompositions.
    val preferencesState = remember { mutableStateOf(PreferencesManager(context)) }

    val isLoading = uiStateflow?.value?.isLoading == true
    // A card's tap (WidgetTapHandler): the widgets sheet for "addMore", else the widget's detail sheet.
    val showWidgetDetail = remember { mutableStateOf(false) }
    // The holder is refreshed with the latest ui state on every recomposition. WidgetTapHandler is
    // rebuilt here each time but holds this same object, so it sees the current widgets when a tap
    // lands.
    val tapUiState = remember { mutableStateOf<ProgressTrackerUiState?>(null) }
    tapUiState.value = uiStateflow?.value
    // Seeded once from whether Health Connect is active. Later preference changes reach it only if
    // something writes this state.
    val healthPermission = remember { mutableStateOf(app.health.HealthPermissionState(preferencesState.value.isHealthConnectActive())) }
    val onCardTap = WidgetTapHandler(viewModel, tapUiState, activity as? androidx.fragment.app.FragmentActivity, showFirstDialog, healthPermission, showWidgetDetail)

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(horizontal = 11.dp),
        state = gridState
    ) {
        // Keys are widget ids, which must be unique in the list because lazy grids reject
        // duplicate keys. ReorderableItem uses the same key to track the card while it moves.
        val widgets = uiStateflow?.value?.widgets.orEmpty()
        items(widgets, key = { it.widgetId }) { widget ->
            ReorderableItem(reorderableState, key = widget.widgetId) { isDragging ->
                val extraState = _widgets?.value
                // An inactive widget, or any widget before the extra state arrives, keeps its grid
                // slot and key but composes nothing inside.
                if (extraState != null && widget.isActive) {
                    // Card width comes from cardWidth and card height from cardHeight, through the
                    // parameters as named. A tap reaches the tap handler via onDragEnd, while
                    // onDragCancel opens the second dialog.
                    WidgetItem(
                        modifier = Modifier.longPressDraggableHandle(),
                        isDragging = isDragging,
                        ui = widget,
                        chartHeightFromFromLayout = cardWidth.value.value,
                        padding = cardHeight.value.value,
                        height = widgets.size,
                        uiState = extraState,
                        isLoading = isLoading,
                        permission = null,
                        viewModel = viewModel,
                        onDragStart = { },
                        onDrag = { },
                        onDragEnd = onCardTap,
                        onDragCancel = { setBoolState(showSecondDialog, true) }
                    )
                }
            }
        }
    }

    // Remembered once, so the sheet and dialog receive the same closing callbacks on every
    // recomposition. Each callback just clears its flag.
    val hideFirstDialog = remember { { setBoolState(showFirstDialog, false) } }
    // Composed on every pass, with visibility coming from the flag that is also handed to the tap
    // handler.
    ProgressBottomSheet(viewModel, showFirstDialog.value, hideFirstDialog)

    val hideSecondDialog = remember { { setBoolState(showSecondDialog, false) } }
    ProgressDialog(viewModel, showSecondDialog.value, hideSecondDialog)
    sheets.StepsGoalSheet(viewModel)
    // The detail sheet shares showWidgetDetail with the tap handler.
    sheets.WidgetDetailSheet(viewModel, showWidgetDetail)
    // The photo gallery sheet (PackagePhotosSheet, in its compiled-form lambda), composed while the view model has
    // it open: hiding a sheet that was never shown fails on this material3 (no anchors yet).
    if (viewModel != null && viewModel.weightList.collectAsState().value?.sheetState == app.progress.compose.PhotoSheetStatus.OPEN) {
        app.progress.compose.StepsFunctionAction(viewModel, 0, 0).invoke(currentComposer, 0)
    }
    // The check-in sheet (CheckInScreen), composed while the check-in state is open: a body-measure widget's
    // empty state (WidgetEmptyStateClickHandler) opens it on the day's body measures (ZalreTecScreen).
    val checkIn = viewModel?.checkInState?.collectAsState()
    // With no view model the check-in screen is still composed, with isVisible false.
    app.calendar.CheckInScreen(isVisible = checkIn?.value?.state == app.progress.compose.CheckInState.OPEN)
}

/**
 * Section label shown above the widget grid.
 */
@Composable
fun ProgressSectionTitle() {
    BasicText(
        text = stringResource(R.string.widgets_section),
        modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 5.dp),
        style = montserrattypo.label.copy(color = colorResource(2131101768), fontSize = fixedSp(12))
    )
}

/**
 * Draws a widget's chart. Steps, sleep and any id found in WidgetType.all() get a bar chart, and
 * every other id gets a line chart. heightDp goes to both charts, while chartHeightFromFromLayout
 * and hasData reach only the line chart.
 */
@Composable
fun WidgetLineChart(
    modifier: Modifier,
    widgetId: String,
    visibleStartDate: LocalDate,
    visibleEndDate: LocalDate,
    selectedDate: LocalDate?,
    lineChartData: LineChartData,
    heightDp: Float,
    chartHeightFromFromLayout: Float,
    hasData: Boolean = false
) {
    // The list of widget types is read once and kept for the lifetime of this chart.
    val widgetTypes = remember { mutableStateOf(WidgetType.all()) }
    // LocalDate.now() uses the device's default time zone and is re-read on each recomposition
    // while no date is selected.
    val defaultSelectedDate = selectedDate ?: LocalDate.now()

    if (widgetTypes.value.any { it.id == widgetId } || widgetId == "steps" || widgetId == "sleep") {
        BarChart(
            modifier.fillMaxWidth(),
            lineChartData,
            11.dp,
            11.dp,
            heightDp,
            null,
            false,
            1,
            fixedSp(9),
            defaultSelectedDate,
            visibleStartDate,
            visibleEndDate,
            false,
            widgetId,
            null,
            false,
            false,
            0.4f,
            false,
            XAxisMode.WEEKDAYS,
            null,
            null,
            false,
            true,
            true,
            false,
            null,
            false,
            false,
            0
        )
    } else {
        LineChart(
            modifier.fillMaxWidth(),
            lineChartData,
            if (hasData) 0.dp else 11.dp,
            if (hasData) 0.dp else 11.dp,
            heightDp,
            false,
            true,
            null,
            null,
            false,
            null,
            false,
            YAxisMode.FIXED_STEPS,
            4,
            0,
            true,
            chartHeightFromFromLayout,
            fixedSp(9),
            defaultSelectedDate,
            visibleStartDate,
            visibleEndDate,
            hasData,
            false,
            widgetId,
            false,
            null,
            false,
            false,
            true,
            false,
            null
        )
    }
}

/**
 * Centers an image, a title and a subtitle inside a box. index goes to painterResource and
 * totalSize to stringResource, so both must be valid resource ids. dragIcon is shown as the
 * subtitle text. heightDp serves as the gap before the box, the gap at the bottom of the column,
 * and the column's side padding.
 */
@Composable
fun WidgetCard(
    ui: ProgressTrackerWidgetUi,
    heightDp: Float,
    index: Int,
    totalSize: Int,
    dragIcon: String,
    onClick: ((ProgressTrackerWidgetUi) -> Unit)?,
    modifier: () -> Unit = {}
) {
    val titleStyle = montserrattypo.title.copy(
        color = colorResource(2131099898),
        fontSize = fixedSp(13),
        textAlign = TextAlign.Center
    )
    val subtitleStyle = bodyTextStyle().copy(
        color = colorResource(2131101768),
        fontSize = fixedSp(12),
        textAlign = TextAlign.Center
    )

    Spacer(modifier = Modifier.height(heightDp.dp))
    Box(modifier = Modifier.fillMaxSize()) {
        var clickModifier = Modifier.align(Alignment.Center)
        if (onClick != null) {
            // With no onClick the column gets no click handling. Otherwise the click lambda is
            // rebuilt only when the callback or the widget changes, and taps show no ripple.
            val click = remember(onClick, ui) { { onClick(ui) } }
            clickModifier = clickModifier.then(Modifier.clickableNoRipple(click))
        }

        Column(
            modifier = clickModifier.padding(horizontal = heightDp.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(index),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .widthIn(min = 60.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(12.dp))
            BasicText(
                text = stringResource(totalSize),
                modifier = Modifier.fillMaxWidth(),
                style = titleStyle
            )
            Spacer(modifier = Modifier.height(2.dp))
            BasicText(
                text = dragIcon,
                modifier = Modifier.fillMaxWidth(),
                style = subtitleStyle
            )
            Spacer(modifier = Modifier.height(heightDp.dp))
        }
    }
}

/**
 * One-line widget header with an optional 18dp icon and an optional title. The title fills the
 * rest of the row and is cut with an ellipsis when too long. The 5dp gap stays even without an
 * icon, so a title then still starts 5dp in.
 */
@Composable
fun WidgetTitleRow(
    modifier: Modifier = Modifier,
    iconRes: Int?,
    titleRes: Int?,
    space: Float
) {
    Row(
        modifier = modifier.padding(horizontal = space.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        if (titleRes != null) {
            BasicText(
                text = stringResource(titleRes),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colorResource(2131101769),
                    fontSize = fixedSp(13),
                    fontFamily = FontFamily(Font(2131296257))
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Joins title and subtitle with no separator, so any space must already be part of one of them. A
 * 2dp spacer comes first.
 */
@Composable
fun ProgressHint(
    title: String,
    subtitle: String,
    padding: Float,
) {
    val style = bodyTextStyle().copy(color = colorResource(2131101767), fontSize = fixedSp(14))
    Spacer(modifier = Modifier.width(2.dp))
    BasicText(
        text = title + subtitle,
        modifier = Modifier.padding(horizontal = padding.dp),
        style = style
    )
}

/**
 * Placeholder for a widget locked behind premium. The title row sits at the top, using the short
 * title when set, followed by an image and two fixed English lines centered in the remaining
 * height. cornerRadius here is the padding around all content.
 */
@Composable
fun PremiumLockedCard(
    ui: ProgressTrackerWidgetUi,
    cornerRadius: Float
) {
    val titleStyle = montserrattypo.title.copy(
        color = colorResource(2131099898),
        fontSize = fixedSp(13),
        textAlign = TextAlign.Center
    )
    val subtitleStyle = bodyTextStyle().copy(
        color = colorResource(2131101768),
        fontSize = fixedSp(12),
        textAlign = TextAlign.Center
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(cornerRadius.dp)
    ) {
        WidgetTitleRow(
            iconRes = ui.iconId,
            titleRes = ui.titleShort ?: ui.title,
            space = 0f
        )
        // weight(1f) gives the centered block all height left after the title row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(2131233475),
                contentDescription = null,
                modifier = Modifier
                    .width(23.dp)
                    .height(28.dp),
                colorFilter = ColorFilter.tint(colorResource(2131099898))
            )
            Spacer(modifier = Modifier.height(12.dp))
            BasicText(
                text = "Unlock Premium",
                modifier = Modifier.fillMaxWidth(),
                style = titleStyle
            )
            Spacer(modifier = Modifier.height(2.dp))
            BasicText(
                text = "to keep tracking progress",
                modifier = Modifier.fillMaxWidth(),
                style = subtitleStyle
            )
        }
    }
}

/**
 * Loading placeholder of a widget with shimmer.
 */
@Composable
fun ShimmerLoadingWidget() {
    // Mirrors a card's layout: an icon circle, two text bars at 70 % and 60 % width, then a chart
    // block. Each piece gets the same background and a shimmer clipped to its own shape.
    val placeholderColor = colorResource(2131099973)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp)
    ) {
        Box(
            modifier = Modifier
                .size(18.dp)
                .background(placeholderColor, CircleShape)
                .shimmerForegroundEffect(CircleShape)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(12.dp)
                .background(colorResource(2131099973), CircleShape)
                .shimmerForegroundEffect(CircleShape)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(12.dp)
                .background(colorResource(2131099973), CircleShape)
                .shimmerForegroundEffect(CircleShape)
        )
        // The spacer and the chart block both use weight 1, so they split the leftover height
        // evenly and the block fills the lower half of it.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(colorResource(2131099973), RoundedCornerShape(12.dp))
                .shimmerForegroundEffect(RoundedCornerShape(12.dp))
        )
    }
}

/**
 * Row with the widget value and, if present, a trend indicator on the right.
 */
@Composable
fun WidgetValueRow(
    title: String,
    subtitle: String,
    cornerRadius: Float,
    value: Double?,
    toApply: Boolean? = null,
    isLoading: Boolean,
    viewModel: ProgressViewModel?,
) {
    val valueStyle = montserrattypo.value.copy(color = colorResource(2131099898), fontSize = fixedSp(22))
    val unitStyle = bodyTextStyle().copy(color = colorResource(2131099898), fontSize = fixedSp(14))

    // Whether the value is rounded to a whole number is decided by the view model for this title.
    // The result is cached until the title or the view model changes, and it is false without a
    // view model.
    val canRoundToInt = remember(title, viewModel) {
        mutableStateOf(if (viewModel != null) ProgressViewModel.canRoundToInt(title) else false)
    }

    Log.d("WidgetProgress", "widgetId = " + title + " - CanRoundToInt -> " + canRoundToInt.value)

    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.padding(horizontal = cornerRadius.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // The inner row aligns number and unit by baseline even though they use different sizes.
        // The outer row aligns to the bottom, so the trend icon, lifted 5dp, sits near the text's
        // base.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null value leaves the number area empty, while the trend icon can still appear.
            if (value != null) {
                // title is compared with the id "sleep"; the log above labels the same value
                // widgetId.
                if (title == "sleep") {
                    // Value is in hours: shown as hours plus minutes
                    val (hours, minutes) = secondsToHoursAndMinutes(value * 60.0 * 60.0)
                    // Multiplying by 60 twice turns hours into seconds, so 7.5 becomes 27000
                    // before being split.
                    BasicText(
                        text = hours.toString(),
                        modifier = Modifier.alignByBaseline(),
                        style = valueStyle
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    BasicText(
                        text = subtitle,
                        modifier = Modifier.alignByBaseline(),
                        style = unitStyle
                    )
                    // The minutes number and its "min" unit are left out when the split yields
                    // zero minutes.
                    if (minutes != 0) {
                        Spacer(modifier = Modifier.width(2.dp))
                        BasicText(
                            text = minutes.toString(),
                            modifier = Modifier.alignByBaseline(),
                            style = valueStyle
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        BasicText(
                            text = "min",
                            modifier = Modifier.alignByBaseline(),
                            style = unitStyle
                        )
                    }
                } else {
                    BasicText(
                        text = formatValue(value, canRoundToInt.value),
                        modifier = Modifier.alignByBaseline(),
                        style = valueStyle
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    BasicText(
                        text = subtitle,
                        modifier = Modifier.alignByBaseline(),
                        style = unitStyle
                    )
                }
            }
        }

        // toApply sets the trend icon's tint. Null draws no icon, and true and false each select
        // their own colour.
        if (toApply != null) {
            Spacer(modifier = Modifier.width(3.dp))
            val tint = if (toApply) {
                ColorFilter.tint(colorResource(2131100391))
            } else {
                ColorFilter.tint(colorResource(2131100392))
            }
            Image(
                painter = painterResource(2131232171),
                contentDescription = "",
                modifier = Modifier
                    .padding(bottom = 5.dp)
                    .size(12.dp),
                colorFilter = tint
            )
        }
    }
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * One grid card. Its height comes from padding and its width from chartHeightFromFromLayout, and
 * the spacing inset is then applied inside that size. The content depends on state: a shimmer
 * placeholder while loading, the full widget body when a view model exists, and otherwise only the
 * title row.
 */
@Composable
fun WidgetItem(
    modifier: Modifier,
    isDragging: Boolean,
    ui: ProgressTrackerWidgetUi,
    chartHeightFromFromLayout: Float,
    padding: Float,
    height: Int,
    uiState: ProgressTrackerExtraUiState,
    isLoading: Boolean,
    permission: Long?,
    viewModel: ProgressViewModel?,
    onDragStart: (ProgressTrackerWidgetUi) -> Unit,
    onDrag: (ProgressTrackerWidgetUi) -> Unit,
    onDragEnd: (ProgressTrackerWidgetUi) -> Unit,
    onDragCancel: (ProgressTrackerWidgetUi) -> Unit
) {
    val context = LocalContext.current
    val preferencesState = remember { mutableStateOf(PreferencesManager(context)) }
    val contentPadding = 10.dp
    val titlePadding = 12.dp
    val smallPadding = 2.5.dp
    val isMenuOpen = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        val sizedModifier = modifier
            .align(Alignment.Center)
            .height(padding.dp)
            .width(chartHeightFromFromLayout.dp)
            .padding(spacing)
        // A tap first closes an open menu and reports it through onDragCancel; with no menu open,
        // it goes to onDragEnd. The menu flag is read when the tap happens, so it is not a
        // remember key.
        val onCardClick = remember(onDragEnd, ui, onDragCancel) {
            {
                if (isMenuOpen.value) {
                    isMenuOpen.value = false
                    onDragCancel(ui)
                } else {
                    onDragEnd(ui)
                }
            }
        }
        var cardModifier = sizedModifier.clickableNoRipple(onCardClick)
        // The shadow is drawn only in light theme and never on the "addMore" card.
        if (!isSystemInDarkTheme() && ui.widgetId != "addMore") {
            cardModifier = cardModifier.then(cardShadow(RoundedCornerShape(cornerRadius)))
        }
        // While loading, the whole card is overlaid with shimmer on top of the placeholder content
        // drawn inside.
        val finalModifier = if (isLoading) {
            cardModifier.then(Modifier.shimmerForegroundEffect(RoundedCornerShape(cornerRadius)))
        } else {
            cardModifier
        }

        // The dragging colour takes priority over the "addMore" colour, which takes priority over
        // the default card colour.
        val containerColor = if (isDragging) {
            colorResource(2131099810)
        } else if (ui.widgetId == "addMore") {
            colorResource(2131101427)
        } else {
            colorResource(2131099809)
        }

        Card(
            modifier = finalModifier,
            shape = RoundedCornerShape(cornerRadius),
            colors = CardDefaults.cardColors(containerColor = containerColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            if (isLoading) {
                ShimmerLoadingWidget()
            } else if (viewModel != null) {
                // The card's body (ProgressWidgetContent): the widget's value, difference and chart.
                val activity = LocalView.current.context.findComponentActivity()
                // The holder is created once, and its element is reassigned on every recomposition
                // with the activity-scoped view model, or null without an activity. The
                // empty-state handler built from it therefore reads the current instance.
                val navigatorRef = remember { kotlin.jvm.internal.Ref.ObjectRef<ActivityViewModel?>() }
                navigatorRef.element = activity?.let { hiltViewModel<ActivityViewModel>(it) }
                val loadingState = remember { mutableStateOf(false) }
                // Builds the body from the widget, its extra state, the paddings, the click
                // handlers and the preferences, then renders it inside the card's column scope.
                ProgressWidgetContent(
                    isLoading, ui, uiState, titlePadding.value, viewModel, contentPadding.value, contentPadding.value,
                    WidgetEmptyStateClickHandler(viewModel, navigatorRef), loadingState, context, preferencesState,
                    app.ui.compose2.MultiActionHandler(viewModel, null, activity as? androidx.fragment.app.FragmentActivity, 4),
                    permission, DragStopCallback(viewModel, 1)
                ).invoke(this, currentComposer, 0)
            } else {
                // Without a view model the card shows only the widget's title row, using the short
                // title when set.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = contentPadding)
                ) {
                    WidgetTitleRow(
                        iconRes = ui.iconId,
                        titleRes = ui.titleShort ?: ui.title,
                        space = titlePadding.value
                    )
                    Spacer(modifier = Modifier.height(smallPadding))
                }
            }
        }
    }
}

/**
 * Banner shown while the Health Connect integration flag is unset and the close-sync flag is still
 * true, both read from the default preferences. The left area fills the free width and calls
 * onAddWeightClick, while the right area hides the banner and calls onDismiss. AnimatedVisibility
 * animates it in and out.
 */
@Composable
fun AnimatedHealthConnectBanner(
    user: User,
    onAddWeightClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val componentActivity = if (activity != null) activity.findComponentActivity() else null
    val preferencesState = remember { mutableStateOf(PreferencesManager(context)) }

    val healthConnectActive = preferencesState.value.isHealthConnectActive()
    val closeSyncShow = preferencesState.value.preferences.getBoolean("closeSyncHealthDataShow", true)

    // Recomputed only when the active flag or the close-sync flag read through PreferencesManager
    // changes. Hiding the banner by tap changes only this local state, and a later change of
    // either key recomputes it.
    val visible = remember(healthConnectActive, closeSyncShow) {
        val preferences = getDefaultPreferences(context)
        mutableStateOf(
            !preferences.getBoolean("HEALTH_CONNECT_INTEGRATION_STATE", false) &&
                preferences.getBoolean("closeSyncHealthDataShow", true)
        )
    }

    AnimatedVisibility(visible = visible.value) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickableNoRipple { onAddWeightClick() }
            )
            Box(
                modifier = Modifier.clickableNoRipple {
                    visible.value = false
                    onDismiss()
                }
            )
        }
    }
}

/**
 * Tappable section header with a title and a trailing arrow, where the whole row calls onToggle.
 * translationHeight sets the gap below the row.
 */
@Composable
fun CollapsibleHeader(
    headerRes: Int,
    isExpanded: Boolean = false,
    padding: Float = 24f,
    translationHeight: Float = 8f,
    onToggle: () -> Unit,
) {
    // When expanded the header sits below the status bar
    val topPadding = if (!isExpanded) {
        padding.dp
    } else {
        // Example: a 24dp status-bar inset gives a 44dp top gap, against the padding value (24dp
        // by default) when collapsed.
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 20.dp
    }
    // Remembered against onToggle, so the clickable modifier keeps the same lambda until the
    // callback changes.
    val toggle = remember(onToggle) { { onToggle() } }

    Row(
        modifier = Modifier
            .padding(top = topPadding, bottom = translationHeight.dp)
            .fillMaxWidth()
            .clickableNoRipple(toggle),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(spacing))
        BasicText(
            text = stringResource(headerRes),
            modifier = Modifier.weight(1f),
            style = montserrattypo.title.copy(color = colorResource(2131099898), fontSize = 20.sp)
        )
        Image(
            painter = painterResource(2131230974),
            contentDescription = "arrow",
            modifier = Modifier.align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(colorResource(2131099898))
        )
        Spacer(modifier = Modifier.width(spacing))
    }
    Spacer(modifier = Modifier.height(4.dp))
}

/**
 * Card that opens weight entry on tap and shows the health banner inside. Both view models are
 * taken with the activity found through the context as owner, so they are the activity's shared
 * instances. Without an activity both stay null and the card stays empty. showPlaceholder adds
 * shimmer over the card.
 */
@Composable
fun ProgressScreenContent(
    showPlaceholder: Boolean,
    user: User,
    onAddWeightClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val activity = LocalContext.current.findComponentActivity()
    val userViewModel: UserViewModel?
    val progressViewModel: ProgressViewModel?
    if (activity == null) {
        userViewModel = null
        progressViewModel = null
    } else {
        userViewModel = hiltViewModel<UserViewModel>(activity)
        progressViewModel = hiltViewModel<ProgressViewModel>(activity)
    }

    val userLiveData = userViewModel?.userLive
    val userState = userLiveData?.observeAsState(userLiveData.value)
    val summary = progressViewModel?.summaryState?.collectAsState()

    val context = LocalContext.current
    // The outer box and the card each get their own click lambda, and both call onAddWeightClick,
    // so taps on the padding strip and on the card act the same.
    val outerClick = remember(onAddWeightClick) { { onAddWeightClick() } }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple(outerClick)
            .padding(horizontal = spacing)
    ) {
        val cardClick = remember(onAddWeightClick) { { onAddWeightClick() } }
        var cardModifier = Modifier
            .align(Alignment.Center)
            .clickableNoRipple(cardClick)
        // The card shadow is drawn only in light theme.
        if (!isSystemInDarkTheme()) {
            cardModifier = cardModifier.then(cardShadow(RoundedCornerShape(cornerRadius)))
        }
        val finalModifier = if (showPlaceholder) {
            cardModifier.then(Modifier.shimmerForegroundEffect(RoundedCornerShape(cornerRadius)))
        } else {
            cardModifier
        }

        Card(
            modifier = finalModifier,
            shape = RoundedCornerShape(cornerRadius),
            colors = CardDefaults.cardColors(containerColor = colorResource(2131099809)),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The banner is drawn only once both the user and summary states exist, which requires
            // an activity.
            if (summary != null && userState != null) {
                AnimatedHealthConnectBanner(
                    user = user,
                    onAddWeightClick = onAddWeightClick,
                    onDismiss = onDismiss
                )
            }
        }
    }
}

/**
 * Same title row with the default modifier.
 */
@Composable
fun WidgetTitleRowDefault(
    iconRes: Int?,
    titleRes: Int?,
    space: Float,
) = WidgetTitleRow(iconRes = iconRes, titleRes = titleRes, space = space)

/**
 * Forwards both arguments positionally to PremiumLockedCard.
 */
@Composable
fun PremiumLockedCardDefault(
    ui: ProgressTrackerWidgetUi,
    cornerRadius: Float,
) = PremiumLockedCard(
    ui,
    cornerRadius
)

/**
 * Forwards to ShimmerLoadingWidget with no arguments.
 */
@Composable
fun ShimmerLoadingWidgetDefault() = ShimmerLoadingWidget()
