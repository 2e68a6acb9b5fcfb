package app.calendar.week

import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.dialog.ShareAsTemplateViewModel
import app.dialog.ShareDialogCallback
import app.planner2.PlanViewModel
import app.pushnotification.sheet.HomeViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; kind 3 is
// the opened template's sheet (app.dialog.TemplateLinkSheet).
// ComposeContentLambda names this holder ShareTemplateScreen, the JVM name of ShareTemplateScreenStates.kt, so
// it imports it under that name.
object ShareTemplateContents {
    /**
     * The share-as-template screen (kind 3): [ShareAsTemplateScreen] with the fragment, the main screen's view
     * model, the template's view model and the analytics; closing its card runs onBack.
     */
    @JvmStatic
    fun ShareAsTemplateContent(
        viewModel: ShareAsTemplateViewModel, homeViewModel: HomeViewModel, fragment: Fragment,
        analytics: DraletoEventLogger, onBack: () -> Unit, composer: Composer, changed: Int,
    ) {
        val params = ComposeParams(
            fragment = fragment, menuSharedViewModel = homeViewModel, draletoAnalyticsmanager = analytics,
            shareAsTemplateViewModel = viewModel,
        )
        ShareAsTemplateScreen(params, ShareDialogCallback { onBack() }, composer, changed)
    }
}
