package billing

import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PremiumCode

/**
 * A promotion the paywall state can carry (PaywallUIState.promotionalValue), as a checked referral
 * code grants it: an influencer's code, a discount, or free premium months ([premiumCode]).
 */
class PromotionalValue(
    val influecerCode: String? = null,
    val discount: Double? = null,
    val premiumCode: PremiumCode? = null,
)
