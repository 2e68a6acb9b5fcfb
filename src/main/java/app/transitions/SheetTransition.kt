/*
 * Each call returns Navigation 3's default forward or pop transform for the kind fixed at
 * construction; an unknown kind fails only when a transition runs, not when the object is built.
 */
package app.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.defaultPopTransitionSpec
import androidx.navigation3.ui.defaultTransitionSpec

/**
 * The progress sheet's NavDisplay transitions: kind 12 forward, 13 back, each Navigation 3's default.
 */
class SheetTransition(private val kind: Int) : (AnimatedContentTransitionScope<Scene<NavKey>>) -> ContentTransform {
    /**
     * A fresh default spec is built on every call and applied to the given scope at once; nothing
     * is cached.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Scene<NavKey>>): ContentTransform = when (kind) {
        12 -> defaultTransitionSpec<NavKey>().invoke(scope)
        // Kind 1, which TransitionLambda treats as forward, is not accepted here and throws.
        13 -> defaultPopTransitionSpec<NavKey>().invoke(scope)
        else -> throw IllegalArgumentException("SheetTransition: no transition $kind")
    }
}
