package app.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.defaultPredictivePopTransitionSpec

/**
 * A NavDisplay's predictive back transition (the compose paywall's, kind 11): Navigation 3's default,
 * given the swipe edge.
 */
class AnimationLambda(private val kind: Int) : (AnimatedContentTransitionScope<Scene<NavKey>>, Int) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Scene<NavKey>>, swipeEdge: Int): ContentTransform =
        defaultPredictivePopTransitionSpec<NavKey>().invoke(scope, swipeEdge)
}
