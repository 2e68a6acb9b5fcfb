@file:JvmName("ThemedContentBridge")

package theme

import androidx.compose.runtime.Composer
import app.theme.ThemeKt
import lambdas.ComposableLambda

/** Group key of the tracked lambda that wraps item content not yet in the form ThemeKt takes. */
private const val ITEM_CONTENT_KEY = 1542087314

/**
 * ThemeKt.ThemedContentWithBackground for the plan's composable lambdas that hold the composer:
 * [itemContent] (a composable lambda, e.g. another case of the same lambda class) inside the app
 * theme with its background, [isDarkTheme] as the theme flag ThemeKt takes first. Content that is
 * not already a lambdas.ComposableLambda is wrapped in one that runs it.
 */
fun ThemedContentWithBackground(isDarkTheme: Boolean, itemContent: Any, composer: Composer) {
    val content = itemContent as? ComposableLambda ?: ComposableLambda(ITEM_CONTENT_KEY, itemContent, true)
    ThemeKt.ThemedContentWithBackground(isDarkTheme, content, composer, 0)
}
