@file:JvmName("AppThemeBridge")

package app.theme

import androidx.compose.runtime.Composer
import lambdas.ComposableLambda

/** Group key of the tracked lambda that wraps content not yet in the form ThemeKt takes. */
private const val CONTENT_KEY = 476069726

/**
 * AppTheme for Kotlin callers that hold the composer (compiled form: darkTheme, content, composer,
 * changed): hands on to ThemeKt.AppTheme with dynamic colours on, its default. Content that is not
 * already a lambdas.ComposableLambda (e.g. the runtime's tracked lambda from b1.d_2.e) is wrapped in
 * one that runs it.
 */
fun AppTheme(darkTheme: Boolean, content: Any, composer: Composer, changed: Int) {
    val themed = content as? ComposableLambda ?: ComposableLambda(CONTENT_KEY, content, true)
    ThemeKt.AppTheme(darkTheme, true, themed, composer, changed)
}
