/*
 * Turns a ValueAnimator's absolute values into incremental fake-drag steps on a ViewPager2,
 * keeping the last value seen in a FloatRef.
 */
package app.meal.suggestions

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PageScrollAnimatorListener(
    private val state: Ref.FloatRef,
    private val pager: ViewPager2,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val newFloat = animation.animatedValue as Float
                // fakeDragBy takes a delta, so the previous value is subtracted; values 0, -30 and
                // -70 give drags of -30 and then -40. Both kinds run the same steps.
                val dx = newFloat - state.element
                state.element = newFloat
                pager.fakeDragBy(dx)
            }
            else -> {
                val newFloat = animation.animatedValue as Float
                val dx = newFloat - state.element
                state.element = newFloat
                pager.fakeDragBy(dx)
            }
        }
    }
}
