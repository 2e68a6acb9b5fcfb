package app.gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.coach.CoachViewModel
import app.drawer.DrawerLaunchAction
import app.meals.ui.DrawerValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The coach drawer's horizontal drag (DrawerSheetContent's pointer input): while [isDragEnabled]
 * holds, each drag moves the main content's offset by the drag, kept between 0 (closed) and
 * [drawerWidthPx] (open); when the drag ends or is cancelled the drawer settles to the nearer end
 * (DrawerLaunchAction, which also hides the keyboard when it opens).
 */
class DrawerDragHandler(
    private val isDragEnabled: State<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val mainContentOffset: Animatable<Float, AnimationVector1D>,
    private val viewModel: CoachViewModel,
    private val drawerWidthPx: Float,
    private val keyboardController: SoftwareKeyboardController?,
    private val drawerState: State<DrawerValue?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val settle = DrawerLaunchAction(coroutineScope, mainContentOffset, drawerWidthPx, viewModel, keyboardController, drawerState)
        detectHorizontalDragGestures(
            onDragEnd = { if (isDragEnabled.value) settle() },
            onDragCancel = { if (isDragEnabled.value) settle() },
        ) { change, dragAmount ->
            if (isDragEnabled.value) {
                change.consume()
                coroutineScope.launch {
                    mainContentOffset.snapTo((mainContentOffset.value + dragAmount).coerceIn(0f, drawerWidthPx))
                }
            }
        }
    }
}
