/*
 * Builds the Compose weight-progress screen. WeightScreen reads the user from the activity-scoped
 * HomeViewModel and weight data from ProgressTrackerViewModel, then picks the latest non-zero
 * weight. It lays out a LazyColumn with a header row, the goal card (WeightItem into GoalCard) and
 * an empty state driven by the chart state. Weights load once when the screen enters composition
 * and again when the goal-date activity returns, and the tracker state is reset when the screen
 * leaves. GoalCard and GoalProgressCard switch on the same phase strings to choose icon, title and
 * progress formula; metric values are rounded to one decimal and imperial ones go through
 * toDisplayDouble.
 */
package app.progress.ui

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.toWeightImmutable
import android.util.Log
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.X
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics.flags.UserSession
import app.coach.CoachViewModel
import app.common.Constants
import app.locale.AppConfig
import app.pushnotification.sheet.HomeViewModel
import app.progress.ProgressTrackerViewModel
import app.progress.goal.GoalSelectorState
import app.progress.goal.GoalSelectorStateHolder
import app.progress.goal.WeightGoalProgressUia
import app.ui.components.progressIndicator
import app.ui.compose3.UnitConverter
import app.ui.dialogs.showDatePickerDialog
import app.ui.modifiers.cardShadow
import app.ui.modifiers.defaultCardShadow
import app.ui.theme.BodyStyle
import app.ui.theme.LabelStyle
import app.ui.theme.TitleStyle
import extensions.findComponentActivity
import app.ui.helpers2.isDarkTheme
import helpers.scaledSp
import app.ui.util.localizedDate
import app.ui.util.progressRow
import app.ui.util.toDate
import app.util.format.formatAbs
import app.util.format.formatDouble
import app.util.format.toDisplayDouble
import app.util.text.parseFraction
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.isImperialMassVolume
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Wraps the goal header and card. A missing user or weight makes initial, current and target fall
 * back to 1.0, so GoalCard still composes with those values. Only a null goal phase leaves the
 * card container empty.
 */
@Composable
fun WeightItem(
    user: User?,
    current: WeightImmutable?,
    onAddClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 28.dp)
    ) {
        Spacer(Modifier.height(10.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            BasicText(
                text = stringResource(id = R.string.my_goal),
                modifier = Modifier,
                style = TitleStyle.copy(
                    color = colorResource(R.color.main_header_text),
                    fontSize = 18.sp
                )
            )
            Spacer(modifier = Modifier.weight(1f))
            BasicText(
                text = stringResource(id = R.string.deprecated_update),
                modifier = Modifier
                    .padding(end = 0.dp)
                    .clickable {
                        // WeightScreen passes a handler here that opens the goal start-date picker
                        // rather than its own onAddClick.
                        onAddClick.invoke()
                    },
                style = TitleStyle.copy(
                    color = colorResource(R.color.progress_grey),
                    fontSize = 15.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(18.dp))

        // The shadow is applied before the rounded background, and in dark theme a 0.5dp border is
        // drawn around the same shape as well.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .cardShadow(RoundedCornerShape(24.dp))
                .background(colorResource(R.color.btn_skip), RoundedCornerShape(24.dp))
                .then(
                    if (isDarkTheme()) Modifier.border(
                        0.5.dp,
                        colorResource(R.color.start_straight),
                        RoundedCornerShape(24.dp)
                    ) else Modifier
                )
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 16.dp)
        ) {
            // isImperial is true only when the preference flag is explicitly true, so null
            // preferences are treated as metric.
            GoalCard(
                phase = user?.diet?.goal,
                initialWeight = user?.diet?.initialWeight ?: 1.0,
                currentWeight = current?.value ?: 1.0,
                targetWeight = user?.diet?.targetWeight ?: 1.0,
                isImperial = user?.preferences?.metricPreferences?.isImperialMassVolume == true,
                startDate = user?.diet?.phaseStartDateUTC,
            )
        }
    }
}

/**
 * Converts stored weights into display units, then draws either a maintenance range bar or an
 * animated progress bar with current weight, change and target. Progress is the share of the
 * distance from initial to target already covered. For example, losing from 80 toward 70 with
 * current 75 gives (80 - 75) / 10 = 0.5. A current weight that moved the wrong way from initial
 * gives a negative value.
 */
@Composable
fun GoalCard(
    phase: String?,
    initialWeight: Double,
    currentWeight: Double,
    targetWeight: Double,
    isImperial: Boolean,
    startDate: Date?,
) {
    val unit = if (isImperial) "lbs" else "kg"
    // Metric values are formatted to one decimal and parsed back, so the numbers used below match
    // the text shown.
    val current =
        if (isImperial) currentWeight.toDisplayDouble(false) else currentWeight.formatDouble(1).toDouble()
    val target =
        if (isImperial) targetWeight.toDisplayDouble(false) else targetWeight.formatDouble(1).toDouble()
    val initial =
        if (isImperial) initialWeight.toDisplayDouble(false) else initialWeight.formatDouble(1)
            .toDouble()
    // diff is taken from the rounded display values, so the printed change agrees with the printed
    // current weight.
    val diff = (current - initial)
    // Only the sign is kept here; the magnitude is printed from abs(diff) further down.
    val lostOrGain = if (diff > 0) "+" else "-"
    // The display values above are computed first, but nothing is drawn and no state is remembered
    // when phase is null.
    if (phase == null) return
    // Phases are matched as exact strings. Any other non-null phase gets the maintenance icon and
    // title, but it still takes the progress-bar branch below, because that check also needs the
    // exact string.
    val imageRes = when (phase) {
        "Mantener Peso" -> R.drawable.current
        "Perder Peso" -> R.drawable.lost
        "Ganar Peso" -> R.drawable.gain_muscle
        else -> R.drawable.current
    }
    val title = when (phase) {
        "Mantener Peso" -> R.string.continue_your_current_weight
        "Perder Peso" -> R.string.weight_loss
        "Ganar Peso" -> R.string.gain_weight
        else -> R.string.continue_your_current_weight
    }
    // remember has no keys, so the Animatable keeps its first starting value for the life of this
    // composition. Later weight changes animate from its current value instead of recreating it.
    // The formula uses the raw weights, not the display values.
    val animatedProgress = remember {
        Animatable(
            when (phase) {
                "Ganar Peso" -> (currentWeight.toFloat() - initialWeight.toFloat()) /
                        abs(targetWeight - initialWeight).toFloat()

                "Perder Peso" -> (initialWeight.toFloat() - currentWeight.toFloat()) /
                        abs(targetWeight - initialWeight).toFloat()

                else -> 0f
            }
        )
    }
    // Keyed on the three weights but not on phase, so a phase change alone does not restart the
    // animation. A restart cancels the running animateTo and tweens to the new fraction over 1500
    // ms.
    LaunchedEffect(currentWeight, initialWeight, targetWeight) {
        val progress = when (phase) {
            "Ganar Peso" -> (currentWeight.toFloat() - initialWeight.toFloat()) /
                    abs(targetWeight - initialWeight).toFloat()

            "Perder Peso" -> (initialWeight.toFloat() - currentWeight.toFloat()) /
                    abs(targetWeight - initialWeight).toFloat()

            else -> 0f
        }
        animatedProgress.animateTo(progress, animationSpec = tween(1500))
    }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Spacer(Modifier.width(8.dp))
        Column {
            BasicText(
                text = stringResource(title),
                style = LabelStyle.copy(
                    color = colorResource(R.color.main_header_text),
                    fontSize = 16.sp
                )
            )
            Spacer(modifier = Modifier.height(4.dp))

            // The start-date line appears only when the diet carries a phase start date.
            if (startDate != null) {
                val locale = UserSession.user?.language
                // A user language of "ES" gets a day-first pattern with a literal 'de', and every
                // other language gets month-first. Month names follow AppConfig's locale, not this
                // language check.
                val pattern = if (locale == "ES") "dd 'de' MMM, yyyy" else "MMM dd, yyyy"
                val sdf = SimpleDateFormat(pattern, AppConfig.locale.locale())
                val formattedDate = sdf.format(localizedDate(startDate))
                BasicText(
                    text = stringResource(R.string.deprecated_start_date)
                        .parseFraction() + ": " + formattedDate,
                    style = LabelStyle.copy(
                        color = colorResource(R.color.trodden_gray),
                        fontSize = 14.sp,
                    )
                )
            }
        }
    }
    // Maintenance shows where the current weight sits on a scale padded by 2 on both sides of the
    // maintenance range. In metric the padding is 2 kg; in imperial it is 2 passed through
    // toDisplayDouble and rounded.
    if (phase == "Mantener Peso") {
        // The range is fetched from the display-unit target, not from the stored targetWeight.
        val (minKg, maxKg) = Diet.fetchMaintenanceRange(target)

        // toInt truncates toward zero, so a bound of 68.9 becomes 68 both in the labels and in the
        // ratio.
        val minValue = minKg.toInt()
        val maxValue = maxKg.toInt()
        val min = "$minValue $unit"
        val max = "$maxValue $unit"
        val targetStr = target.formatDouble(1) + " " + unit
        val currentStr = current.formatDouble(1) + " " + unit
        // Worked example in kg: a range of 68 to 72 gives lowerBound 66 and a span of 72 + 2 - 66
        // = 8, so current 70 maps to (70 - 66) / 8 = 0.5.
        val lowerBound = minValue - (if (isImperial) 2.toDisplayDouble(false).roundToInt() else 2)
        val targetRatio = (current - lowerBound).toFloat() /
                (maxValue + (if (isImperial) 2.toDisplayDouble(false).roundToInt() else 2) - lowerBound)
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            // The ratio is clamped here, so weights outside the padded scale pin the marker to one
            // end.
            progressRow(
                progress = targetRatio.coerceIn(0f, 1f),
                min = min,
                max = max,
                target = targetStr,
                progressUnit = currentStr,
                modifier = Modifier.weight(.85f)
            )
        }
    } else {
        // Reading animatedProgress.value during composition makes this part recompose on every
        // animation frame. The change text switches colors once the progress rises above zero.
        val statusColor =
            if (animatedProgress.value > 0f) colorResource(R.color.proteinas) else colorResource(R.color.yogurt_milk)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp),
            horizontalAlignment = Alignment.End
        ) {
            Spacer(Modifier.height(18.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(
                        colorResource(R.color.arrow_container_bg),
                        RoundedCornerShape(100)
                    )
            ) {
                // The lambda defers reading the animated value to the indicator, which is marked
                // as animatable.
                progressIndicator(
                    modifier = Modifier.height(10.dp),
                    progress = { animatedProgress.value },
                    color = colorResource(R.color.purple_500),
                    trackColor = colorResource(R.color.progress_track_color),
                    animatable = true
                )
            }
            Spacer(Modifier.height(11.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In metric, current is already rounded to one decimal; formatAbs then formats its
                // absolute value.
                BasicText(
                    text = abs(current).formatAbs(false) + " " + unit,
                    style = BodyStyle.copy(
                        color = colorResource(R.color.main_header_text),
                        fontSize = scaledSp(16)
                    )
                )

                Spacer(Modifier.width(4.dp))
                // Shows the signed change from initial in parentheses; for example, initial 80.0
                // and current 75.0 give "(-5.0 kg)".
                BasicText(
                    text = "($lostOrGain${
                        abs(diff).formatDouble(1)
                    } $unit)",
                    style = BodyStyle.copy(
                        color = statusColor,
                        fontSize = scaledSp(16)
                    )
                )
                // The weighted spacer pushes the arrow and target to the right edge, and the fixed
                // spacer after it keeps at least 5dp before the arrow.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(5.dp))
                Image(
                    painter = painterResource(id = R.drawable.expand),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )
                Spacer(modifier = Modifier.width(2.dp))
                BasicText(
                    text = target.formatDouble(1) + " " + unit,
                    style = BodyStyle.copy(
                        color = colorResource(R.color.main_header_text),
                        fontSize = scaledSp(16)
                    )
                )
            }
        }
    }
}

/**
 * Hosts the weight screen. onAddClick goes to the header's add icon and onBackClick to its history
 * pill, while the goal card's update action opens a date picker.
 */
@Composable
fun WeightScreen(
    onBackClick: () -> Unit,
    onAddClick: () -> Unit,
    onItemSelected: (Int) -> Unit
) {
    val context = LocalContext.current
    // All three view models are obtained with the activity as owner, so they are shared with other
    // screens of the same activity instead of being tied to this destination.
    val activity = LocalActivity.current?.findComponentActivity()
    // These locals are reassigned on every recomposition. When no component activity is found they
    // stay null, and the screen renders with no user, no weights and no chart state.
    var trackerViewModel: ProgressTrackerViewModel? = null
    var coachVm: CoachViewModel? = null
    val mainViewModel = if (activity == null) {
        null
    } else {
        val homeViewModel = hiltViewModel<HomeViewModel>(activity)
        trackerViewModel = hiltViewModel<ProgressTrackerViewModel>(activity)
        coachVm = hiltViewModel<CoachViewModel>(activity)
        homeViewModel
    }
    val userLiveData = mainViewModel?.userLiveData
    // observeAsState is seeded with the LiveData's current value, so the first frame already shows
    // a cached user if there is one.
    val mainUiState = userLiveData?.observeAsState(userLiveData.value)

    val weights = trackerViewModel?.weights?.collectAsState()
    val currentWeight = trackerViewModel?.weightChart?.collectAsState()
    val listState = rememberLazyListState()
    val showDatePicker = remember { mutableStateOf(false) }
    val weightsMap = weights?.value
    // Recomputed only when the weights map instance changes. Entries with a null or 0.0 value are
    // dropped. The rest are converted to full weight objects, so the latest can be chosen by
    // fetchRealRegistrationDate, and the winner is converted back. An empty or missing map yields
    // null, which WeightItem turns into 1.0.
    val lastWeight = remember(weightsMap) {
        mutableStateOf(
            weights?.value
                ?.values
                ?.filter { it.value != 0.0 && it.value != null }
                ?.map(WeightImmutable::toWeight)
                ?.maxByOrNull { weight -> weight.fetchRealRegistrationDate(context) }
                ?.toWeightImmutable()
        )
    }
    // When the launched goal-date activity returns, weights are reloaded whatever result it sends,
    // so the card picks up the new goal.
    val launcherForDiet = rememberLauncherForActivityResult(X(false)) {
        trackerViewModel?.loadWeights()
    }
    // Runs once each time the screen enters composition; recompositions do not trigger another
    // load.
    LaunchedEffect(Unit) {
        trackerViewModel?.loadWeights()
    }
    // Leaving the screen resets the tracker state. This view model is activity-scoped, so the
    // state would otherwise carry over to the next visit.
    DisposableEffect(Unit) {
        onDispose {
            trackerViewModel?.resetState()
        }
    }
    // The dialog is composed only while the flag is set, and both confirm and dismiss clear the
    // flag first.
    if (showDatePicker.value) {
        // On confirm, the chosen date and the force-reset flag are added to the intent from
        // UnitConverter.getIntent, and the outcome comes back through launcherForDiet.
        showDatePickerDialog(
            title = stringResource(R.string.select_new_goal_start_date),
            subtitle = stringResource(R.string.choose_date_new_goal),
            confirmButtonText = stringResource(R.string.ok),
            dismissButtonText = stringResource(R.string.cancel),
            onDateConfirmed = { date ->
                showDatePicker.value = false
                launcherForDiet.launch(UnitConverter.getIntent(context).putExtra(Constants.KEY_START_DATE, date).putExtra(Constants.EXTRA_FORCE_RESET_START_DATE, true))
            },
            onDismiss = { showDatePicker.value = false }
        )
    }
    // Holds three fixed items in order: the header row, the goal card, and the empty state that
    // addStateItems draws only under its conditions.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.main_color)),
        state = listState,
    ) {
        item {
            HistoryPlaceholder(onItemClick = onBackClick, onAddClick = onAddClick)
        }
        // The card's update action only raises the date-picker flag; the goal change itself
        // happens in the launched activity.
        item {
            WeightItem(
                user = mainUiState?.value,
                current = lastWeight.value,
                onAddClick = { showDatePicker.value = true },
            )
        }
        item {
            // The weight chart state, not the weights map, decides whether the empty message
            // shows.
            addStateItems(goalSelectorState = currentWeight?.value)
        }
    }
}

/**
 * Overlays three children in one Box: a centered title, an add icon aligned to the start and a
 * history pill aligned to the end.
 */
@Composable
fun HistoryPlaceholder(onItemClick: () -> Unit, onAddClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        BasicText(
            text = stringResource(id = R.string.current_weight_label),
            modifier = Modifier.align(Alignment.Center),
            style = TitleStyle.copy(
                color = colorResource(R.color.main_header_text),
                fontSize = 18.sp
            )
        )
        Image(
            painter = painterResource(id = R.drawable.ic_add_weight),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 20.dp)
                .clickable { onAddClick.invoke() }
                .align(Alignment.CenterStart)
        )
        // The first padding sits outside the purple background as a margin. The padding after
        // clickable lies inside it, so it enlarges the tap area around the icon and label.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(top = 2.dp, end = 16.dp, bottom = 2.dp)
                .background(
                    colorResource(R.color.purple_500), shape = RoundedCornerShape(
                        100
                    )
                )
                .clickable { onItemClick.invoke() }
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.streak_banner_icon),
                contentDescription = "",
                modifier = Modifier
            )
            Spacer(Modifier.width(5.dp))
            BasicText(
                text = stringResource(R.string.weekly_history_link),
                style = LabelStyle.copy(
                    color = colorResource(R.color.banner_close),
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Extension on LazyItemScope, so it can only be called from inside a LazyColumn item block, as
 * WeightScreen does.
 */
@Composable
fun LazyItemScope.addStateItems(
    goalSelectorState: GoalSelectorState?,
) {
    // The status compared here is always null, so only an empty list shows the empty state
    if (null != GoalSelectorStateHolder.Empty) {
        // A null state or a null items list makes this false, so no empty message shows until the
        // chart state arrives with an empty list.
        if (goalSelectorState?.items?.isEmpty() == true) {
            EmptyWeightState()
        }
    } else {
        // In this branch the empty message is drawn whatever the state holds.
        EmptyWeightState()
    }
}

/**
 * Centered illustration, title and subtitle for when no weight is recorded; the 52dp top spacer
 * separates it from the goal card above.
 */
@Composable
fun EmptyWeightState() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(52.dp))
        Image(
            painter = painterResource(id = R.drawable.empty_weight_screen),
            contentDescription = "",
            modifier = Modifier
        )
        BasicText(
            text = stringResource(id = R.string.no_weight_recorded),
            style = TitleStyle.copy(
                color = colorResource(R.color.main_header_text),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(8.dp))
        BasicText(
            text = stringResource(id = R.string.no_weight_subtitle),
            style = BodyStyle.copy(
                color = colorResource(R.color.main_header_text),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Selectable card for one goal period. Tapping passes dateRange back through onSelect, and shimmer
 * overlays a loading effect. Unlike GoalCard, it shows the period's date range, a direction arrow
 * and a change badge colored by whether the goal is reached. The defaults describe a maintenance
 * goal at 90 kg.
 */
@Composable
fun ColumnScope.GoalProgressCard(
    phase: String? = "Mantener Peso",
    initialWeight: Double = 53.5,
    currentWeight: Double = 90.0,
    targetWeight: Double = 90.0,
    isImperial: Boolean = false,
    startDate: Int? = null,
    dateRange: WeightGoalProgressUia? = null,
    shimmer: Boolean = false,
    onSelect: (WeightGoalProgressUia?) -> Unit = {}
) {
    val context = LocalContext.current
    val unit = if (isImperial) "lbs" else "kg"
    val isMaintain = phase == "Mantener Peso"
    // This range comes from the raw targetWeight and is used only on the imperial path. There, for
    // maintenance, the range's upper bound replaces target and its lower bound replaces initial;
    // metric keeps the raw target and initial.
    val maintenanceRange = Diet.fetchMaintenanceRange(targetWeight)
    val current = if (isImperial) currentWeight.toDisplayDouble(false) else currentWeight.formatDouble(1)
        .toDouble()
    val target = if (isImperial) {
        (if (isMaintain) maintenanceRange.second else targetWeight).toDisplayDouble(false)
    } else {
        targetWeight.formatDouble(1).toDouble()
    }
    val initial = if (isImperial) {
        if (isMaintain) maintenanceRange.first.toDisplayDouble(false) else initialWeight.toDisplayDouble(false)
    } else {
        initialWeight.formatDouble(1).toDouble()
    }
    val diff = current - initial
    // A change of exactly zero gets no sign at all, while GoalCard would print "-" for it.
    val sign = if (diff == 0.0) "" else if (diff > 0.0) "+" else "-"
    val diffText = sign + abs(diff).formatDouble(1)
    // Worked example: losing with target 70.0, a current of 70.0 counts as reached and 70.1 does
    // not. Gaining flips the comparison, and unknown phases use the loss rule.
    val goalReached = when (phase) {
        "Ganar Peso" -> current >= target
        "Mantener Peso" -> {
            // Here the range is computed again from the display target, and its bounds are
            // compared untruncated, unlike GoalCard's integer labels.
            val (minValue, maxValue) = Diet.fetchMaintenanceRange(target)
            // Checks that the current weight lies within the maintenance range.
            current >= minValue && current <= maxValue
        }

        "Perder Peso" -> current <= target
        else -> current <= target
    }
    // The values above are computed even for a null phase, but the card is then not drawn at all.
    if (phase == null) return

    val imageRes = when (phase) {
        "Mantener Peso" -> R.drawable.current
        "Perder Peso" -> R.drawable.lost
        "Ganar Peso" -> R.drawable.gain_muscle
        else -> R.drawable.current
    }
    val title = when (phase) {
        "Mantener Peso" -> R.string.continue_your_current_weight
        "Perder Peso" -> R.string.weight_loss
        "Ganar Peso" -> R.string.gain_weight
        else -> R.string.continue_your_current_weight
    }
    val animatedProgress = remember {
        Animatable(
            when (phase) {
                "Ganar Peso" -> (currentWeight.toFloat() - initialWeight.toFloat()) /
                        abs(targetWeight - initialWeight).toFloat()

                "Perder Peso" -> (initialWeight.toFloat() - currentWeight.toFloat()) /
                        abs(targetWeight - initialWeight).toFloat()

                else -> 0f
            }
        )
    }
    LaunchedEffect(currentWeight, initialWeight, targetWeight) {
        val progress = when (phase) {
            "Ganar Peso" -> (currentWeight.toFloat() - initialWeight.toFloat()) /
                    abs(targetWeight - initialWeight).toFloat()

            "Perder Peso" -> (initialWeight.toFloat() - currentWeight.toFloat()) /
                    abs(targetWeight - initialWeight).toFloat()

            else -> 0f
        }
        animatedProgress.animateTo(progress, animationSpec = tween(1500))
    }

    Spacer(Modifier.height(16.dp))
    // clickable and the light-theme shadow come before the 20dp horizontal padding, so they span
    // the full width. Background, border and shimmer come after it and cover only the inset area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(dateRange) }
            .then(if (!isDarkTheme()) defaultCardShadow() else Modifier)
            .padding(horizontal = 20.dp)
            .background(colorResource(R.color.btn_skip), RoundedCornerShape(24.dp))
            .then(
                if (isDarkTheme()) Modifier.border(
                    0.5.dp,
                    colorResource(R.color.start_straight),
                    RoundedCornerShape(24.dp)
                ) else Modifier
            )
            .then(if (shimmer) Modifier.shimmerForegroundEffect(RoundedCornerShape(24.dp)) else Modifier)
            .padding(horizontal = 14.dp, vertical = 10.dp)
    ) {
        Spacer(Modifier.height(10.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Spacer(Modifier.width(8.dp))
            Column {
                BasicText(
                    text = stringResource(title),
                    style = LabelStyle.copy(
                        color = colorResource(R.color.main_header_text),
                        fontSize = 16.sp
                    )
                )
                Spacer(Modifier.height(4.dp))
            }
        }
        // Uses the same language-based pattern as GoalCard, and a new SimpleDateFormat is built on
        // each composition.
        val locale = UserSession.user?.language
        val pattern = if (locale == "ES") "dd 'de' MMM, yyyy" else "MMM dd, yyyy"
        val format = SimpleDateFormat(pattern, AppConfig.locale.locale())
        // LocalDate.parse expects ISO yyyy-MM-dd text. A missing range or an unparseable start
        // gives null, and the range line is then skipped.
        val parsedStartDate: Date? = if (dateRange != null) {
            try {
                toDate(LocalDate.parse(dateRange.startDate))
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (parsedStartDate != null) {
            var rangeStart: Date? = null
            if (dateRange != null) {
                try {
                    rangeStart = toDate(LocalDate.parse(dateRange.startDate))
                } catch (e: Exception) {
                }
            }
            // Stops composing the card when the range start cannot be read
            if (dateRange == null || rangeStart == null) return
            // Both ends are formatted with the same pattern and joined as "start - end".
            val start = format.format(rangeStart)
            val end = format.format(toDate(LocalDate.parse(dateRange.endDate)))
            BasicText(
                text = "$start - $end",
                modifier = Modifier.padding(start = 40.dp),
                style = LabelStyle.copy(
                    color = colorResource(R.color.trodden_gray),
                    fontSize = 14.sp
                ),
            )
        }

        // Green is the default tint; the branches below switch to gray when the weight moved
        // against the goal's direction.
        var arrowColor = context.getColor(R.color.goal_arrow_green)
        Log.d("arrowColor", "GOAL $phase InitialWeight $initial TargetWeight $current")
        // Maintenance always gets the maintain icon in green. For gain, the arrow is up and green
        // only when current exceeds initial; otherwise it is down and gray, equal weights
        // included. Every other phase, loss included, gets a green down arrow when current is
        // below initial and a gray up arrow otherwise.
        val arrowIcon = when {
            phase == "Mantener Peso" -> R.drawable.ic_goal_maintain
            phase == "Ganar Peso" -> if (current > initial) {
                Log.d("arrowColor", "GOAL Arrow up and green")
                R.drawable.ic_arrow_up
            } else {
                Log.d("arrowColor", "GOAL Arrow down and gray")
                arrowColor = context.getColor(R.color.goal_arrow_gray)
                R.drawable.ic_arrow_down
            }

            !(current < initial) -> {
                Log.d("arrowColor", "GOAL Arrow up and gray")
                arrowColor = context.getColor(R.color.goal_arrow_gray)
                R.drawable.ic_arrow_up
            }

            else -> {
                Log.d("arrowColor", "GOAL Arrow down and green")
                R.drawable.ic_arrow_down
            }
        }

        Spacer(Modifier.height(14.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp)
        ) {
            BasicText(
                text = initial.formatDouble(1) + " " + unit,
                style = LabelStyle.copy(
                    color = colorResource(R.color.goal_weight_text),
                    fontSize = 14.sp
                )
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(id = arrowIcon),
                contentDescription = "",
                modifier = Modifier,
                colorFilter = ColorFilter.tint(Color(arrowColor))
            )
            Spacer(Modifier.width(8.dp))
            BasicText(
                text = current.formatDouble(1) + " " + unit,
                style = LabelStyle.copy(
                    color = colorResource(R.color.goal_weight_text),
                    fontSize = 14.sp
                )
            )
            Spacer(Modifier.width(8.dp))
            // The badge shows the signed change in reached or pending colors from goalReached. For
            // example, losing from 80.0 to 69.5 with target 70.0 shows "-10.5 kg" in reached
            // colors.
            BasicText(
                text = "$diffText $unit",
                modifier = Modifier
                    .background(
                        if (goalReached) colorResource(R.color.goal_badge_reached_bg)
                        else colorResource(R.color.goal_badge_pending_bg),
                        RoundedCornerShape(100)
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                style = TitleStyle.copy(
                    color = if (goalReached) colorResource(R.color.goal_badge_reached_text)
                    else colorResource(R.color.goal_badge_pending_text),
                    fontSize = 14.sp
                )
            )
        }
        Spacer(Modifier.height(10.dp))
    }
}
