package app.listeners

import android.animation.ValueAnimator

/**
 * Update listener of the finished-fast sheet's lottie (setupLottie), by kind: no kind acts on the
 * animation's frames.
 */
class AnimatorUpdateDispatcher(@Suppress("UNUSED_PARAMETER") kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = Unit
}
