// Readable names the decompiler made up for the Compose animation API a Navigation 3 NavDisplay's
// transition specs use (package transitions, as FunctionDispatcher names it): NavTransitions the slide,
// scale and fade transitions called in their default-argument form (the Int last argument is the mask of
// the arguments left at their defaults). FadeEffect, EffectData
// and ExitEffect stand for animation's internal Fade, TransitionData and ExitTransitionImpl: an exit
// built from the fade they carry.
package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

object NavTransitions {
    /** slideInHorizontally(animationSpec, initialOffsetX): [offset] maps the full width to the start offset. */
    @JvmStatic
    fun slideEnter(offset: (Int) -> Any?, animationSpec: FiniteAnimationSpec<*>): EnterTransition =
        slideInHorizontally(animationSpec.of()) { fullWidth -> offset(fullWidth) as Int }

    /** slideOutHorizontally(animationSpec, targetOffsetX): [offset] maps the full width to the end offset. */
    @JvmStatic
    fun slideExit(offset: (Int) -> Any?, animationSpec: FiniteAnimationSpec<*>): ExitTransition =
        slideOutHorizontally(animationSpec.of()) { fullWidth -> offset(fullWidth) as Int }

    /** scaleOut(animationSpec, targetScale); mask 4 leaves the transform origin at its default (the centre). */
    @JvmStatic
    fun scaleExit(animationSpec: FiniteAnimationSpec<*>, targetScale: Float, mask: Int): ExitTransition =
        scaleOut(animationSpec.of(), targetScale)

    /** scaleIn(animationSpec, initialScale). */
    @JvmStatic
    fun scaleEnter(initialScale: Float, animationSpec: FiniteAnimationSpec<*>): EnterTransition =
        scaleIn(animationSpec.of(), initialScale)

    /** fadeIn(animationSpec) from transparent; the mask leaves the initial alpha at its default, 0. */
    @JvmStatic
    fun fadeEnter(animationSpec: FiniteAnimationSpec<*>, mask: Int): EnterTransition =
        fadeIn(animationSpec.of())

    /** fadeOut(animationSpec) to transparent; a null spec (mask 1) is fadeOut's default spring. */
    @JvmStatic
    fun fadeExit(animationSpec: FiniteAnimationSpec<*>?, mask: Int): ExitTransition =
        if (animationSpec == null || mask and 1 != 0) fadeOut() else fadeOut(animationSpec.of())
}

/** A fade to or from [alpha] over [animationSpec] (animation's internal Fade). */
class FadeEffect(@JvmField val alpha: Float, @JvmField val animationSpec: FiniteAnimationSpec<*>)

/**
 * The effects of one transition (animation's internal TransitionData): only the fade is carried here;
 * slide, size change, scale and hold are not used by the minified code and stay null.
 */
class EffectData(
    @JvmField val fade: FadeEffect?,
    @JvmField val slide: Any?,
    @JvmField val changeSize: Any?,
    @JvmField val scale: Any?,
    @JvmField val hold: Any?,
    @JvmField val mask: Int
)

/** The exit transition made of [data]'s fade (fadeOut to its alpha), or no exit without one. */
fun ExitEffect(data: EffectData): ExitTransition =
    data.fade?.let { fadeOut(it.animationSpec.of(), it.alpha) } ?: ExitTransition.None

/**
 * The spec for the value type a transition animates: the specs here are tweens, which animate any
 * value type through its vector converter, so only the declared type changes.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> FiniteAnimationSpec<*>.of(): FiniteAnimationSpec<T> = this as FiniteAnimationSpec<T>
