/*
 * When the outward peek animation ends, waits 300 ms and then animates the pager from distance
 * back to 0 over 500 ms, fake-dragging each step. When that return animation ends, it ends the
 * drag and counts the peek.
 */
package app.meal.suggestions

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PeekAnimatorListener(
    private val owner: RechangeFragment,
    private val distance: Float,
    private val pager: ViewPager2,
    private val state: Ref.IntRef
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // The lifecycle scope cancels the delay and the return animation if the fragment is
        // destroyed first.
        owner.lifecycleScope.launch {
            delay(300)
            ValueAnimator.ofFloat(distance, 0f).apply {
                duration = 500
                // Starting the ref at distance, the animator's first value, makes the first step
                // zero instead of a jump.
                val delta = Ref.FloatRef().apply { element = distance }
                addUpdateListener(PageScrollAnimatorListener(delta, pager, 1))
                // The kind 0 end listener ends the fake drag and increments the peek count shared
                // with PeekCoroutine.
                addListener(AnimatorEndListener(pager, state, 0))
                start()
            }
        }
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
