package app.planner2

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * How the plan opens the paywall for its banners (PlanFragmentCollector: kind 1 the completed-day
 * discount, kind 2 the banner): [intent] (the PayWallActivity intent) gets the extras of the
 * paywall request (its source) and is launched through the plan's paywall launcher, whose result
 * checks the subscription.
 */
class PayWallLauncher(
    private val intent: Intent,
    private val fragment: PlanFragment,
    private val kind: Int,
) : (Intent) -> Unit {
    override fun invoke(request: Intent) {
        request.extras?.let { intent.putExtras(it) }
        fragment.settingsLauncher.launch(intent)
    }
}
