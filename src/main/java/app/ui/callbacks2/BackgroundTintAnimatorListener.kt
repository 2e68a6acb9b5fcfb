/*
 * When a tint animation ends, removes the animated tint from the owner's container layout and sets
 * a fixed background drawable in its place. The kind chooses one of two drawables, which are
 * loaded with the presenter's context.
 */
package app.ui.callbacks2

import android.animation.Animator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

/** Replaces the animated tint with a fixed background drawable when the animation ends; [kind] selects the drawable. */
class BackgroundTintAnimatorListener(val owner: OwnerFragmentState, val presenter: RechangeAdapter, val kind: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                (owner.binding.containerLayout as LinearLayout).apply {
                    // The tint list is cleared first; if it stayed, it would still colour the new
                    // background drawable.
                    backgroundTintList = null
                    background = ContextCompat.getDrawable(presenter.context, 2131232572)
                }
            }
            else -> {
                (owner.binding.containerLayout as LinearLayout).apply {
                    backgroundTintList = null
                    background = ContextCompat.getDrawable(presenter.context, 2131232571)
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
