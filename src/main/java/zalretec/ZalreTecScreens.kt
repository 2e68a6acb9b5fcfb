package zalretec

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.util.Date

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them.
// ComposeContentLambda names this holder ZalreTecScreenKt2, the JVM name of ZalreTecScreenKt2.kt, so it imports
// it under that name.
object ZalreTecScreens {
    /** The measurements screen of a check-in (kind 6): [ZalreTecScreen], the composable of ZalreTecScreenKt2.kt. */
    @JvmStatic
    fun ZalreTecDetail(
        date: Date, immutable: ZalreTecImmutable, onClose: () -> Unit, onSave: () -> Unit, onInfoClick: () -> Unit,
        composer: Composer, changed: Int,
    ) = runComposable(composer, changed) { ZalreTecScreen(date, immutable, onClose, onSave, onInfoClick) }
}
