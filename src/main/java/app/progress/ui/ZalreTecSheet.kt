package app.progress.ui

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.util.Date

/**
 * The body measures sheet's screen (zalretec.ZalreTecScreen) in the compiled form the sheet's
 * content lambda (ComposeSectionRenderer, branch 4) calls it in: its five arguments in their order,
 * then the composer and the changed flags.
 */
object ZalreTecSheet {
    @JvmStatic
    fun ZalreTecScreen(
        date: Date,
        immutable: ZalreTecImmutable?,
        onClose: () -> Unit,
        onSave: () -> Unit,
        onInfoClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer, changed) {
        zalretec.ZalreTecScreen(date, immutable, onClose, onSave, onInfoClick)
    }
}
