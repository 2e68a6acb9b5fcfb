/*
 * Runs one of nine follow-up actions when an animation ends, chosen by the integer kind fixed at
 * construction. The untyped target is cast to the type that kind expects, so a target and kind
 * that don't match throw ClassCastException only at the end of the animation. Kinds 0 and 1 start
 * a scale from 1.2 back to 1.0 through two update listeners, and kind 7 does the same with
 * springs. The other kinds pass control to a fragment, a runnable, an animator set or an action.
 * Android calls onAnimationEnd after onAnimationCancel as well, so the chosen action also runs for
 * cancelled animations.
 */
package app.ui.callbacks2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.dispatch.DispatchRunnable
import network.ScreenCollectorLambda
import ixrefen.IxreFenImagesAction
import voice.SenkuVoiceFragment
import util.UnitConverter
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialCreateAccountSignInOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment

/** Animator listener shared by several screens; [kind] selects what is done with [target] when the animation ends. */
class AnimatorCallbackDispatcher(
    val target: Any,
    val kind: Int,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    /**
     * Any kind outside 0 to 7, including a negative one, falls to the else branch and invokes the
     * target as an IxreFenImagesAction.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                // X and Y use separate animators, both going from 1.2 to 1.0 with the default
                // duration and interpolator. They are started one after the other, so they move
                // together.
                val scaleXAnimator = ValueAnimator.ofFloat(1.2f, 1.0f)
                val scaleYAnimator = ValueAnimator.ofFloat(1.2f, 1.0f)

                // The target is cast again for each listener, so a target of the wrong type fails
                // here, before either animator starts.
                scaleXAnimator.addUpdateListener(
                    ScaleAnimationUpdaterFactory((target as StorageMergeRequest), 4)
                )
                scaleYAnimator.addUpdateListener(
                    ScaleAnimationUpdaterFactory((target as StorageMergeRequest), 5)
                )

                scaleXAnimator.start()
                scaleYAnimator.start()
            }
            1 -> {
                val scaleXAnimator = ValueAnimator.ofFloat(1.2f, 1.0f)
                val scaleYAnimator = ValueAnimator.ofFloat(1.2f, 1.0f)

                // The same codes reach ScaleAnimationUpdater: 4 sets scaleX, and 5 falls to its
                // else branch, which sets scaleY.
                scaleXAnimator.addUpdateListener(ScaleAnimationUpdater((target as OwnerFragmentState), 4))
                scaleYAnimator.addUpdateListener(ScaleAnimationUpdater((target as OwnerFragmentState), 5))

                scaleXAnimator.start()
                scaleYAnimator.start()
            }
            2 -> {
                val frag = target as InitialCreateAccountSignInOptionsFragment
                // Running the call in the fragment's lifecycleScope means the coroutine is
                // cancelled if the fragment's lifecycle is destroyed first.
                frag.lifecycleScope.launch {
                    frag.ScreenCollectorLambda()
                }
            }
            3 -> {
                // The log line is written before run, so the end of the animation shows in debug
                // output even if run throws.
                UnitConverter.debug("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd")
                (target as DispatchRunnable).run()
            }
            4 -> {
                // Both visibility and alpha are set on each layout, so the swap is complete
                // whatever values the animation left behind.
                val fragment = target as FasticMainFragment
                (fragment.binding!!.initialLayout as ConstraintLayout).visibility = View.INVISIBLE
                (fragment.binding!!.initialLayout as ConstraintLayout).alpha = 0.0f
                (fragment.binding!!.finalLayout as ConstraintLayout).visibility = View.VISIBLE
                (fragment.binding!!.finalLayout as ConstraintLayout).alpha = 1.0f
            }
            5 -> {
                val fragment = target as SenkuVoiceFragment
                // The fragment is marked finished and its reference to the running animator is
                // cleared.
                fragment.animationEnded = true
                fragment.runningAnimation = null
            }
            // This chains animations: the given set starts only once this animation ends.
            6 -> {
                (target as AnimatorSet).start()
            }
            7 -> {
                val view = target as View
                // The springs pull scale X and Y to 1 from the view's current scale. Stiffness 200
                // is the library's low setting, and a damping ratio of 0.5 gives a visible
                // overshoot before the scale settles.
                val scaleXAnim = SpringAnimation(view, DynamicAnimation.SCALE_X)
                val scaleXSpring = SpringForce(1f).apply {
                    setStiffness(200f)
                    setDampingRatio(0.5f)
                }
                scaleXAnim.setSpring(scaleXSpring)

                val scaleYAnim = SpringAnimation(view, DynamicAnimation.SCALE_Y)
                val scaleYSpring = SpringForce(1f).apply {
                    setStiffness(200f)
                    setDampingRatio(0.5f)
                }
                scaleYAnim.setSpring(scaleYSpring)

                // SpringAnimation.start must be called on the main thread, which is where animator
                // callbacks normally arrive.
                scaleXAnim.start()
                scaleYAnim.start()
            }
            else -> {
                (target as IxreFenImagesAction).invoke()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    // Empty per-kind hooks, not called.
    private fun noOpBounce(animation: Animator) {}
    private fun noOpItemBounce(animation: Animator) {}
    private fun noOpSignIn(animation: Animator) {}
    private fun noOpScreenFlash(animation: Animator) {}
    private fun noOpFastic(animation: Animator) {}
    private fun noOpVoice(animation: Animator) {}
    private fun noOpRestart(animation: Animator) {}
    private fun noOpSpring(animation: Animator) {}
    private fun noOpCallback(animation: Animator) {}
}
