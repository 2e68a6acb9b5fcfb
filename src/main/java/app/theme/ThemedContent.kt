@file:JvmName("ThemedContent")

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import lambdas.ComposableLambda

/** Group key of the tracked lambda that wraps the themed content. */
private const val THEMED_CONTENT_KEY = 1389627430

/**
 * ThemeKt.ThemedContentWithBackground for Kotlin composables: the app theme with the themed
 * background around [content]. [isCoach] is the flag the callers pass first (false on every screen
 * so far); ThemeKt takes it as its first argument (darkTheme there), which it keeps only when its
 * defaults say so, else the system setting decides.
 */
@Composable
fun ThemedContentWithBackground(isCoach: Boolean, content: @Composable () -> Unit) {
    ThemeKt.ThemedContentWithBackground(isCoach, ComposableLambda(THEMED_CONTENT_KEY, content, true), currentComposer, 0)
}
