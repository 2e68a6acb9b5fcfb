// Stand-in for a lambda class the minifier merged from several libraries' default lambdas (T0.h1_2,
// built with a kind). Kinds 6, 11 and 12 are Navigation 3's default predictive-back transition of a
// NavDisplay (the compiled NavDisplay calls of the progress sheets and the three-step sheet hand it
// on as their predictivePopTransitionSpec), handed on to the library's public
// defaultPredictivePopTransitionSpec(). Its other kinds (keys of lazy lists and grids) are not written:
// which library default each is can't be told from its caller.
package T0

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.defaultPredictivePopTransitionSpec

class h1_2(private val kind: Int) : (AnimatedContentTransitionScope<*>, Int) -> ContentTransform {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentTransitionScope<*>, swipeEdge: Int): ContentTransform = when (kind) {
        6, 11, 12 -> defaultPredictivePopTransitionSpec<Any>().invoke(scope as AnimatedContentTransitionScope<Scene<Any>>, swipeEdge)
        else -> throw IllegalArgumentException("h1_2: no transition $kind")
    }
}
