// Navigation 3's NavDisplay in the compiled form the decompiled three-step sheet calls it under the
// name the minifier left (m5.a_2.a): the back stack, modifier, content alignment, back action, size
// transform (reading: the fifth slot, always null here), the push, pop and predictive-pop transitions,
// the entry provider; composer, changed. The slots are untyped, as the compiled callers hand them on. Null slots take NavDisplay's defaults. The provider may answer
// with the decompiled registry's ResolvedEntry (app.registry), which becomes the NavEntry it describes.
package m5

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay
import androidx.navigation3.ui.defaultPopTransitionSpec
import androidx.navigation3.ui.defaultPredictivePopTransitionSpec
import androidx.navigation3.ui.defaultTransitionSpec
import app.registry.ResolvedEntry

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        backStack: Any?,
        modifier: Any?,
        contentAlignment: Any?,
        onBack: Any?,
        sizeTransform: Any?,
        transitionSpec: Any?,
        popTransitionSpec: Any?,
        predictivePopTransitionSpec: Any?,
        entryProvider: Any?,
        composer: Composer,
        changed: Int,
    ) {
        val keys = backStack as List<NavKey>
        val back = onBack as Function0<*>?
        val provider = entryProvider as (NavKey) -> Any?
        val content: @Composable () -> Unit = {
            NavDisplay(
                backStack = keys,
                modifier = (modifier as Modifier?) ?: Modifier,
                contentAlignment = (contentAlignment as Alignment?) ?: Alignment.TopStart,
                onBack = { if (back != null) back.invoke() else (keys as? MutableList<NavKey>)?.removeLastOrNull() },
                sizeTransform = sizeTransform as SizeTransform?,
                transitionSpec = (transitionSpec as (AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform)?)
                    ?: defaultTransitionSpec(),
                popTransitionSpec = (popTransitionSpec as (AnimatedContentTransitionScope<Scene<NavKey>>.() -> ContentTransform)?)
                    ?: defaultPopTransitionSpec(),
                predictivePopTransitionSpec = (predictivePopTransitionSpec as (AnimatedContentTransitionScope<Scene<NavKey>>.(Int) -> ContentTransform)?)
                    ?: defaultPredictivePopTransitionSpec(),
                entryProvider = { key -> navEntry(key, provider(key)) },
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    private fun navEntry(key: NavKey, answer: Any?): NavEntry<NavKey> = when (answer) {
        is NavEntry<*> -> answer as NavEntry<NavKey>
        is ResolvedEntry -> NavEntry(key, answer.contentKey) { shown -> answer.content(shown) }
        else -> throw IllegalStateException("No entry for $key")
    }
}
