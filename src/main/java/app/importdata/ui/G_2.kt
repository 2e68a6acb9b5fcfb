package app.importdata.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable

/**
 * Import screens the minifier merged under G_2. [b] is ScreenContentLambda kind 22's screen in
 * compiled form (modifier, the two actions, composer, changed): a modifier and two actions are what
 * the sources screen takes (Health Connect, another app), so it is [SourcesContent] (reading; the
 * modifier has no place there).
 */
object G_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier?, onImportHealthConnect: () -> Unit, onImportOther: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            SourcesContent(onImportHealthConnect = onImportHealthConnect, onImportOther = onImportOther)
        }
}
