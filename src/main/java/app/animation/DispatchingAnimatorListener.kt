/*
 * Routes each Animator callback to one of several unrelated owners, chosen by the integer kind
 * fixed at construction, and casts target to the type that kind expects. A kind with no branch in
 * a callback falls through to the adapter's empty default. So kind 2 acts only on repeat, kinds 5
 * and 12 act on start and end, kind 11 acts on cancel and end, and the rest act only on end. The
 * cast is unchecked, so a target that does not match its kind throws ClassCastException on the
 * first callback that handles that kind. A kind number means the same owner in every callback, so
 * a new branch must keep that pairing.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import drawables.AnimatedCallbackHolder
import functional.Action
import indicator.IndeterminateAnimatorState
import repository.UserRepository
import sheets.InjectableBottomSheetHost
import states.AnimatedState
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Animator listener shared by several owners; [kind] selects what is done with [target]
 * in each callback. Kinds without an entry fall back to the default behaviour.
 */
class DispatchingAnimatorListener(val target: Any?, val kind: Int) : AnimatorListenerAdapter() {

    /**
     * Only kind 11 reacts to cancel. Android calls onAnimationEnd after onAnimationCancel, so the
     * same reset runs twice; that is harmless because it only assigns fixed values.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            11 -> {
                val layout = target as ActionBarOverlayLayout
                layout.z = null
                layout.m = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                // Kind 0 sets translation and progress to zero whatever value the animation
                // stopped at, so the helper ends at rest.
                val helper = target as SlideAnimationHelper
                helper.view.setTranslationY(0f)
                helper.applyProgress(0f)
            }
            1 -> {
                // The target may be null here, and then the branch does nothing.
                val view = target as View?
                if (view != null) {
                    view.setVisibility(View.VISIBLE)
                }
            }
            3 -> {
                val behavior = target as SideSheetBehavior<*>
                // The layout request runs only when s and the object it holds are both non-null.
                behavior.x(5)
                val viewRef = behavior.s
                if (viewRef != null && viewRef.get() != null) {
                    (behavior.s.get() as View).requestLayout()
                }
            }
            4 -> {
                (target as InjectableBottomSheetHost).onAnimationFinished()
                // Because the listener removes itself, a restart of the same animator does not
                // call onAnimationFinished again.
                animation.removeListener(this)
            }
            5 -> {
                val holder = target as AnimatedCallbackHolder
                // Iterate over a copy so callbacks may unregister themselves.
                val callbacks = ArrayList(holder.callbacks)
                // The loop walks the copy, so callbacks added during dispatch are not called in
                // this pass.
                val size = callbacks.size
                for (i in 0 until size) {
                    callbacks[i].onAnimationEnd(holder)
                }
            }
            6 -> {
                val host = target as BaseTransientBottomBar<*>
                host.resetState()
                // resetState runs before nextAnimator starts, so the next animation begins from
                // the reset state.
                host.nextAnimator.start()
            }
            7 -> {
                (target as ExpandableTransformationBehavior).e = null
            }
            8 -> {
                val behavior = target as BottomSheetBehavior<*>
                // This branch follows the same pattern as kind 3, passing 5 to L and requesting
                // layout only when X0 and its held object exist.
                behavior.L(5)
                val viewRef = behavior.X0
                if (viewRef != null && viewRef.get() != null) {
                    (behavior.X0.get() as View).requestLayout()
                }
            }
            9 -> {
                (target as Action).invoke()
            }
            10 -> {
                (target as HideBottomViewOnScrollBehavior<*>).k = null
            }
            11 -> {
                val layout = target as ActionBarOverlayLayout
                layout.z = null
                layout.m = false
            }
            12 -> {
                val state = target as AnimatedState
                // This branch pairs with kind 12 in onAnimationStart. That branch sets
                // animationState to 2 and stores the animator, and this one returns the state to 0
                // and drops the animator.
                state.animationState = 0
                state.currentAnimator = null
            }
            13 -> {
                val repository = target as UserRepository
                // The identity check clears the field only if the ending animator is the stored
                // one. If a newer animator has replaced it, the newer one is kept.
                if ((repository.animator as ValueAnimator?) === animation) {
                    repository.animator = null
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            2 -> {
                super.onAnimationRepeat(animation)
                val state = target as IndeterminateAnimatorState
                // The index cycles through the colors: with 3 colors it goes 2 to 0. The list must
                // not be empty, because % 0 throws ArithmeticException.
                state.colorIndex = (state.colorIndex + 1) % state.spec.indicatorColors.size
                state.colorChanged = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            5 -> {
                val holder = target as AnimatedCallbackHolder
                val callbacks = ArrayList(holder.callbacks)
                val size = callbacks.size
                for (i in 0 until size) {
                    callbacks[i].onAnimationStart(holder)
                }
            }
            12 -> {
                val state = target as AnimatedState
                // The controller is updated before the state is marked 2 and the animator stored.
                state.controller.update(0, false)
                state.animationState = 2
                state.currentAnimator = animation
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
