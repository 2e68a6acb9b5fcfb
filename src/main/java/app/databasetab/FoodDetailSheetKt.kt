/*
 * Builds a food detail bottom sheet in Compose: a column that slides vertically over the screen,
 * holding a collapsing animated header and a lazy list of sections, with a quantity footer pinned
 * to the bottom edge. BottomSheet reads FoodUiState and layout measurements from FoodViewModel.
 * Several children report their own size or position back to the view model (the footer its
 * height, ActionSection its bottom edge, HeaderSection its divider), and BottomSheet reads those
 * values back on a later composition to size the sheet. The sheet position is an Animatable pixel
 * offset from the top of the screen. A nested scroll connection moves it before and after the list
 * scrolls, and effects move it when the keyboard opens or closes, when the breakdown is toggled,
 * and during programmatic scrolls.
 */
package app.databasetab

import android.os.Build
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.constants.FoodCategory
import helpers.scaledSp as adaptiveSp
import app.ui.modifiers.clickableItem
import modifiers.debounceClickable as debouncedClickable
import helpers.pxToDp
import app.database.DatabaseViewModel
import app.food.viewmodel.FoodViewModel
import app.food.viewmodel.food
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Expanded height of the AdBanner header, used while the list rests at its very top.
 */
val MaxPeekHeight = 150.dp

/**
 * Height the AdBanner header shrinks to once the list has scrolled through the collapsible range.
 */
val MinPeekHeight = 60.dp

/**
 * Passes its three arguments unchanged to BottomSheet.
 */
@Composable
fun BottomSheetHost(
    foodViewModel: FoodViewModel,
    user: User?,
    databaseViewModel: DatabaseViewModel
) {
    BottomSheet(
        foodViewModel = foodViewModel,
        user = user,
        databaseViewModel = databaseViewModel
    )
}

/**
 * Composes the sliding sheet and its pinned footer, and owns all sheet-position state: the pixel
 * offset, expanded and at-top flags, keyboard adjustment and auto-scroll locking.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BottomSheet(
    foodViewModel: FoodViewModel,
    user: User?,
    databaseViewModel: DatabaseViewModel
) {
    // Handed to the LazyColumn so its scrolling also reaches an enclosing Android View
    // nested-scrolling parent, alongside the sheet's own connection set on the outer column.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    val uiState by foodViewModel.foodUiState.collectAsState()

    val isImeVisible = WindowInsets.isImeVisible
    val density = LocalDensity.current
    val imeInsets = WindowInsets.ime
    // Keyboard height in dp, from the IME bottom inset in pixels converted with the current
    // density.
    val imeHeight by remember {
        derivedStateOf { with(density) { imeInsets.getBottom(density).toDp() } }
    }
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues()
    // Bottom navigation bar height, subtracted from the keyboard height in the keyboard effect
    // below.
    val navBarHeight by remember { derivedStateOf { navBarPadding.calculateBottomPadding() } }

    // Footer size reported by Content: the dp value pads the bottom of the list, the pixel value
    // is added to the keyboard shift.
    val footerHeight by foodViewModel.footerHeight.collectAsState()
    val footerHeightInPx by foodViewModel.footerHeightInPx.collectAsState()
    // Extra height added to positionToStart when computing the peek height.
    val peekHeightOffset by foodViewModel.peekHeightOffset.collectAsState()

    Log.d("Food_keyboard", "footerHeightInPx -> $footerHeightInPx")

    val listState = rememberLazyListState()
    val configuration = LocalConfiguration.current
    // Window container height converted from pixels to dp; peek heights are capped at this value.
    val screenHeight = pxToDp(LocalWindowInfo.current.containerSize.height)
    // Root y position in dp of the thin box at the bottom of ActionSection, reported through
    // updatePositionToStart.
    val positionToStart by foodViewModel.positionToStart.collectAsState()

    // Without a known start position the sheet peeks over the whole screen
    val newPeekHeight = if (positionToStart <= 0.dp) {
        screenHeight
    } else {
        (peekHeightOffset + positionToStart).coerceAtMost(screenHeight)
    }

    // Keyed on newPeekHeight, so the state is reset to the freshly computed value whenever that
    // value changes and kept otherwise.
    var peekHeight by remember(newPeekHeight) { mutableStateOf(newPeekHeight) }

    Log.d("Last_PeekHeight", "newPeekheight -> $newPeekHeight")
    Log.d("Last_Last_PeekHeight", "currentPeekHeight -> $peekHeight")

    val coroutineScope = rememberCoroutineScope()
    val screenHeightPx = with(density) { screenHeight.toPx() }
    val peekHeightPx = with(density) { peekHeight.toPx() }

    // Set true by the upward drag in onPreScroll and cleared only when a downward drag returns the
    // sheet exactly to the collapsed offset; drives the list reset and keyboard checks below.
    var isSheetExpanded by remember { mutableStateOf(false) }

    // Top of the sheet in pixels from the top of the screen: 0 is fully expanded, screenHeightPx -
    // peekHeightPx is collapsed with only peekHeight showing. Example: 2400px screen and 1620px
    // peek give 780px. Keyed on peekHeight, so a new peek height replaces the Animatable at the
    // new collapsed offset and drops any drag or keyboard shift.
    val sheetOffset = remember(peekHeight) { Animatable(screenHeightPx - peekHeightPx) }

    Log.d("peekHeightPx", "-------------------------")
    Log.d("peekHeightPx", "positionToStartPeekHeight -> $positionToStart")
    Log.d("peekHeightPx", "navigationBarHeightInDp -> $navBarHeight")
    Log.d("peekHeightPx", "screenHeightDp -> $screenHeight")
    Log.d("peekHeightPx", "footerHeightInDp -> $footerHeight")
    Log.d("peekHeightPx", "peekHeightInDp -> $peekHeight")
    Log.d("peekHeightPx", "peekHeightPx -> $peekHeightPx")
    Log.d("peekHeightPx", "screenHeightInPx -> $screenHeightPx")
    Log.d("peekHeightPx", "sheetOffset -> ${sheetOffset.value}")

    // True while the sheet top has reached the screen top; the keyboard effect and breakdown
    // effect leave the sheet alone in that case.
    var isSheetAtTop by remember { mutableStateOf(false) }
    // Records that the keyboard effect moved the sheet, so closing the keyboard animates it back
    // only when that happened.
    var isKeyboardAdjusted by remember { mutableStateOf(false) }
    // True during a programmatic list scroll; both scroll callbacks and user scrolling of the list
    // are disabled while it holds.
    var isAutoScrolling by remember { mutableStateOf(false) }

    // Largest offset the sheet may take; every drag target is clamped into 0..collapsedOffsetPx.
    val collapsedOffsetPx = screenHeightPx - peekHeightPx

    var isFirstBreakdownChange by remember { mutableStateOf(true) }

    // Rebuilt when peekHeight changes so it uses the current collapsed offset and the current
    // Animatable instance.
    val sheetScrollConnection = remember(peekHeight) {
        object : NestedScrollConnection {
            /**
             * An upward gesture moves the sheet before the list scrolls, and only the part that
             * moves the sheet is consumed. Example: offset 300, delta -120 gives target 180 and
             * consumes all -120; offset 50, delta -120 gives target 0, consumes -50 and leaves -70
             * for the list. Ignored during auto-scroll or loading.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (isAutoScrolling || uiState.isLoading) return Offset.Zero
                val delta = available.y
                if (delta < 0f && sheetOffset.value > 0f) {
                    val target = (sheetOffset.value + delta).coerceIn(0f, collapsedOffsetPx)
                    val consumed = target - sheetOffset.value
                    // snapTo is a suspend call, so it runs on the composition's coroutine scope
                    // while the consumed amount is returned at once.
                    coroutineScope.launch { sheetOffset.snapTo(target) }
                    isSheetAtTop = target <= 0f
                    isSheetExpanded = true
                    return Offset(0f, consumed)
                }
                return Offset.Zero
            }

            /**
             * A downward gesture the list did not use, with the list at its very first pixel,
             * pulls the sheet down toward the collapsed offset.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                if (isAutoScrolling) return Offset.Zero
                val delta = available.y
                if (delta > 0f && listState.firstVisibleItemIndex == 0 &&
                    listState.firstVisibleItemScrollOffset == 0
                ) {
                    val target = (sheetOffset.value + delta).coerceIn(0f, collapsedOffsetPx)
                    coroutineScope.launch { sheetOffset.snapTo(target) }
                    isSheetAtTop = false
                    isSheetExpanded = target < collapsedOffsetPx
                    // The whole remaining delta is reported as consumed, even when the clamp
                    // stopped the sheet short of it.
                    return Offset(0f, delta)
                }
                return Offset.Zero
            }
        }
    }

    // Runs each time a list scroll starts or stops; with the keyboard open and the sheet expanded
    // it marks the sheet at top, which stops the keyboard effect from shifting it further.
    LaunchedEffect(listState.isScrollInProgress) {
        if (isImeVisible && isSheetExpanded && !uiState.isLoading) {
            isSheetAtTop = true
        }
    }

    // When the sheet is no longer expanded, the list jumps back to its first item so the header
    // and image are shown on the collapsed sheet.
    LaunchedEffect(listState, isSheetExpanded) {
        if (!isSheetExpanded && listState.firstVisibleItemIndex > 0) {
            listState.scrollToItem(0)
        }
    }

    // Lifts the sheet above the keyboard and footer. Example at density 3: a 300dp keyboard minus
    // a 48dp navigation bar is 756px, plus a 200px footer gives 956px; from a 780px collapsed
    // offset the target is clamped to 0. The navigation bar is subtracted because the footer drops
    // its navigation bar padding while the keyboard shows.
    LaunchedEffect(isImeVisible, imeHeight, footerHeightInPx) {
        if (isImeVisible) {
            val keyboardOffsetPx = with(density) { (imeHeight - navBarHeight).toPx() } + footerHeightInPx
            if (!isSheetAtTop) {
                sheetOffset.animateTo((collapsedOffsetPx - keyboardOffsetPx).coerceAtLeast(0f))
                isKeyboardAdjusted = true
            }
        } else if (isKeyboardAdjusted) {
            sheetOffset.animateTo(collapsedOffsetPx)
            isKeyboardAdjusted = false
        }
    }

    LaunchedEffect(uiState.isFoodCalorieBreakdownVisible) {
        if (isFirstBreakdownChange) {
            isFirstBreakdownChange = false
        }
    }

    // Restarts whenever the offset read at composition changes, so the at-top flag also follows
    // animated and snapped moves.
    LaunchedEffect(sheetOffset.value) {
        isSheetAtTop = sheetOffset.value <= 0f
    }

    // Runs only when the user-input breakdown flag changes; when it turns true and the sheet is
    // not at the top, the sheet animates back to collapsed.
    LaunchedEffect(uiState.isFoodCalorieBreakdownByUserInput) {
        if (uiState.isFoodCalorieBreakdownByUserInput && !isSheetAtTop) {
            sheetOffset.animateTo(collapsedOffsetPx)
        }
    }

    // Negative scroll offset in pixels, so an animated scroll leaves about 40dp of preceding
    // content visible above the target item.
    val scrollOffsetPx = remember { with(density) { (-40).dp.roundToPx() } }

    // Handles a scroll request from the state: both scroll paths are locked for the animation,
    // then clearScrollToPosition resets the request so the same index can be asked for again. A
    // null position does nothing.
    LaunchedEffect(uiState.scrollToPosition) {
        val position = uiState.scrollToPosition ?: return@LaunchedEffect
        isAutoScrolling = true
        listState.animateScrollToItem(position, scrollOffsetPx)
        isAutoScrolling = false
        foodViewModel.clearScrollToPosition()
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The sheet itself: the lambda form of offset reads sheetOffset during placement, so
        // moving the sheet relayouts without recomposing this content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = peekHeight)
                .offset { IntOffset(0, sheetOffset.value.roundToInt()) }
                .nestedScroll(sheetScrollConnection)
        ) {
            // Shares listState so its height and animation follow how far the list has scrolled.
            AdBanner(
                modifier = Modifier.fillMaxWidth(),
                listState = listState,
                foodViewModel = foodViewModel,
                uiState = uiState,
                databaseViewModel = databaseViewModel
            )
            // Takes the column's remaining height; bottom padding equal to the footer height lets
            // the last item scroll clear of the overlaid footer.
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .nestedScroll(nestedScrollInterop),
                userScrollEnabled = !isAutoScrolling,
                contentPadding = PaddingValues(bottom = footerHeight)
            ) {
                item { ImageSection(foodViewModel, uiState) }
                item { TitleSection(foodViewModel, uiState) }
                item { InsightButton(uiState) }
                item { NutritionSection(foodViewModel, uiState, user) }
                item { HeaderSection(foodViewModel, uiState, user) }
                // Last item; the thin box at its bottom supplies positionToStart, which sets the
                // peek height.
                item { ActionSection(foodViewModel, uiState) }
            }
        }
        // Drawn outside the offset column, so the footer stays pinned to the bottom whatever the
        // sheet offset is.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            Content(foodViewModel, uiState, user)
        }
    }
}

/**
 * Tappable header that toggles the calorie breakdown, with a label, a rotating arrow, a position
 * marker and the animated nutrition table below.
 */
@Composable
fun HeaderSection(
    foodViewModel: FoodViewModel,
    uiState: FoodUiState,
    user: User?
) {
    val density = LocalDensity.current

    // The arrow sits at 0 degrees while the breakdown is visible and 180 while hidden, turning
    // over 300ms.
    val rotation by animateFloatAsState(
        targetValue = if (uiState.isFoodCalorieBreakdownVisible) 0f else 180f,
        animationSpec = tween(300), label = ""
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickableItem {
                // Sends the opposite of the current visibility, so each tap flips it through the
                // view model.
                foodViewModel.toggleFoodCalorieBreakdownByUserInput(!uiState.isFoodCalorieBreakdownVisible)
            }
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.height(30.dp))

            val text = if (uiState.isFoodCalorieBreakdownVisible) {
                stringResource(2132019037)
            } else {
                stringResource(2132021058)
            }

            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .then(
                        if (uiState.isLoading) Modifier.shimmerForegroundEffect(RoundedCornerShape(8.dp))
                        else Modifier
                    ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )

            Spacer(modifier = Modifier.height(10.dp))

            Image(
                painter = painterResource(id = R.drawable.arrow_down_ios_24_filled),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp)
                    .then(
                        if (uiState.isLoading) Modifier.shimmerForegroundEffect(RoundedCornerShape(8.dp))
                        else Modifier
                    )
                    .rotate(rotation)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // One-dp marker whose root y position in dp is sent to updateBreakdownPosition on
            // every placement.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .onGloballyPositioned { coordinates ->
                        foodViewModel.updateBreakdownPosition(
                            with(density) { coordinates.positionInRoot().y.toDp() }
                        )
                    }
            )
        }

        // The table is composed only when a calculated label exists; its visibility then animates
        // with a fade and a stiff spring that grows from zero height.
        if (uiState.nutritionalLabelCalculated != null) {
            Column {
                AnimatedVisibility(
                    visible = uiState.isFoodCalorieBreakdownVisible,
                    enter = fadeIn() + expandVertically(
                        animationSpec = spring(stiffness = 1500f),
                        initialHeight = { 0 }
                    ),
                    exit = fadeOut() + shrinkVertically(
                        animationSpec = spring(stiffness = 1500f),
                        targetHeight = { 0 }
                    )
                ) {
                    NutritionalLabelTable(uiState = uiState, user = user)
                }
            }
        }
    }
}

/**
 * Header above the list that shrinks from MaxPeekHeight to MinPeekHeight as the list scrolls, with
 * a Lottie animation whose progress follows the same fraction.
 */
@Composable
fun AdBanner(
    modifier: Modifier,
    listState: LazyListState,
    foodViewModel: FoodViewModel,
    uiState: FoodUiState,
    databaseViewModel: DatabaseViewModel
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951617))

    val maxHeightPx = with(LocalDensity.current) { MaxPeekHeight.toPx() }
    val minHeightPx = with(LocalDensity.current) { MinPeekHeight.toPx() }

    // 0 while the list is at the top, 1 once it has scrolled past the collapsible range
    val collapseFraction by remember {
        derivedStateOf {
            // Once the first item has scrolled away, the full max height in pixels is used, which
            // divides to more than 1 and is clamped to 1.
            val scrolled = if (listState.firstVisibleItemIndex > 0) {
                maxHeightPx
            } else {
                listState.firstVisibleItemScrollOffset.toFloat()
            }
            (scrolled / (maxHeightPx - minHeightPx)).coerceIn(0f, 1f)
        }
    }

    // Continuing the example, fraction 0.5 gives 150dp - 90dp × 0.5 = 105dp.
    val headerHeight = MaxPeekHeight - (MaxPeekHeight - MinPeekHeight) * collapseFraction

    // Hosts the Lottie in a ComposeView; the factory runs once, and the progress lambda reads
    // collapseFraction so the frame tracks scrolling without rebuilding the view. zIndex keeps it
    // drawn above its siblings.
    AndroidView(
        factory = { context ->
            ComposeView(context).apply {
                setContent {
                    LottieAnimation(
                        composition = composition.value,
                        progress = { collapseFraction },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        },
        modifier = modifier
            .zIndex(20f)
            .height(headerHeight)
    )
}

/**
 * Footer wrapper around QuantitySection that reports its measured height back to the view model.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Content(
    foodViewModel: FoodViewModel,
    uiState: FoodUiState,
    user: User?
) {
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues()
    val navBarHeight by remember { derivedStateOf { navBarPadding.calculateBottomPadding() } }

    val isImeVisible = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    // When the keyboard closes, focus is cleared so the servings field no longer holds the cursor.
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) {
            focusManager.clearFocus()
        }
    }

    // Always visible with no transitions, so the footer is simply shown.
    AnimatedVisibility(
        visible = true,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        // The navigation bar padding applies only while the keyboard is hidden; the measured
        // height, in dp and pixels, goes to updateFooterHeight for the list padding and keyboard
        // shift in BottomSheet.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = if (isImeVisible) 0.dp else navBarHeight)
                .onGloballyPositioned { coordinates ->
                    foodViewModel.updateFooterHeight(
                        with(density) { coordinates.size.height.toDp() },
                        coordinates.size.height
                    )
                }
        ) {
            QuantitySection(foodViewModel, uiState, user)
        }
    }
}

/**
 * Centered title block: food name, optional brand with an update-brand button, creator label,
 * restaurant banner and partial-table notice.
 */
@Composable
fun TitleSection(
    foodViewModel: FoodViewModel,
    uiState: FoodUiState
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(11.dp))

        // Nombre de comida
        Text(
            text = uiState.foodName ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .then(
                    if (uiState.isLoading) Modifier.shimmerForegroundEffect(RoundedCornerShape(8.dp))
                    else Modifier
                ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(
                color = colorResource(2131099898),
                fontSize = 22.sp,
                fontFamily = FontFamily(Font(2131296287))
            )
        )

        val foodBrand = uiState.foodBrand
        // Brand lines appear only for a non-null, non-empty brand.
        if (foodBrand != null && foodBrand.length > 0) {
            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = foodBrand,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .then(
                        if (uiState.isLoading) Modifier.shimmerForegroundEffect(RoundedCornerShape(8.dp))
                        else Modifier
                    ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )

            // The update-brand button is shown only for foods neither AI-generated nor
            // user-created whose brand, ignoring case, is "unknown" or "desconocido".
            if (!uiState.isGeneratedByAI && !uiState.isCreatedByUser) {
                if (foodBrand.lowercase() == "unknown" || foodBrand.lowercase() == "desconocido") {
                    Spacer(modifier = Modifier.height(12.dp))
                    UpdateBrandButton(uiState)
                }
            }
        }

        // The creator label appears for AI-generated or user-created foods, independent of the
        // brand.
        if (uiState.isGeneratedByAI || uiState.isCreatedByUser) {
            CreatorLabel(uiState)
        }

        if (uiState.isRestaurantsFromDraleto) {
            Spacer(modifier = Modifier.height(20.dp))

            // Restaurant banner; taps go to the state's callback with a 1000ms debounce.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .then(
                        if (uiState.isLoading) Modifier.shimmerForegroundEffect(RoundedCornerShape(8.dp))
                        else Modifier
                    )
                    .background(colorResource(2131099697), RoundedCornerShape(8.dp))
                    .padding(vertical = 10.dp)
                    .debouncedClickable(1000L) { uiState.onClickRestaurantBanner() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131232670),
                    contentDescription = "",
                    modifier = Modifier.height(22.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = stringResource(2132018334),
                    style = TextStyle(
                        color = colorResource(2131099898),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(2131296287))
                    )
                )
            }
        }

        // Read from the view model's food rather than from uiState; the notice shows only for
        // "partial" tables on foods without the restaurant flag.
        val nutritionTableType = foodViewModel.food.value?.nutritionTableType
        if (nutritionTableType == "partial" && !uiState.isRestaurantsFromDraleto) {
            Spacer(modifier = Modifier.height(20.dp))

            BasicText(
                text = stringResource(2132018744),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .then(
                        if (uiState.isLoading) Modifier.shimmerForegroundEffect(RoundedCornerShape(8.dp))
                        else Modifier
                    )
                    .background(colorResource(2131099789), RoundedCornerShape(8.dp))
                    .padding(horizontal = 5.dp, vertical = 10.dp),
                style = TextStyle(
                    color = colorResource(2131099790),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(2131296286)),
                    textAlign = TextAlign.Center
                ),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Quantity footer: a servings text field, a serving-unit selector View and, when the food has
 * cooking states, a cooking-state picker.
 */
@Composable
fun QuantitySection(
    foodViewModel: FoodViewModel,
    uiState: FoodUiState,
    user: User?
) {
    // Transparent handles hide the drag handles while keeping the current selection background
    // colour.
    val selectionColors = TextSelectionColors(
        handleColor = Color.Transparent,
        backgroundColor = LocalTextSelectionColors.current.backgroundColor
    )

    Log.d("FoodDetailQuantity", "uiState -> ${uiState.selectedNumberOfServingsText}")

    // Keyed on the state text, so a new value from the view model replaces the field with the
    // cursor at the end; a null state text starts the field at "1.0".
    var servingsText by remember(uiState.selectedNumberOfServingsText) {
        val text = uiState.selectedNumberOfServingsText
        if (text != null) {
            mutableStateOf(TextFieldValue(text, TextRange(text.length, text.length)))
        } else {
            mutableStateOf(TextFieldValue("1.0"))
        }
    }

    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .then(
                if (uiState.isLoading) Modifier.shimmerForegroundEffect(RoundedCornerShape(8.dp))
                else Modifier
            )
    ) {
        Column(modifier = Modifier.weight(0.4f)) {
            Text(
                text = stringResource(2132020543),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = adaptiveSp(12),
                    fontFamily = FontFamily(Font(2131296287))
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                // Each edit updates the local field first, then passes the raw text with the state
                // and user to onNumberOfServingsChanged.
                BasicTextField(
                    value = servingsText,
                    onValueChange = { newValue ->
                        servingsText = newValue
                        foodViewModel.onNumberOfServingsChanged(newValue.text, uiState, user)
                    },
                    singleLine = true,
                    textStyle = TextStyle(
                        color = colorResource(2131099898),
                        fontSize = 14.sp
                    )
                )
            }
        }

        Spacer(modifier = Modifier.width(5.dp))

        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(2132020970),
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = adaptiveSp(12),
                    fontFamily = FontFamily(Font(2131296287))
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The selector is an Android View built once by the factory with the view model.
            AndroidView(factory = { viewContext -> ServingUnitSelectorView(viewContext, foodViewModel) })
        }

        // Shown only when foodCookingState is non-empty; tapping passes the context, state and
        // user to onCookingStateClick.
        if (!uiState.foodCookingState.isNullOrEmpty()) {
            Spacer(modifier = Modifier.width(5.dp))

            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .clickableItem { foodViewModel.onCookingStateClick(context, uiState, user) }
            ) {
                Text(
                    text = stringResource(2132021895),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = colorResource(2131099898),
                        fontSize = adaptiveSp(12),
                        fontFamily = FontFamily(Font(2131296287))
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = uiState.selectedCookingStateText ?: "",
                    modifier = Modifier
                        .border(1.dp, colorResource(2131101445), RoundedCornerShape(10.dp))
                        .padding(horizontal = 6.dp, vertical = 14.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyle(
                        color = colorResource(2131099898),
                        fontSize = adaptiveSp(14),
                        fontFamily = FontFamily(Font(2131296286))
                    )
                )
            }
        }
    }
}

/**
 * Image header: a 100dp band tinted by food category with the food icon straddling its lower edge
 * and an optional verified badge.
 */
@Composable
fun ImageSection(
    foodViewModel: FoodViewModel,
    uiState: FoodUiState
) {
    val context = LocalContext.current

    Box {
        Column {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .background(colorResource(FoodCategory.colorResOf(uiState.foodCategory)))
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
            )
        }

        // Aligned to the bottom of the 130dp stack, the 70dp icon plus 8dp spacer spans 52dp to
        // 130dp, so the icon crosses the band edge at 100dp.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            Column {
                val imageRequest = ImageRequest.Builder(context)
                    .data(
                        if (uiState.isPlannerFood && uiState.foodCategoryIcon == 0) uiState.foodImageUrl
                        else uiState.foodCategoryIcon
                    )
                    .placeholder(2131232160)
                    .error(2131232160)
                    .fallback(2131232160)
                    .crossfade(true)
                    .build()

                AsyncImage(
                    model = imageRequest,
                    contentDescription = "",
                    modifier = Modifier
                        .size(70.dp)
                        .then(
                            if (uiState.isLoading) Modifier.shimmerForegroundEffect(RoundedCornerShape(18.dp))
                            else Modifier
                        )
                        .border(1.dp, colorResource(2131099826), RoundedCornerShape(18.dp))
                        .background(colorResource(2131099901), RoundedCornerShape(18.dp))
                        .padding(12.5.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // The verified badge shows only for verified foods that are neither AI-generated nor
            // user-created, overlapping the bottom of the icon.
            if (!uiState.isGeneratedByAI && !uiState.isCreatedByUser && uiState.isVerified) {
                Image(
                    painter = painterResource(2131232839),
                    contentDescription = "",
                    modifier = Modifier
                        .size(18.dp)
                        .then(
                            if (uiState.isLoading) Modifier.shimmerForegroundEffect(RoundedCornerShape(18.dp))
                            else Modifier
                        )
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}

/**
 * Serving-size line followed by a row of four equal-width macro items for calories, protein, carbs
 * and fats.
 */
@Composable
fun NutritionSection(
    foodViewModel: FoodViewModel,
    uiState: FoodUiState,
    user: User?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(26.dp))

        // With a cooking state, English places the cooking state text before the localized word
        // and other languages place it after. Without a user, the order for other languages is
        // used. Without a serving size it yields null, which
        // turns into an empty string below.
        val servingSizeText = if (!uiState.foodCookingState.isNullOrEmpty()) {
            val realServingSize = uiState.realServingSize
            if (realServingSize != null) {
                if (user?.language == "EN") {
                    "$realServingSize - ${uiState.selectedCookingStateText?.lowercase()} ${stringResource(2132021884)} "
                } else {
                    "$realServingSize - ${stringResource(2132021884)} ${uiState.selectedCookingStateText?.lowercase()}"
                }
            } else {
                null
            }
        } else {
            uiState.realServingSize
        }

        // The localized prefix is joined to the formatted serving text with a space.
        BasicText(
            text = stringResource(2132018090) + " " + formatServingSize(servingSizeText ?: ""),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .then(if (uiState.isLoading) Modifier.shimmerForegroundEffect() else Modifier),
            style = TextStyle(
                color = colorResource(2131101405),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(2131296286)),
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // --- KCAL ---
            MacroNutrientItem(
                Modifier.weight(1f),
                uiState.isLoading,
                null,
                uiState.kcalMacroText ?: "",
                uiState.labelCaloriesOrKj,
                uiState.canApplyRollingNumber,
                (uiState.nutritionalLabelDefault?.calories ?: 0.0) <= 0.0,
                uiState.kcalBasicTextEnabled && !uiState.isFromPlannerTutorial,
                macroValueGainFocus = uiState.macroValueGainFocus,
                onClick = { foodViewModel.onMacroClick(uiState, user, 0) }
            )

            Spacer(modifier = Modifier.width(10.dp))

            MacroNutrientItem(
                Modifier.weight(1f),
                uiState.isLoading,
                "g",
                uiState.protMacroText ?: "",
                stringResource(2132020521).lowercase(),
                uiState.canApplyRollingNumber,
                (uiState.nutritionalLabelDefault?.proteins ?: 0.0) <= 0.0,
                uiState.proteinBasicTextEnabled && !uiState.isFromPlannerTutorial,
                macroValueGainFocus = uiState.macroValueGainFocus,
                onClick = { foodViewModel.onMacroClick(uiState, user, 1) }
            )

            Spacer(modifier = Modifier.width(10.dp))

            MacroNutrientItem(
                Modifier.weight(1f),
                uiState.isLoading,
                "g",
                uiState.carbsMacroText ?: "",
                stringResource(2132017578).lowercase(),
                uiState.canApplyRollingNumber,
                (uiState.nutritionalLabelDefault?.carbs ?: 0.0) <= 0.0,
                uiState.carbsBasicTextEnabled && !uiState.isFromPlannerTutorial,
                macroValueGainFocus = uiState.macroValueGainFocus,
                onClick = { foodViewModel.onMacroClick(uiState, user, 2) }
            )

            Spacer(modifier = Modifier.width(10.dp))

            MacroNutrientItem(
                Modifier.weight(1f),
                uiState.isLoading,
                "g",
                uiState.fatsMacroText ?: "",
                stringResource(2132018595).lowercase(),
                uiState.canApplyRollingNumber,
                (uiState.nutritionalLabelDefault?.fats ?: 0.0) <= 0.0,
                uiState.fatsBasicTextEnabled && !uiState.isFromPlannerTutorial,
                macroValueGainFocus = uiState.macroValueGainFocus,
                onClick = { foodViewModel.onMacroClick(uiState, user, 3) }
            )
        }
    }
}

/**
 * Report button between two spacing blocks, followed by the marker that reports the bottom of the
 * list content.
 */
@Composable
fun ActionSection(
    foodViewModel: FoodViewModel,
    uiState: FoodUiState
) {
    val density = LocalDensity.current

    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(30.dp))
        // Height is set before padding and background, so the 1dp line is inset 20dp on each side.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .padding(horizontal = 20.dp)
                .background(colorResource(2131101585))
        )
        Spacer(modifier = Modifier.height(30.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .border(1.dp, colorResource(2131101445), RoundedCornerShape(10.dp))
                .padding(vertical = 13.dp)
                .debouncedClickable(1000L) { uiState.onClickedReportOption() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            Image(
                painter = painterResource(2131232485),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(colorResource(2131099898))
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = stringResource(2132020623),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296286))
                )
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

        Spacer(modifier = Modifier.height(30.dp))
        // Its root y position in dp goes to updatePositionToStart; BottomSheet adds
        // peekHeightOffset to it to get the peek height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .onGloballyPositioned { coordinates ->
                    foodViewModel.updatePositionToStart(
                        with(density) { coordinates.positionInRoot().y.toDp() }
                    )
                }
        )
    }
}

/**
 * Gradient button that opens the coach through the state callback, with a static icon or a looping
 * Lottie; nothing is composed when showInsightButton is false.
 */
@Composable
fun InsightButton(
    uiState: FoodUiState,
) {

    if (!uiState.showInsightButton) return

    // The dark- or light-theme animation is chosen at composition and played in an endless loop.
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (isSystemInDarkTheme()) 2131951655 else 2131951654)
    )
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )

    // On API 31 and above the gradient is drawn slightly translucent, 0.9 in dark theme and 0.97
    // in light; below that it stays opaque.
    val gradientAlpha = if (Build.VERSION.SDK_INT >= 31) {
        if (isSystemInDarkTheme()) 0.9f else 0.97f
    } else {
        1f
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Below Android 12 the button gets its gradient edge drawn manually
        val baseModifier = Modifier
            .fillMaxWidth()
            .then(
                if (Build.VERSION.SDK_INT < 31) {
                    gradientBackground(
                        1f,
                        colorResource(2131100340),
                        colorResource(2131100342),
                        RoundedCornerShape(10.dp)
                    )
                } else {
                    Modifier
                }
            )

        // Horizontal gradient from x 0 to 1000px, with the same colour at both ends and another in
        // the middle; past 1000px the end colour continues.
        val brush = Brush.linearGradient(
            0f to colorResource(2131100339).copy(alpha = gradientAlpha),
            0.5f to colorResource(2131100341).copy(alpha = gradientAlpha),
            1f to colorResource(2131100339).copy(alpha = gradientAlpha),
            start = Offset(0f, 0f),
            end = Offset(1000f, 0f)
        )

        Row(
            modifier = baseModifier
                .background(brush, RoundedCornerShape(10.dp))
                .clickableItem { uiState.openDraletoCoach() }
                .then(if (uiState.isLoading) Modifier.shimmerForegroundEffect() else Modifier)
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When canShowDraletoInsightsCompleteAnimation is set, the looping Lottie takes the
            // place of the static icon at the same 24dp size.
            if (uiState.canShowDraletoInsightsCompleteAnimation) {
                LottieAnimation(
                    composition = composition.value,
                    progress = { progress },
                    modifier = Modifier.size(24.dp)
                )
            } else {
                Image(
                    painter = painterResource(2131232555),
                    contentDescription = "add ingredient",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(colorResource(2131100338))
                )
            }

            Spacer(modifier = Modifier.width(2.dp))

            // Auto-size steps down from 16sp to 6sp in 0.25sp increments until the label fits on
            // its one line.
            BasicText(
                text = stringResource(2132017285),
                modifier = Modifier.padding(vertical = 15.dp),
                style = TextStyle(
                    color = colorResource(2131100338),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(2131296287))
                ),
                maxLines = 1,
                autoSize = TextAutoSize.StepBased(6.sp, 16.sp, 0.25.sp)
            )
        }
    }
}

/**
 * Icon and text showing who created the food; user-created takes precedence over AI-generated.
 */
@Composable
fun CreatorLabel(uiState: FoodUiState) {
    Spacer(modifier = Modifier.height(21.dp))
    Row(
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        val icon = if (uiState.isCreatedByUser) {
            painterResource(2131232535)
        } else {
            painterResource(2131232534)
        }
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))

        // Falls back to an empty string when neither flag is set.
        val text = if (uiState.isCreatedByUser) {
            stringResource(2132019456)
        } else if (uiState.isGeneratedByAI) {
            stringResource(2132019457)
        } else {
            ""
        }
        Text(
            text = text,
            modifier = Modifier,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(2131099898),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(2131296286))
            )
        )
    }
}

/**
 * Pill-shaped button that calls the state's updateFoodBrand when tapped.
 */
@Composable
fun UpdateBrandButton(uiState: FoodUiState) {
    Row(
        modifier = Modifier
            .background(colorResource(2131099950), RoundedCornerShape(20.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clickableItem { uiState.updateFoodBrand() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131232220),
            contentDescription = "update_brand",
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(colorResource(2131099898))
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(2132021742), color = colorResource(2131099898))
    }
}

/**
 * Returns a new Modifier, not a chained one, that fills the shape's outline behind the content
 * with a vertical gradient from color1 at the top to color2 at the bottom at the given alpha;
 * callers join it with then.
 */
fun gradientBackground(alpha: Float, color1: Color, color2: Color, shape: RoundedCornerShape): Modifier {
    return Modifier.drawBehind {
        // The outline is rebuilt from the current size and layout direction, so the rounded
        // corners follow the element's bounds.
        drawOutline(
            outline = shape.createOutline(size, layoutDirection, this),
            brush = Brush.verticalGradient(colors = listOf(color1, color2)),
            alpha = alpha
        )
    }
}
