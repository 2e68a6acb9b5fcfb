/*
 * Renders a shareable plan preview: a background image that fades in from a uri, plus a centered
 * foreground laid out by measureShareContent that the user can pinch, pan and rotate once an image
 * uri is present. Each gesture delta goes through onShareTransform into offset, rotation and scale
 * animatables, and their current values drive a graphicsLayer. The layer's scale is a
 * fit-to-container scale multiplied by the gesture scale. Separate launched effects reveal the
 * image, sync the layout target with the meal state, react to share requests and copy the uri into
 * the rendered state. The hosting Android view is written into viewRef on every composition.
 */
package app.calendar.week

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import app.gestures.handleContentTaps
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlin.jvm.internal.Ref
import kotlin.math.min
import util.UnitConverter

@Composable
fun SharePlanContent(
    params: ComposeParams,
    uriState: MutableState<Uri?>?,
    index: Int,
    viewRef: Ref.ObjectRef<MutableState<View?>>,
    position: Int,
    scrollOffsetRef: Ref.IntRef,
    contentRef: Ref.ObjectRef<Any?>
) {
    val shareViewModel = params.shareViewModel
    // Both collected states are null when there is no share view model, so every later read of
    // them goes through a safe call.
    val shareRequestedState = shareViewModel?.shareRequested?.collectAsState()
    val mealUiState = params.shareViewModel?.mealState?.collectAsState()
    val uri = uriState?.value
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pivotOffset = remember { mutableStateOf(Offset.Zero) }
    val rotationTarget = remember { mutableFloatStateOf(0f) }
    val scaleTarget = remember { mutableFloatStateOf(1f) }
    // The animatables are created once from the starting state values; afterwards only the helper
    // functions move them, and changing pivotOffset, rotationTarget or scaleTarget does not
    // rebuild them.
    val offsetAnimatable = remember { Animatable(pivotOffset.value, Offset.VectorConverter) }
    val rotationAnimatable = remember { Animatable(rotationTarget.floatValue) }
    val scaleAnimatable = remember { Animatable(scaleTarget.floatValue) }
    val mealUi = mealUiState?.value
    // Recomputed when index, uri or the meal value change, but targetState below is remembered
    // without keys and keeps only the first result; later target changes have to come through
    // syncTarget.
    val initialTarget = remember(index, uri, mealUi) {
        resolveInitialValue(index, position, uri, mealUiState?.value)
    }
    val targetState = remember { mutableFloatStateOf(initialTarget.toFloat()) }
    val targetAnimatable = remember { Animatable(targetState.floatValue) }
    // Reading the animatable values during composition makes every animation frame recompose this
    // function with the new transform.
    val offset = offsetAnimatable.value
    val rotation = rotationAnimatable.value
    val scale = scaleAnimatable.value
    val target = targetAnimatable.value
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    val contentSize = remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    // Reset to the current uri whenever uri or context change; the updateRenderedUri effect also
    // receives each new uri.
    val renderedUri = remember(uri, context) { mutableStateOf(uri) }
    val imageVisible = remember { mutableStateOf(false) }
    // Fades from 0 to 1 over 500 ms with linear easing once imageVisible turns true, and fades
    // back if it turns false.
    val backgroundAlpha = animateFloatAsState(
        targetValue = if (imageVisible.value) 1f else 0f,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "BackgroundAlpha"
    )
    // Scale that fits the content inside the container, keeping 50dp free at the bottom; never above 1
    val finalScaleFitHeight = remember(contentSize.value, containerSize.value) {
        val content = contentSize.value
        val container = containerSize.value
        // Until both the container and the content have reported a non-zero size, the fit scale
        // stays at 1.
        if (content != IntSize.Zero && container != IntSize.Zero &&
            content.width > 0 && content.height > 0 &&
            container.width > 0 && container.height > 0
        ) {
            val availableWidth = container.width.toFloat()
            val availableHeight = container.height.toFloat() - UnitConverter.dpToPx(50f)
            val contentWidth = content.width.toFloat()
            val contentHeight = content.height.toFloat()
            val scaleFitWidth = if (contentWidth > 0f) availableWidth / contentWidth else 1f
            val scaleFitHeight = if (contentHeight > 0f) availableHeight / contentHeight else 1f
            Log.d("SharePlanScreen_State", "finalScaleFitHeight $scaleFitHeight")
            // Example: with a 1080x1920 container and 50dp equal to 150px, the available height is
            // 1770; 1200x1600 content gives 0.9 and about 1.106, so 0.9 is used. Content of
            // 500x500 would give values above 1, which are clamped to 1, so content is shrunk to
            // fit but never enlarged.
            var fitScale = min(scaleFitWidth, scaleFitHeight)
            if (fitScale > 1f) {
                fitScale = 1f
            }
            fitScale
        } else {
            1f
        }
    }
    // Example: a fit scale of 0.9 with a gesture scale of 1.5 draws the content at 1.35.
    val displayScale = finalScaleFitHeight * scale
    val transformState = rememberTransformableState { zoomChange, panChange, rotationChange ->
        onShareTransform(
            params, mealUiState, finalScaleFitHeight, scope, pivotOffset, rotationTarget, scaleTarget,
            contentSize, containerSize, offsetAnimatable, rotationAnimatable, scaleAnimatable,
            zoomChange, panChange, rotationChange
        )
    }
    // Restarts whenever any of these values changes, so it runs on every animation frame while a
    // gesture or animation is in progress.
    LaunchedEffect(finalScaleFitHeight, scale, displayScale, rotation, offset) {
        onTransformValuesChanged(finalScaleFitHeight, scale, displayScale, rotation, offset)
    }
    LaunchedEffect(uri) {
        revealImage(uri, imageVisible)
    }
    // Keyed on the uri, the meal value and index, so the layout target is resynced when any of
    // them changes.
    LaunchedEffect(uri, mealUiState?.value, index) {
        syncTarget(index, position, uri, mealUiState, targetAnimatable, scope, targetState)
    }
    // Restarts whenever the shareRequested value changes, including once on first composition.
    LaunchedEffect(shareRequestedState?.value) {
        onShareRequested(
            shareRequestedState, scope, params, offsetAnimatable, rotationAnimatable, scaleAnimatable,
            targetAnimatable, targetState, pivotOffset, rotationTarget, scaleTarget
        )
    }
    LaunchedEffect(uri) {
        updateRenderedUri(uri, renderedUri)
    }
    // The background image is only composed once a rendered uri exists.
    if (renderedUri.value != null) {
        Log.d("SharePlanScreen_Effect", "RENDERING REMMBER BITMAP")
        // Hardware bitmaps are disabled so the decoded image can be drawn into a software canvas,
        // and Size.ORIGINAL loads it at full resolution.
        val request = ImageRequest.Builder(context)
            .data(renderedUri.value)
            .crossfade(false)
            .allowHardware(false)
            .size(Size.ORIGINAL)
            .build()
        AsyncImage(
            model = request,
            contentDescription = stringResource(2132018182),
            modifier = Modifier
                .fillMaxSize()
                .alpha(backgroundAlpha.value)
                .clip(RoundedCornerShape(15)),
            contentScale = ContentScale.Crop
        )
    }
    // The container's measured size is stored here and feeds the fit scale.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds()
            .onSizeChanged { containerSize.value = it },
        contentAlignment = Alignment.Center
    ) {
        val cornerShape = RoundedCornerShape(10)
        // The transform is applied around the center of the content. The tap handler is installed
        // once because its key is Unit, while transform gestures are only attached when a rendered
        // uri exists, so pinch, pan and rotate do nothing before an image is set.
        SubcomposeLayout(
            modifier = Modifier
                .zIndex(1f)
                .graphicsLayer(
                    scaleX = displayScale,
                    scaleY = displayScale,
                    translationX = offset.x,
                    translationY = offset.y,
                    rotationZ = rotation,
                    transformOrigin = TransformOrigin.Center
                )
                .pointerInput(Unit) { handleContentTaps(params, scope) }
                .then(if (renderedUri.value != null) Modifier.transformable(transformState) else Modifier)
        ) { constraints ->
            measureShareContent(
                constraints, target, scrollOffsetRef, index, position, mealUiState, renderedUri,
                density, params, cornerShape, contentRef, contentSize
            )
        }
    }
    Log.d("ANDROIDVIEW", "LOCALCURRENT ${LocalView.current}")
    // Assigned during composition, so viewRef is refreshed on every recomposition.
    viewRef.element.value = LocalView.current
}
