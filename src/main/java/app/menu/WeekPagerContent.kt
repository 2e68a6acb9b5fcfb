/*
 * Lays out a menu screen in a Compose ConstraintLayout with an optional corner icon, a looping
 * Lottie animation, a ViewPager2 of fragments embedded through AndroidView, and a bottom button.
 * pageState works as a step counter: the upper row appears from step 13 and the lower row from
 * step 17. Scale and alpha values come from caller-owned float states, so the caller drives their
 * changes and recomposition applies them. The pager reports selections to PageVibrationListener,
 * and scroll requests reach it through scrollRequestState in the AndroidView update block.
 */
package app.menu

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.plan.ui.PlannerPagerAdapter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * All state is hoisted to the caller. onPageSelect is invoked from both the corner icon and the
 * bottom button.
 */
@Composable
private fun WeekPagerContent(
    params: ComposeParams,
    onPageSelect: () -> Unit,
    fragments: List<Int>,
    fragment: Fragment,
    pageState: MutableIntState,
    cardSizeState: State<Float>,
    spacingState: State<Float>,
    vibrationListener: PageVibrationListener,
    selectedPageState: MutableState<Int>,
    targetPageState: MutableState<Int>,
    scrollRequestState: MutableState<Int>,
    context: Context,
    offsetState: State<Float>,
) {
    ConstraintLayout {
        val buttonRef = createRef()
        val contentRef = createRef()
        val iconRef = createRef()
        // The composition loads asynchronously and is null until ready. The same composition feeds
        // the LottieAnimation in the column below.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131951658))
        // With iterations set to Int.MAX_VALUE the animation keeps looping while isPlaying stays
        // true.
        val progress by animateLottieCompositionAsState(composition, isPlaying = true, iterations = Int.MAX_VALUE)
        createBottomBarrier()

        // Every link in the chain is nullable, so a missing view model, user or list counts as
        // zero weeks. Reading LiveData.value takes a snapshot and does not subscribe to later
        // changes.
        val weekCount = params.menuSharedViewModel?.userLiveData?.value?.perfectWeeks?.size ?: 0

        // The icon is only shown once the user has at least two perfect weeks
        if (weekCount >= 2) {
            // zIndex 10 draws the icon above the content column. ConstraintBlock pins it to the
            // top-start corner, and the padding keeps it 22dp in from both edges.
            Box(
                modifier = Modifier
                    .padding(start = 22.dp, top = 22.dp)
                    .zIndex(10f)
                    .constrainAs(iconRef, ConstraintBlock)
                    .clickable { onPageSelect() }
            ) {
                Image(painter = painterResource(2131233551), contentDescription = "")
            }
        }

        // The content column's top is linked to this barrier.
        val contentTop = createBottomBarrier()
        Column(
            modifier = Modifier.constrainAs(contentRef) { top.linkTo(contentTop) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // pageState holds the intro step; each block appears once its step is reached
            AnimatedVisibility(
                visible = pageState.intValue >= 13,
                enter = fadeIn(tween(500, 200)) +
                    slideInVertically(tween(500, 200)) { it / 2 } +
                    expandVertically(tween(500, 200))
            ) {
                // Shown once pageState reaches 13. Over 500 ms after a 200 ms delay it fades in,
                // slides up from half its own height and expands vertically.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .height(44.dp)
                        .fillMaxWidth()
                ) { }
            }

            Spacer(Modifier.height(15.dp))

            // cardSizeState is read during composition, so each change recomposes this column.
            // Scale only affects drawing: at 0.5 the animation is drawn at 60x80dp while layout
            // still reserves 120x160dp.
            val cardScale = cardSizeState.value
            LottieAnimation(
                composition,
                progress = { progress },
                modifier = Modifier
                    .scale(cardScale, cardScale)
                    .width(120.dp)
                    .height(160.dp)
                    .zIndex(12f)
            )

            // A new adapter object is built on each recomposition. Only the one captured when
            // factory first runs is attached to the pager.
            val adapter = PlannerPagerAdapter(fragments, fragment.childFragmentManager, fragment.lifecycle)
            Spacer(Modifier.height(15.dp))
            // The alpha follows spacingState. The -40dp offset moves the pager up when drawn
            // without changing the space it takes in the column.
            AndroidView(
                factory = { ctx ->
                    ViewPager2(ctx).apply {
                        this.adapter = adapter
                        // The listener is registered once, when the pager view is created.
                        registerOnPageChangeCallback(vibrationListener)
                        // The pager starts on the selected page without animation. currentItem is
                        // then copied back into targetPageState so the state matches the position
                        // the pager actually took.
                        setCurrentItem(selectedPageState.value, false)
                        targetPageState.value = currentItem
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(spacingState.value)
                    .offset(y = (-40).dp)
                    .height(125.dp),
                update = { pager ->
                    val target = scrollRequestState.value
                    if (target >= 0 && target != pager.currentItem) {
                        // update runs after factory and again when scrollRequestState changes. A
                        // negative value means no request, and a request equal to the current item
                        // is skipped; e.g. request 3 while on page 1 smooth-scrolls to page 3.
                        pager.setCurrentItem(target, true)
                    }
                }
            )

            // The fixed 100dp column is shifted 50dp up. zIndex 12 draws it above its sibling
            // pager.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .offset(y = (-50).dp)
                    .zIndex(12f)
            ) {
                Spacer(Modifier.height(2.dp))
                // Appears once pageState reaches 17, using the same enter transition as the upper
                // row.
                AnimatedVisibility(
                    visible = pageState.intValue >= 17,
                    enter = fadeIn(tween(500, 200)) +
                        slideInVertically(tween(500, 200)) { it / 2 } +
                        expandVertically(tween(500, 200))
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .height(50.dp)
                            .fillMaxWidth()
                    ) {

                    }
                }
            }
        }

        // The alpha follows offsetState, but the button stays enabled, so it still takes clicks at
        // alpha 0. ConstraintBlock2 anchors it to the bottom, centred horizontally.
        Button(
            onClick = { onPageSelect() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .height(53.dp)
                .alpha(offsetState.value)
                .constrainAs(buttonRef, ConstraintBlock2),
            enabled = true,
            shape = RoundedCornerShape(12),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131100459))
        ) { }
    }
}
