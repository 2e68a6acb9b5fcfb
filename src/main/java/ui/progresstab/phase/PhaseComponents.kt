/*
 * Builds the Compose UI for a phase summary screen: a themed backdrop, a large faded title, three
 * overlapping cards (top foods, average calories and a weight chart), a result description and a
 * bottom button. PhaseLoadingContainer runs an Animatable from 0 to 1 once loading ends. PhaseCard
 * passes that value down as the alpha of PhaseDetailScreen, which then fades in. PhaseCard wraps
 * the screen in GradientBackgroundBox in dark theme and in SurfaceBackgroundBox otherwise.
 * PhaseDetailScreen stacks SummaryTitle, PhaseContent and the texts, and SummaryTitle reports its
 * measured height back so the gap below it follows the title's size. Every card reads the same
 * UserUiState, gets a border in dark theme or a shadow in light theme, and shimmers while loading
 * is true.
 */
package ui.progresstab.phase

import brushes.PathUtils
import buttons.AppButton
import components.WeightChart
import locale.LocaleUtils
import app.locale.DateFormatProvider as AppLanguage
import model.GoalType
import shadows.cardShadow
import state.PhaseListItem
import state.UserUiState
import typography.AppTypography
import app.units.kcalToKj
import units.convertMass as kgToLb
import app.util.dates.AppUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Dark-theme backdrop that fills the screen with the activity background color and lays two radial
 * glows over it, each fading to transparent. An accent glow at half alpha is centered just left of
 * the screen at 20% of its height. A primary-dark glow at 70% alpha is centered on the right edge
 * at 70% of the height.
 */
@Composable
fun GradientBackgroundBox(
    content: @Composable () -> Unit
){
    val configuration = LocalConfiguration.current
    // Offsets and radii for the gradients are in pixels, so the dp screen size is converted first.
    // For example, a 400 dp wide screen at density 2.5 gives 1000 px, so the right glow's radius
    // is 700 px.
    val screenWidth = with(LocalDensity.current) { configuration.screenWidthDp.dp.toPx() }
    val density = LocalDensity.current
    val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }

    // Each later background modifier draws over the earlier ones, so the solid color stays beneath
    // both glows. The left glow's negative x center puts its middle off screen, so only its right
    // half shows.
    Box(
        modifier = Modifier.fillMaxSize()
            .background(AppUtils.getThemeColor(R.color.colorBgActivitys))
            .background(
                PathUtils.createRadialGradient(
                listOf(
                    AppUtils.getThemeColor(R.color.colorAccent).copy(alpha = 0.5f),
                    Color.Transparent,),
                    center = Offset(-ViewUtils.dpToPx(20f).toFloat(), screenHeight * 0.2f),
                    radius = screenHeight * 0.2f
            ))
            .background(
                PathUtils.createRadialGradient(
                    listOf(
                        AppUtils.getThemeColor(R.color.colorPrimaryDark).copy(alpha = 0.7f),
                        Color.Transparent
                    ),
                    center = Offset(screenWidth, screenHeight * 0.7f),
                    radius = screenWidth * 0.7f
                )
            )
    ) {
        content()
    }
}

/**
 * Light-theme backdrop: a diagonal linear gradient between two card colors, with one radial glow
 * over it. The glow is centered horizontally at 45% of the screen height, with a radius of 80% of
 * the width (320 dp on a 400 dp wide screen, converted to pixels).
 */
@Composable
fun SurfaceBackgroundBox(
    content: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenHeight = with(LocalDensity.current) { configuration.screenHeightDp.dp.toPx() }
    val density = LocalDensity.current
    val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }

    // With an end of Offset.Infinite, Compose stretches the linear gradient from the top-left
    // corner to the far corner of the drawn area, whatever size the Box ends up.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        AppUtils.getThemeColor(R.color.colorSurfaceCards),
                        AppUtils.getThemeColor(R.color.colorNoSelectCards),
                    ),
                    start = Offset(0f, 0f),
                    end = Offset.Infinite
                )
            )
            .background(
                PathUtils.createRadialGradient(
                    listOf(
                        AppUtils.getThemeColor(2131101369),
                        Color.Transparent
                    ),
                    center = Offset(screenWidth / 2f, screenHeight * 0.45f),
                    radius = screenWidth * 0.8f
                )
            )
    ) {
        content()
    }
}


/**
 * One food row: its 1-based position in the accent color on a single line, a 22 dp image looked up
 * by the item's drawable name, then the title.
 */
@Composable
fun NumberedItemRow(
    index: Int,
    data: PhaseListItem
) {
    val context = LocalContext.current
    Row ( modifier = Modifier.padding(horizontal = 20.dp)
        ){

        BasicText(
            text = index.toString(),
            style = AppTypography.body().copy(
                color = AppUtils.getThemeColor(R.color.colorAccent),
                fontSize = 16.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Spacer(modifier = Modifier.width(5.dp))

        // getIdentifier is given a fully qualified "package:drawable/name" string with null type
        // and package. It returns 0 when no drawable has that name, so the load fails and
        // AsyncImage draws the error painter.
        val res = context.resources
        // Resolves the drawable by its name within the app package
        val imageResId = res.getIdentifier(
            context.packageName + ":drawable/" + data.drawable,
            null,
            null
        )

        // allowHardware(false) keeps Coil from producing hardware bitmaps for this image, and
        // crossfade fades the image in once it loads.
        val imageRequest = ImageRequest.Builder(context)
            .data(imageResId)
            .allowHardware(false)
            .crossfade(true)
            .build()

        // The zIndex keeps the icon drawn above its siblings in the Row.
        AsyncImage(
            model = imageRequest,
            contentDescription = stringResource(R.string.marked),
            modifier = Modifier.size(22.dp).zIndex(5f),
            error = painterResource(2131232163),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(2.5.dp))

        BasicText(
            text = data.title,
            style = AppTypography.body().copy(
                color = AppUtils.getThemeColor(R.color.colorFontNoSelectCards),
                fontSize = 16.sp
            )
        )
    }
}

/**
 * Card listing up to three consumed foods. If uiState, talroTra or the food list is null, the
 * early return does not fire, so the card is drawn with only its heading. Its size is 20% by 22%
 * of the screen height in dp, so an 800 dp screen gives a 160 by 176 dp card, tilted -28 degrees.
 */
@Composable
fun BoxScope.PhaseSectionContent(
    modifier: Modifier = Modifier,
    uiState: UserUiState?
) {
    // Nothing to show once the summary is loaded without any foods
    if (uiState?.talroTra?.consumedFoods?.isEmpty() == true) return

    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.toFloat()

    // Rotate comes before padding and offset, so those later steps act inside the rotated layer.
    // The card is then nudged 10 dp left and 110 dp up along its tilted axes. The zIndex of 3 puts
    // it above the calories card, which has none.
    var cardModifier = modifier
        .zIndex(3f)
        .align(Alignment.Center)
        .size((0.2f * screenHeightDp).dp, (screenHeightDp * 0.22f).dp)
        .rotate(-28f)
        .padding(top = 20.dp)
        .offset((-10).dp, (-110).dp)
    // The two checks are exact opposites, so each card gets either the border or cardShadow, never
    // both.
    if (isSystemInDarkTheme()) {
        cardModifier = cardModifier.then(
            Modifier.border(1.dp, AppUtils.getThemeColor(2131101358), RoundedCornerShape(20.dp))
        )
    }
    if (!isSystemInDarkTheme()) {
        cardModifier = cardModifier.then(cardShadow())
    }
    // A null uiState counts as not loading, so the shimmer appears only when a state exists and is
    // loading.
    val finalModifier = if (uiState != null && uiState.loading) {
        cardModifier.then(Modifier.shimmerForegroundEffect(RoundedCornerShape(20.dp)))
    } else {
        cardModifier
    }

    Box(
        modifier = finalModifier
    ) {
        // SectionDivider is the first child, so its rounded fill is drawn beneath the column and
        // sized to match the card.
        SectionDivider()
        Box {
            Column {
                Spacer(modifier = Modifier.height(16.dp))
                BasicText(
                    text = stringResource(2132020299),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    style = AppTypography.body().copy(
                        color = AppUtils.getThemeColor(R.color.colorFontSurfaceCards),
                        fontSize = 16.sp
                    )
                )
                Spacer(modifier = Modifier.height(15.dp))
                // take(3) caps the list, and index + 1 turns the zero-based index into the 1-based
                // number that NumberedItemRow prints.
                uiState?.talroTra?.consumedFoods
                    ?.take(3)
                    ?.forEachIndexed { index, item ->
                        NumberedItemRow(
                            index = index + 1,
                            data = item
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                    }
            }
        }
    }
}

/**
 * Fills the whole of the enclosing box with a rounded 20 dp color and has no content.
 * matchParentSize does not affect the parent's size, so the parent is sized by its own modifier
 * and its other children.
 */
@Composable
fun BoxScope.SectionDivider(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .matchParentSize()
            .background(AppUtils.getThemeColor(2131101357), RoundedCornerShape(20.dp))
    ) { }
}


/**
 * Average-calories card with the same size as the foods card, tilted +28 degrees so the two fan
 * out in opposite directions. The average appears at 24 sp with its unit at 14 sp.
 */
@Composable
fun BoxScope.CaloriesSummaryCard(uiState: UserUiState) {
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.toFloat()
    val cardWidth = (0.2f * screenHeightDp).dp
    val cardHeight = (screenHeightDp * 0.22f).dp

    val user = uiState.user
    // The unit and the value both key off isKj(). A missing user, preferences or metric
    // preferences falls through to kcal.
    val unit = if (user?.preferences?.metricPreferences?.isKj() == true) "kJ" else "kcal"
    val summary = uiState.talroTra
    // The average is rounded to a whole number after any conversion. For example, 2000.4 in kcal
    // shows as "2000". In kJ it is first passed through kcalToKj and then rounded.
    val value = if (user?.preferences?.metricPreferences?.isKj() == true) {
        // In the kJ branch a missing average stays null, as in the kcal branch.
        summary?.averageCalories?.kcalToKj()?.roundToInt()?.toString()
    } else {
        summary?.averageCalories?.roundToInt()?.toString()
    }

    // Unlike the foods card, there is no zIndex and no top padding, and the upward offset is 120
    // dp instead of 110.
    var cardModifier = Modifier
        .align(Alignment.Center)
        .size(cardWidth, cardHeight)
        .rotate(28f)
        .background(Color.Transparent, RoundedCornerShape(20.dp))
        .offset((-10).dp, (-120).dp)
    if (isSystemInDarkTheme()) {
        cardModifier = cardModifier.then(
            Modifier.border(1.dp, AppUtils.getThemeColor(2131101358), RoundedCornerShape(20.dp))
        )
    }
    if (!isSystemInDarkTheme()) {
        cardModifier = cardModifier.then(cardShadow())
    }
    if (uiState.loading) {
        cardModifier = cardModifier.then(Modifier.shimmerForegroundEffect(RoundedCornerShape(20.dp)))
    }

    Box(
        modifier = cardModifier
    ) {
        SectionDivider()
        Column {
            Spacer(modifier = Modifier.height(16.dp))
            BasicText(
                text = stringResource(2132019937),
                modifier = Modifier.padding(horizontal = 15.dp),
                style = AppTypography.body().copy(
                    color = AppUtils.getThemeColor(R.color.colorFontSurfaceCards)
                ),
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.padding(horizontal = 18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131233320),
                    contentDescription = "",
                    modifier = Modifier
                )
                Spacer(modifier = Modifier.width(1.dp))
                // A missing value shows as "--", so the card reads "-- kcal" or "-- kJ" while
                // there is no average.
                val caloriesText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = AppUtils.getThemeColor(R.color.colorFontSurfaceCards),
                            fontSize = 24.sp
                        )
                    ) {
                        append(value ?: "--")
                    }
                    withStyle(
                        SpanStyle(
                            color = AppUtils.getThemeColor(R.color.colorFontSurfaceCards),
                            fontSize = 14.sp
                        )
                    ) {
                        append(" $unit")
                    }
                }
                // The style's 14 sp size applies only where the spans set none; both spans set
                // their own size and color.
                BasicText(
                    text = caloriesText,
                    modifier = Modifier,
                    style = AppTypography.body().copy(
                        color = AppUtils.getThemeColor(R.color.colorFontSurfaceCards),
                        fontSize = 14.sp
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            BasicText(
                text = stringResource(2132017359),
                modifier = Modifier.padding(start = 10.dp),
                style = AppTypography.body().copy(
                    color = AppUtils.getThemeColor(2131101351)
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}



/**
 * Large centered title at 66 sp and 30% alpha. Its 54 sp line height is smaller than the font
 * size, so wrapped lines sit tightly together. The text depends on whether the check-in is
 * completed.
 */
@Composable
fun SummaryTitle(
    onTitleHeightChanged: (Dp) -> Unit,
    phaseCompletedUIState: UserUiState
){
    val density = LocalDensity.current
    val title = if (phaseCompletedUIState.checkIn?.isCompleted() == true) {
        stringResource(2132020294)
    } else {
        stringResource(2132020304)
    }
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 21.dp)
    val titleModifier = if (phaseCompletedUIState.loading) {
        modifier.then(Modifier.shimmerForegroundEffect(RoundedCornerShape(20.dp)))
    } else {
        modifier
    }
    // After each layout pass the rendered height is converted to dp and passed to
    // onTitleHeightChanged. The lambda is remembered, keyed on the callback and density, so it is
    // rebuilt only when either changes.
    BasicText(
        text = title,
        modifier = titleModifier,
        style = AppTypography.title().copy(
            color = AppUtils.getThemeColor(2131101375).copy(alpha = 0.3f),
            fontSize = 66.sp,
            textAlign = TextAlign.Center,
            lineHeight = 54.sp
        ),
        onTextLayout = remember(onTitleHeightChanged, density) {
            { result: TextLayoutResult ->
                onTitleHeightChanged(with(density) { result.size.height.toDp() })
            }
        }
    )
}


/**
 * height is used as the alpha of the whole detail screen, so it is meant to run from 0 (invisible)
 * to 1 (opaque). onExpand becomes the screen's button action.
 */
@Composable
fun PhaseCard(
    uiState: UserUiState,
    onExpand: () -> Unit,
    height: Float
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (isSystemInDarkTheme()) {
            GradientBackgroundBox {
                PhaseDetailScreen(uiState = uiState, modifier = Modifier.alpha(height), onBack = onExpand)
            }
        } else {
            SurfaceBackgroundBox {
                PhaseDetailScreen(uiState = uiState, modifier = Modifier.alpha(height), onBack = onExpand)
            }
        }
    }

}


/**
 * All three cards align to the center of one Box, so they overlap. Given their zIndex values, the
 * weight chart (5) draws over the foods card (3), which draws over the calories card (0). The
 * calling order decides only among equal zIndex values.
 */
@Composable
fun PhaseContent(
    uiState: UserUiState
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp)
            .background(Color.Transparent, RectangleShape)
    ) {
        PhaseSectionContent(uiState = uiState)
        CaloriesSummaryCard(uiState)
        WeightProgressSection(uiState = uiState)
    }

}

/**
 * The Animatable is remembered, so it keeps its value across recompositions.
 */
@Composable
fun PhaseLoadingContainer(
    uiState: UserUiState,
    onAnimateZoom: () -> Unit,
    onAnimateZoomIn: () -> Unit
) {
    val anim = remember {
        Animatable(0f)
    }

    // The effect restarts whenever loading changes, and animateTo suspends until the animation
    // ends, so onAnimateZoom runs only after the fade reaches 1. Nothing resets the value, so if
    // loading turns true again the screen stays fully visible. If the state starts out not
    // loading, the fade begins at once.
    LaunchedEffect(uiState.loading) {
        if (!uiState.loading) {
            anim.animateTo(1f)
            onAnimateZoom()
        }
    }

    // onAnimateZoomIn is handed on as the button's click action, not used by the animation.
    PhaseCard(uiState, onAnimateZoomIn, anim.value)
}


/**
 * Full phase screen. Title and description depend on whether the check-in is completed and on its
 * goal type. Three weighted spacers share the leftover height equally, around the cards, the texts
 * and the button.
 */
@Composable
fun PhaseDetailScreen(
    uiState: UserUiState = UserUiState(),
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    // The height starts at 0 dp, so the first frame has no gap under the title. SummaryTitle's
    // layout callback then writes the real height, and that triggers a recomposition.
    val titleHeight = remember { mutableStateOf(0.dp) }

    // With no metric preferences the unit is an empty string, so weight text ends with a bare
    // trailing space.
    val weightUnit = uiState.user?.preferences?.metricPreferences?.fetchMassVolumeToShow() ?: ""

    val checkIn = uiState.checkIn
    val title = if (checkIn != null && checkIn.isCompleted()) {
        stringResource(2132020277)
    } else {
        stringResource(2132020285)
    }

    // For a completed check-in, GAIN and LOSE fill in the weight change and day count, while
    // MAINTAIN uses fixed text. Any other goal type throws Failure.InconsistentData during
    // composition.
    val description = if (checkIn != null && checkIn.isCompleted()) {
        when (checkIn.goalType) {
            GoalType.GAIN -> {
                // abs drops the sign, so a change of -3.5 with unit "kg" is shown as "3.5 kg".
                val weightText = "${abs(checkIn.weightChange())} $weightUnit"
                stringResource(2132020278, weightText, checkIn.dayCount())
            }
            GoalType.LOSE -> {
                val weightText = "${abs(checkIn.weightChange())} $weightUnit"
                stringResource(2132020279, weightText, checkIn.dayCount())
            }
            GoalType.MAINTAIN -> stringResource(2132020280)
            else -> throw Failure.InconsistentData()
        }
    } else {
        // Here no unit is appended. A missing check-in yields "0.0" and 0 days.
        val weightText = abs(checkIn?.weightChange() ?: 0.0).toString()
        stringResource(2132020286, weightText, checkIn?.dayCount() ?: 0)
    }

    // The modifier carries the alpha from PhaseCard, so the whole column fades together.
    Column(modifier = modifier) {
        // The first spacer pushes content below the status bar. The weight(1f) spacers here and
        // further down split whatever height is left into equal gaps.
        Spacer(Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
        Spacer(Modifier.weight(1f))
        SummaryTitle(
            onTitleHeightChanged = remember { { height: Dp -> titleHeight.value = height } },
            phaseCompletedUIState = uiState
        )
        // The gap is 85% of the measured title height. A 108 dp title gives a 91.8 dp spacer, and
        // the cards, offset upward by 110 to 120 dp, reach into it.
        Spacer(Modifier.height((titleHeight.value.value * 0.85).dp))
        PhaseContent(uiState = uiState)
        Spacer(Modifier.weight(1f))

        val textsModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
        // The title and description shimmer as one block while loading.
        Column(
            modifier = if (uiState.loading) {
                textsModifier.then(Modifier.shimmerForegroundEffect(RoundedCornerShape(20.dp)))
            } else {
                textsModifier
            }
        ) {
            BasicText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.body().copy(
                    color = AppUtils.getThemeColor(R.color.colorFontSurfaceCards),
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(6.dp))
            BasicText(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.caption().copy(
                    color = AppUtils.getThemeColor(2131101360),
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(Modifier.weight(1f))

        // The bottom padding adds 20 dp to the navigation bar inset, so the button clears the
        // system bar.
        val buttonModifier = Modifier.padding(
            start = 20.dp,
            end = 20.dp,
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 20.dp
        )
        // The click lambda is remembered, keyed on onBack, so it changes only when the callback
        // does.
        AppButton(
            modifier = if (uiState.loading) {
                buttonModifier.then(Modifier.shimmerForegroundEffect(RoundedCornerShape(20.dp)))
            } else {
                buttonModifier
            },
            text = stringResource(2132020290),
            backgroundColor = AppUtils.getThemeColor(2131101355),
            textColor = R.color.colorFontSurfaceCards,
            cornerRadius = 100.dp,
            onClick = remember(onBack) { { onBack() } }
        )
    }
}

/**
 * Weight chart card, not rotated, with zIndex 5 so it draws above both tilted cards. It is 24% by
 * 18% of the screen height, for example 192 by 144 dp on an 800 dp screen, minus 15 dp of vertical
 * padding.
 */
@Composable
fun BoxScope.WeightProgressSection(
    modifier: Modifier = Modifier,
    uiState: UserUiState
) {
    val summary = uiState.talroTra
    // Nothing to show once the summary is loaded without any weights
    if (summary?.weights?.isEmpty() == true) return

    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val screenHeightDp = configuration.screenHeightDp.toFloat()

    val progressWidth = (screenHeightDp * 0.24f).dp
    val chartHeight = (screenHeightDp * 0.18f).dp

    val user = uiState.user

    val weightToShow = user?.preferences?.metricPreferences?.fetchMassVolumeToShow() ?: ""

    // The date labels are built only when a summary exists; otherwise both chart labels become
    // empty strings. The first label is the earliest registration date in "MMM dd" form, using the
    // app's locale.
    val dateRange = if (summary != null) {
        val format: DateFormat = SimpleDateFormat("MMM dd", LocaleUtils.toLocale(AppLanguage.current))
        val weightList = summary.weights
        // When the weights list is null, both dates fall back to now, so the last label shows the
        // string used for today.
        val firstDate = weightList?.minOfOrNull { it.fetchRealRegistrationDate() } ?: Date()
        val lastDate = weightList?.maxOfOrNull { it.fetchRealRegistrationDate() ?: Date() } ?: Date()
        // Dates are compared by formatDateKey rather than as instants, so any time on the same day
        // matches. The last label is one string for today, another for yesterday, and otherwise
        // the formatted date.
        val lastLabel = if (AppUtils.formatDateKey(lastDate) == AppUtils.formatDateKey(Date())) {
            context.getString(2132021556)
        } else if (AppUtils.formatDateKey(lastDate) == AppUtils.formatDateKey(AppUtils.addDays(-1, Date()))) {
            context.getString(2132022028)
        } else {
            format.format(lastDate)
        }
        Pair(format.format(firstDate), lastLabel)
    } else {
        null
    }

    var cardModifier = modifier
        .align(Alignment.Center)
        .size(progressWidth, chartHeight)
        .zIndex(5f)
        .padding(vertical = 15.dp)
    if (isSystemInDarkTheme()) {
        cardModifier = cardModifier.then(
            Modifier.border(1.dp, AppUtils.getThemeColor(2131101358), RoundedCornerShape(20.dp))
        )
    }
    // In light theme the drop shadow uses a 12 dp shape, while the border and shimmer use 20 dp.
    if (!isSystemInDarkTheme()) {
        cardModifier = cardModifier.then(
            Modifier.dropShadow(
                RoundedCornerShape(12.dp),
                Shadow(
                    radius = 8.dp,
                    color = AppUtils.getThemeColor(2131099898),
                    spread = 5.dp,
                    offset = DpOffset(0.dp, 0.dp),
                    alpha = 0.04f
                )
            )
        )
    }
    if (uiState.loading) {
        cardModifier = cardModifier.then(Modifier.shimmerForegroundEffect(RoundedCornerShape(20.dp)))
    }

    // Entries that are null or exactly 0.0 are dropped. When imperial mass is preferred, the rest
    // are passed through kgToLb(false).
    Box(
        modifier = cardModifier
    ) {
        // Weights shown in the user's unit, skipping empty entries
        val weights = summary?.weights
            ?.filter { it.value != 0.0 && it.value != null }
            ?.mapNotNull { weight ->
                if (user?.preferences?.metricPreferences?.isImperialMassVolume() == true) {
                    weight.value?.kgToLb(false)
                } else {
                    weight.value
                }
            }
            ?.toMutableList()
            ?: mutableListOf()

        val checkIn = uiState.checkIn
        // The check-in start weight, converted the same way, is put first, and the final weight is
        // appended only when includeFinalWeight is set. For example, weights [80.0, 79.2], a start
        // of 81.0 and a final weight of 78.5 give [81.0, 80.0, 79.2, 78.5].
        val startWeight = if (user?.preferences?.metricPreferences?.isImperialMassVolume() == true) {
            if (checkIn != null) checkIn.startWeight.kgToLb(false) else null
        } else {
            checkIn?.startWeight
        }
        if (startWeight != null) {
            weights.add(0, startWeight)
        }
        if (uiState.includeFinalWeight) {
            val finalWeight = if (user?.preferences?.metricPreferences?.isImperialMassVolume() == true) {
                if (checkIn != null) checkIn.finalWeight.kgToLb(false) else null
            } else {
                checkIn?.finalWeight
            }
            if (finalWeight != null) {
                weights.add(finalWeight)
            }
        }

        // The divider is declared before the chart, so its fill sits under the chart.
        SectionDivider()
        // The unit label gets a leading space, so it can follow a number directly.
        WeightChart(
            Modifier.align(Alignment.BottomCenter),
            weights,
            dateRange?.first ?: "",
            dateRange?.second ?: "",
            checkIn?.goalWeight,
            " $weightToShow"
        )
    }
}
