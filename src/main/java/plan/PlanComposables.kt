package plan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.planner2.PlanFragmentContent
import app.util3.StreakNotificationBanner
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * The compose content of the plan screen's three compose views: kind 1 is the header (the user's
 * content: name, photo, streak, in the app theme), kind 3 the banner row (the logged-days /
 * perfect-day streak banner) and kind 5 the footer (the day's feature cards, in the app theme).
 */
class PlanComposables(
    private val fragment: PlanFragment,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    private val bannerContent: @Composable () -> Unit = {
        StreakNotificationBanner(fragment.getComposeParams())
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> PlanFragmentContent(fragment.getComposeParams(), fragment, 3).invoke(composer, changed)
            3 -> composableLambdaInstance(BANNER_KEY, true, bannerContent).invoke(composer, changed)
            else -> PlanFragmentContent(fragment.getComposeParams(), fragment, 1).invoke(composer, changed)
        }
    }

    private companion object {
        const val BANNER_KEY = 1226542088
    }
}
