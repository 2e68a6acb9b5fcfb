package app.share

import androidx.compose.runtime.Composer
import app.calendar.week.ShareAsTemplateScreen
import app.database.DatabaseViewModel
import app.dialog.SecondaryBottomSheetFragment
import app.dialog.ShareAsTemplateViewModel
import app.dialog.ShareDialogCallback
import app.planner2.PlanViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** The share-as-template sheet's content in the compiled form ComposeContentLambda2 (kind 9) calls it in. */
object ShareTemplateComposables {

    /**
     * The share-as-template screen ([ShareAsTemplateScreen]) of [actionListener], the sheet: its
     * params hold the sheet, the main screen's view model and the template, database and analytics
     * the sheet hands over; closing the template's card closes the sheet. [planViewModel] is kept as
     * the caller passes it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PlanScreen(
        planViewModel: PlanViewModel,
        shareAsTemplateViewmodel: ShareAsTemplateViewModel,
        databaseViewmodel: DatabaseViewModel,
        actionListener: SecondaryBottomSheetFragment,
        draletoAnalyticsManager: DraletoEventLogger?,
        composer: Composer,
        changed: Int,
    ) {
        val params = ComposeParams(
            fragment = actionListener,
            menuSharedViewModel = actionListener.mMenuSharedViewModels,
            databaseViewModel = databaseViewmodel,
            draletoAnalyticsmanager = draletoAnalyticsManager,
            shareAsTemplateViewModel = shareAsTemplateViewmodel,
        )
        ShareAsTemplateScreen(params, ShareDialogCallback { actionListener.dismiss() }, composer, changed)
    }
}
