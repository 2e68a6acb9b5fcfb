/*
 * Builds the Compose screens of a streak celebration flow: an animated badge sequence, a details
 * card with the current perfect streak, a calorie average and a day calendar, and a row of streak
 * day numbers. showStreakOrEmptyState chooses between showStreakAnimation and
 * showPerfectWeekStreak using a remembered int that starts at 0 and is set to 1 through
 * setStreakValue when the header text is tapped. In showStreakAnimation, a coroutine raises a step
 * counter once the planner's countStreakData emits true, and every animated value compares that
 * step against a threshold. Several screens read LiveData values with !!, so user and plan data
 * must already be loaded when they first compose.
 */
package app.menu

import android.util.Log
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment as C_2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.firebase.auth.FirebaseAuth
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.ui.actions2.ViewUtils.localizedContext
import modifiers.noRippleClickable
import helpers.pxToDp
import helpers.scaledSp
import app.pushnotification.sheet.HomeViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import languages.Languages
import androidx.activity.compose.ManagedActivityResultLauncher
import app.planner2.PlannerViewModel
import dates.addDays
import app.util.dates.startOfDay

/**
 * Stacks a divider, a filled button and a tappable centred text in a column. When selected is
 * true, a solid background is appended to the caller's modifier; otherwise that modifier is used
 * unchanged. The button is enabled only while streak is at least 12. Tapping the text calls
 * onStateChanged, which showStreakOrEmptyState uses to switch to the second screen.
 */
@Composable
fun showStreakHeader(
    activity: C_2,
    composeParams: ComposeParams,
    modifier: Modifier,
    streak: Int,
    count: Int,
    selected: Boolean,
    onStateChanged: () -> Unit
) {
    val buttonColor = colorResource(2131100459)
    // The background is appended after the caller's chain, so it sits inside any alpha the caller
    // applied and fades along with the rest of the header.
    val columnModifier =
        if (selected) modifier.background(colorResource(2131100403), RectangleShape) else modifier
    val buttonShape = RoundedCornerShape(12.dp)
    Column(modifier = columnModifier) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(1.dp),
            thickness = 1.dp,
            color = colorResource(2131101613)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // count is used directly as a dp height, so the caller sets the button's height
        // (showStreakAnimation passes 50). The horizontal padding narrows the button inside the
        // full width.
        Button(
            onClick = { },
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(count.dp)
                .padding(horizontal = 20.dp),
            // The button only becomes active once the animation has reached its last step
            enabled = streak >= 12,
            shape = buttonShape,
            colors = ButtonDefaults.buttonColors(containerColor = buttonColor)
        ) { }
        Spacer(modifier = Modifier.height(10.dp))
        // noRippleClickable comes before padding, so the padded area around the words is part of
        // the tap target.
        Text(
            text = stringResource(2132017856),
            modifier = Modifier
                .fillMaxWidth(1f)
                .noRippleClickable { onStateChanged() }
                .padding(start = 28.dp, top = 10.dp, end = 28.dp, bottom = 10.dp),
            color = colorResource(2131099898),
            fontSize = scaledSp(16),
            fontFamily = FontFamily(Font(2131296286)),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(5.dp))
    }
}

/**
 * Shows a card with a looping Lottie, the current perfect streak, the lower target calorie
 * average, a weekday header, and one column per record showing its day of month and a dot.
 * onAction runs once when the card enters composition. strokeWidth selects either wrap-content
 * height (the default -1) or a fixed height in dp. The user LiveData and planDataLive are read
 * with !!, so both must hold values at first composition.
 */
@Composable
fun showStreakDetails(
    list: List<DailyRecord>,
    planViewModel: PlannerViewModel,
    menuSharedViewModel: HomeViewModel,
    isEnabled: Boolean,
    strokeWidth: Float = -1f,
    onAction: () -> Unit
) {
    val context = LocalContext.current
    val userLiveData = menuSharedViewModel.userLiveData
    // With no user loaded, the language falls back to Languages.EN. Strings below come from this
    // localized context rather than LocalContext, so they follow the user's language.
    val userLanguage = userLiveData.value?.language ?: Languages.EN
    val localizedContext = localizedContext(context, userLanguage)
    // The remember has no key, so the averages reflect the list from the first composition and are
    // not recomputed if a different list is passed later.
    val targetAverages = remember {
        mutableStateOf(
            DailyRecord.fetchLowerTargetCaloriesAndUpperTargetCaloriesAverage(list, userLiveData.value!!)
        )
    }
    // Keyed on Unit, so onAction runs once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        onAction()
    }
    val contentAlpha = animateFloatAsState(1f, tween(500, easing = EaseOut))
    val borderColor = colorResource(2131101597)
    // -1 keeps the content height, any other value is used as a fixed height
    val containerModifier = if (strokeWidth == -1f) {
        // Border and background come before the 35 dp padding, so both span the full card while
        // the content is inset. The corners are rounded only when isEnabled is true.
        val alphaModifier = Modifier.alpha(contentAlpha.value)
        (if (isEnabled) alphaModifier.border(1.dp, borderColor, RoundedCornerShape(12.dp)) else alphaModifier)
            .background(colorResource(2131101596), RoundedCornerShape(if (isEnabled) 12.dp else 0.dp))
            .padding(horizontal = 35.dp)
            .wrapContentHeight()
            .fillMaxWidth(1f)
    } else {
        val alphaModifier = Modifier.alpha(contentAlpha.value)
        (if (isEnabled) alphaModifier.border(1.dp, borderColor, RoundedCornerShape(12.dp)) else alphaModifier)
            .background(colorResource(2131101596), RoundedCornerShape(if (isEnabled) 12.dp else 0.dp))
            .padding(horizontal = 35.dp)
            .height(strokeWidth.dp)
            .fillMaxWidth(1f)
    }
    Column(modifier = containerModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Uses the same raw Lottie resource as the fire animation in showStreakAnimation.
        // Int.MAX_VALUE iterations keep it looping for as long as the card is shown.
        val streakComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951658))
        val streakProgress = animateLottieCompositionAsState(
            streakComposition.value,
            isPlaying = true,
            iterations = Int.MAX_VALUE
        )
        // Passing progress as a lambda means the frame value is read while drawing, so the column
        // does not recompose on every animation frame.
        LottieAnimation(
            composition = streakComposition.value,
            progress = { streakProgress.progress },
            modifier = Modifier
                .width(110.dp)
                .height(130.dp)
                .scale(scaleX = 1f, scaleY = 1f)
                .zIndex(12f)
        )
        Spacer(modifier = Modifier.height(15.dp))
        val user = userLiveData.value!!
        // The streak number is computed from the planner's daily records, not from list. The
        // number and the calendar below can therefore come from different record sets.
        val streakList = planViewModel.planDataLive.value!!.dailyRecordPlanData.map { it.dailyRecord }
        Text(
            text = user.getCurrentPerfectStreak(streakList).toString(),
            color = colorResource(2131101626),
            fontSize = scaledSp(50),
            fontFamily = FontFamily(Font(2131296279))
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = localizedContext.getString(2132021195),
            color = colorResource(2131101626),
            fontSize = scaledSp(18),
            fontFamily = FontFamily(Font(2131296279)),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(25.dp))
        HorizontalDivider(thickness = 1.dp, color = colorResource(2131101623))
        Spacer(modifier = Modifier.height(25.dp))
        Text(
            text = localizedContext.getString(2132021196),
            color = colorResource(2131099898),
            fontSize = scaledSp(18),
            fontFamily = FontFamily(Font(2131296279)),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(15.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(colorResource(2131101632), RoundedCornerShape(16.dp))
                .border(1.dp, colorResource(2131101633), RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            // toInt truncates toward zero: an average of 1849.7 shows as 1849. In Kotlin, a NaN
            // average converts to 0.
            Text(
                text = targetAverages.value.lowerTargetAverage.toInt().toString(),
                color = colorResource(2131101626),
                fontSize = scaledSp(18)
            )
        }
        Spacer(modifier = Modifier.height(11.dp))
        // Produces one day-of-month per record, in list order. For example, a record registered on
        // the 3rd yields 3. There is no key, so it is computed only once.
        val daysOfMonth = remember {
            list.map { record ->
                Calendar.getInstance().apply { time = record.realRegistrationDate }
            }.map { calendar -> calendar.get(Calendar.DAY_OF_MONTH) }
        }
        // Always seven labels in a fixed order. Both this header and the days row use weight(1f)
        // with 10 dp padding, so day columns line up under the labels only when list holds exactly
        // seven records.
        val weekDays = remember {
            listOf(
                localizedContext.getString(2132019675),
                localizedContext.getString(2132021593),
                localizedContext.getString(2132021875),
                localizedContext.getString(2132021489),
                localizedContext.getString(2132018822),
                localizedContext.getString(2132020852),
                localizedContext.getString(2132021244)
            )
        }
        val cornerRadius = 12.dp
        // The path and measure objects are remembered so the Canvas below reuses them on every
        // draw instead of allocating new ones.
        val outlinePath = remember { Path() }
        val outlineMeasure = remember { PathMeasure() }
        val outlineSegmentMeasure = remember { PathMeasure() }
        // Holds the measured pixel height of the days row. It starts at 0, so on the first frame
        // the track box behind the row has zero height; it grows after layout writes the real
        // value and triggers a recomposition.
        val rowHeight = remember { mutableIntStateOf(0) }
        val segmentPath = remember { Path() }
        val segmentMeasure = remember { PathMeasure() }
        val segmentEndMeasure = remember { PathMeasure() }
        // Converted with the current density so the canvas outline's corners match the 12 dp
        // rounded shapes used by the composables.
        val cornerRadiusPx = with(LocalDensity.current) { cornerRadius.toPx() }
        val outlineColor = colorResource(2131101633)
        val highlightColor = colorResource(2131101605)
        val calendarBackground = colorResource(2131101635)
        val trackColor = colorResource(2131101604)
        val inactiveDotColor = colorResource(2131101612)
        val activeDotColor = colorResource(2131100459)
        val creationDate = remember {
            val currentUser = FirebaseAuth.getInstance().currentUser
            mutableStateOf(Date(currentUser?.metadata?.creationTimestamp ?: addDays(-300, Date()).time))
        }
        Column(modifier = Modifier) {
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .border(1.dp, outlineColor, RoundedCornerShape(cornerRadius))
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(calendarBackground, RoundedCornerShape(cornerRadius)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    weekDays.forEach { day ->
                        Text(
                            text = day,
                            modifier = Modifier.weight(1f),
                            color = colorResource(2131099898),
                            fontSize = scaledSp(12),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                Spacer(modifier = Modifier.height(13.dp))
                // The days row has zIndex 5f and the track box after it has the default 0, so the
                // row draws on top even though it is declared first.
                Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .zIndex(5f)
                            .padding(horizontal = 10.dp)
                            .onGloballyPositioned { rowHeight.intValue = it.size.height },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        for (index in daysOfMonth.indices) {
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Spacer(modifier = Modifier.height(5.dp))
                                Text(
                                    text = daysOfMonth[index].toString(),
                                    color = colorResource(2131099898),
                                    fontSize = scaledSp(15),
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.height(7.dp))
                                // daysOfMonth is built from list in the same order and has the
                                // same size, so index addresses the matching record. The dot gets
                                // the active colour only when isGreaterThanUserCreationDate
                                // returns true for that record.
                                val dotColor =
                                    if (!list[index].isGreaterThanUserCreationDate()) inactiveDotColor else activeDotColor
                                Box(
                                    modifier = Modifier
                                        .size(10.dp)
                                        .background(dotColor, CircleShape)
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                            }
                        }
                    }
                    // Background track sized to the measured height of the days row
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = 10.dp)
                            .height(pxToDp(rowHeight.intValue)),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Inside this box, the track row has zIndex 6f and the canvas has 5f, so
                        // the filled track draws over the canvas background.
                        Row(
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .fillMaxWidth(1f)
                                .fillMaxHeight(1f)
                                .padding(horizontal = 0.5.dp)
                                .background(trackColor, RoundedCornerShape(cornerRadius))
                                .zIndex(6f)
                        ) { }
                        // Offscreen compositing renders the canvas into its own layer before it is
                        // blended with what lies behind it. Every draw rebuilds a rounded
                        // rectangle the size of the canvas, measures it, and strokes a copied
                        // segment of it in the highlight colour.
                        Canvas(
                            modifier = Modifier
                                .matchParentSize()
                                .background(calendarBackground, RoundedCornerShape(cornerRadius))
                                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                                .zIndex(5f)
                        ) {
                            // The path is remembered across draws. Without the reset, each draw
                            // would add one more rectangle to it.
                            outlinePath.reset()
                            outlinePath.addRoundRect(
                                RoundRect(0f, 0f, size.width, size.height, CornerRadius(cornerRadiusPx))
                            )
                            outlineMeasure.setPath(outlinePath, false)
                            segmentPath.reset()
                            // Copying from 0 to the full length reproduces the whole outline. For
                            // example, with a length of 700 px, all 700 px are stroked, so the
                            // complete rounded border is drawn; a smaller stop distance would
                            // trace only part of it.
                            outlineMeasure.getSegment(0f, outlineMeasure.length, segmentPath, true)
                            drawPath(segmentPath, color = highlightColor, style = Stroke(width = 1.dp.toPx()))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        Image(
            painter = painterResource(2131233113),
            contentDescription = "",
            modifier = Modifier
                .width(83.dp)
                .height(55.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Shows a row of day numbers around the user's current perfect streak, with a button that calls
 * onDissmiss. The range runs from max(0, streak − 7) to streak + 7. A streak of 3 gives 0..10 (11
 * numbers); a streak of 20 gives 13..27 (15 numbers). A coroutine steps through the numbers every
 * 150 ms, and the row and button fade in together once the last step is reached.
 */
@Composable
fun showPerfectWeekStreak(
    composeParams: ComposeParams,
    list: ArrayList<DailyRecord>,
    user: User,
    activity: C_2,
    onDissmiss: () -> Unit
) {
    // Starts at -1 so the first tick of the loop below makes it 0. After the loop the final step
    // equals acceptedDates.size - 1, so the thresholds below are compared against that final
    // step.
    val animationStep = remember { mutableIntStateOf(-1) }
    // Remembered, so the streak comes from the list at first composition; acceptedDates is rebuilt
    // on each recomposition from this fixed value and stays the same.
    val currentStreak = remember { mutableIntStateOf(user.getCurrentPerfectStreak(list)) }
    val firstDate = max(0, currentStreak.intValue - 7)
    val acceptedDates: List<Int> = (firstDate..(currentStreak.intValue + 7)).toList()

    // Logs on every recomposition, so it fires again at each 150 ms step.
    Log.d("PERFECTWEEK", "currentStreak ${currentStreak.intValue} DAYS $acceptedDates")
    val context = LocalContext.current
    // Holds the last number the loop reached. Only the Text showing that number uses titleAlpha;
    // all other numbers stay fully opaque within the row's own alpha.
    val highlightedDay = remember { mutableStateOf<Int?>(null) }
    val firstCardState = remember { mutableStateOf<Any?>(null) }
    val secondCardState = remember { mutableStateOf<Any?>(null) }
    // All three alphas switch their target when the step reaches lastIndex. With 11 numbers, that
    // happens after about 11 × 150 = 1650 ms; the row then fades in over 500 ms.
    val datesAlpha = animateFloatAsState(
        if (animationStep.intValue >= acceptedDates.lastIndex) 1f else 0f,
        tween(500, easing = LinearOutSlowInEasing)
    )
    val titleAlpha = animateFloatAsState(
        if (animationStep.intValue >= acceptedDates.lastIndex) 1f else 0f,
        tween(400, easing = EaseOut)
    )
    val buttonAlpha = animateFloatAsState(
        if (animationStep.intValue >= acceptedDates.lastIndex) 1f else 0f,
        tween(500, easing = EaseOut)
    )
    val lastPlayedStep = remember { mutableIntStateOf(-1) }
    val onStepReached: (Int) -> Unit = remember { { step -> lastPlayedStep.intValue = step } }
    // Keyed on Unit, so the loop runs once. The delay comes before each update, so the first
    // number is highlighted 150 ms after the screen appears.
    LaunchedEffect(Unit) {
        for (day in acceptedDates) {
            delay(150)
            highlightedDay.value = day
            animationStep.intValue += 1
        }
    }
    // The bottom padding comes before the background, so the last 20 dp is left uncoloured. The
    // inset padding comes after the background, so the colour extends behind the system bars while
    // the content stays inside them.
    val screenModifier = Modifier
        .fillMaxSize()
        .padding(bottom = 20.dp)
        .background(colorResource(2131100403), RectangleShape)
        .windowInsetsPadding(WindowInsets.statusBars)
        .windowInsetsPadding(WindowInsets.navigationBars)
    // Linking all four sides centres the numbers row on the screen. The button is linked only to
    // the bottom and both sides, so it sits at the bottom centre.
    ConstraintLayout(modifier = screenModifier) {
        val (dates, closeButton) = createRefs()
        Row(
            modifier = Modifier
                .constrainAs(dates) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .alpha(datesAlpha.value),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            acceptedDates.forEach { day ->
                Text(
                    text = day.toString(),
                    modifier = Modifier.alpha(if (day == highlightedDay.value) titleAlpha.value else 1f),
                    color = colorResource(2131099898),
                    fontSize = scaledSp(15)
                )
            }
        }
        Button(
            onClick = onDissmiss,
            modifier = Modifier
                .constrainAs(closeButton) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .alpha(buttonAlpha.value)
        ) { }
    }
}

/**
 * Runs a timed badge sequence driven by animationStep. Step 1 scales the badge in and plays the
 * badge Lottie once. Step 2 slides it up from a 400 dp offset. Step 3 turns it edge-on and step 4
 * turns it back. Step 6 shrinks the box from 160×180 to 88×140 dp, shrinks the fire and fades in
 * the badge Lottie. Step 12 fades in the header and enables its button. Steps 5 and 7–11 change
 * nothing and act as pauses.
 */
@Composable
fun showStreakAnimation(
    composeParams: ComposeParams,
    activity: C_2,
    list: ArrayList<DailyRecord>,
    planViewModel: PlannerViewModel,
    menuSharedViewModel: HomeViewModel,
    onShare: () -> Unit,
    onError: (String) -> Unit,
    onDismiss: () -> Unit,
    onStateChanged: () -> Unit
) {
    // Computed once at first composition. A fixed fallback timestamp is used when no account is
    // signed in. The result selects the header's background through its selected flag.
    val isYellowDay = remember {
        val currentUser = FirebaseAuth.getInstance().currentUser

        // creation time of the signed-in account, used to skip records made before it
        val firstDate = currentUser?.metadata?.creationTimestamp ?: (Date(-465)).time

        // The comparison is strict on start-of-day values, so records from the creation day itself
        // are dropped. For example, an account created at 10:00 on the 5th drops a record from the
        // 5th and keeps one from the 6th.
        val filterlist = list.filter { record ->
            startOfDay(record.realRegistrationDate) > startOfDay(Date(firstDate))
        }

        val hasYellowDay =
            DailyRecord.isDailyRecordAtLestOneYellowDay(filterlist)

        // This runs inside remember, so it prints only on first composition.
        println("isYellowDay $hasYellowDay")
        mutableStateOf(hasYellowDay)
    }
    val animationStep = remember { mutableIntStateOf(0) }
    val fireComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951658))
    val badgeComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951657))
    val fireProgress = animateLottieCompositionAsState(
        fireComposition.value,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )
    val badgeProgress = animateLottieCompositionAsState(
        badgeComposition.value,
        isPlaying = animationStep.intValue >= 1,
        iterations = 1
    )
    // Any step of 6 or more is also at least 1, so the target is 1f from step 1 onward and 0f only
    // at step 0.
    val lottieScaleTarget =
        if (animationStep.intValue >= 6 || animationStep.intValue >= 1) 1f else 0f
    // The second tween argument is a 100 ms delay before the 700 ms scale-in starts.
    val lottieScale = animateFloatAsState(
        lottieScaleTarget,
        tween(700, 100, FastOutLinearInEasing),
        label = "LottieScaleAnimation"
    )
    val badgeWidth = animateFloatAsState(
        if (animationStep.intValue >= 6) 88f else 160f,
        tween(450, 100, LinearOutSlowInEasing),
        label = ""
    )
    val badgeHeight = animateFloatAsState(
        if (animationStep.intValue >= 6) 140f else 180f,
        tween(450, 100, EaseOut),
        label = ""
    )
    val premiumLogoAlpha = animateFloatAsState(
        if (animationStep.intValue >= 6) 1f else 0f,
        tween(550, easing = EaseOut),
        label = "animatedFadeInPremiumLogo"
    )
    // cameraDistance is set in pixels; multiplying by density keeps the flip's perspective similar
    // across screens with different densities.
    val screenDensity = LocalDensity.current.density
    val firstFlipRotation = animateFloatAsState(
        if (animationStep.intValue >= 3) 90f else 0f,
        tween(350, easing = FastOutSlowInEasing),
        label = "FlipRotation"
    )
    val secondFlipRotation = animateFloatAsState(
        if (animationStep.intValue >= 4) 0f else 90f,
        tween(300, easing = EaseOut),
        label = "FlipRotation2"
    )
    val fireScale = animateFloatAsState(
        if (animationStep.intValue >= 6) 0.1f else 1f,
        tween(550, easing = FastOutLinearInEasing)
    )
    // At steps 0 and 1 the badge sits 400 dp below its top anchor. From step 2 it slides to 0 over
    // 1000 ms with the default easing.
    val badgeOffset = animateFloatAsState(
        if (animationStep.intValue >= 2) 0f else 400f,
        tween(1000)
    )
    val headerAlpha = animateFloatAsState(
        if (animationStep.intValue >= 12) 1f else 0f,
        tween(500)
    )
    // observeAsState yields null until the LiveData has a value. The effect below restarts
    // whenever this value changes.
    val streakValue = planViewModel.countStreakData.observeAsState()
    // The average is computed once for these checks and again for the stored state. If
    // lowerTargetAverage is NaN, onError runs from the isNaN check and again from the catch,
    // because roundToInt throws on NaN. The rounded value is discarded.
    val targetAverages = remember {
        val streaksData = DailyRecord.fetchLowerTargetCaloriesAndUpperTargetCaloriesAverage(
            list,
            composeParams.menuSharedViewModel!!.userLiveData.value!!
        )
        if (streaksData.lowerTargetAverage.isNaN()) {
            onError("a")
        }
        try {
            streaksData.lowerTargetAverage.roundToInt()
        } catch (e: Exception) {
            onError("a")
        }
        mutableStateOf(
            DailyRecord.fetchLowerTargetCaloriesAndUpperTargetCaloriesAverage(
                list,
                composeParams.menuSharedViewModel!!.userLiveData.value!!
            )
        )
    }
    // Nothing happens while the value is null or false. Once it is true, the step rises by 1 every
    // 500 ms, reaching 12 after 6000 ms. A restart continues from the current step, because the
    // while loop checks the live value and stops at 12.
    LaunchedEffect(streakValue.value) {
        if (streakValue.value == true) {
            while (animationStep.intValue < 12) {
                delay(500)
                animationStep.intValue += 1
            }
        }
    }
    val screenModifier = Modifier
        .fillMaxSize()
        .background(colorResource(2131100403), RectangleShape)
        .windowInsetsPadding(WindowInsets.statusBars)
        .windowInsetsPadding(WindowInsets.navigationBars)
    ConstraintLayout(modifier = screenModifier) {
        val (badge, header) = createRefs()
        // The offset, the animated width and height, the scale and the rotation layer are all
        // applied to one box. Both Lotties fill that box, so the size animation resizes the fire
        // and the badge together.
        Box(
            modifier = Modifier
                .constrainAs(badge) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .offset(y = badgeOffset.value.dp)
                .width(badgeWidth.value.dp)
                .height(badgeHeight.value.dp)
                .scale(lottieScale.value)
                .graphicsLayer {
                    // The two flip angles are added and offset by 90. Before step 3 they give
                    // 0 + 90 - 90 = 0, at step 3 they give 90 + 90 - 90 = 90, and from step 4 on
                    // they give 90 + 0 - 90 = 0.
                    rotationY = firstFlipRotation.value + secondFlipRotation.value - 90f
                    // Widening the camera distance in line with density softens the perspective
                    // distortion while the box is turned around its Y axis.
                    cameraDistance = 12f * screenDensity
                }
        ) {
            LottieAnimation(
                composition = fireComposition.value,
                progress = { fireProgress.progress },
                modifier = Modifier
                    .matchParentSize()
                    .scale(fireScale.value)
            )
            LottieAnimation(
                composition = badgeComposition.value,
                progress = { badgeProgress.progress },
                modifier = Modifier
                    .matchParentSize()
                    .alpha(premiumLogoAlpha.value)
            )
        }
        // The raw step is passed as streak, so the header's button becomes enabled at step 12, the
        // same step at which headerAlpha starts fading the header in.
        showStreakHeader(
            activity = activity,
            composeParams = composeParams,
            modifier = Modifier
                .constrainAs(header) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .alpha(headerAlpha.value),
            streak = animationStep.intValue,
            count = 50,
            selected = isYellowDay.value,
            onStateChanged = onStateChanged
        )
    }
}

/**
 * Shows showStreakAnimation while the remembered value is 0, and showPerfectWeekStreak once
 * onStateChanged or onShare sets it to 1. Both screens' dismiss paths call dismiss on onAction.
 * The second screen is built from the planner's records and the loaded user, both read with !!.
 */
@Composable
fun showStreakOrEmptyState(
    composeParams: ComposeParams,
    list: ArrayList<DailyRecord>,
    planViewModel: PlannerViewModel,
    menuSharedViewModel: HomeViewModel,
    activity: C_2,
    onRetry: ManagedActivityResultLauncher<Any?, Any?>,
    onAction: PerfectWeekDialog
) {

    // Remembered without a key, so it resets to 0 and the animation screen shows again if this
    // composable leaves composition and returns.
    val streakValue = remember { mutableIntStateOf(0) }

    if (streakValue.intValue == 0) {
        showStreakAnimation(composeParams = composeParams,
            activity = activity,
            list = list,
            planViewModel = planViewModel,
            menuSharedViewModel = menuSharedViewModel,
            onShare = { setStreakValue(streakValue, 1) },
            onError = { },
            onDismiss = { onAction.dismiss() },
            onStateChanged = { setStreakValue(streakValue, 1) })
    } else {
        // The perfect-week screen receives the planner's daily records, not list, so its streak
        // can differ from one computed from list.
        val dailyRecords = planViewModel.planDataLive.value!!.dailyRecordPlanData
            .map { it.dailyRecord } as ArrayList<DailyRecord>
        showPerfectWeekStreak(composeParams = composeParams,
            list = dailyRecords,
            menuSharedViewModel.userLiveData.value!!,
            activity = activity,
            onDissmiss = { onAction.dismiss() })
    }

}

/**
 * Writes the new int into the state passed in; any composable reading that state recomposes, which
 * here switches showStreakOrEmptyState to its other branch.
 */
fun setStreakValue(streakValue: MutableIntState, user: Int) {
    streakValue.intValue = user
}
