/*
 * Plays a peek hint on a ViewPager2: after 500 ms it fake-drags the pager by a fifth of its width
 * and lets PeekAnimatorListener drag it back. It repeats until two peeks have completed.
 */
package app.meal.suggestions

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class PeekCoroutine(
    private val pager: ViewPager2,
    private val owner: RechangeFragment
) {
    suspend fun peek() {
        delay(500)
        val maxCount = 2
        val count = Ref.IntRef()
        // The count grows only when a return animation ends a live fake drag, so the loop keeps
        // polling every 500 ms until that happens twice, or until the coroutine is cancelled.
        while (count.element < maxCount) {
            val viewPager2 = pager
            // A peek still in progress is skipped; the loop waits for the next round.
            if (!viewPager2.isFakeDragging) {
                viewPager2.beginFakeDrag()
                // A 1000 px wide pager gives a distance of -200.
                val distance = -viewPager2.width * 0.2f
                ValueAnimator.ofFloat(0f, distance).apply {
                    duration = 500
                    val delta = Ref.FloatRef()
                    addUpdateListener(PageScrollAnimatorListener(delta, viewPager2, 0))
                    addListener(PeekAnimatorListener(owner, distance, viewPager2, count))
                    start()
                }
            }
            delay(500)
        }
    }
}
