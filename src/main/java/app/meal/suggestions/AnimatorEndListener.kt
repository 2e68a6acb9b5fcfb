/*
 * Serves as one animator listener for several animations, with kind choosing the behaviour. Kind 0
 * ends a ViewPager2 fake drag and counts a finished peek. Kind 1 shows a random search category
 * and starts a follow-up animator. Kind 2 drives a ProgressSpinner's ring through its repeat
 * cycles. Any other kind launches a coroutine on a MealPlanBuilderFragment's lifecycle scope.
 * source and target are cast per kind when a callback fires, so a pair that does not match the
 * kind throws ClassCastException.
 */
package app.meal.suggestions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.diary.FragmentVisibilityCoroutine
import app.diary.MealPlanSetupLambda
import app.ui.fragments.FilterBottomSheetFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import spinner.ProgressSpinner
import spinner.SpinnerRing

class AnimatorEndListener(
    private val source: Any,
    private val target: Any,
    private val kind: Int
) : Animator.AnimatorListener {
    /**
     * Stores the ring as source and the spinner as target, which is the order the kind 2 branches
     * cast them back in.
     */
    constructor(info: ProgressSpinner, decor: SpinnerRing) : this(decor, info, 2)

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {}
            1 -> {}
            // A new run counts rotations from zero; onAnimationRepeat adds one per cycle when not
            // finishing.
            2 -> {
                (target as ProgressSpinner).rotationCount = 0f
                return
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val viewPager = source
        val peekSource = target
        when (kind) {
            0 -> {
                val viewPager2 = viewPager as ViewPager2
                // Only a drag that is still live is ended and counted, so the shared IntRef that
                // PeekCoroutine loops on grows once per completed peek.
                if (viewPager2.isFakeDragging) {
                    viewPager2.endFakeDrag()
                    (peekSource as Ref.IntRef).element++
                }
            }
            1 -> {
                val context = viewPager as FilterBottomSheetFragment
                val array = context.resources.getStringArray(R.array.search_categories)
                // random() throws if the array is empty, and binding!! throws if the binding is
                // null, so this must run while the view exists.
                val value = array.random()
                (context.binding!!.textView as TextView).text = value
                (peekSource as ObjectAnimator).start()
            }
            2 -> {}
            else -> {
                val fragment = viewPager as MealPlanBuilderFragment
                val setup = peekSource as MealPlanSetupLambda
                // Running on the fragment's lifecycle scope cancels the coroutine when that
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    FragmentVisibilityCoroutine(fragment, setup).run()
                }
            }
        }
    }

    private fun cancelDrag(animation: Animator) {}
    private fun notifyIdle(animation: Animator) {}
    private fun finishPeek(animation: Animator) {}
    private fun settleAnimation(animation: Animator) {}
    private fun resetScroll(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {}
            1 -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {
                val info = target as ProgressSpinner
                val decor = source as SpinnerRing
                // Finishes the cycle's transformation, then records the current trims and rotation
                // as the starting point of the next cycle.
                info.applyTransformation(1f, decor, true)
                decor.startingStartTrim = decor.startTrim
                decor.startingEndTrim = decor.endTrim
                decor.startingRotation = decor.rotation
                // The colour index advances and wraps; with 4 colours, index 3 becomes 0.
                val nextIndex = (decor.colorIndex + 1) % decor.colors.size
                decor.setColorIndex(nextIndex)
                // A finishing spinner restarts its animation with a 1332 ms duration and hides the
                // arrow, instead of counting another rotation.
                if (info.finishing) {
                    info.finishing = false
                    animation.cancel()
                    animation.duration = 1332L
                    animation.start()
                    if (decor.showArrow) {
                        decor.showArrow = false
                    }
                } else {
                    info.rotationCount += 1.0f
                }
            }
        }
    }
}
