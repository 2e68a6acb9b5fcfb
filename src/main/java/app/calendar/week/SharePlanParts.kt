package app.calendar.week

import android.net.Uri
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.NamedSerializable
import util.UnitConverter
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/*
 * The steps of the share screen's card (SharePlanContent). The card is one page [index] of the
 * share pager, shown while it is the pager's [position]; its target is its opacity (1 shown, 0 not).
 * The user moves, turns and scales it with two fingers over a photo background; before it is
 * captured for sharing it goes back to its place.
 */

/** [dp] in pixels on the device's screen. */
fun UnitConverter.dpToPx(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density

/** The card's first opacity: 1 when its page is the one shown. Reading: [uri] and [meal] don't change it. */
@Suppress("UNUSED_PARAMETER")
fun resolveInitialValue(index: Int, position: Int, uri: Uri?, meal: Any?): Float = if (index == position) 1f else 0f

/** A two-finger gesture on the card: its scale (0.5 to 3 times the fitted size), turn and offset follow at once. */
@Suppress("UNUSED_PARAMETER")
fun onShareTransform(
    params: ComposeParams,
    mealUiState: State<Any?>?,
    fitScale: Float,
    scope: CoroutineScope,
    pivotOffset: MutableState<Offset>,
    rotationTarget: MutableFloatState,
    scaleTarget: MutableFloatState,
    contentSize: MutableState<IntSize>,
    containerSize: MutableState<IntSize>,
    offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    rotationAnimatable: Animatable<Float, AnimationVector1D>,
    scaleAnimatable: Animatable<Float, AnimationVector1D>,
    zoomChange: Float,
    panChange: Offset,
    rotationChange: Float,
) {
    scaleTarget.floatValue = (scaleTarget.floatValue * zoomChange).coerceIn(0.5f, 3f)
    rotationTarget.floatValue += rotationChange
    pivotOffset.value += panChange
    scope.launch {
        scaleAnimatable.snapTo(scaleTarget.floatValue)
        rotationAnimatable.snapTo(rotationTarget.floatValue)
        offsetAnimatable.snapTo(pivotOffset.value)
    }
}

fun onTransformValuesChanged(fitScale: Float, scale: Float, displayScale: Float, rotation: Float, offset: Offset) {
    Log.d("SharePlanScreen_State", "fit $fitScale scale $scale display $displayScale rotation $rotation offset $offset")
}

/** The photo background fades in once there is one. */
fun revealImage(uri: Uri?, imageVisible: MutableState<Boolean>) {
    imageVisible.value = uri != null
}

/** The card's opacity goes to its page's value when the page, the photo or the chosen meals change. */
suspend fun syncTarget(
    index: Int,
    position: Int,
    uri: Uri?,
    mealUiState: State<Any?>?,
    targetAnimatable: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    targetState: MutableFloatState,
) {
    val target = resolveInitialValue(index, position, uri, mealUiState?.value)
    targetState.floatValue = target
    scope.launch { targetAnimatable.animateTo(target) }
}

/** While the card is being shared, it goes back to its place, turn and fitted size for the capture. */
@Suppress("UNUSED_PARAMETER")
fun onShareRequested(
    shareRequestedState: State<Any?>?,
    scope: CoroutineScope,
    params: ComposeParams,
    offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    rotationAnimatable: Animatable<Float, AnimationVector1D>,
    scaleAnimatable: Animatable<Float, AnimationVector1D>,
    targetAnimatable: Animatable<Float, AnimationVector1D>,
    targetState: MutableFloatState,
    pivotOffset: MutableState<Offset>,
    rotationTarget: MutableFloatState,
    scaleTarget: MutableFloatState,
) {
    if (shareRequestedState?.value != true) return
    pivotOffset.value = Offset.Zero
    rotationTarget.floatValue = 0f
    scaleTarget.floatValue = 1f
    scope.launch {
        offsetAnimatable.snapTo(Offset.Zero)
        rotationAnimatable.snapTo(0f)
        scaleAnimatable.snapTo(1f)
        targetAnimatable.snapTo(targetState.floatValue)
    }
}

/** The photo drawn behind the card follows the chosen one. */
fun updateRenderedUri(uri: Uri?, renderedUri: MutableState<Uri?>) {
    renderedUri.value = uri
}

/**
 * Lays out the share card (ShareCardContent) at 80% of the width at its [target] opacity, keeps its
 * size in [contentSize] and its placeable in [contentRef]. Reading: [scrollOffsetRef], [index],
 * [position] and [renderedUri] don't change the layout.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SubcomposeMeasureScope.measureShareContent(
    constraints: Constraints,
    target: Float,
    scrollOffsetRef: Ref.IntRef,
    index: Int,
    position: Int,
    mealUiState: State<Any?>?,
    renderedUri: MutableState<Uri?>,
    density: Density,
    params: ComposeParams,
    cornerShape: RoundedCornerShape,
    contentRef: Ref.ObjectRef<Any?>,
    contentSize: MutableState<IntSize>,
): MeasureResult {
    val cardWidth = (constraints.maxWidth * 0.8f).roundToInt()
    val placeable = subcompose("shareCard") {
        Box(Modifier.alpha(target)) {
            ShareCardContent(mealUiState as State<NamedSerializable>?, density, params, cornerShape, cardWidth, contentRef as Ref.ObjectRef<Any>)
        }
    }.first().measure(Constraints(maxWidth = constraints.maxWidth, maxHeight = Constraints.Infinity))
    val size = IntSize(placeable.width, placeable.height)
    if (contentSize.value != size) contentSize.value = size
    contentRef.element = placeable
    return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}
