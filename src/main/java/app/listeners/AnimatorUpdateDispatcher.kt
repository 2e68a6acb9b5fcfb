package app.listeners

import android.animation.ValueAnimator

/**
 * Update listener of the finished-fast sheet's lottie (setupLottie), by kind. Kind 0 follows the
 * single pass of the animation and logs its progress, as the sheet logs its other steps; other kinds
 * do nothing.
 */
class AnimatorUpdateDispatcher(private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> println("lottie progress ${animation.animatedFraction}")
            else -> Unit
        }
    }
}
