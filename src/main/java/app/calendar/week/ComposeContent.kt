/*
 * Builds composable content lambdas for callers to pass to BoxWithConstraints or
 * AnimatedVisibility scopes: a share-image preview with a bottom bar, a food-detail bottom panel,
 * a swipe row for a recurrent exercise, and an animated weight line chart. Each factory only
 * captures its arguments, and the returned lambda does the work when it is composed, reading the
 * scope's constraints where it needs pixel sizes. The share preview passes mutable refs to a view
 * factory that fills them in, and the bottom bar reads them back. The chart computes point offsets
 * once per input set and shares that list with its drawer and its label-placement helpers.
 */
package app.calendar.week

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import app.components.ChartLabel
import app.databasetab.FoodDetailHeader
import app.databasetab.FoodQuantityContent
import app.databasetab.FoodStateAction
import app.databasetab.HeaderPositionCallback
import app.drawing.DecorationSpec
import app.calories.RecurrentExerciseItem
import app.exercises.RecurrentExerciseSwipeBackground
import app.food.viewmodel.FoodViewModel as FoodDetailActions
import app.helpers.applyDecoration
import modifiers.debounceClickable as debouncedClickable
import app.ui.actions2.dpToPx
import helpers.scaledSp as scaledFontSize
import app.progress.chart.FirstLabelPlacement
import app.progress.chart.PointLabelPlacement
import app.progress.chart.WeightChartDrawer
import app.share.ShareImageMetrics
import app.shared.QuantityInputPanel
import app.shared.TextHeightCallback
import app.theme.AppTextStyles
import units.formatDecimal
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import kotlin.jvm.internal.Ref

/**
 * Runs inside BoxWithConstraints, so constraints are in pixels. The image width is the box width
 * minus dpToPx(80f), which equals the 40 dp start padding plus the 40 dp end padding. For example,
 * if maxWidth is 1080 and dpToPx(80f) gives 220, imageWidthPx is 860. The bottom bar reads
 * firstViewRef, secondViewRef and imageHeight while this block composes, so it only sees what the
 * view factory has already stored in them.
 */
internal fun shareImagePreviewContent(
    firstViewRef: Ref.ObjectRef<MutableState<View?>>,
    secondViewRef: Ref.ObjectRef<MutableState<View?>>,
    params: ComposeParams,
    showActions: Boolean,
    uriState: MutableState<Uri?>?,
    context: Context
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val maxWidthPx = constraints.maxWidth
    val imageWidthPx = constraints.maxWidth - dpToPx(80f)
    // Filled in by the view factory once the image view is measured
    val imageHeight = remember { Ref.IntRef() }
    Column(modifier = Modifier.fillMaxSize()) {
        // The weights 0.7 here and 0.3 on the bottom bar split the column height 70/30 between the
        // preview and the actions.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 40.dp, top = 15.dp, end = 40.dp, bottom = 14.dp)
                .weight(0.7f),
            contentAlignment = Alignment.Center
        ) {
            val sharedPreferencesDraleto = params.sharedPreferencesDraleto
            // If there is no sharedPreferencesDraleto, the pinch hint is skipped entirely.
            if (sharedPreferencesDraleto != null) {
                val preferences = sharedPreferencesDraleto.sharedPreferences
                preferences.getBoolean("isShareAsImagePinchShown", false)
                // The hint shows only while the flag is still false, and false is also the default
                // when the key is missing. It also needs an image Uri to be set. A null uriState
                // counts as no image.
                if (!preferences.getBoolean("isShareAsImagePinchShown", false) && uriState?.value != null) {
                    ShareImagePinchHint(params)
                }
            }
            // AndroidView calls the factory once, when it creates the view. Recomposition does not
            // call it again, so the factory keeps the widths and refs captured at that first call.
            AndroidView(
                factory = ShareImageViewFactory(
                    context,
                    params,
                    uriState,
                    imageWidthPx,
                    firstViewRef,
                    maxWidthPx,
                    imageHeight,
                    secondViewRef
                )
            )
        }
        // The metrics carry a zero offset and the height the factory wrote. IntRef starts at 0 and
        // is not Compose state, so writing it does not make this block recompose.
        ShareImageBottomBar(
            firstViewRef.element.value,
            secondViewRef.element.value,
            ShareImageMetrics(Offset(0f, 0f), imageHeight.element),
            params,
            Modifier
                .weight(0.3f)
                .fillMaxWidth(),
            showActions
        )
    }
}

/**
 * Returns content for an AnimatedVisibility scope. HeaderPositionCallback receives every global
 * positioning pass of the whole panel, together with density, actions and showQuantityPanel.
 */
internal fun foodDetailBottomContent(
    state: FoodUiState,
    density: Density,
    actions: FoodDetailActions,
    showQuantityPanel: Boolean,
    user: User,
    bottomSpacing: State<Dp>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    var boxModifier = Modifier
        .fillMaxWidth()
        .onGloballyPositioned(HeaderPositionCallback(density, actions, showQuantityPanel, 1))
        .background(colorResource(2131101444), RectangleShape)
    if (!state.isScrollingLazyColumn) {
        // The decoration is chained only while the lazy column is not scrolling. While it scrolls,
        // the panel keeps just its plain background.
        boxModifier = boxModifier.then(Modifier.applyDecoration(DecorationSpec(19)))
    }
    Box(modifier = boxModifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            HorizontalDivider(Modifier.fillMaxWidth(), 0.5.dp, colorResource(2131101585))
            Spacer(modifier = Modifier.height(14.dp))
            FoodDetailHeader(actions, state, user)
            Spacer(modifier = Modifier.height(20.dp))
            // The compare button appears only for isCompareFood. Its click action is remembered
            // with state as the key, so a new state object rebuilds it. The click goes through
            // debouncedClickable with 1000L.
            if (state.isCompareFood) {
                val background = colorResource(2131099915)
                val onCompareClick = remember(state) { FoodStateAction(state, 6) }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .background(background, RoundedCornerShape(10.dp))
                        .padding(vertical = 17.dp)
                        .debouncedClickable(1000L, onCompareClick)
                ) {
                    BasicText(
                        stringResource(2132017766),
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        style = TextStyle(
                            fontSize = scaledFontSize(16),
                            fontFamily = FontFamily(Font(2131296287)),
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
            }
            // The quantity editor is left out completely when isFromCompareFoodAndTallaria is set.
            // While loading, the shimmer modifier is added after the padding, so it covers only
            // the padded area.
            if (!state.isFromCompareFoodAndTallaria) {
                var quantityModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                if (state.isLoading) {
                    quantityModifier = quantityModifier.then(Modifier.shimmerForegroundEffect(RoundedCornerShape(8.dp)))
                }
                ConstraintLayout(modifier = quantityModifier) {
                    FoodQuantityContent(state, actions)
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            // This space drops to 0 when the quantity panel is both allowed and focused, because
            // the panel below takes that room. Reading bottomSpacing.value here makes this block
            // recompose whenever that state changes.
            Spacer(
                modifier = Modifier.height(
                    if (showQuantityPanel && state.isQuantityFocused) 0.dp else bottomSpacing.value
                )
            )
            // Both transitions are None, so the panel appears and disappears at once with no
            // animation.
            AnimatedVisibility(
                visible = state.isQuantityFocused && showQuantityPanel,
                enter = EnterTransition.None,
                exit = ExitTransition.None
            ) {
                QuantityInputPanel(state, actions)
            }
            // This applies whenever the field is focused, even if showQuantityPanel is false. The
            // IME inset is 0 while no keyboard is shown.
            if (state.isQuantityFocused) {
                // Keeps the focused quantity field above the keyboard
                Spacer(modifier = Modifier.height(WindowInsets.ime.asPaddingValues().calculateBottomPadding()))
            }
        }
    }
}

/**
 * Both dismiss directions are turned off, so a swipe gesture cannot dismiss the row. The item and
 * its swipe background are still laid out through dismissState.
 */
internal fun recurrentExerciseSwipeContent(
    dismissState: SwipeToDismissBoxState,
    showDetails: Boolean,
    user: User,
    exercise: RecurrentExercise,
    params: ComposeParams,
    context: Context
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = RecurrentExerciseSwipeBackground,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = false
    ) {
        RecurrentExerciseItem(showDetails, user, exercise, params, context)
    }
}

/**
 * The y axis pads the data range by 15% on each side, or by a fixed 1.0 when the range is below 1.
 * For values 70, 72 and 75, the range is 5 and the margin is 0.75, so the axis runs from 69.25
 * over a span of 6.5. For a flat series 80, 80, the axis runs from 79 over a span of 2. Spans
 * below 1 are raised to 1. The first label shows the second value when there are more than two
 * values, and the first value otherwise.
 */
internal fun weightChartContent(
    values: List<Double>,
    unit: String,
    highlightFirst: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
    title: String,
    subtitle: String
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val density = LocalDensity.current
    val lineColor = colorResource(2131099915)
    val chartWidth = constraints.maxWidth.toFloat()
    val chartHeight = constraints.maxHeight - 10f
    val maxValue = values.maxOrNull() ?: 100.0
    val minValue = values.minOrNull() ?: 0.0
    val range = maxValue - minValue
    val margin = if (range == 0.0 || range < 1.0) 1.0 else range * 0.15
    val yAxisMin = minValue - margin
    val span = maxValue + margin - yAxisMin
    val yAxisRange = if (span < 1.0) 1.0 else span
    val horizontalPadding = 25.dp
    val horizontalPaddingPx = with(density) { horizontalPadding.toPx() }

    // Spreads the values evenly between the horizontal paddings, scaled to the chart height
    val points = remember(values, chartWidth, chartHeight, horizontalPaddingPx) {
        // x places the points evenly from the left padding to width minus the right padding. With
        // width 1000, padding 50 and three values, x is 50, 500 and 950. maxOf(size - 1, 1) keeps
        // a single point at the left padding instead of dividing by zero. y is flipped so that
        // larger values sit higher. With chartHeight 490, the value 72 on the axis above maps to
        // 490 − (2.75/6.5)·490 ≈ 282.7.
        values.mapIndexed { index, value ->
            Offset(
                (chartWidth - 2 * horizontalPaddingPx) * (index.toFloat() / maxOf(values.size - 1, 1)) + horizontalPaddingPx,
                chartHeight - ((value - yAxisMin) / yAxisRange).toFloat() * chartHeight
            )
        }
    }
    val gridColor = colorResource(2131100419)
    val fillColor = colorResource(2131100418)
    Canvas(
        Modifier.fillMaxSize(),
        WeightChartDrawer(
            progress,
            chartWidth,
            horizontalPaddingPx,
            lineColor,
            highlightFirst,
            points,
            chartHeight,
            gridColor,
            fillColor
        )
    )
    val firstLabelValue = if (values.size > 2) values[1] else values.first()
    ChartLabel(
        formatDecimal(firstLabelValue, 1) + unit,
        modifier = Modifier.layout(FirstLabelPlacement(highlightFirst, points))
    )
    ChartLabel(
        formatDecimal(values.last(), 1) + unit,
        true,
        Modifier
            .zIndex(1f)
            .layout(PointLabelPlacement(points, 2))
    )
    if (highlightFirst) {
        points[0].x
    } else if (points.size > 2) {
        points[1].x
    }
    val titleHeight = remember { mutableStateOf(0) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom
    ) {
        // The Bottom arrangement pins this row to the bottom of the chart box. It uses the same 25
        // dp horizontal padding as the plotted points, and SpaceBetween pushes the title to the
        // left and the subtitle to the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = maxOf(horizontalPadding, 0.dp), top = 20.dp, end = horizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            val titleStyle = AppTextStyles.baseStyle().copy(color = colorResource(2131101742), fontSize = 10.sp)
            // The callback is remembered per density. It writes into titleHeight each time the
            // title text is laid out.
            val onTitleLayout = remember(density) { TextHeightCallback(density, titleHeight, 14) }
            BasicText(title, style = titleStyle, onTextLayout = onTitleLayout)
            val subtitleStyle = AppTextStyles.baseStyle().copy(color = colorResource(2131099815), fontSize = 10.sp)
            BasicText(subtitle, style = subtitleStyle)
        }
    }
}
