package plan.ui.models

import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount

/**
 * What the plan's banners know about the user's offers: the temporary discount applied (or null),
 * the discount codes the user may still use, whether the user's subscription is in grace or on
 * hold (shown like an influencer's), and whether a free trial is running.
 */
data class DiscountState(
    val discountApplied: TemporaryDiscount?,
    val userAllowedCodes: List<Double>,
    val isInfluencer: Boolean,
    val isTrial: Boolean,
)
