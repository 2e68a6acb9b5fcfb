/*
 * Lays out a start-edge drawer over the main content inside a BoxWithConstraints. The drawer is
 * 75% of the available width, and the main content slides right by the same amount as the drawer
 * opens. A single Animatable holds that horizontal offset in pixels. The main content, the scrim
 * and the drawer each read it in their offset lambdas and share one pointerInput modifier backed
 * by DrawerDragHandler. A LaunchedEffect keyed on the drawer state animates the offset whenever
 * that state changes, and tapping the scrim asks the controller to close.
 */
package app.drawer

import androidx.compose.ui.platform.SoftwareKeyboardController as Q0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import app.coach.CoachViewModel
import app.gesture.DrawerDragHandler
import app.meals.ui.DrawerController
import app.meals.ui.DrawerValue
import androidx.compose.ui.res.colorResource as colorFromRes
import theme.isDarkTheme
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

internal class DrawerSheetContent(
    private val drawerController: DrawerController,
    private val drawerState: State<DrawerValue?>,
    private val isDragEnabled: State<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val draletoCoachViewModel: CoachViewModel,
    private val keyboardController: Q0_2?,
    private val mainContent: @Composable () -> Unit,
    private val drawerContent: @Composable () -> Unit,
) {
    @Composable
    fun BoxWithConstraintsScope.SheetBody() {
        // Example: with maxWidth 400.dp the drawer is 300.dp wide, and at density 2 drawerWidthPx
        // is 600.
        val drawerWidth = maxWidth * 0.75f
        val drawerWidthPx = with(LocalDensity.current) { drawerWidth.toPx() }
        // The starting value is chosen only at first composition. remember has no keys, so later
        // state or width changes keep the same Animatable and move it only through the effect and
        // the drag handler.
        val mainContentOffset = remember {
            Animatable(if (drawerState.value == DrawerValue.OPEN) drawerWidthPx else 0f)
        }
        // The keys restart the gesture block when the pixel width or the drawer state changes, so
        // the handler works with current values. The same modifier is attached to all three boxes.
        val dragModifier = Modifier.pointerInput(
            true,
            drawerWidthPx,
            drawerState.value,
            block = DrawerDragHandler(
                isDragEnabled,
                coroutineScope,
                mainContentOffset,
                draletoCoachViewModel,
                drawerWidthPx,
                keyboardController,
                drawerState,
            ),
        )
        // Because the effect is keyed on the state value, a change cancels the previous run, which
        // also cancels its animateTo, and then starts a new one.
        LaunchedEffect(drawerState.value) {
            DrawerOffsetAnimation(drawerWidthPx, mainContentOffset, drawerState).invoke()
        }
        Box(
            Modifier.fillMaxSize()
                .offset { IntOffset(mainContentOffset.value.roundToInt(), 0) }
                .then(dragModifier)
        ) {
            mainContent()
        }
        // Scrim over the main content, fading in as the drawer opens
        if (mainContentOffset.value > 0f) {
            // Example: an offset of 300 px out of 600 gives a fraction of 0.5, which is alpha 0.25
            // in the light theme and 0.025 in the dark theme.
            val fraction = (mainContentOffset.value / drawerWidthPx).coerceIn(0f, 1f)
            val scrimColor = if (!isDarkTheme()) {
                colorFromRes(2131099815).copy(alpha = fraction * 0.5f)
            } else {
                colorFromRes(2131101755).copy(alpha = fraction * 0.05f)
            }
            // The scrim moves with the main content and carries the drag modifier, so drags on it
            // still move the drawer. Its click has no indication.
            Box(
                Modifier.fillMaxSize()
                    .offset { IntOffset(mainContentOffset.value.roundToInt(), 0) }
                    .background(scrimColor, RectangleShape)
                    .then(dragModifier)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { drawerController.close() },
                    )
            )
        }
        Box(
            Modifier.align(Alignment.CenterStart)
                .width(drawerWidth)
                .offset { IntOffset((mainContentOffset.value - drawerWidthPx).roundToInt(), 0) }
                .then(dragModifier)
        ) {
            drawerContent()
        }
    }
}
