package app.utils

import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.calendar.week.ShareAsTemplateScreen
import app.dialog.ShareAsTemplateViewModel
import app.dialog.ShareDialogCallback
import app.planner2.PlanViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them.
object PlanShareComposables {
    /**
     * The plan's share content (kind 4): the share-as-template screen of the fragment, as the share sheet's
     * content (app.share.ShareTemplateComposables) draws it; [planViewModel] is kept as the caller passes it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SharePlanContent(
        planViewModel: PlanViewModel, viewModel: ShareAsTemplateViewModel, homeViewModel: HomeViewModel,
        fragment: Fragment, analytics: DraletoEventLogger, composer: Composer, changed: Int,
    ) {
        val params = ComposeParams(
            fragment = fragment, menuSharedViewModel = homeViewModel, draletoAnalyticsmanager = analytics,
            shareAsTemplateViewModel = viewModel,
        )
        ShareAsTemplateScreen(params, ShareDialogCallback { }, composer, changed)
    }
}
