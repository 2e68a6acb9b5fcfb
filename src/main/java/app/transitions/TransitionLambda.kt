package app.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.defaultPopTransitionSpec
import androidx.navigation3.ui.defaultTransitionSpec

/**
 * A NavDisplay transition spec (the compose paywall's): kind 1 the forward transition, any other kind
 * the pop transition, each Navigation 3's default.
 */
class TransitionLambda(private val kind: Int) : (AnimatedContentTransitionScope<Scene<NavKey>>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Scene<NavKey>>): ContentTransform =
        if (kind == 1) defaultTransitionSpec<NavKey>().invoke(scope) else defaultPopTransitionSpec<NavKey>().invoke(scope)
}
