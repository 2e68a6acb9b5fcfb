/*
 * Applies each frame of a ValueAnimator to one of many owners, chosen by kind. A frame may set
 * rotation, alpha, scale, drawable progress, background colour or the size of a Lottie view. The
 * animator's value type must match the branch's cast (Float or Int), or the cast throws. The
 * fragment branches dereference their binding with !!, so the animator has to be stopped before
 * that binding is cleared. Kinds 7, 8 and 12 also shift the animated view by a constraint bias
 * taken from the remaining fraction, and any kind outside 0 to 17 reaches the SpinnerFragment
 * branch.
 */
package app.animation

import android.animation.ValueAnimator
import android.transition.TransitionManager
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.comparators.ComparatorView
import app.comparators.bounds
import app.comparators.currentValue
import app.dialogs2.SpinnerFragment
import app.login.ui.LoadingDialogFragment
import app.rive.runtime.kotlin.RiveAnimationView
import app.ui.fragments.PlanSyncFragment
import androidx.camera.view.ScreenFlashView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialCreateAccountSignInOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment
import constraints.ConstraintSnapshot
import fade.FadingView
import helpers.FragmentChecks
import com.google.android.material.internal.FadeThroughDrawable as ProgressHost
import logging.DebugLog
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import render.driver
import render.source
import com.google.android.material.snackbar.BaseTransientBottomBar
import voice.SenkuVoiceFragment
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable as ProgressView

/**
 * Value animator update listener shared by several owners; [kind] selects how the
 * animated value is applied to [target].
 */
class DispatchingAnimatorUpdateListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val currentRadius = animation.getAnimatedValue() as Float
                val clippable = target as ClippableRoundedCornerLayout
                // The current left, top, right and bottom are passed back unchanged, so only the
                // corner radius animates.
                clippable.updateClipBoundsAndCornerRadius(clippable.getLeft().toFloat(), clippable.getTop().toFloat(), clippable.getRight().toFloat(), clippable.getBottom().toFloat(), currentRadius)
            }
            1 -> {
                val view = target as ResultDayFragment
                val color = animation.getAnimatedValue() as Int
                (view.binding!!.bgRoot as FrameLayout).setBackgroundColor(color)
            }
            2 -> {
                val listener = target as LottieDrawable
                // A null asyncUpdates counts as AUTOMATIC. Only ENABLED just invalidates;
                // AUTOMATIC and DISABLED both push the source's current value to the driver at
                // once.
                val mode = listener.asyncUpdates ?: AsyncUpdates.AUTOMATIC
                if (mode == AsyncUpdates.ENABLED) {
                    listener.invalidateSelf()
                } else {
                    listener.driver?.setProgress(listener.source.currentValue())
                }
            }
            3 -> {
                val view = target as LoadingDialogFragment
                val angle = animation.getAnimatedValue() as Float
                (view.binding!!.progressIndicator as CircularProgressIndicator).setRotation(angle)
            }
            4 -> {
                val value = animation.getAnimatedValue() as Float
                (target as ProgressView).setProgress(value)
            }
            5 -> {
                val value = animation.getAnimatedValue() as Float
                (target as ProgressHost).setProgress(value)
            }
            6 -> {
                val view = target as PlanSyncFragment
                // This local shadows the animation parameter, so from here on animation is the Int
                // size, not the animator.
                val animation = animation.getAnimatedValue() as Int
                val layoutParams = (view.binding!!.loadingAnimation as LottieAnimationView).layoutParams
                // Width and height get the same value, so the view stays square as it grows or
                // shrinks.
                layoutParams.height = animation
                layoutParams.width = animation
                (view.binding!!.loadingAnimation as LottieAnimationView).setLayoutParams(layoutParams)
                (view.binding!!.loadingAnimation as LottieAnimationView).requestLayout()
            }
            7 -> {
                val sheet = target as InitialCreateAccountSignInOptionsFragment
                val value = animation.getAnimatedValue() as Int
                val layoutParams = (sheet.binding!!.lavCreateAccountLoading as LottieAnimationView).layoutParams
                layoutParams.height = value
                layoutParams.width = value
                (sheet.binding!!.lavCreateAccountLoading as LottieAnimationView).setLayoutParams(layoutParams)
                // The bias runs opposite to progress: an animated fraction of 0 gives 1, 0.25
                // gives 0.75, and 1 gives 0. An overshooting interpolator can push the fraction
                // past 1, which makes this negative and skips the bias step.
                val fraction = 1 - animation.getAnimatedFraction()
                if (fraction >= 0.0) {
                    // A new snapshot is cloned from the live layout on every frame. The bias is
                    // set on the Lottie view's id, and beginDelayedTransition is called before
                    // applyTo so the change is animated rather than jumping.
                    val snapshot = ConstraintSnapshot()
                    snapshot.cloneFrom(sheet.binding!!.rootView as ConstraintLayout)
                    snapshot.setBias(fraction, (sheet.binding!!.lavCreateAccountLoading as LottieAnimationView).getId())
                    TransitionManager.beginDelayedTransition(sheet.binding!!.rootView as ConstraintLayout)
                    snapshot.applyTo(sheet.binding!!.rootView as ConstraintLayout)
                }
            }
            8 -> {
                val fragment = target as InitialOnBoardingResumeDataFragment
                val value = animation.getAnimatedValue() as Int
                val layoutParams = (fragment.binding!!.lottieView as LottieAnimationView).layoutParams
                layoutParams.height = value
                layoutParams.width = value
                (fragment.binding!!.lottieView as LottieAnimationView).setLayoutParams(layoutParams)
                val fraction = 1 - animation.getAnimatedFraction()
                // The 0.02 floor stops bias updates once the animated fraction passes 0.98, so the
                // bias last set stays near 0.02, not 0.
                if (fraction >= 0.02) {
                    val snapshot = ConstraintSnapshot()
                    snapshot.cloneFrom(fragment.binding!!.rootLayout)
                    snapshot.setBias(fraction, (fragment.binding!!.lottieView as LottieAnimationView).getId())
                    TransitionManager.beginDelayedTransition(fragment.binding!!.rootLayout)
                    snapshot.applyTo(fragment.binding!!.rootLayout)
                }
            }
            9 -> {
                val host = target as BaseTransientBottomBar<*>
                val alpha = animation.getAnimatedValue() as Float
                host.view.setAlpha(alpha)
            }
            10 -> {
                val view = target as ScreenFlashView
                // Each frame is logged along with its value.
                DebugLog.debug("ScreenFlashView", "animateToFullOpacity: value = ${animation.animatedValue as Float}")
                view.setAlpha(animation.getAnimatedValue() as Float)
            }
            11 -> {
                val view = target as FasticMainFragment
                val height = animation.getAnimatedValue() as Int
                val layoutParams = (view.binding!!.progressContainer as ConstraintLayout).layoutParams
                layoutParams.height = height
                (view.binding!!.progressContainer as ConstraintLayout).setLayoutParams(layoutParams)
                (view.binding!!.progressContainer as ConstraintLayout).requestLayout()
                // The alpha follows height as a share of totalValue. With totalValue 200, a height
                // of 130 gives 0.65 and so alpha 0.65, while 120 gives 0.6 and so alpha 0, hiding
                // the container.
                val totalValue = height.toFloat() / view.totalValue
                // This local shadows the class property target for the rest of the branch.
                val target = if (totalValue < 0.65f) 0f else totalValue
                println("percentage $target")
                (view.binding!!.progressContainer as ConstraintLayout).setAlpha(target)
            }
            12 -> {
                val sheet = target as SuccessFastingBottomSheet
                val value = animation.getAnimatedValue() as Int
                val layoutParams = (sheet.fastingBinding!!.lottieAnimation as LottieAnimationView).layoutParams
                layoutParams.height = value
                layoutParams.width = value
                (sheet.fastingBinding!!.lottieAnimation as LottieAnimationView).setLayoutParams(layoutParams)
                val fraction = 1 - animation.getAnimatedFraction()
                // The 0.1 floor means the bias last changes when the animated fraction reaches
                // 0.9, leaving the view at about 0.1.
                if (fraction >= 0.1) {
                    val snapshot = ConstraintSnapshot()
                    snapshot.cloneFrom(sheet.fastingBinding!!.rootView as ConstraintLayout)
                    snapshot.setBias(fraction, (sheet.fastingBinding!!.lottieAnimation as LottieAnimationView).getId())
                    TransitionManager.beginDelayedTransition(sheet.fastingBinding!!.rootView as ConstraintLayout)
                    snapshot.applyTo(sheet.fastingBinding!!.rootView as ConstraintLayout)
                }
            }
            13 -> {
                val view = target as ComparatorView
                val progress = animation.getAnimatedValue() as Float
                view.currentValue = progress
                // Redraw is limited to the view's bounds after the new value is stored.
                view.invalidate(view.bounds)
            }
            14 -> {
                // Reads the fragment's own animator rather than the one passed in.
                val view = target as SenkuVoiceFragment
                // The safe cast means a missing animator or a non-Float value skips the frame.
                val value = view.animator?.animatedValue as? Float
                if (value != null) {
                    (view.binding!!.riveView as RiveAnimationView).setNumberState(view.stateMachineName, "Intensity", value)
                    // progress is kept equal to the value last sent to the state machine's
                    // Intensity input.
                    view.progress = value
                }
            }
            15 -> {
                val dot = target as View
                val progress = animation.getAnimatedValue() as Float
                // X and Y get the same value, so the dot scales evenly about its pivot.
                dot.setScaleX(progress)
                dot.setScaleY(progress)
            }
            16 -> {
                val angle = animation.getAnimatedValue() as Float
                (target as CircularProgressIndicator).setRotation(angle)
            }
            17 -> {
                val view = target as FadingView
                val alphaF = animation.getAnimatedValue() as Float
                // The drawable takes an int alpha from 0 to 255, and toInt truncates: 0.5 becomes
                // 127. The raw fraction is stored alongside it.
                view.drawable.setAlpha((alphaF * 255f).toInt())
                view.alphaFraction = alphaF
            }
            else -> {
                // Every kind without its own branch, not just one reserved number, is treated as a
                // SpinnerFragment.
                val view = target as SpinnerFragment
                // When the fragment's view is not available, the frame is skipped, and the binding
                // is also null-checked before the rotation is set.
                if (FragmentChecks.isViewAvailable(view, view)) {
                    val degrees = animation.getAnimatedValue() as Float
                    val spinner = view.binding
                    spinner?.let {
                        (it.progressIndicator as CircularProgressIndicator).setRotation(degrees)
                    }
                }
            }
        }
    }
}
