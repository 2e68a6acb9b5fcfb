/*
 * Suspends while the hint animation plays, then clears two visibility flags and stores a
 * preference. The preference is written only after animateToPage returns, and neither flag is
 * cleared if either early check returns.
 */
package app.calendar.week

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieAnimatable as FloatStateDelegate
import com.airbnb.lottie.compose.LottieCompositionResult as ItemStateHolder
import app.ui.compose3.ComposeSupport
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

// Plays the pinch hint three times, then hides it and remembers that it was shown.
suspend fun shareAnimationEndJob(
    animationSource: FloatStateDelegate?,
    composeParams: ComposeParams,
    isVisibleState: MutableState<Boolean>,
    animationState: ItemStateHolder,
    isAnimatingState: MutableState<Boolean>,
) {
    // A hint that is already hidden returns here, leaving both flags and the preference unchanged.
    if (!isVisibleState.value) return
    // No composition loaded yet also returns early, which makes the non-null assertion below hold.
    if (animationState.value == null) return

    ComposeSupport.animateToPage(animationSource,animationState.value!!,3,true)
    println("¡La animación de Lottie ha terminado por completo!")
    // These writes run only after the suspending animateToPage call has returned.
    isVisibleState.value = false
    isAnimatingState.value = false
    // With no preferences object the flags are still cleared, but nothing is stored.
    composeParams.sharedPreferencesDraleto?.apply {
        setIsShareAsImagePinchShown(true)
    }
}
