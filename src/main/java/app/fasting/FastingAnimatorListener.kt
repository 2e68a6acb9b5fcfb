/*
 * Runs the success sheet's closing animation in two stages. When the first animation ends, kind 0
 * fades out the title over 200 ms and starts a 500 ms integer animation from 180 dp down to 65 dp
 * in pixels. That animation sends its frames to DispatchingAnimatorUpdateListener kind 12 and its
 * end to a kind 1 instance of this listener, which launches MealActionListener in the sheet's
 * lifecycleScope.
 */
package app.fasting

import android.animation.Animator
import android.animation.ValueAnimator
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.animation.DispatchingAnimatorUpdateListener
import app.ui.actions2.ViewUtils as DimensionUtils
import app.fasting.SuccessFastingSheetAnimation as MealActionListener
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet
import kotlinx.coroutines.launch

class FastingAnimatorListener(val successFastingBottomSheet: SuccessFastingBottomSheet, val kind: Int): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation still moves the
     * chain on. fastingBinding must be non-null here, or the !! throws.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind){
            0 ->{
                println("aNIMATIONENDDD")
                ViewUtils.fadeOut(successFastingBottomSheet.fastingBinding!!.titleText as TextView, 200L, null, 6)
                val animator = ValueAnimator.ofInt(DimensionUtils.dpToPx(180f), DimensionUtils.dpToPx(65f)).apply {
                    addUpdateListener(DispatchingAnimatorUpdateListener(successFastingBottomSheet, 12))
                    addListener(FastingAnimatorListener(successFastingBottomSheet, 1))
                    duration =  500
                }
                animator.start()
            }
            else ->{
                successFastingBottomSheet.lifecycleScope.launch(block = MealActionListener(successFastingBottomSheet, null))
            }
        }

    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
