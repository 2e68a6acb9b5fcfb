/*
 * Dispatches one ValueAnimator update callback to one of five behaviours, chosen by the variant
 * given at construction. The first and second arguments are untyped and cast in each branch, so
 * callers must pass objects that match the variant or the casts throw ClassCastException. Variants
 * 0, 1 and 3 drive a rotation or a Rive number input from an animated float. Variant 2 only forces
 * the parent view to redraw, and any other variant syncs an app bar's lift tint.
 */
package app.observers

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import kotlin.jvm.internal.Ref
import voice.SenkuVoiceFragment

/** Shared animation update listener; [variant] selects the animation and how [first] and [second] are read. */
internal class AnimationUpdateHandler(
    private val first: Any,
    private val second: Any,
    private val variant: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (variant) {
            0 -> {
                val startValue = first as Ref.FloatRef
                val welcomeFragment = second as WelcomeFragment
                val v = animation.animatedValue as Float
                // Any positive value resets the shared FloatRef to 0. For example, frames of 0 and
                // then 12.5 leave it at 0 after the second frame, and whoever reads the ref later
                // sees that.
                if (v > 0) startValue.element = 0f
                welcomeFragment.binding!!.logoView.rotation = v
            }

            1 -> {
                val shoppingListFragment = first as ShoppingListFragment
                val headerScaleAnimator = second as ValueAnimator
                // The icon rotates only while the footer is visible. Once the footer is hidden,
                // the update cancels the animator passed as second and leaves the rotation where
                // it was.
                if (shoppingListFragment.binding!!.footerLayout.visibility == View.VISIBLE) {
                    val value = animation.animatedValue as Float
                    shoppingListFragment.binding!!.coroutineIcon.rotation = value
                } else
                    headerScaleAnimator.cancel()
            }

            2 -> {
                val letterState = first as LetterSequenceState
                // The parent is invalidated, not the view itself, so the parent redraws on each
                // frame. The cast throws if the parent is not a View.
                letterState.holder.view.parent.let { it as View }.invalidate()
            }

            3 -> {
                val pulseAnimator = first as ValueAnimator
                val tallariaVoiceFragment = second as SenkuVoiceFragment
                // The value is read from the animator passed as first, not from the one delivering
                // this update, and capped at 300. For example, 412.0 becomes 300.0, while 120.0
                // passes through unchanged.
                val animatedValue = pulseAnimator.animatedValue as Float
                val intensity = minOf(animatedValue, 300f)
                // A null state counts as not ready, so nothing is pushed until a recording is
                // running.
                if (tallariaVoiceFragment.tallariaViewModel.recordingState.value?.isRecording() == true) {
                    tallariaVoiceFragment.binding!!.riveView.setNumberState(
                        tallariaVoiceFragment.stateMachineName,
                        "Intensity",
                        intensity,
                    )
                }
            }

            else -> {
                val header = first as AppBarLayout
                val shapeDrawable = second as MaterialShapeDrawable
                val offsetProgress = animation.animatedValue as Float
                // The same progress drives the header background and, when it is also a
                // MaterialShapeDrawable, the status bar foreground, so the two blend in step.
                shapeDrawable.interpolation = offsetProgress
                if (header.getStatusBarForeground() is MaterialShapeDrawable) {
                    (header.getStatusBarForeground() as MaterialShapeDrawable).interpolation =
                        offsetProgress
                }
                // Each lift listener receives the progress and the tint color resolved after the
                // interpolation above was set.
                for (listener in header.liftListeners) {
                    listener.onUpdate(offsetProgress, shapeDrawable.resolvedTintColor)
                }
            }
        }
    }
}
