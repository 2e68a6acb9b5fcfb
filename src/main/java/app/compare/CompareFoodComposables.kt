package app.compare

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.dialogs2.PlanBottomSheetFragment
import app.dialogs2.PlanBottomSheetFragmentContent
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** Sheet contents the minifier merged under this name, in the compiled form ComposeContentLambda2 calls them in. */
object CompareFoodComposables {

    /**
     * The plan's streak sheet (ComposeContentLambda2's last kind): [PlanBottomSheetFragmentContent]
     * of the sheet in [composeParams]; [onDismiss] is the sheet's dismiss, which its button runs itself.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PlanScreenWrapper(composeParams: ComposeParams, onDismiss: () -> Any, composer: Composer, changed: Int) {
        val sheet = composeParams.fragment as PlanBottomSheetFragment
        runComposable(composer, changed) { sheet.PlanBottomSheetFragmentContent() }
    }
}
