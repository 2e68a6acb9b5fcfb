/*
 * Handles each transform gesture event for the share card. Every call clears tagState, logs an
 * analytics tap according to the selected option, and derives new target scale, rotation and
 * offset from the zoom, pan and rotation deltas. The targets are written to shared mutable states,
 * and then PlanStateEffect is launched in coroutineScope with the three animatables and those
 * target states. The order matters: targets are written before the launch, so the launched block
 * sees the updated values. tagState is set back to true at the end, and because launch does not
 * suspend, that can happen while the launched coroutine is still running.
 */
package app.calendar.week

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.calendar.options.AllDayOption
import app.calendar.options.CaloriesMacroOption
import app.calendar.options.OtherOption
import model.NamedSerializable

internal class ShareGestureTransform(
    private val composeParams: ComposeParams,
    private val offsetState: State<NamedSerializable?>?,
    private val baseScale: Float,
    private val coroutineScope: CoroutineScope,
    private val targetOffset: MutableState<Offset>,
    private val targetRotation: MutableFloatState,
    private val targetScaleFactor: MutableFloatState,
    private val cardSizeState: MutableState<IntSize>,
    private val contentSizeState: MutableState<IntSize>,
    private val offsetAnimatable: Animatable<*, *>,
    private val rotationAnimatable: Animatable<*, *>,
    private val scaleAnimatable: Animatable<*, *>
) : Function3<Float, Offset, Float, Unit> {
    override fun invoke(
        zoomDelta: Float,
        panDelta: Offset,
        rotationDeltaDegrees: Float
    ) {

        // tagState is false while the targets are updated and set true at the end of the call.
        composeParams.shareViewModel?.tagState?.value = false
        // Analytics fire on every gesture event, not once per gesture, and only for the three
        // option types matched below.
        offsetState?.let {
            offsetState.value?.let {
                when (it) {
                    is OtherOption -> {
                        // typeId is parsed as an integer, so a missing, non-numeric or
                        // out-of-range value (for example "7") maps to an empty key and nothing is
                        // logged.
                        var mealKey = when (it.typeId?.toIntOrNull()) {
                            0 -> "breakfast"
                            1 -> "snacks"
                            2 -> "lunch"
                            3 -> "snacks2"
                            4 -> "dinner"
                            else -> ""
                        }
                        if (mealKey.isNotEmpty()) {
                            composeParams.draletoAnalyticsmanager?.logSharePlanTapCard(mealKey)
                        }
                    }
                    is AllDayOption -> {
                        composeParams.draletoAnalyticsmanager?.logSharePlanTapCard("allMeals")
                    }
                    is CaloriesMacroOption -> {
                        composeParams.draletoAnalyticsmanager?.logSharePlanTapCard("caloriesAndMacros")
                    }
                }
            }
        }
        Log.d("SharePlanScreen_Transform", "--- GESTURE INPUT ---")
        Log.d(
            "SharePlanScreen_Transform",
            "Raw Input: zoomDelta=$zoomDelta, panDelta=$panDelta, rotationDeltaDegrees=$rotationDeltaDegrees"
        )
        Log.d(
            "SharePlanScreen_Transform",
            "State Before (Targets): offset=${targetOffset.value}, rotation=${targetRotation.value}, scaleFactor=${targetScaleFactor.value}"
        )

        // The scale accumulates multiplicatively and is clamped; for example, a factor of 2.5 with
        // a zoom of 1.5 gives 3.75, which is clamped to 3.0.
        val newTargetScaleFactor =
            (targetScaleFactor.value * zoomDelta).coerceIn(0.5f, 3.0f)
        // Rotation accumulates without wrapping, so the value can grow past 360 or below -360.
        val newTargetRot = targetRotation.value + rotationDeltaDegrees
        // The pan is rotated by the current rotation so the drag follows the rotated card.
        val currentRotationRad =
            Math.toRadians(targetRotation.value.toDouble()).toFloat()
        val cosR = cos(currentRotationRad)
        val sinR = sin(currentRotationRad)
        val rotatedPanX = panDelta.x * cosR - panDelta.y * sinR
        val rotatedPanY = panDelta.x * sinR + panDelta.y * cosR
        val potentialNewOff = targetOffset.value + Offset(rotatedPanX, rotatedPanY)
        var newTargetOff = potentialNewOff
        val currentCardSize = cardSizeState.value
        val currentContentSize = contentSizeState.value
        // When either size is still unknown (zero), the offset is left unclamped.
        if (currentCardSize != IntSize.Zero && currentContentSize != IntSize.Zero && currentContentSize.width > 0 && currentContentSize.height > 0) {
            // Keeps at least 5% of the scaled card inside the container.
            val scaledCardWidth =
                currentCardSize.width.toFloat() * (baseScale * newTargetScaleFactor)
            val scaledCardHeight =
                currentCardSize.height.toFloat() * (baseScale * newTargetScaleFactor)
            val containerWidth = currentContentSize.width.toFloat()
            val containerHeight = currentContentSize.height.toFloat()
            val buffer = scaledCardWidth * 0.05f
            val bufferY = scaledCardHeight * 0.05f
            // The offset is measured from the container's center. Take a 400x600 card at total
            // scale 1 in a 1000x800 container: limitX = 500 + 200 - 20 = 680 and limitY = 400 +
            // 300 - 30 = 670. At x = 680 the card's near edge lies 20 px, or 5% of its width,
            // inside the container.
            val translationLimitX = containerWidth / 2 + scaledCardWidth / 2 - buffer
            val translationLimitY = containerHeight / 2 + scaledCardHeight / 2 - bufferY
            newTargetOff = Offset(

                x = potentialNewOff.x.coerceIn(-translationLimitX, translationLimitX),
                y = potentialNewOff.y.coerceIn(-translationLimitY, translationLimitY)
            )
            Log.d(
                "SharePlanScreen_Coerce",
                "Final Coerced (Expanded) newTargetOff(x=${newTargetOff.x}, y=${newTargetOff.y})"
            )
        }
        targetScaleFactor.value = newTargetScaleFactor
        targetRotation.value = newTargetRot
        targetOffset.value = newTargetOff
        // Each gesture event launches a new coroutine, with null as the last argument to
        // PlanStateEffect.
        coroutineScope.launch(
            block = PlanStateEffect(
                offsetAnimatable,
                targetOffset,
                rotationAnimatable,
                targetRotation,
                scaleAnimatable,
                targetScaleFactor,
                null
            ) as suspend CoroutineScope.() -> Unit
        )

        Log.d(
            "SharePlanScreen_Transform",
            "State After (Targets): offset=${targetOffset.value}, rotation=${targetRotation.value}, scaleFactor=${targetScaleFactor.value}"
        )
        Log.d("SharePlanScreen_Transform", "--- GESTURE END ---")
        composeParams.shareViewModel?.tagState?.value = true
    }
}
