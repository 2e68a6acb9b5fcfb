package app.actions

import android.view.animation.Animation

/**
 * Hands the end of an animation to [onEnd]. Kind 5 (the blog's page-back slide) runs it when the
 * animation ends; every other kind runs it when the animation starts.
 */
class DelegatingAnimationListener(
    private val onEnd: () -> Unit,
    private val kind: Int,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        if (kind != 5) {
            onEnd()
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (kind == 5) {
            onEnd()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
