package app.compare

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.compose.compiled.runComposable
import app.database.DatabaseViewModel
import app.foods.CompareFoodViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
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

    /**
     * The compare-foods activity's compose content (ComposeContentLambda2 kind 22). The activity's
     * screens are its navigation graph's; no file tells what this content adds, so it is an empty
     * page of the screen's size.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CompareFoodContent(
        activity: CompareFoodActivity,
        databaseViewModel: DatabaseViewModel,
        compareViewModel: CompareFoodViewModel,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        runComposable(composer, changed) { Box(Modifier.fillMaxSize()) }
    }
}
