/*
 * A no-argument callback whose index picks the action on the cast paywall fragment: 0 pops a back
 * stack, 1 sets the view model flag, anything else calls proceed.
 */
package app.priveria.ui

import app.freetrial.FreeTrialActions
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment

class FreeTrialActionLambda(val actions: FreeTrialActions, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> jb.b_2.y(actions.fragment as PayWallFreeTrialFragment).popBackStack()
            1 -> (actions.fragment as PayWallFreeTrialFragment).viewModel.setFlag(true)
            else -> (actions.fragment as PayWallFreeTrialFragment).viewModel.proceed()
        }
    }
}
