/*
 * Supplies the body of an animated-visibility block. invoke first picks a composable lambda by
 * kind, then hands it with the composer to runComposable, so the Lottie drawing runs only inside
 * that call. For an unknown kind the when throws IllegalArgumentException before anything is
 * drawn.
 */
package Eh

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult

/**
 * Animated-visibility contents the minifier merged: [kind] 1 is the onboarding day-completed screen's
 * animation (Q7.AppHelpers.OnboardingDayCompletedScreen): the Lottie composition drawn at the
 * progress of its running animation.
 */
class F1_2(
    private val progress: LottieAnimationState,
    private val composition: LottieCompositionResult,
    private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            1 -> {
                {
                    // Progress goes in as a lambda, so progress.progress is read each time the
                    // animation draws rather than once when this lambda is built;
                    // composition.value stays null until the composition has loaded.
                    LottieAnimation(
                        composition = composition.value,
                        progress = { progress.progress },
                        modifier = Modifier.fillMaxWidth().height(200.dp),
                    )
                }
            }
            else -> throw IllegalArgumentException("F1_2: no content $kind")
        }
        runComposable(composer, changed and 1, content)
    }
}
