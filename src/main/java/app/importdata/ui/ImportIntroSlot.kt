/*
 * Wraps a clickable full-width box in runComposable, so callers that hold a composer and changed
 * flags can draw it directly.
 */
package app.importdata.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable

/** The import's intro slot (zalretec.IndexedActionInvoker kind 4), handed only its continue action. */
object ImportIntroKt {
    /**
     * The box draws nothing itself; a tap anywhere across it calls onContinue.
     */
    @JvmStatic
    fun ImportIntro(onContinue: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Box(Modifier.fillMaxWidth().clickable(onClick = onContinue)) }
}
