package app.planner2

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * The plan page's compose content built from the screen parameters alone (PlanFragmentCollector
 * mode 4): [PlanFragmentContent] of the plan fragment the parameters name, in [mode] (1 the themed
 * day record content).
 */
class PlanComposeContent(private val params: ComposeParams, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PlanFragmentContent(params, params.fragment as PlanFragment, mode).invoke(composer, changed)
    }
}
