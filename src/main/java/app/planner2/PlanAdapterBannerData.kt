package app.planner2

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * What the plan's banner row draws: a compose banner instead of the pager (showComposeBanner), or
 * the discount banner built from temporaryDiscount and the store's products, once the premium
 * state has been checked (isPremiumValidated).
 */
@Keep
data class PlanAdapterBannerData(
    val showComposeBanner: Boolean = false,
    val temporaryDiscount: TemporaryDiscount? = null,
    val billingProducts: List<ProductBillingClient> = emptyList(),
    val isPremiumValidated: Boolean = false
)
