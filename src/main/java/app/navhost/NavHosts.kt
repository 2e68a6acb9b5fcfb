package app.navhost

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay
import app.compose.compiled.runComposable

/**
 * Readable name the decompiled paywall gives to Navigation 3's NavDisplay, called in compiled form:
 * the back stack, modifier, content alignment, size transform and back action (each null for the
 * library's default), the three transition specs and the entry provider.
 */
object NavHosts {
    @JvmStatic
    fun NavHost(
        backStack: List<NavKey>,
        modifier: Modifier?,
        contentAlignment: Alignment?,
        sizeTransform: SizeTransform?,
        onBack: (() -> Unit)?,
        transitionSpec: (AnimatedContentTransitionScope<Scene<NavKey>>) -> ContentTransform,
        popTransitionSpec: (AnimatedContentTransitionScope<Scene<NavKey>>) -> ContentTransform,
        predictivePopTransitionSpec: (AnimatedContentTransitionScope<Scene<NavKey>>, Int) -> ContentTransform,
        entryProvider: (NavKey) -> NavEntry<NavKey>,
        composer: Composer,
        changed: Int,
    ) {
        runComposable(composer, changed) {
            NavDisplay(
                backStack = backStack,
                modifier = modifier ?: Modifier,
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                onBack = onBack ?: { (backStack as? MutableList<NavKey>)?.removeLastOrNull(); Unit },
                sizeTransform = sizeTransform,
                transitionSpec = { transitionSpec(this) },
                popTransitionSpec = { popTransitionSpec(this) },
                predictivePopTransitionSpec = { edge -> predictivePopTransitionSpec(this, edge) },
                entryProvider = entryProvider,
            )
        }
    }
}
