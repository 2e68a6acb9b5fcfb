/*
 * Builds a screen inside a ConstraintLayout scope, packaged as a composable lambda so an instance
 * can be passed wherever composable content is expected. Each visual value is read from State
 * objects owned by the caller, so the caller drives the animation and this code only maps those
 * values onto sizes, scale and alpha. Invocation resets the scope, lays out a scrolling column
 * above a footer, adds an overlay once progress passes 0.1, and then compares the helpers hash to
 * decide whether onRetry must run. The suppression lets this file reach scope members the compiler
 * would otherwise hide from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.fragment.app.Fragment
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Holds no state of its own; reading the State arguments inside invoke subscribes this composition
 * to them, so any change the caller makes to those values recomposes the screen.
 */
class PerfectWeekContent(
    val constraintScope: ConstraintLayoutScope,
    val onRetry: (() -> Unit),
    val params: ComposeParams,
    val fragment: Fragment,
    val onAction: (() -> Unit),
    val onMenuClick: (() -> Unit),
    val progressWidth: State<Float>,
    val weight: State<Float>,
    val firstSlotState: LottieAnimationState,
    val secondSlotState: LottieAnimationState,
    val firstWidth: State<Float>,
    val firstHeight: State<Float>,
    val cornerRadius: State<Float>,
    val firstItemState: LottieCompositionResult,
    val bottomPadding: State<Float>,
    val secondItemState: LottieCompositionResult,
    val plannedDays: MutableIntState,
    val startOffset: State<Float>,
    val endOffset: State<Float>,
    val maxSize: Float,
    val sessionProvider: PlannerViewModel,
    val menuViewModel: HomeViewModel,
    val weekNavigation: MutableState<Boolean>,
    val summaryNavigation: MutableState<Boolean>,
    val items: ArrayList<Any>,
    val progress: State<Float>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Captured before reset so it can be compared with the value after composing, since the
        // scope collects helper constraints while the block runs.
        val previousHelpersHashCode = constraintScope.helpersHashCode
        // Clearing the scope first lets createRef start from a fresh set on each composition,
        // instead of piling refs up across recompositions.
        constraintScope.reset()
        with(constraintScope) {
            val columnRef = createRef()
            val overlayRef = createRef()
            val footerRef = createRef()
            val menuButtonRef = createRef()
            val menuSharedViewModel = params.menuSharedViewModel
            // Falls back to 0 when the shared view model, its live data value or the perfectWeeks
            // list is null; for example, a list with one entry gives 1, and the menu button stays
            // hidden.
            val lastList = (((menuSharedViewModel)?.userLiveData?.value?.perfectWeeks)?.size) ?: 0
            if (lastList >= 2) {
                // zIndex 10 keeps this tap target above the column, which is composed later and
                // fills the whole area.
                Box(
                    modifier = Modifier
                        .padding(start = 22.dp, top = 22.dp)
                        .zIndex(10f)
                        .constrainAs(menuButtonRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .clickable { onMenuClick() }) {
                    Image(painter = painterResource(2131233551), contentDescription = "")
                }
            }
            // Its bottom is linked to the footer's top, so the invisible footer reserves room at
            // the bottom and the scrolling content ends above it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(columnRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(footerRef.top)
                    }
                    .heightIn(max = 1000.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    ) {
                    Spacer(Modifier.weight(1f))
                    // Faded by progressWidth, so a value of 0 hides the image but it still takes
                    // up its space in the row.
                    Image(
                        painter = painterResource(2131233516),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 25.dp)
                            .alpha(progressWidth.value)
                    )
                    Spacer(Modifier.weight(1f))
                }
                Spacer(Modifier.weight(weight.value))
                Column(
                    modifier = Modifier
                        .zIndex(12f)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight(),
                        contentAlignment = Alignment.Center) {
                        // The composition comes from firstItemState and the frame from
                        // firstSlotState, so each can advance on its own; the progress lambda is
                        // read when drawing rather than during composition.
                        LottieAnimation(
                            firstItemState.value,
                            { firstSlotState.progress },
                            Modifier
                                .width(firstWidth.value.dp)
                                .height(firstHeight.value.dp)
                                .scale(cornerRadius.value)
                                .zIndex(12f)
                        )
                        // Both animations sit in the same centered Box, so this one overlaps the
                        // first; its zIndex of 10 against 12 draws it behind.
                        LottieAnimation(
                            secondItemState.value,
                            { secondSlotState.progress },
                            Modifier
                                .fillMaxWidth()
                                .height(bottomPadding.value.dp)
                                .zIndex(10f)
                        )
                    }
                    Spacer(Modifier.height(15.dp))
                    // Each section appears once plannedDays reaches its threshold (2, 7, 8, 10,
                    // 11). Entering waits 200 ms and then runs for 500 ms, while leaving takes 300
                    // ms, so raising plannedDays from 1 to 7 shows the first two together.
                    AnimatedVisibility(
                        plannedDays.intValue >= 2,
                        enter = fadeIn(animationSpec = tween(500, 200))
                            + slideInVertically(animationSpec = tween(500, 200)) { it }
                            + expandVertically(animationSpec = tween(500, 200)),
                        exit = fadeOut(animationSpec = tween(300))
                            + slideOutVertically(animationSpec = tween(300)) { -it }
                            + shrinkVertically(animationSpec = tween(300))
                    ) {
                    }
                    Spacer(Modifier.height(30.dp))
                    AnimatedVisibility(
                        plannedDays.intValue >= 7,
                        enter = fadeIn(animationSpec = tween(500, 200))
                            + slideInVertically(animationSpec = tween(500, 200)) { it }
                            + expandVertically(animationSpec = tween(500, 200)),
                        exit = fadeOut(animationSpec = tween(300))
                            + slideOutVertically(animationSpec = tween(300)) { -it }
                            + shrinkVertically(animationSpec = tween(300))
                    ) {
                    }
                    Spacer(Modifier.height(15.dp))
                    // No exit transition is given here, so this section and the later ones use the
                    // library's default exit when plannedDays drops below their threshold.
                    AnimatedVisibility(
                        plannedDays.intValue >= 8,
                        enter = fadeIn(animationSpec = tween(500, 200))
                            + slideInVertically(animationSpec = tween(500, 200)) { it }
                            + expandVertically(animationSpec = tween(500, 200))
                    ) {
                    }
                    Spacer(Modifier.height(30.dp))
                    AnimatedVisibility(
                        plannedDays.intValue >= 10,
                        enter = fadeIn(animationSpec = tween(500, 200))
                            + slideInVertically(animationSpec = tween(500, 200)) { it }
                            + expandVertically(animationSpec = tween(500, 200))
                    ) {
                    }
                    AnimatedVisibility(
                        plannedDays.intValue >= 11,
                        enter = fadeIn(animationSpec = tween(500, 200))
                            + slideInVertically(animationSpec = tween(500, 200)) { it }
                            + expandVertically(animationSpec = tween(500, 200))
                    ) {
                    }
                }
                Spacer(Modifier.weight(1f))
            }
            // The overlay copy is composed only above 0.1 progress and faded by that same value;
            // at 0.5 it draws at half opacity over the bottom of the screen.
            if(progress.value > 0.1f){
                showStreakHeader(
                    fragment,
                    params,
                    Modifier
                        .alpha(progress.value)
                        .constrainAs(overlayRef) { bottom.linkTo(parent.bottom) },
                    plannedDays.intValue,
                    53,
                    true,
                    onAction
                )
            }
            // Always composed at alpha 0, so it draws nothing visible but is still measured, which
            // gives columnRef a footer top to link to even when the overlay is absent.
            showStreakHeader(
                fragment,
                params,
                Modifier
                    .alpha(0f)
                    .constrainAs(footerRef) { bottom.linkTo(parent.bottom) },
                plannedDays.intValue,
                20,
                false,
                onAction
            )
        }
        // Helper constraints changed during this composition, so the layout has to be refreshed.
        if (constraintScope.helpersHashCode != previousHelpersHashCode) {
            onRetry()
        }
    }
}
