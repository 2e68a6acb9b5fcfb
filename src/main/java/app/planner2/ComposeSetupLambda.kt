package app.planner2

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * The entries of the plan options popup (PlanMenuClickListener): 1 switches between the old and
 * the new dashboard, 2 opens the calorie settings, 3 the macro settings and 4 asks the plan for
 * its pending action; each runs the plan fragment's action of the same number (PlanFragmentAction).
 */
class ComposeSetupLambda(private val fragment: PlanFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        PlanFragmentAction(fragment, kind)()
    }
}
