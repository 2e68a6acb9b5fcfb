package ui.progresstab.phase

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable

/**
 * The phase screen's section in the compiled form the merged callbacks call it
 * (app.draleto.callbacks.CallbackDispatcher case 20: the modifier, then the composer and its change
 * flags): the section's background (SectionDivider) in a box laid out by [modifier]. No file tells
 * more of the section.
 */
object PhaseSections {
    @JvmStatic
    fun PhaseSection(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Box(modifier) { SectionDivider() }
    }
}
