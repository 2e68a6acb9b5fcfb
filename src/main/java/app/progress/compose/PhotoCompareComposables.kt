/*
 * Builds the photo-compare share screens: a pager for picking a saved weight entry, a share screen
 * that renders two entries side by side, and a zoomable photo container. The two screens take
 * PhotoCompareViewModel and UserViewModel from the hosting activity, so they work on the same
 * view-model instances while inside that activity. On the share screen, the comparison sheet is
 * hosted in a nested ComposeView whose View reference goes to ShareTargetsBar. Tapping a target
 * copies that View's on-screen pixels with PixelCopy, rounds the corners and hands the bitmap to
 * the view model to save or share. createPhotoCompareIntent opens the share activity with up to
 * two weights and two measures.
 */
package app.progress.compose

import account.UserViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.photo.PhotoCompareShareActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import loading.LoadingOverlay
import progressphotos.PhotoCompareViewModel
import toolbar.ActionIcon
import toolbar.NavigationIcon
import topbar.AppTopBar
import app.ui.actions2.dpToPx

/**
 * Share screen: a top bar, the comparison sheet, a row of share targets and a loading overlay
 * while the view model reports loading. The view models are looked up only when the View's context
 * is a ComponentActivity; otherwise every view-model call below is skipped through the null-safe
 * calls. The share state is prepared once when the screen enters composition and cleared when it
 * leaves.
 */
@Composable
fun ShareCompareContent(
    weightOne: WeightImmutable?,
    weightTwo: WeightImmutable?,
    measureOne: ZalreTecImmutable?,
    measureTwo: ZalreTecImmutable?,
    onShare: () -> Unit
) {
    // Both view models are keyed to the activity, not to this composable, so they are the same
    // instances the target list and other screens in the activity use.
    val activity = LocalView.current.context as? ComponentActivity
    val context = LocalContext.current
    var compareViewModel: PhotoCompareViewModel? = null
    var viewModel: UserViewModel? = null
    if (activity != null) {
        compareViewModel = hiltViewModel<PhotoCompareViewModel>(activity)
        viewModel = hiltViewModel<UserViewModel>(activity)
    }
    val sheetViewState = remember { mutableStateOf<View?>(null) }
    // observeAsState is seeded with the LiveData's current value so the first frame already has
    // the user when it is loaded.
    val userLive = viewModel?.user?.let { data -> data.observeAsState(data.value) }
    val uiState = compareViewModel?.uiState?.collectAsState()

    // Keyed on Unit, so prepareShare runs once per entry into composition with whatever uiState
    // holds at that moment, not again on later state changes.
    LaunchedEffect(Unit) {
        compareViewModel?.prepareShare(uiState?.value)
    }
    // Clears the share state on every exit from composition, including configuration changes that
    // rebuild this screen.
    DisposableEffect(Unit) {
        onDispose { compareViewModel?.clearShareState(uiState?.value) }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier) {
            AppTopBar(NavigationIcon.CLOSE, ActionIcon.EMPTY, { onShare() }, null, "", 0f, 0f, 2131296259, 0L)
            // The sheet is rendered in its own ComposeView so that there is a real Android View
            // whose window region can be pixel-copied. The content lambda reads userLive and
            // uiState inside the nested composition, so that composition re-renders when they
            // change.
            AndroidView(
                factory = {
                    ComposeView(context).apply {
                        setContent {
                            PhotoCompareSheet(
                                weightOne, measureOne, weightTwo, measureTwo,
                                userLive?.value, uiState?.value, compareViewModel
                            )
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(1f).weight(1f),
                update = { sheetViewState.value = it }
            )
            Spacer(Modifier.height(14.dp))
            val loggedUser = userLive?.value
            ShareTargetsBar(
                view = sheetViewState.value,
                user = loggedUser,
                onShare = { bitmap -> compareViewModel?.shareImage(bitmap, uiState?.value) },
                onSave = { bitmap -> compareViewModel?.saveImage(bitmap) }
            )
            Spacer(Modifier.height(15.dp))
        }
        // Drawn after the Column inside the Box, so the overlay stacks above the sheet and the
        // share buttons.
        if (uiState != null) {
            val state = uiState.value
            if (state != null && state.isLoading) {
                LoadingOverlay(null, {})
            }
        }
    }
}

/**
 * Pager screen for choosing a weight entry from all groups, flattened into one list. Select passes
 * the visible entry to onTargetClick; Share opens the share activity comparing the view model's
 * compared weight with the visible entry. The compared weight is cleared in the view model when
 * this screen leaves composition.
 */
@Composable
fun ShareTargetsList(targets: List<WeightGroup>?, onShare: () -> Unit, onTargetClick: (WeightImmutable) -> Unit) {
    val context = LocalContext.current
    val activity = LocalView.current.context as? ComponentActivity
    var compareViewModel: PhotoCompareViewModel? = null
    var viewModel: UserViewModel? = null
    if (activity != null) {
        compareViewModel = hiltViewModel<PhotoCompareViewModel>(activity)
        viewModel = hiltViewModel<UserViewModel>(activity)
    }
    val userLive = viewModel?.user?.let { data -> data.observeAsState(data.value) }
    val uiState = compareViewModel?.uiState?.collectAsState()
    val comparedWeight = compareViewModel?.comparedWeight?.collectAsState()

    // Rebuilt whenever the targets list changes; for example, groups of 2 and 3 weights give 5
    // pages in group order. A null list gives 0 pages.
    val weights = remember(targets) {
        val items = ArrayList<WeightImmutable>()
        items.addAll(targets?.flatMap { it.weights }?.toList() ?: emptyList())
        items.toMutableStateList()
    }
    // Computed once, on first composition, from the selected weight. Later selection changes do
    // not move the pager.
    val initialPage by remember {
        val selectedWeight = uiState?.value?.selectedWeight
        mutableIntStateOf(weights.indexOfFirst { it.uid == selectedWeight?.uid })
    }
    val pagerState = rememberPagerState(initialPage = initialPage) { weights.size }

    DisposableEffect(Unit) {
        onDispose { compareViewModel?.clearComparedWeight(uiState?.value) }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 5.dp))
        AppTopBar(NavigationIcon.ARROW, ActionIcon.EMPTY, { onShare() }, {}, "", 0f, 0f, 2131296259, 0L)
        // The pager reads entries by page index from the same list that sizes it, so the index
        // stays within range.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            WeightPhotoPage(weights[page], targets, comparedWeight?.value, userLive?.value)
        }
        Spacer(Modifier.height(18.dp))
        Row(modifier = Modifier.fillMaxWidth(1f).padding(start = 18.dp, end = 18.dp)) {
            Button(
                onClick = { weights.getOrNull(pagerState.currentPage)?.let { onTargetClick(it) } },
                modifier = Modifier.weight(1f).height(45.dp),
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131101505))
            ) {
                Text(stringResource(R.string.select))
            }
            Spacer(Modifier.width(10.dp))
            Button(
                onClick = {
                    weights.getOrNull(pagerState.currentPage)?.let { weight ->
                        context.startActivity(
                            createPhotoCompareIntent(
                                context, comparedWeight?.value, weight, null, null
                            )
                        )
                    }
                },
                modifier = Modifier.weight(1f).height(45.dp),
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099915))
            ) {
                Text(stringResource(R.string.share))
            }
        }
        Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 10.dp))
    }
}

/**
 * Horizontal row of share destinations. Each tap captures the given View's window region as a
 * bitmap in a coroutine. The "save" target calls onSave; every other target calls onShare. Nothing
 * happens if there is no View yet or if the context is not an Activity.
 */
@Composable
fun ShareTargetsBar(view: View?, user: User?, onShare: (Bitmap) -> Unit, onSave: (Bitmap) -> Unit) {
    val storyScope = rememberCoroutineScope()
    val saveScope = rememberCoroutineScope()
    val messageScope = rememberCoroutineScope()
    val moreScope = rememberCoroutineScope()
    val spareScope = rememberCoroutineScope()
    // order share destinations by the user's country
    val order = if (user?.country == "CA" || user?.country == "US" || user?.country == "AU") {
        arrayListOf("save", "messages", "storyIg", "messageIg", "wsp", "more")
    } else {
        arrayListOf("save", "wsp", "storyIg", "messageIg", "messages", "more")
    }
    val listState = rememberLazyListState()
    val context = LocalContext.current
    val itemSpacing = 20.dp
    Column(modifier = Modifier.padding(start = 8.dp)) {
        HorizontalDivider(thickness = 1.dp, color = colorResource(2131101574))
        Spacer(Modifier.height(16.dp))
        LazyRow(modifier = Modifier, state = listState) {
            items(order) { target ->
                ShareTargetItem(target, Modifier.padding(end = itemSpacing)) {
                    val window = (context as? Activity)?.window
                    if (view != null && window != null) {
                        // "wsp", "messages" and "more" all share moreScope. Each scope is tied to
                        // this composable, so a capture still running when the bar leaves
                        // composition is cancelled.
                        val scope = when (target) {
                            "save" -> saveScope
                            "storyIg" -> storyScope
                            "messageIg" -> messageScope
                            else -> moreScope
                        }
                        // captureWindowArea suspends until PixelCopy calls back, so it must run in
                        // a coroutine rather than directly in the click handler.
                        scope.launch {
                            val bitmap = captureWindowArea(view, window)
                            if (target == "save") onSave(bitmap) else onShare(bitmap)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-size image box that can be pinched and dragged when enabled. Scale and offsets live in
 * Animatables and are applied through graphicsLayer, so the layout never changes size. The scale
 * bounds and offset limits come from the measured container size and from the image's intrinsic
 * size, which is known once loading succeeds.
 */
@Composable
fun PhotoSizeContainer(
    modifier: Modifier,
    item: ImageRequest?,
    text: String?,
    enabled: Boolean,
    onSizeChangd: (IntSize) -> Unit,
    onClick: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val scale = remember { Animatable(1f) }
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    val layoutSize = remember { mutableStateOf(IntSize.Zero) }
    val imageSize = remember { mutableStateOf(Size.Zero) }

    // The smallest scale fills the container, the largest is five times that
    val (minScale, maxScale) = remember(layoutSize.value, imageSize.value) {
        // Until both sizes are known, the fallback bounds 1 to 5 apply. Example: a 1000x2000
        // container with a 500x500 image gives ratios 2 and 4, so fitScale = 4 / 2 = 2 and the
        // range is 2 to 10.
        if (layoutSize.value.width != 0 && layoutSize.value.height != 0 &&
            imageSize.value.width != 0f && imageSize.value.height != 0f
        ) {
            val fitScale = max(
                layoutSize.value.width / imageSize.value.width,
                layoutSize.value.height / imageSize.value.height
            ) / min(
                layoutSize.value.width / imageSize.value.width,
                layoutSize.value.height / imageSize.value.height
            )
            fitScale to fitScale * 5f
        } else {
            1f to 5f
        }
    }
    // Re-snaps the scale whenever the bounds change, for example from 1 to 2 once the image loads.
    // Any zoom the user had is reset.
    LaunchedEffect(minScale) {
        scale.snapTo(minScale)
    }

    var containerModifier = modifier.fillMaxSize().onSizeChanged { size ->
        layoutSize.value = size
        onSizeChangd(size)
    }
    if (enabled) {
        containerModifier = containerModifier.then(
            Modifier.pointerInput(minScale) {
                detectTransformGestures { _, _, zoom, _ ->
                    scope.launch {
                        // Offsets are re-clamped with the new scale so that zooming out pulls a
                        // panned image back inside the new limits.
                        val newScale = (scale.value * zoom).coerceIn(minScale, minScale * 5f)
                        scale.snapTo(newScale)
                        offsetX.snapTo(clampOffsetX(imageSize, layoutSize, offsetX.value, newScale))
                        offsetY.snapTo(clampOffsetY(imageSize, layoutSize, offsetY.value, newScale))
                    }
                }
            }.pointerInput(Unit) {
                // The drag is consumed so it does not also reach parents such as the pager. Each
                // event adds its delta to the current offset before clamping.
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    scope.launch {
                        offsetX.snapTo(clampOffsetX(imageSize, layoutSize, offsetX.value + dragAmount.x, scale.value))
                        offsetY.snapTo(clampOffsetY(imageSize, layoutSize, offsetY.value + dragAmount.y, scale.value))
                    }
                }
            }
        )
    }

    Box(modifier = containerModifier, contentAlignment = Alignment.Center) {
        AsyncImage(
            model = item,
            contentDescription = text,
            modifier = Modifier.fillMaxSize().graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
                translationX = offsetX.value
                translationY = offsetY.value
            },
            onSuccess = { state ->
                imageSize.value = state.painter.intrinsicSize
                onClick()
            },
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Limits horizontal panning to half of the amount by which the scaled intrinsic width exceeds the
 * container width. Example: width 800 at scale 3 in a 1000 px container gives (2400 - 1000) / 2 =
 * 700, so the offset is clamped to -700..700. Before the image size is known the limit is 0, which
 * pins the image in the centre.
 */
fun clampOffsetX(imageSize: State<Size>, layoutSize: State<IntSize>, offset: Float, scale: Float): Float {
    var maxOffset = 0f
    if (imageSize.value.width != 0f) {
        maxOffset = max(0f, (imageSize.value.width * scale - layoutSize.value.width) / 2f)
    }
    return offset.coerceIn(-maxOffset, maxOffset)
}

/**
 * Vertical twin of clampOffsetX. It uses height, so the bound is max(0, (imageHeight * scale -
 * layoutHeight) / 2), and an unknown height pins the offset at 0.
 */
fun clampOffsetY(imageSize: State<Size>, layoutSize: State<IntSize>, offset: Float, scale: Float): Float {
    var maxOffset = 0f
    if (imageSize.value.height != 0f) {
        maxOffset = max(0f, (imageSize.value.height * scale - layoutSize.value.height) / 2f)
    }
    return offset.coerceIn(-maxOffset, maxOffset)
}

/**
 * Captures the region of the window covered by the View, inset horizontally by 18dp on each side.
 * This is a suspend function that utilizes PixelCopy.
 *
 * @param view The View whose region is captured.
 * @param window The Window that holds the View.
 * @return A Bitmap containing the captured region, with rounded corners when the copy succeeds.
 * @throws IllegalArgumentException if view dimensions are invalid.
 */
suspend fun captureWindowArea(
    view: View,
    window: Window
): Bitmap {
    // Calculate x margin to match camera
    val xMargin = dpToPx(18f)
    // dpToPx results are used as whole pixels for the bitmap size and the source rectangle.
    val cornerRadiusInPx = dpToPx(22f)
    // Example: a 1080 px wide view with a 54 px margin gives a 972 px wide capture.
    val widthToCapture = view.width - xMargin * 2
    val heightToCapture = view.height

    if (widthToCapture <= 0 || heightToCapture <= 0) {
        throw IllegalArgumentException("Invalid view dimensions for capture. Width: $widthToCapture, Height: $heightToCapture")
    }

    val bitmap = Bitmap.createBitmap(widthToCapture, heightToCapture, Bitmap.Config.ARGB_8888)

    // Get the location of the view in its window in pixels
    val location = IntArray(2)
    // PixelCopy takes window coordinates, so the View's position in its window is needed, not its
    // position on screen.
    view.getLocationInWindow(location)

    // The capture starts one margin in from the View's left edge, so the two margins are cut off
    // equally; top and bottom are not inset.
    val srcLeft = location[0] + xMargin
    val finalSrcTop = location[1]
    val finalSrcRight = srcLeft + widthToCapture
    val finalSrcBottom = finalSrcTop + heightToCapture

    val srcRect = Rect(srcLeft, finalSrcTop, finalSrcRight, finalSrcBottom)

    return suspendCancellableCoroutine { continuation ->
        PixelCopy.request(
            window,
            srcRect,
            bitmap,
            { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    // Clip the copied region to rounded corners
                    val rounded = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    // Drawing with a BitmapShader under a rounded rectangle leaves the corners
                    // transparent in the new ARGB bitmap.
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    }
                    Canvas(rounded).drawRoundRect(
                        RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                        cornerRadiusInPx.toFloat(),
                        cornerRadiusInPx.toFloat(),
                        paint
                    )
                    // On success the rounded copy is returned. On any other result the unrounded
                    // target bitmap is returned as it stands.
                    continuation.resume(rounded)
                } else {
                    continuation.resume(bitmap)
                }
            },
            Handler(Looper.getMainLooper())
        )
    }
}

/**
 * Puts each non-null argument under its own extra key, so a null argument leaves no extra at all.
 */
fun createPhotoCompareIntent(
    context: Context,
    weightOne: WeightImmutable?, weightTwo: WeightImmutable?, measureOne: ZalreTecImmutable?, measureTwo: ZalreTecImmutable?
): Intent {
    return Intent(context, PhotoCompareShareActivity::class.java).apply {
        weightOne?.let { putExtra("ARGS_WEIGHT_IMMUTABLE_ONE", it) }
        weightTwo?.let { putExtra("ARGS_WEIGHT_IMMUTABLE_TWO", it) }
        measureOne?.let { putExtra("ARGS_BODY_MEASURE_IMMUTABLE_ONE", it) }
        measureTwo?.let { putExtra("ARGS_BODY_MEASURE_IMMUTABLE_TWO", it) }
    }
}
