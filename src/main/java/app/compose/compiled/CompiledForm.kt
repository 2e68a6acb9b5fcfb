package app.compose.compiled

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] with the caller's [composer] and [changed] flags, as compiled code runs a
 * composable lambda: for the composables the decompiled dispatchers call in compiled form (the
 * arguments, then the composer and the changed flags) from outside a composable function.
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
