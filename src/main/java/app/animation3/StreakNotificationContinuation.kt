/*
 * Runs one pass of the streak notification animation, and which pass runs depends on
 * showNotificationState. When it is true, the pass starts the entry springs, most of them in child
 * coroutines on the receiver scope. Its settle coroutine ends by setting
 * canApplyGoneAnimationState to true and showNotificationState to false. When
 * showNotificationState is false and the gone flag is set, the pass moves the card onto the target
 * anchor, resets the streak notification in the plan view model and clears the flag. The shown
 * pass therefore sets up the state that a later hidden pass needs.
 */
package app.animation3

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.unit.Dp
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.StreakNotificationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Overlay fly-in/out: these mutate Compose [MutableState]/[Animatable].
 * While the notification is shown the card animates in and hides itself afterwards;
 * once hidden, the card moves to [targetAnchor] and the streak notification is reset.
 */
suspend fun CoroutineScope.streakNotification(showNotificationState: MutableState<Boolean>, params: ComposeParams, globalNotificationVisibleState: MutableState<Boolean>,
                                              backgroundVisibleState: MutableState<Boolean>, notificationOffset: Animatable<Dp, AnimationVector1D>, finalOffsetY: Float,
                                              shouldShowAlphaState: MutableState<Boolean>, canApplyGoneAnimationState: MutableState<Boolean>, notificationSize: Float,
                                              streakNumber: Int, scaleAnimatable: Animatable<Dp, AnimationVector1D>, rotationAnimatable: Animatable<Dp, AnimationVector1D>,
                                              initialRotation: Float, fadeInAnimatable: Animatable<Dp, AnimationVector1D>, swipeOutAnimatable: Animatable<Float, AnimationVector1D>,
                                              bounceInAnimatable: Animatable<Dp, AnimationVector1D>, finalBounceX: Float, settleInAnimatable: Animatable<Dp, AnimationVector1D>,
                                              finalSettleY: Float, shineInAnimatable: Animatable<Float, AnimationVector1D>, currentAnchor: MutableState<Offset>, targetAnchor: MutableState<Offset>) {
    Log.d("Animation", "estado showNotification " + showNotificationState.value)

    // Hidden branch: this is the card's exit, not its entry.
    if (!showNotificationState.value) {
        Log.d("Animation", "not show animation, " + showNotificationState.value + ",canApplyGoneAnimation " + canApplyGoneAnimationState.value)

        // If the settle coroutine has not set the flag since the last exit, a hidden state does
        // nothing, so the exit runs at most once per shown pass.
        if(!canApplyGoneAnimationState.value) return

        globalNotificationVisibleState.value = true
        delay(50)
        // The shine runs in parallel and is not awaited, so the anchor move below starts at the
        // same time.
        launch {
            shineInAnimatable.animateTo(
                targetValue = 0.5f,
                animationSpec = spring(1f, 200f)
            )
        }

        // The card moves from its current anchor to the target anchor, centred on it
        val startAnchor = currentAnchor.value
        // Half the notification size goes through centerOffset, and the result is subtracted from
        // both axes. For example, a size of 100 subtracts centerOffset(50) from x and from y.
        val endAnchor = Offset(
            targetAnchor.value.x - ViewUtils.centerOffset(notificationSize / 2),
            targetAnchor.value.y - ViewUtils.centerOffset(notificationSize / 2)
        )
        // Suspends until progress reaches 1. Each frame interpolates linearly, so progress 0.5
        // puts the anchor halfway between the start and end anchors.
        animate(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = spring(1f, 250f)
        ) { progress, _ ->
            currentAnchor.value = lerp(startAnchor, endAnchor, progress)
        }

        Log.d("SeetingStreak", "oculta la animacion despues de 6s")
        // Runs only after the move has finished. It keeps streakNumber and sets both flags and
        // both counts to false or 0. Both calls throw if planViewModel is null.
        params.planViewModel!!.setStreakNotification(StreakNotificationData(false, false, streakNumber, 0, 0))
        params.planViewModel!!.setStreakVisible(true)
        canApplyGoneAnimationState.value = false;

        Log.d("Animation", "the animaniton parabolic end")
        return
    }

    // Shown branch. This throws if the fragment is null.
    ViewUtils.dismissDelayed(params.fragment!!, 60, 100L)

    // Every entry animation below starts 500 ms after the dismiss call.
    delay(500)
    launch {
        scaleAnimation(
            notif = notificationSize,
            globalNotificationVisible = globalNotificationVisibleState,
            scale = scaleAnimatable
        )
    }
    launch {
        rotateAnimation(
            initialRotation = initialRotation,
            globalNotificationVisible = globalNotificationVisibleState,
            rotation = rotationAnimatable,
        )
    }
    // The visibility flag is read once, at this moment, and is not watched afterwards.
    if (globalNotificationVisibleState.value) {
        backgroundVisibleState.value = true
    }

    launch {
        fadeOutAnim(
            globalNotificationVisibleState,
            fadeInAnimatable
        )
    }

    // This spring is awaited in this coroutine, not launched. The launches below therefore start
    // only after the offset has settled.
    if (globalNotificationVisibleState.value)
        notificationOffset.animateTo(
            targetValue = Dp(finalOffsetY),
            animationSpec = spring(1f, 300f)
        )
    // Repeats the delayed dismiss 50 ms after the offset settles, again only while the card is
    // visible.
    launch {
        if (globalNotificationVisibleState.value) {
            delay(50L)
            ViewUtils.dismissDelayed(params.fragment!!, 60, 100L)

        }
    }
    launch {
        if (globalNotificationVisibleState.value)
            swipeOutAnimatable.animateTo(
                targetValue = 1f,
                animationSpec = spring(
                    0.65f,
                    200f
                )
            )
    }
    // The bounce target is finalBounceX plus 47 dp. For example, finalBounceX 10 ends at 57 dp.
    launch {
        if (globalNotificationVisibleState.value)
            bounceInAnimatable.animateTo(
                targetValue = Dp((finalBounceX + 47)),
                animationSpec = spring(
                    dampingRatio = 0.65f,
                    stiffness = 200f
                )
            )
    }
    // The settle coroutine is the only place in the shown pass that hands control to the hidden
    // pass.
    launch {
        if (globalNotificationVisibleState.value) {
            settleInAnimatable.animateTo(
                targetValue = Dp(finalSettleY),
                animationSpec = spring(
                    dampingRatio = 0.65f,
                    stiffness = 200f

                )
            )

            // Keep the settled card visible for a while before hiding it
            delay(1_200);

            Log.d("Animation", "ocultar animacion showNotification " + showNotificationState.value)

            // The gone flag is set before showNotification is cleared, so a hidden pass triggered
            // by the change already sees it set.
            canApplyGoneAnimationState.value = true;
            showNotificationState.value = false
        }
    }

    // Runs while the launched animations may still be in progress. The function can return before
    // they finish.
    if (globalNotificationVisibleState.value) {
        shouldShowAlphaState.value = true
    }
}
