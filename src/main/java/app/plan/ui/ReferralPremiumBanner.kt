package app.plan.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.animation3.PlanActionHandler
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The plan's referral banner for premium (PlanAdapterComposable case 6): a card that opens the
 * referral sheet (the plan's referral action, PlanActionHandler 1). [user] is the row's user; the
 * banner needs nothing of it.
 */
object ReferralPremiumBanner {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(composeParams: ComposeParams, user: User, composer: Composer, changed: Int) {
        val banner: @Composable () -> Unit = {
            BannerCard(R.string.plan_referral_banner) { PlanActionHandler(composeParams, 1).invoke() }
        }
        runComposable(composer, changed and 1, banner)
    }
}
